/*
 * Robolectric tests for the deposit slip list and detail screens, each opened through
 * StorageScreens after a login. Several helpers wait on Backend.await: one for a toast's text, one
 * for a slip id in the adapter that passes a check, and one for the set of listed ids once a
 * reload has finished. Another helper feeds a typed code through the scanner activity. All tests
 * share slips JC1 to JC3, whose states one test changes for the next. For that reason the filter
 * test first puts JC2 and JC3 into known states through direct API calls.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.click;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.open;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.pickShops;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.row;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositItemObject;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.PrintSocket;

/** The deposit slip list (tyres arrived, pick-up) and a slip's detail (print, pick-up, reset, shop). */
@RunWith(RobolectricTestRunner.class)
public class DepositSlipTest {

    @Before
    public void login() {
        StorageScreens.login();
    }

    /**
     * Compares only the latest toast, so it waits for that exact text to appear after the action.
     */
    private static void toast(String text) {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list's row for the slip id, once the list holds it with the check passing. */
    private static int slip(RecyclerView list, String id, java.util.function.Predicate<TrieDepositItemObject> check) {
        // Returns the index of the last matching row. While no row matches, found stays -1 and the
        // wait goes on, so callers never receive -1.
        int[] found = {-1};
        Backend.await(() -> {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getData().size(); i++) {
                TrieDepositItemObject item = (TrieDepositItemObject) adapter.getData().get(i);
                if (id.equals(item.getId()) && check.test(item)) found[0] = i;
            }
            return found[0] >= 0;
        });
        return found[0];
    }

    /** The tyre scan from the list, the code typed into the scanner. */
    private static void scan(DepositSlipListActivity slips, String code) {
        // The tyre button opens the scanner for a result. The pending intent is taken and used to
        // build the scanner.
        click(slips.findViewById(R.id.ll_tire));
        Intent scan = shadowOf(slips).getNextStartedActivityForResult().intent;
        ZBarCaptureActivity scanner = open(ZBarCaptureActivity.class, scan);
        // The scanner's form is the first child of its content view. Its second child is the code
        // field and its third is the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(code);
        click(form.getChildAt(2));
        // Hands the scanner's result back to the list as RESULT_OK, the way the system would on
        // return.
        shadowOf(slips).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    @Test
    public void tyresArriveThenTheCustomerPicksThemUp() {
        // The camera permission is granted before the list opens, since this test goes through the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DepositSlipListActivity slips = open(DepositSlipListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DepositSlipListActivity.class));
        RecyclerView list = slips.findViewById(R.id.recyclerView);
        // JC3 starts unpicked, with sheet state "0".
        slip(list, "JC3", item -> "0".equals(item.getSheetState()));
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 2);

        assertEquals("寄存时间：2026-12-03", ((TextView) row(list, slip(list, "JC3", item -> true)).findViewById(R.id.txt_time)).getText().toString());

        // The row count is taken so the test can show that the unknown code JC404 only raises a
        // toast and adds no row.
        int count = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        scan(slips, "JC404");
        toast("寄存单不存在");
        assertEquals(count, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Scanning JC3 records its tyres as arrived, which moves its goods state to "3".
        scan(slips, "JC3");
        toast("轮胎到店成功");
        slip(list, "JC3", item -> "3".equals(item.getGoodsState()));

        // Pick-up from the row asks for confirmation. The yes answer sets the sheet state to "1",
        // shown as 已领取.
        click(row(list, slip(list, "JC3", item -> true)).findViewById(R.id.ll_lingqu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes));
        toast("领取成功");
        int picked = slip(list, "JC3", item -> "1".equals(item.getSheetState()));
        assertEquals("已领取", ((TextView) row(list, picked).findViewById(R.id.txt_state)).getText().toString());
    }

    /** The 状态 and 门店 filters are comma lists: 已领取 lists picked-up slips only, and 车间单二店 none of 车间单示范店's. */
    @Test
    public void slipFiltersListTheirStatesAndShops() {
        // The direct calls set JC2 to picked up and reset JC3, so this test does not depend on the
        // order the tests run in. blockingFirst waits for each response before the list opens.
        com.quanovo.chejiandan.httputils.ApiService api = com.quanovo.chejiandan.httputils.RetrofitUtil.getInstance().getApiService();
        api.tireDepositPull("JC2").blockingFirst();
        api.depositSheetReset("JC3").blockingFirst();
        DepositSlipListActivity slips = open(DepositSlipListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DepositSlipListActivity.class));
        RecyclerView list = slips.findViewById(R.id.recyclerView);
        slip(list, "JC3", item -> "0".equals(item.getSheetState()));
        click(slips.findViewById(R.id.layout_state));
        View states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The fourth option in the state group is 已领取, so once saved, every listed slip must have
        // sheet state "1", and JC2 among them.
        click(((ViewGroup) states.findViewById(R.id.tyre_wound)).getChildAt(3));
        click(states.findViewById(R.id.txt_save));
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream().allMatch(item -> "1".equals(((TrieDepositItemObject) item).getSheetState())));
        slip(list, "JC2", item -> true);

