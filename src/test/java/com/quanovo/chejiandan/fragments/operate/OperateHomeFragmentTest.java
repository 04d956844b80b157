/*
 * Each test starts from an OperateMainActivity built after a saved login and kept in the main
 * field; tests that need shop 2 log in again and rebuild it. The dashboard test compares the home
 * counts with the same API calls made directly through RetrofitUtil. The menu test opens every
 * grid entry but the last, and the scan test answers the camera request with a plate. The
 * remaining tests drive the shop wheel dialog and the store picker, waiting a fixed time wherever
 * they assert that nothing changed.
 */
package com.quanovo.chejiandan.fragments.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.activitys.operate.scan.ScanResultOldCustomerActivity;
import com.quanovo.chejiandan.bean.OperateMyWorkApplyBean;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The operate home, launched directly with a saved login of shop 1 (DMS screens sit behind the licence
 * check, which the stand-in always refuses).
 */
@RunWith(RobolectricTestRunner.class)
public class OperateHomeFragmentTest {

    /**
     * Rebuilt before every test and replaced inside tests that log in again, so each test reads
     * only its own screen.
     */
    private OperateMainActivity main;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLoginOfShopOne() {
        Backend.login();
        main = Robolectric.setupActivity(OperateMainActivity.class);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        // The app's click debounce is static and outlives a test in this JVM: a touch elsewhere first, so this
        // click is never taken for a repeat of another test's.
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The counts are those of the lists they lead to: the shop's orders (车间) billed today and the goods under warning (库存预警). */
    @Test
    public void dashboardCountsWhatTheListsShow() {
        // The three counts load separately, so all of them must be non-empty before any is
        // compared.
        Backend.await(() -> text(R.id.txt_warning_count).length() > 0 && text(R.id.txt_constact_count).length() > 0 && text(R.id.txt_enterfactory).length() > 0);
        assertEquals("车间单示范店", text(R.id.tv_shop_name));
        Map<String, Object> shop = new HashMap<>();
        shop.put("shopId", "1");
        shop.put("limit", 1000);
        // An order counts when its billDate text starts with today's date in yyyy-MM-dd form,
        // taken in the JVM's default time zone. The query asks for up to 1000 of shop 1's orders.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // blockingFirst waits for the call's first emission, and appending an empty string turns
        // the long count into the text compared with the screen.
        assertEquals(RetrofitUtil.getInstance().getApiService().getMaintenanceList(shop).blockingFirst().getItems().stream()
                .filter(order -> order.getBillDate().startsWith(today)).count() + "", text(R.id.txt_enterfactory));
        Map<String, String> warning = new HashMap<>();
        warning.put("isWarning", "1");
        warning.put("isEnable", "0");
        assertEquals(RetrofitUtil.getInstance().getApiService().goodsQtyWarningList(warning).blockingFirst().getTotalSize(), text(R.id.txt_warning_count));
        GridView menu = main.findViewById(R.id.gv_work);
        // The grid fills later, so the wait is for all 40 entries, with customer management first.
        Backend.await(() -> menu.getAdapter().getCount() == 40);
        assertEquals("客户管理", ((OperateMyWorkApplyBean) menu.getAdapter().getItem(0)).getName());
    }

    /** Each entry of the grid opens its screen (with the extras it reads), which builds and loads without crashing. */
    @Test
    @SuppressWarnings("unchecked")
    public void eachMenuEntryOpensItsScreen() throws ClassNotFoundException {
        GridView menu = main.findViewById(R.id.gv_work);
        Backend.await(() -> menu.getAdapter().getCount() > 1);
        // Every entry except the last is clicked, and each click must start a screen.
        for (int i = 0; i < menu.getAdapter().getCount() - 1; i++) {
            menu.performItemClick(null, i, i);
            Intent started = shadowOf(main).getNextStartedActivity();
            // The entry's name is the failure message, so an entry that starts nothing is named in
            // the failure.
            assertNotNull(((OperateMyWorkApplyBean) menu.getAdapter().getItem(i)).getName(), started);
            // The started screen is built by reflection from the intent's component, using that
            // same intent, so it reads the extras the menu set.
            Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup();
            Backend.await(() -> true);
        }
    }

    @Test
    public void scannedPlateOfAKnownCarOpensItsCustomerHub() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.layout_scan));
        // Robolectric records a start for a result in its plain started queue too. The next line
        // drops that camera start there, so the later peek sees only the screen opened after the
        // result.
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        // The camera request is answered with result code 666 and the plate under content.
        shadowOf(main).receiveResult(camera.intent, 666, new Intent().putExtra("content", "粤A90001"));
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent hub = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanResultOldCustomerActivity.class.getName(), hub.getComponent().getClassName());
        ScanResultOldCustomerActivity screen = Robolectric.buildActivity(ScanResultOldCustomerActivity.class, hub).setup().get();
        // The customer hub fills in its customer after it starts, so the name is awaited.
        Backend.await(() -> "李四".equals(((TextView) screen.findViewById(R.id.tv_old_customer_name)).getText().toString()));
    }

    private void switchTo(int index) {
        switchTo(index, R.id.tv_ok);
    }

    /**
     * Clicks the shop name on each attempt until the latest dialog is showing and holds the wheel,
     * so the test never reads a dialog that has not appeared.
     */
    private void switchTo(int index, int button) {
        Backend.await(() -> {
            click(main.findViewById(R.id.layout_shop_name));
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.wheelView) != null;
        });
        Dialog wheelDialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheelDialog.findViewById(R.id.wheelView);
        // The wheel's change listener is called directly, as a scroll from index 0 to the target
        // would call it.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, index);
        click(wheelDialog.findViewById(button));
    }

    @Test
    public void switchingToAShopWithDmsLogsIntoItAndShowsItsDay() {
        switchTo(1);
        // The switch counts as done once the saved shop id is 2 and the home count has reloaded to
        // 0.
        Backend.await(() -> "2".equals(ShareUtils.getShopId()) && "0".equals(text(R.id.txt_enterfactory)));
        assertEquals("车间单二店", ShareUtils.getShopName());
        assertEquals("车间单二店", text(R.id.tv_shop_name));
        click(main.findViewById(R.id.txt_tab_maintenance));
        // For shop 2 the 车间 tab must show a zero total and no orders; the null check covers the
        // tab before it is inflated.
        Backend.await(() -> main.findViewById(R.id.rb_all) != null && "全部(0)".equals(text(R.id.rb_all))
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv_maintenance)).getAdapter()).getData().isEmpty());
        click(main.findViewById(R.id.txt_tab_home));
        switchTo(0);
        Backend.await(() -> "1".equals(ShareUtils.getShopId()));
        assertEquals("车间单示范店", text(R.id.tv_shop_name));
    }

    /** A shop scrolled to and cancelled is not the one a later confirm of the reopened wheel (at the current shop) switches to. */
    @Test
    public void confirmingTheReopenedWheelKeepsTheShop() {
        switchTo(1, R.id.tv_cancel);
        Backend.await(() -> {
            click(main.findViewById(R.id.layout_shop_name));
            return ShadowDialog.getLatestDialog().isShowing();
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // A kept shop leaves nothing to wait for, so three seconds of wall time pass before the
        // test checks that shop 1 is still saved and shown.
        long end = System.currentTimeMillis() + 3000;
        Backend.await(() -> System.currentTimeMillis() > end);
        assertEquals("1", ShareUtils.getShopId());
        assertEquals("车间单示范店", text(R.id.tv_shop_name));
    }

    /** Backing out of the store picker keeps the 车间 tab on the logged-in shop (shop 2, no orders). */
    @Test
    public void backingOutOfTheStorePickerKeepsTheShop() {
        // Logging in as 2 and rebuilding main replaces the screen that the @Before step set up.
        Backend.login("2");
        main = Robolectric.setupActivity(OperateMainActivity.class);
        click(main.findViewById(R.id.txt_tab_maintenance));
        // The item count rises above zero while the data stays empty, so the adapter counts rows
        // beyond its data. The wait therefore shows only that the tab has loaded.
        Backend.await(() -> main.findViewById(R.id.rv_maintenance) != null && ((RecyclerView) main.findViewById(R.id.rv_maintenance)).getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> orders = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv_maintenance)).getAdapter();
        click(main.findViewById(R.id.layout_store_name));
        // The picker is answered with RESULT_CANCELED and no data, as backing out would answer it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(main.findViewById(R.id.rb_settlement));
        // Three seconds of wall time let any reload after the settlement click finish before the
        // totals are checked.
        long end = System.currentTimeMillis() + 3000;
        Backend.await(() -> System.currentTimeMillis() > end);
        assertEquals("全部(0)", text(R.id.rb_all));
        assertEquals(0, orders.getData().size());
    }

    /**
     * Shop 2 holds neither orders nor goods of its own: its 库存预警 and its 车间 tab show none of shop 1's; with shop 1
     * picked too, the tab's totals count the orders its list shows.
     */
    @Test
    public void anotherShopCountsAndListsOnlyItsOwn() {
        Backend.login("2");
        main = Robolectric.setupActivity(OperateMainActivity.class);
        Backend.await(() -> text(R.id.txt_warning_count).length() > 0);
        assertEquals("0", text(R.id.txt_warning_count));
        click(main.findViewById(R.id.txt_tab_maintenance));
        Backend.await(() -> main.findViewById(R.id.rv_maintenance) != null && ((RecyclerView) main.findViewById(R.id.rv_maintenance)).getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> orders = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv_maintenance)).getAdapter();
        assertEquals(0, orders.getData().size());
        click(main.findViewById(R.id.layout_store_name));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(SelectStoreActivity.class, pick.intent).setup().get();
        RecyclerView shops = picker.findViewById(R.id.right_recyclerview);
        Backend.await(() -> shops.getAdapter().getItemCount() > 1);
        // Exact measure specs give the picker list a real size, so its rows are laid out and
        // findViewHolderForAdapterPosition(1) finds a holder.
        shops.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        shops.layout(0, 0, 480, 2000);
        // row 0 is 全选, row 1 车间单示范店
        click(shops.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_right));
        click(picker.findViewById(R.id.txt_save));
        // The picker's result code and intent go back to the home screen as its activity result.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The list must hold orders, and the all-tab label must match the list size: three orders
        // shown give 全部(3).
        Backend.await(() -> !orders.getData().isEmpty() && ("全部(" + orders.getData().size() + ")").equals(text(R.id.rb_all)));
    }
}
