/*
 * Robolectric tests of the staff screens against the test backend: the list and its search, the
 * state filter, paging, adding staff, editing from the detail, and opening a login account with
 * roles and shop rights. Each test restores a saved login (shop 1 unless it passes another) and
 * opens screens through the open helper. Clicks go through click, which spaces them out in time
 * and enables clicks first. popup reads the newest window from the window manager, so picker
 * popups can be reached without a view reference. The tests expect seeded staff: "1" is 张师傅 and
 * "2" is 李小红 without an account.
 */
package com.quanovo.chejiandan.qwj.ui.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The staff list and search, adding a staff member, editing one from the detail, and a login account.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        Backend.login();
    }

    /**
     * A null id leaves the extra out, which is how the list and add screens are opened; the
     * activity is driven through setup, so it is created, started and resumed.
     */
    private static <T extends Activity> T open(Class<T> screen, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (id != null) intent.putExtra("id", id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Calls NoDoubleClickUtils.isDoubleClick with View.NO_ID and moves the Robolectric clock on by
     * one second before the real click, so clicks that follow each other in a test are a second
     * apart.
     */
    private static void click(View view) {
        Backend.enableClicks();
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void toast(String message) {
        Backend.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Set by search and read by the first test to get the intents that screen started; each search
     * call replaces it.
     */
    private static StaffLimitManageActivity staff;

    /**
     * Waits for the first load of at least two staff before typing, so the one-row check that
     * follows can only be met by the search result.
     */
    private static RecyclerView search(String input) {
        staff = open(StaffLimitManageActivity.class, null);
        RecyclerView list = staff.findViewById(R.id.list);
        Backend.await(() -> list.getAdapter().getItemCount() >= 2);
        ((EditText) staff.findViewById(R.id.edt_input)).setText(input);
        ((EditText) staff.findViewById(R.id.edt_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void listsAndSearchesStaff() {
        RecyclerView list = search("李小红");
        // Row 0 is the only one left after the search; the raw adapter gives an Object that is
        // cast to the staff item.
        Object row = ((BaseQuickAdapter) list.getAdapter()).getItem(0);
        assertEquals("李小红", ((com.quanovo.chejiandan.bean.PersonnelManagementBean.ItemsBean) row).getName());
        assertEquals("车间单示范店,车间单二店", ((com.quanovo.chejiandan.bean.PersonnelManagementBean.ItemsBean) row).getShopNames());
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Calls the item listener directly with a null view; row 0 is 李小红, so the detail must
        // receive id "2".
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent detail = shadowOf(staff).getNextStartedActivity();
        assertEquals(StaffDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        click(staff.findViewById(R.id.img_add));
        assertEquals(StaffAddActivity.class.getName(), shadowOf(staff).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFilterKeepsStaffWhoLeftApartUntilItIsReset() throws Exception {
        StaffLimitManageActivity staff = open(StaffLimitManageActivity.class, null);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) staff.findViewById(R.id.list)).getAdapter();
        Backend.await(() -> adapter.getData().size() >= 2);
        click(staff.findViewById(R.id.img_sift));
        View sift = popup();
        ((TextView) sift.findViewById(R.id.txt_state1)).setText("离职");
        click(sift.findViewById(R.id.txt_ok));
        // No staff member has left, so the filtered list becomes empty.
        Backend.await(() -> adapter.getData().isEmpty());
        click(staff.findViewById(R.id.img_sift));
        // Cancel in the filter popup and then confirm must bring back the full list; each popup()
        // call takes the newest window again.
        click(popup().findViewById(R.id.txt_cancel));
        click(popup().findViewById(R.id.txt_ok));
        Backend.await(() -> adapter.getData().size() >= 2);
    }

    @Test
    public void confirmingTheFilterUnchangedKeepsItsShop() throws Exception {
        // Logs in as shop 2, which has exactly one staff member.
        Backend.login("2");
        StaffLimitManageActivity staff = open(StaffLimitManageActivity.class, null);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) staff.findViewById(R.id.list)).getAdapter();
        Backend.await(() -> adapter.getData().size() == 1);
        click(staff.findViewById(R.id.img_sift));
        click(popup().findViewById(R.id.txt_ok));
        // Waits for the loading dialog to close, so the size checked next is the result after the
        // refresh.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void aSecondPageAndComingBackShowEachStaffMemberOnce() {
        // Adds 21 staff with unique names and phones (13800001000 to 13800001020), so with the
        // seeded staff there are more than the 20 rows of a first page.
        for (int i = 0; i < 21; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "翻页" + i);
            map.put("phone", "1380000" + (1000 + i));
            map.put("gender", "男");
            map.put("shopName", "1");
            map.put("workState", "1");
            RetrofitUtil.getInstance().getApiService().queryPartsMallStaffAdd(map).blockingFirst();
        }
        ActivityController<StaffLimitManageActivity> controller = Robolectric.buildActivity(StaffLimitManageActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        Backend.await(() -> adapter.getData().size() == 20);
        // Scrolling to the last row of the first page loads the next page.
        list.scrollToPosition(19);
        Backend.await(() -> adapter.getData().size() > 20);
        // Each name is unique, so the distinct-name count equals the row count only if no staff
        // member is listed twice.
        assertEquals(adapter.getData().size(), names(adapter.getData()));
        // Takes the screen through stop and restart; any reload that follows must not duplicate
        // rows either.
        controller.pause().stop().restart().start().resume();
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(adapter.getData().size(), names(adapter.getData()));
    }

    /**
     * Counts distinct names. For rows A, B, A it returns 2 against a list size of 3.
     */
    private static int names(List<?> rows) {
        java.util.Set<String> names = new java.util.HashSet<>();
        for (Object row : rows) names.add(((com.quanovo.chejiandan.bean.PersonnelManagementBean.ItemsBean) row).getName());
        return names.size();
    }

    @Test
    public void addsAStaffMemberOnlyWithAName() {
        StaffAddActivity add = open(StaffAddActivity.class, null);
        // The name is the only required field; saving without it gives 请输入员工姓名.
        click(add.findViewById(R.id.txt_save));
        toast("请输入员工姓名");
        ((EditText) add.findViewById(R.id.edt_name)).setText("王小明");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13900000003");
        ((TextView) add.findViewById(R.id.txt_sex)).setText("男");
        click(add.findViewById(R.id.txt_save));
        toast("保存成功");
        assertTrue(add.isFinishing());

        RecyclerView list = search("王小明");
        com.quanovo.chejiandan.bean.PersonnelManagementBean.ItemsBean row =
                (com.quanovo.chejiandan.bean.PersonnelManagementBean.ItemsBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0);
        assertEquals("13900000003", row.getPhone());
        // A new staff member is stored as working, under the logged-in shop 1.
        assertTrue(row.getWorkState());
        assertEquals("车间单示范店", row.getShopNames());
    }

    @Test
    public void editsAStaffMemberFromTheDetail() {
        StaffDetailActivity detail = open(StaffDetailActivity.class, "1");
        Backend.await(() -> text(detail, R.id.txt_name).length() > 0);
        assertEquals("张师傅", text(detail, R.id.txt_name));
        assertEquals("车间单示范店", text(detail, R.id.txt_store1));
        assertEquals("未开通", text(detail, R.id.txt_state2));
        click(detail.findViewById(R.id.txt_update1));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(StaffAddActivity.class.getName(), next.getComponent().getClassName());

        StaffAddActivity edit = Robolectric.buildActivity(StaffAddActivity.class, next).setup().get();
        Backend.await(() -> text(edit, R.id.edt_name).length() > 0);
        // The edit screen is filled from the server; the date is expected as stored for staff 1.
        assertEquals("2024-03-01", text(edit, R.id.txt_date));
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("13900000009");
        click(edit.findViewById(R.id.txt_save));
        toast("保存成功");

        // Reopens the detail to confirm the new phone was saved and that the unchanged gender was
        // kept.
        StaffDetailActivity again = open(StaffDetailActivity.class, "1");
        Backend.await(() -> text(again, R.id.txt_phone).length() > 0);
        assertEquals("13900000009", text(again, R.id.txt_phone));
        assertEquals("男", text(again, R.id.txt_sex));
    }

    /** The popup a picker shows: the last window the window manager holds. */
    private static View popup() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> all = (List<View>) views.get(instance);
        return all.get(all.size() - 1);
    }

    private static void pickAll(Activity screen, int picker) throws Exception {
        // The click opens the picker. Until its window exists popup may throw, and the catch turns
        // that into a false, so await keeps polling.
        click(screen.findViewById(picker));
        Backend.await(() -> {
            try {
                return popup().findViewById(R.id.tv_complete) != null;
            } catch (Exception e) {
                return false;
            }
        });
        View window = popup();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) window.findViewById(R.id.recyclerView)).getAdapter();
        // Calls the item listener for every row, so all choices end up selected before completion
        // is clicked.
        for (int i = 0; i < adapter.getItemCount(); i++) adapter.getOnItemClickListener().onItemClick(adapter, null, i);
        click(window.findViewById(R.id.tv_complete));
    }

    @Test
    public void opensALoginAccountWithRolesAndShopRights() throws Exception {
        StaffDetailActivity before = open(StaffDetailActivity.class, "2");
        // Staff 2 has no account, so the account screen shows 停用 and refuses to save without an
        // account name.
        Backend.await(() -> text(before, R.id.txt_state1).length() > 0);
        click(before.findViewById(R.id.txt_update2));
        StaffAccountUpdateActivity account = Robolectric.buildActivity(StaffAccountUpdateActivity.class,
                shadowOf(before).getNextStartedActivity()).setup().get();
        Backend.await(() -> text(account, R.id.txt_state).length() > 0);
        assertEquals("停用", text(account, R.id.txt_state));
        click(account.findViewById(R.id.txt_save));
        toast("请输入账号");

        ((TextView) account.findViewById(R.id.txt_state)).setText("启用");
        ((EditText) account.findViewById(R.id.edt_account)).setText("li01");
        ((EditText) account.findViewById(R.id.edt_password)).setText("abc123");
        pickAll(account, R.id.txt_permission1);
        // Selecting every role gives 采购员,财务, joined with a comma.
        assertEquals("采购员,财务", text(account, R.id.txt_permission1));
        pickAll(account, R.id.txt_permission2);
        click(account.findViewById(R.id.txt_save));
        toast("保存成功");

        StaffDetailActivity detail = open(StaffDetailActivity.class, "2");
        Backend.await(() -> text(detail, R.id.txt_account).length() > 0);
        assertEquals("li01", text(detail, R.id.txt_account));
        assertEquals("启用", text(detail, R.id.txt_state2));
        // The detail masks the password as six asterisks.
        assertEquals("******", text(detail, R.id.txt_password));
        assertEquals("采购员,财务", text(detail, R.id.txt_permission1));
        assertEquals("车间单示范店,车间单二店", text(detail, R.id.txt_permission2));
        // Staff 2's own shop stays 车间单示范店, separate from the two shops given as rights.
        assertEquals("车间单示范店", text(detail, R.id.txt_store2));
    }
}