        click(slips.findViewById(R.id.layout_store_name));
        // Choosing shops 1 and 2 in the picker leaves JC2 out of the list.
        pickShops(slips, 1, 2);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream().noneMatch(item -> "JC2".equals(((TrieDepositItemObject) item).getId())));
    }

    /** The ids the list shows once it holds rows passing the check (the list reloaded). */
    private static java.util.Set<String> listed(RecyclerView list, java.util.function.Predicate<TrieDepositItemObject> check) {
        // Waits until every row passes the check, then returns the ids as a set. The check has to
        // fail for some row of the previous list; if it does not, the call returns before the
        // reload.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream().allMatch(item -> check.test((TrieDepositItemObject) item)));
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream().map(item -> ((TrieDepositItemObject) item).getId()).collect(java.util.stream.Collectors.toSet());
    }

    /** 寄存时间 12-02..12-03 lists JC2 and JC3, neither in a place: 更多's 库位 已录入 then lists none, 未录入 both. */
    @Test
    public void slipsFilterByDepositDateAndPlace() {
        DepositSlipListActivity slips = open(DepositSlipListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DepositSlipListActivity.class));
        RecyclerView list = slips.findViewById(R.id.recyclerView);
        slip(list, "JC1", item -> true);
        click(slips.findViewById(R.id.layout_time));
        View time = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) time.findViewById(R.id.select_time_start)).setText("2026-12-02");
        ((TextView) time.findViewById(R.id.select_time_end)).setText("2026-12-03");
        click(time.findViewById(R.id.txt_save));
        // JC1 falls outside the range, so the reload is complete once it is gone. The range then
        // lists JC2 and JC3.
        assertEquals(java.util.Set.of("JC2", "JC3"), listed(list, item -> !"JC1".equals(item.getId())));

        click(slips.findViewById(R.id.layout_more));
        // The second option of the location group lists only slips with a location, and neither
        // slip has one, so the list ends up empty.
        click(((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.location_state)).getChildAt(1));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_save));
        assertTrue(listed(list, item -> item.getLocation() != null && !item.getLocation().isEmpty()).isEmpty());
        click(slips.findViewById(R.id.layout_more));
        // Another click on the options in a fresh popup should list slips with no location, which
        // brings back JC2 and JC3.
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(((ViewGroup) more.findViewById(R.id.location_state)).getChildAt(0));
        click(((ViewGroup) more.findViewById(R.id.location_state)).getChildAt(2));
        click(more.findViewById(R.id.txt_save));
        assertEquals(java.util.Set.of("JC2", "JC3"), listed(list, item -> item.getLocation() == null || item.getLocation().isEmpty()));
    }

    @Test
    public void slipDetailPrintsPicksUpResetsAndChangesShop() {
        DepositSlipDetailsActivity slip = open(DepositSlipDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DepositSlipDetailsActivity.class).putExtra("id", "JC1"));
        TextView code = slip.findViewById(R.id.txt_sheet_code);
        // The sheet code appearing marks the detail as loaded.
        Backend.await(() -> "JC202612010001".equals(code.getText().toString()));
        // a tyre with no photos offers no photo button
        RecyclerView tyres = slip.findViewById(R.id.recyclerView);
        rows(tyres, 0);
        // JC1's first tyre has no photos, so its photo button is hidden.
        assertEquals(View.GONE, row(tyres, 0).findViewById(R.id.txt_deposit_note_pick).getVisibility());

        click(slip.findViewById(R.id.ll_print));
        toast("提交打印成功");
        // The print job reaches PrintSocket, whose output contains "0/JC1".
        assertTrue(PrintSocket.printed().contains("0/JC1"));

        // After the pick-up is confirmed, the goods state reads 已取走 and the reset button appears.
        click(slip.findViewById(R.id.ll_lingQu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes));
        toast("领取成功");
        View reset = slip.findViewById(R.id.ll_reset);
        Backend.await(() -> reset.getVisibility() == View.VISIBLE);
        assertEquals("已取走", ((TextView) slip.findViewById(R.id.txt_goods_state)).getText().toString());
        // Resetting returns the goods state to 已到店 and hides the reset button again.
        click(reset);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes));
        toast("重置成功");
        Backend.await(() -> reset.getVisibility() == View.GONE);
        assertEquals("已到店", ((TextView) slip.findViewById(R.id.txt_goods_state)).getText().toString());

        click(slip.findViewById(R.id.txt_replace_shop));
        // Picks shop 1 in the shop picker, which sets the shop name to 车间单二店.
        pickShops(slip, 1);
        toast("店铺更换成功");
        assertEquals("车间单二店", ((TextView) slip.findViewById(R.id.txt_shop_name)).getText().toString());
        // A freshly opened detail screen shows the new shop, so the change was stored, not only
        // displayed.
        DepositSlipDetailsActivity reopened = open(DepositSlipDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DepositSlipDetailsActivity.class).putExtra("id", "JC1"));
        Backend.await(() -> "车间单二店".equals(((TextView) reopened.findViewById(R.id.txt_shop_name)).getText().toString()));

        // The history button starts its screen for a result, with the slip id "JC1" in the "id"
        // extra.
        click(slip.findViewById(R.id.txt_location_change_history));
        assertEquals("JC1", shadowOf(slip).getNextStartedActivityForResult().intent.getStringExtra("id"));
    }
}
