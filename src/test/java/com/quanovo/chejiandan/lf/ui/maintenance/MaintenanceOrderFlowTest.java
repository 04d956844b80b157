/*
 * Drives the maintenance order screens and the backend calls behind them. These cover creating and
 * editing orders, the order list and its tabs, and details actions such as complete, return and
 * counter-settle. They also cover settlement with coupons, stored value, deposits and credit, and
 * the material pick list. Orders are often made directly through ApiService with the fields the
 * screens send; a screen is then built on the returned id and its views are awaited. All tests
 * share one backend's data, so counts that other tests change are read back from it rather than
 * fixed.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.qwj.ui.operate.work_order.OperateRepairPickActivity;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.repair.OperateOrderSettleSucActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectGoodsActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectProjectActivity;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairDetailsOrderBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.httputils.ApiService;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceListItemObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceListObject;
import com.quanovo.chejiandan.lf.ui.settlement.CouponListActivity;
import com.quanovo.chejiandan.lf.ui.settlement.MaintenanceSettlementActivity;
import com.quanovo.chejiandan.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.InventoryBillNewActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Maintenance orders and material picks through their screens against the backend stand-in and its
 * seed: cars 701 (粤A70001) and 702 (粤A70002), projects 801/802, orders 7101 (open, 粤A70001) and 7102 (settled).
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceOrderFlowTest {

    /**
     * Context for the intents built here, and the application whose shadow gives the latest popup
     * window and started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The session LoginActivity saves (its operate permissions are the ones these screens check). */
    @Before
    public void savedLogin() {
        // Runs before every test, so a test that logs in to shop 2 does not carry that over to the
        // next.
        Backend.login();
    }

    /** The screen by name: these tests wait (skip) while a screen is not in the build yet. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(String name) {
        try {
            // Screens under the lf.ui package are looked up by name so a test can skip instead of
            // failing to compile.
            return (Class<? extends Activity>) Class.forName("com.quanovo.chejiandan.lf.ui." + name);
        } catch (ClassNotFoundException e) {
            // assumeNoException throws, which marks the test skipped, so the return below is never
            // reached.
            Assume.assumeNoException(e);
            return null;
        }
    }

    private static ApiService api() {
        // Goes through the app's own Retrofit ApiService, so the tests read data the same way the
        // screens do.
        return RetrofitUtil.getInstance().getApiService();
    }

    private static void click(View view) {
        // The clock is moved a second past the last click and clicks re-enabled, so the app's
        // double-click guard lets each click through; unlike the points helper, this one does not
        // idle the main looper.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Backend.enableClicks();
        view.performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out 480 by 4000 so rows far down get view holders; an undrawn RecyclerView
        // gives null from findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView loaded(View popup, int count) {
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        // The adapter is checked for null first, because the list may not be bound yet when the
        // wait starts.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        return list;
    }

    private static RecyclerView loaded(Activity activity, int id, int count) {
        // Each step is checked for null so the wait keeps going until the view exists and has an
        // adapter with enough items.
        Backend.await(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() >= count);
        return activity.findViewById(id);
    }

    private static void clickRowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = row(list, i).findViewById(R.id.txt_name);
            // Matches the row's txt_name text exactly and clicks the whole row.
            if (text.equals(name.getText().toString())) {
                click(row(list, i));
                return;
            }
        }
        // Thrown when no row carries the text, for example after a button label changes.
        throw new AssertionError("no row " + text);
    }

    /** A view of the dialog on screen that has it. */
    private static View shownView(int id) {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and skips dismissed dialogs, so an id shared with an older dialog
        // is not returned; null means not shown yet, which callers await.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).findViewById(id);
            }
        }
        return null;
    }

    private static void awaitToast(String text) {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Intent addOrder(String carId, String plate, String managerId) {
        Map<String, String> car = new HashMap<>();
        car.put("carID", carId);
        car.put("plateNumber", plate);
        car.put("carTypeID", "1");
        // The customer id is "700" followed by the car id minus its first two characters: car
        // "702" gives "7002".
        car.put("customerID", "700" + carId.substring(2));
        car.put("customerName", "李四");
        car.put("carModel", "大众 朗逸 2018款 1.5L");
        // An empty managerID leaves the order without a receiver; the receiver test relies on
        // that.
        car.put("managerID", managerId);
        car.put("name", "李师傅");
        // A JSON round trip through Gson fills the bean from field names without needing setters.
        OperateRepairOrderCarListBean bean = new Gson().fromJson(new Gson().toJson(car), OperateRepairOrderCarListBean.class);
        // The screen takes the car id as "id" and the car row as the serializable "bean" extra.
        return new Intent(app, screen("maintenance.MaintenanceAddOrderActivity")).putExtra("id", carId).putExtra("bean", bean);
    }

    private MaintenanceListItemObject listed(String code) {
        Map<String, Object> query = new HashMap<>();
        query.put("page", 1);
        query.put("limit", 50);
        query.put("code", code);
        // Page 1 with up to 50 orders matching the code; the first match is returned, or null when
        // there are none, and callers pass a plate or a WX order code.
        MaintenanceListObject page = api().getMaintenanceList(query).blockingFirst();
        return page.getItems().isEmpty() ? null : page.getItems().get(0);
    }

    /** An open order of car 702 for a customer with this phone (and id), saved as the add-order screen saves it. */
    private String newOrder(String phone, String customerId) {
        return newOrder(phone, customerId, "80.00");
    }

    private String newOrder(String phone, String customerId, String amount) {
        return newOrder(phone, customerId, amount, "[]");
    }

    /** The same, with these project lines (JSON). */
    private String newOrder(String phone, String customerId, String amount, String lines) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", customerId);
        // Every order made here is for car 702 and its plate; the customer id may be empty.
        map.put("carID", "702");
        map.put("plateNumber", "粤A70002");
        map.put("mobilePhone", phone);
        map.put("amountMoney", amount);
        map.put("BillItemDetail", lines);
        map.put("BillPartDetail", "[]");
        // The returned id is the sheet id, and the tests build list codes as "WX" followed by it.
        return api().queryOperateAddRepairOrder(map).blockingFirst().getId();
    }

    /** The order settled as the settlement screen saves it, with these fields ("name", value, ...). */
    private static void settle(String id, String... fields) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", id);
        map.put("payDetailList", "[]");
        // Fields come as name-value pairs, so an odd count throws ArrayIndexOutOfBoundsException;
        // they are put after payDetailList and can override it.
        for (int i = 0; i < fields.length; i += 2) map.put(fields[i], fields[i + 1]);
        api().saveOperateOrderSettle(map).blockingFirst();
    }

    /** The settlement screen of the order. */
    private Activity settlement(String id) {
        Intent intent = new Intent(app, MaintenanceSettlementActivity.class).putExtra("sheetId", id).putExtra("type", 1);
        return Robolectric.buildActivity(MaintenanceSettlementActivity.class, intent).setup().get();
    }

    private void awaitCoupons(String id, String count) {
        // Builds a new settlement screen each call, so the coupon label reflects the coupons'
        // current state, such as "1张可用".
        TextView coupons = settlement(id).findViewById(R.id.coupon_count_txt);
        Backend.await(() -> count.equals(coupons.getText().toString()));
    }

    private static String balance() {
        Map<String, Object> customer = new HashMap<>();
        customer.put("id", "9001");
        // The balance of customer 9001's first stored-value card, as a string.
        return api().queryOperateStoredList(customer).blockingFirst().get(0).getBalance();
    }

    /** What 广州物流有限公司 has used of its credit, as the 单位 picker reads it. */
    private static String unitUsed() {
        // The first settlement unit's used credit.
        return api().settleUnitList(new HashMap<>()).blockingFirst().get(0).getStayInMoney();
    }

    @Test
    public void newOrderWithTwoPickedProjectsIsKept() {
        // Manager id "11" fills the receiver, so the save is not stopped to ask for one.
        Activity add = Robolectric.buildActivity(screen("maintenance.MaintenanceAddOrderActivity"), addOrder("702", "粤A70002", "11")).setup().get();
        // At least four action buttons must be listed before one is found by its text.
        RecyclerView buttons = loaded(add, R.id.list_button, 4);
        clickRowWithText(buttons, "添加项目");
        // The project picker is started for a result; with no real activity stack, its intent is
        // read from the shadow, the picker is built from it, and its result is fed back with
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(OperateSelectProjectActivity.class.getName(), pick.intent.getComponent().getClassName());
        OperateSelectProjectActivity picker = Robolectric.buildActivity(OperateSelectProjectActivity.class, pick.intent).setup().get();
        RecyclerView projects = loaded(picker, R.id.recyclerView, 2);
        click(row(projects, 0));
        click(row(projects, 1));
        click(picker.findViewById(R.id.txt_confirm));
        shadowOf(add).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Both picked projects become lines on the order.
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.recyclerView_project)).getAdapter().getItemCount());
        clickRowWithText(buttons, "添加商品");
        pick = shadowOf(add).getNextStartedActivityForResult();
        OperateSelectGoodsActivity goods = Robolectric.buildActivity(OperateSelectGoodsActivity.class, pick.intent).setup().get();
        RecyclerView goodsList = loaded(goods, R.id.recyclerView, 2);
        click(row(goodsList, 0));
        click(row(goodsList, 1));
        click(goods.findViewById(R.id.txt_confirm));
        shadowOf(add).receiveResult(pick.intent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());

        ((EditText) add.findViewById(R.id.et_repair_order_intoMileage)).setText("12500");
        click(add.findViewById(R.id.txt_quotation));
        // care goods among the two and no next-care mileage: it asks first, "否" saves without one
        Backend.await(() -> shownView(R.id.txt_dialog_no) != null);
        click(shownView(R.id.txt_dialog_no));
        awaitToast("维保单暂存成功");
        // The order is found through the list query by its plate, the first match.
        MaintenanceListItemObject kept = listed("粤A70002");
        assertEquals("粤A70002", kept.getPlateNumber());
    }

    @Test
    public void confirmingALinesDetailsKeepsItsWorker() {
        // The controller is kept so the screen can be taken through pause, stop and destroy at the
        // end.
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(screen("maintenance.MaintenanceAddOrderActivity"), addOrder("702", "粤A70002", "11")).setup();
        Activity add = screen.get();
        RecyclerView buttons = loaded(add, R.id.list_button, 4);
        clickRowWithText(buttons, "添加项目");
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        OperateSelectProjectActivity picker = Robolectric.buildActivity(OperateSelectProjectActivity.class, pick.intent).setup().get();
        click(row(loaded(picker, R.id.recyclerView, 1), 0));
        click(picker.findViewById(R.id.txt_confirm));
        shadowOf(add).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView lines = add.findViewById(R.id.recyclerView_project);
        // The line is the object in the adapter's data, so setting the worker on it is what the
        // row and the popup later see.
        OperateProjectListBean.ItemsBean line = (OperateProjectListBean.ItemsBean) ((BaseQuickAdapter<?, ?>) lines.getAdapter()).getData().get(0);
        // the worker the 施工人 picker puts on the line
        line.setBuilderId("11");
        line.setBuilderName("李师傅");
        click(row(lines, 0).findViewById(R.id.item_layout_repair_order_project_details));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_details_ok));
        // Confirming the details popup must leave the worker set on the line.
        assertEquals("11", line.getBuilderId());
        screen.pause().stop().destroy();
    }

    @Test
    public void orderNeedsAReceiverAndAMileage() {
        Activity add = Robolectric.buildActivity(screen("maintenance.MaintenanceAddOrderActivity"), addOrder("701", "粤A70001", "")).setup().get();
        // With no receiver, the first save stops at an alert asking for one.
        click(add.findViewById(R.id.txt_quotation));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("请选择接待人"));
        // the receiver picker lists the shop's staff; the one tapped becomes the receiver
        click(add.findViewById(R.id.tv_repair_order_receiver));
        ViewGroup index = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.index_ableLayout);
        RecyclerView staff = null;
        // The staff list is found by type among the index layout's children; if there are several,
        // the last RecyclerView wins.
        for (int i = 0; i < index.getChildCount(); i++) if (index.getChildAt(i) instanceof RecyclerView) staff = (RecyclerView) index.getChildAt(i);
        // The list is copied into an effectively final local for the lambda below.
        RecyclerView people = staff;
        Backend.await(() -> people.getAdapter().getItemCount() >= 2);
        for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
            TextView name = row(people, i).findViewById(R.id.tv_item_query_user_name);
            // Rows without that name view are skipped; the loop does not stop after the click.
            if (name != null && "王顾问".equals(name.getText().toString())) click(row(people, i));
        }
        assertEquals("王顾问", ((TextView) add.findViewById(R.id.tv_repair_order_receiver)).getText().toString());
        // With a receiver set, the next check is the mileage, and that one is reported by a toast
        // rather than an alert.
        click(add.findViewById(R.id.txt_quotation));
        assertEquals("请输入当前里程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timesCardItemNeedsTheCardsPasswordThenIsAdded() {
        Activity add = Robolectric.buildActivity(screen("maintenance.MaintenanceAddOrderActivity"), addOrder("701", "粤A70001", "11")).setup().get();
        clickRowWithText(loaded(add, R.id.list_button, 4), "添加计次");
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The times-card popup lists the customer's cards, with at least one expected.
        RecyclerView cards = loaded(popup, 1);
        click(row(cards, 0).findViewById(R.id.txt_name));
        // Tapping the card's name opens its count field, which is awaited before typing.
        Backend.await(() -> row(cards, 0).findViewById(R.id.et_count) != null);
        ((EditText) row(cards, 0).findViewById(R.id.et_count)).setText("1");
        click(row(cards, 0).findViewById(R.id.txt_ok));
        ((EditText) shownView(R.id.et_dialog_message)).setText("111111");
        click(shownView(R.id.tv_dialog_ok));
        // A wrong password is answered with an alert, and the password dialog stays up for another
        // try.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "密码错误".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ((EditText) shownView(R.id.et_dialog_message)).setText("123456");
        click(shownView(R.id.tv_dialog_ok));
        // After the right password the count field keeps 1.
        Backend.await(() -> "1".equals(((EditText) row(cards, 0).findViewById(R.id.et_count)).getText().toString()));
        // layout_count_right confirms the popup, adding one line to the order.
        click(popup.findViewById(R.id.layout_count_right));
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.recyclerView_project)).getAdapter().getItemCount());
    }

    @Test
    public void editedRemarkIsKept() {
        Intent intent = new Intent(app, screen("maintenance.MaintenanceUpdateOrderActivity")).putExtra("id", "7101");
        Activity update = Robolectric.buildActivity(screen("maintenance.MaintenanceUpdateOrderActivity"), intent).setup().get();
        EditText remark = update.findViewById(R.id.et_repairOrderRemark);
        TextView plate = update.findViewById(R.id.tv_repairOrderNumber);
        // The remark is typed only after the plate shows, so loading the order does not replace
        // it.
        Backend.await(() -> "粤A70001".equals(plate.getText().toString()));
        remark.setText("客户自带机油");
        // the order's own next-care mileage is filled in, so the save asks nothing
        Backend.await(() -> "17000".equals(((TextView) update.findViewById(R.id.mileage_next)).getText().toString()));
        click(update.findViewById(R.id.quotation_txt));
        awaitToast("维保单暂存成功");
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", "7101");
        // Read back through the repair-order details call, which returns the saved comment.
        OperateRepairDetailsOrderBean kept = api().queryOperateRepairOrderDetails(map).blockingFirst();
        assertEquals("客户自带机油", kept.getComment());
    }

    @Test
    public void listShowsTheShopsOrdersAndSearchesByCode() {
        Activity list = Robolectric.buildActivity(screen("maintenance.MaintenanceListActivity")).setup().get();
        RecyclerView orders = loaded(list, R.id.recyclerView, 2);
        EditText search = list.findViewById(R.id.et_del_input);
        search.setText("WX7102");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search narrows the shop's orders to the one with that code.
        Backend.await(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals("WX7102", ((MaintenanceListItemObject) ((com.chad.library.adapter.base.BaseQuickAdapter) orders.getAdapter()).getItem(0)).getCode());
        Map<String, Object> query = new HashMap<>();
        query.put("code", "WX7102");
        query.put("stime", "2026-12-17");
        query.put("etime", "2026-12-31");
        // The same code with stime and etime around a range the order falls outside returns
        // nothing, so the backend applies the date parameters.
        assertTrue(api().getMaintenanceList(query).blockingFirst().getItems().isEmpty());
    }

    @Test
    public void tabsCountTheOrdersAndListBySettlement() {
        // A bare FragmentActivity hosts the fragment, and commitNow makes its view exist right
        // after.
        android.support.v4.app.FragmentActivity host = Robolectric.setupActivity(android.support.v4.app.FragmentActivity.class);
        com.quanovo.chejiandan.fragments.operate.OperateMaintenanceFragment orders = new com.quanovo.chejiandan.fragments.operate.OperateMaintenanceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        TextView all = orders.getView().findViewById(R.id.rb_all);
        // The tab label gets its count only after the backend answers, so the wait is on the "全部("
        // prefix.
        Backend.await(() -> all.getText().toString().startsWith("全部("));
        assertTrue(((android.widget.RadioButton) all).isChecked());
        MaintenanceListObject page = api().getMaintenanceList(Map.<String, Object>of("shopId", "1", "limit", 100)).blockingFirst(); // all of the shop's orders, those other tests saved too
        int settled = 0;
        // payState 2 counts as settled: 7 orders with 3 settled should label the tabs 全部(7) and
        // 已结算(3).
        for (MaintenanceListItemObject order : page.getItems()) settled += order.getPayState() == 2 ? 1 : 0;
        assertEquals("全部(" + page.getItems().size() + ")", all.getText().toString());
        assertEquals("已结算(" + settled + ")", ((TextView) orders.getView().findViewById(R.id.rb_settlement)).getText().toString());
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> list = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) orders.getView().findViewById(R.id.rv_maintenance)).getAdapter();
        // the tab lists by pages of 10 (the orders other tests of this class saved come on a later page)
        Backend.await(() -> list.getData().size() >= Math.min(10, page.getItems().size()));
        click(orders.getView().findViewById(R.id.rb_settlement));
        final int expected = Math.min(10, settled);
        // Waits until every shown order is settled and at least min(10, settled) are listed: 3
        // settled need 3 rows, 14 need a full page of 10.
        Backend.await(() -> list.getData().size() >= expected && list.getData().stream().allMatch(o -> ((MaintenanceListItemObject) o).getPayState() == 2));
    }

    @Test
    public void anOrderSavedInShopTwoIsListedThere() {
        // Logs in to shop 2, so both the saved order and the list belong to that shop.
        Backend.login("2");
        String code = "WX" + newOrder("13900009001", "9001");
        Activity list = Robolectric.buildActivity(screen("maintenance.MaintenanceListActivity")).setup().get();
        // A count of 0 only waits for the adapter to be bound, since shop 2 may list nothing yet.
        RecyclerView orders = loaded(list, R.id.recyclerView, 0);
        EditText search = list.findViewById(R.id.et_del_input);
        search.setText(code);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> shown = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) orders.getAdapter();
        Backend.await(() -> shown.getData().size() == 1 && code.equals(((MaintenanceListItemObject) shown.getData().get(0)).getCode()));
        // The row's shop column shows the logged-in shop's name as ShareUtils stores it.
        assertEquals(com.quanovo.chejiandan.utils.ShareUtils.getShopName(), ((TextView) row(orders, 0).findViewById(R.id.txt_shop)).getText().toString());
    }

    @Test
    public void detailsShowTheOrder() {
        Intent intent = new Intent(app, screen("maintenance.MaintenanceDetailsActivity")).putExtra("id", "7101");
        Activity details = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), intent).setup().get();
        TextView plate = details.findViewById(R.id.txt_plate_number);
        Backend.await(() -> "粤A70001".equals(plate.getText().toString()));
        assertEquals("WX7101", ((TextView) details.findViewById(R.id.txt_order_num)).getText().toString());
        click(details.findViewById(R.id.tv_settlement));
        // peek leaves the intent queued and getNext then removes it, so the next wait sees only
        // the check-sheet screen.
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(MaintenanceSettlementActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // no check sheet linked: 查看检测 offers a new one
        click(details.findViewById(R.id.tv_order));
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(OperateCheckOrderAddActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewOrdersDetailsNameItsShopBeforeAndAfterSettling() {
        String id = newOrder("13800007002", "");
        for (int settled = 0; settled < 2; settled++) {
            // The first pass reads the open order; the second settles it first, so the shop name
            // is checked in both states.
            if (settled == 1) settle(id);
            Activity details = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), new Intent().putExtra("id", id)).setup().get();
            TextView shop = details.findViewById(R.id.txt_shop_name);
            Backend.await(() -> com.quanovo.chejiandan.utils.ShareUtils.getShopName().equals(shop.getText().toString()));
        }
    }

    @Test
    public void urgentStockTakeOpensTheStockTakeSheet() {
        Intent intent = new Intent(app, screen("maintenance.MaintenanceDetailsActivity")).putExtra("id", "7101");
        Activity details = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), intent).setup().get();
        click(details.findViewById(R.id.layout_more));
        // The menu is the popup content's first child, a ListView whose item 1 is the urgent
        // stock-take entry.
        android.widget.ListView menu = (android.widget.ListView) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0);
        assertEquals("急盘", menu.getAdapter().getItem(1));
        // Clicked with a null view at position 1 and id 1, as a tap on that entry reports it.
        menu.performItemClick(null, 1, 1);
        Activity sheet = Robolectric.buildActivity(InventoryBillNewActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The stock-take sheet opens on the main warehouse.
        Backend.await(() -> "总仓".equals(((TextView) sheet.findViewById(R.id.warehouseTxt)).getText().toString()));
    }

    @Test
    public void openOrderIsCompleted() {
        String id = newOrder("13800007002", "");
        Activity details = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), new Intent().putExtra("id", id)).setup().get();
        Backend.await(() -> "粤A70002".equals(((TextView) details.findViewById(R.id.txt_plate_number)).getText().toString()));
        // an open order offers no settle, counter-settle or return
        for (int button : new int[]{R.id.tv_settlement, R.id.tv_back_settlement, R.id.tv_return_order}) assertFalse(details.findViewById(button).isShown());
        click(details.findViewById(R.id.tv_function_finish));
        // Completing asks for confirmation first.
        click(shownView(R.id.txt_affirm));
        awaitToast("成功");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A completed order reads back with sheet state 2.
        assertEquals(2, api().queryOperateWorkOrderDetails(map).blockingFirst().getBillSheet().getSheetState());
    }

    @Test
    public void aSettledOrderIsReturnedByANewReturnBill() {
        String id = newOrder("13800007002", "");
        Map<String, Object> settle = new HashMap<>();
        settle.put("sheetID", id);
        settle.put("checkoutMoney", "80.00");
        settle.put("payDetailList", "[{\"payMoney\":\"80.00\",\"payMethod\":\"现金\"}]");
        // Settled with 80 in cash, the full amount of the order made above.
        api().saveOperateOrderSettle(settle).blockingFirst();
        Intent intent = new Intent(app, screen("maintenance.MaintenanceDetailsActivity")).putExtra("id", id);
        Activity details = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), intent).setup().get();
        View returnOrder = details.findViewById(R.id.tv_return_order);
        Backend.await(() -> returnOrder.getVisibility() == View.VISIBLE);
        click(returnOrder);
        // The return popup shows the negative of the 80 paid.
        assertEquals("实收：-80.00", ((TextView) shownView(R.id.tv_total_money)).getText().toString());
        click(shownView(R.id.tv_ok));
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent done = shadowOf(details).getNextStartedActivity();
        // The success screen is started with the new return bill's id.
        assertEquals(screen("maintenance.MaintenanceReturnOrderSucActivity").getName(), done.getComponent().getClassName());
        Map<String, Object> map = new HashMap<>();
        map.put("id", done.getStringExtra("id"));
        OperateWorkOrderDetailsBean.BillSheetBean bill = api().queryOperateWorkOrderDetails(map).blockingFirst().getBillSheet();
        assertEquals(id, bill.getOriginalID());
        assertEquals("-80.00", bill.getAmountMoney());
        map.put("id", id);
        // The return bill points back to the order through originalID, while the order's own
        // originalID stays empty.
        assertTrue(api().queryOperateWorkOrderDetails(map).blockingFirst().getBillSheet().getOriginalID().isEmpty());
    }

    @Test
    public void aReturnGivesTheStoredValueBack() {
        // The balance is read before the order is made, to compare after it is returned.
        String before = balance(), id = newOrder("13900009001", "9001");
        // Settles the 80 order entirely from stored-value card detail 72.
        settle(id, "cardPrePayDetailList", "[{\"cardMoney\":\"80.00\",\"cardMoneyDetailID\":\"72\"}]");
        Activity details = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), new Intent().putExtra("id", id)).setup().get();
        View returnOrder = details.findViewById(R.id.tv_return_order);
        Backend.await(() -> returnOrder.getVisibility() == View.VISIBLE);
        click(returnOrder);
        click(shownView(R.id.tv_ok));
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        // The 80 taken at settling comes back with the return, so the balance is as before.
        assertEquals(before, balance());
        Map<String, Object> map = new HashMap<>();
        map.put("id", shadowOf(details).getNextStartedActivity().getStringExtra("id"));
        // The return bill records the card write-off as "-80".
        assertEquals("-80", api().queryOperateWorkOrderDetails(map).blockingFirst().getBillSheet().getCardMoneyCWriteOff());
    }

    @Test
    public void settlementNeedsTheFullAmountThenIsSaved() {
        Intent intent = new Intent(app, MaintenanceSettlementActivity.class).putExtra("sheetId", "7101").putExtra("type", 1);
        Activity settle = Robolectric.buildActivity(MaintenanceSettlementActivity.class, intent).setup().get();
        TextView total = settle.findViewById(R.id.total_txt);
        // Order 7101 totals 360.
        Backend.await(() -> "¥360.00".equals(total.getText().toString()));
        ((EditText) settle.findViewById(R.id.et_order_discounts_money)).setText("50");
        // 50 is more than 10% of 360 (36), so the toast appears as soon as the text is set.
        assertEquals("优惠金额不可大于应收的10%", ShadowToast.getTextOfLatestToast());
        click(settle.findViewById(R.id.tv_bottom_save));
        // With no payment method chosen, saving is refused because the amount still due is not
        // zero.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应收差额不为0"));

        click(settle.findViewById(R.id.layout_pay_method_btn));
        Backend.await(() -> shownView(R.id.wheel_view) != null);
        // Confirming the wheel adds one payment row for the amount due.
        click(shownView(R.id.txt_affirm));
        RecyclerView pay = settle.findViewById(R.id.recycler_view_pay_method);
        assertEquals(1, pay.getAdapter().getItemCount());
        click(settle.findViewById(R.id.tv_bottom_save));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(OperateOrderSettleSucActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> map = new HashMap<>();
        map.put("id", "7101");
        OperateWorkOrderDetailsBean order = api().queryOperateWorkOrderDetails(map).blockingFirst();
        // The order reads back as settled (payState 2), with the full 360.00 paid, so the refused
        // 50 discount was not applied.
        assertEquals(2, order.getBillSheet().getPayState());
        assertEquals("360.00", order.getCheckoutDetailList().get(0).getPayMoney());
    }

    @Test
    public void settlementCountsTheCustomersUnusedCouponsAndStoredValuePaysTheOrder() {
        com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean.ItemsBean car = new com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean.ItemsBean();
        car.setCarID("702");
        String id = newOrder("13900009001", "9001");
        // The car row, with car 702, goes in as "dataMaintenance" alongside the sheet id.
        Intent intent = new Intent(app, MaintenanceSettlementActivity.class).putExtra("sheetId", id).putExtra("type", 1).putExtra("dataMaintenance", car);
        Activity settle = Robolectric.buildActivity(MaintenanceSettlementActivity.class, intent).setup().get();
        TextView coupons = settle.findViewById(R.id.coupon_count_txt);
        // of the three, only the one without a threshold is usable on ¥80
        Backend.await(() -> "1张可用".equals(coupons.getText().toString()));
        // the stored-value card list asks the shop's card-expense verify setting first; it opens on a total above 0
        Backend.await(() -> "¥80.00".equals(((TextView) settle.findViewById(R.id.total_txt)).getText().toString()));
        click(settle.findViewById(R.id.layout_card_pre_btn));
        Backend.await(() -> shadowOf(app).getLatestPopupWindow() != null);
        RecyclerView cards = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        Backend.await(() -> cards.getAdapter().getItemCount() > 0);
        Map<String, Object> customer = new HashMap<>();
        customer.put("id", "9001");
        // The balance is read before the card is used, to check the deduction afterwards.
        java.math.BigDecimal balance = new java.math.BigDecimal(api().queryOperateStoredList(customer).blockingFirst().get(0).getBalance());
        click(row(cards, 0).findViewById(R.id.txt_use));
        click(settle.findViewById(R.id.tv_bottom_save));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // the customer's change records list the use against the order, and the balance went down by it
        Map<String, String> records = new HashMap<>();
        records.put("customerInfos", "13900009001");
        records.put("bizType", "4");
        com.quanovo.chejiandan.bean.check.ChangeRecordItemObject used = null;
        // Looks through the customer's records of bizType 4 for the one whose bizId is this order,
        // keeping the last match.
        for (com.quanovo.chejiandan.bean.check.ChangeRecordItemObject record : api().changeComboRecord(records).blockingFirst().getItems()) if (id.equals(record.getBizId())) used = record;
        assertEquals("80.00", used.getMoney());
        assertEquals(id, used.getBizId());
        // BigDecimal subtraction keeps the read value's scale: "500.00" minus 80 gives "420.00".
        assertEquals(balance.subtract(new java.math.BigDecimal("80")).toPlainString(), api().queryOperateStoredList(customer).blockingFirst().get(0).getBalance());
    }

    @Test
    public void theCustomersCouponLowersTheSumDue() {
        Activity settle = settlement(newOrder("13800007001", "", "360.00"));
        TextView total = settle.findViewById(R.id.total_txt);
        // Both the total and the coupon count must be shown before the coupon list is opened.
        Backend.await(() -> "¥360.00".equals(total.getText().toString()) && "1张可用".equals(((TextView) settle.findViewById(R.id.coupon_count_txt)).getText().toString()));
        click(settle.findViewById(R.id.coupon_layout));
        ShadowActivity.IntentForResult pick = shadowOf(settle).getNextStartedActivityForResult();
        Activity coupons = Robolectric.buildActivity(CouponListActivity.class, pick.intent).setup().get();
        click(row(loaded(coupons, R.id.list, 1), 0));
        click(coupons.findViewById(R.id.tv_order_save));
        Backend.await(coupons::isFinishing);
        // The coupon picker's result is fed back, as no real activity stack returns it.
        shadowOf(settle).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The selected coupon takes 50 off: 360 becomes 310.
        assertEquals("¥310.00", total.getText().toString());
    }

    @Test
    public void aCouponIsUsableFromItsThresholdAndUsedUpBySettling() {
        // 满300减50 of 13800007002
        awaitCoupons(newOrder("13800007002", "", "245.00"), "0张可用");
        String first = newOrder("13800007002", "", "360.00");
        // A 360 order reaches the threshold, so the coupon becomes usable.
        awaitCoupons(first, "1张可用");
        // Settling with coupon 505 for 50 uses it up, so the next 360 order finds none.
        settle(first, "couponCustomerDetailID", "505", "couponMoney", "50");
        awaitCoupons(newOrder("13800007002", "", "360.00"), "0张可用");
        Map<String, Object> map = new HashMap<>();
        map.put("sheetId", first);
        // The first order's coupon data still names coupon 505.
        assertEquals("505", api().getCouponData(map).blockingFirst().getCouponCustomerDetailNotList().get(0).getID());
    }

    @Test
    public void settlingTakesTheDepositUsedOffAndKeepsTheOrdersRemark() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", "7001");
        map.put("amountMoney", "50.00");
        map.put("comment", "客户自带机油");
        map.put("BillItemDetail", "[]");
        map.put("BillPartDetail", "[]");
        String id = api().queryOperateAddRepairOrder(map).blockingFirst().getId();
        // The same map is reused for the deposit query, with "id" now set to the customer.
        map.put("id", "7001");
        java.math.BigDecimal deposit = new java.math.BigDecimal(api().queryOperateDepositList(map).blockingFirst().get(0).getMoney());
        Activity settle = settlement(id);
        Backend.await(() -> "¥50.00".equals(((TextView) settle.findViewById(R.id.total_txt)).getText().toString()));
        click(settle.findViewById(R.id.deposit_layout));
        RecyclerView deposits = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        Backend.await(() -> deposits.getAdapter().getItemCount() > 0);
        click(row(deposits, 0).findViewById(R.id.txt_choose));
        click(settle.findViewById(R.id.tv_bottom_save));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // compareTo is used instead of equals, so values of different scale, such as 100.0 and
        // 100.00, match.
        assertEquals(0, deposit.subtract(new java.math.BigDecimal("50")).compareTo(new java.math.BigDecimal(api().queryOperateDepositList(map).blockingFirst().get(0).getMoney())));
        // the customer's 定金 balance on the deposit screen is what is left of it
        TextView balance = Robolectric.buildActivity(com.quanovo.chejiandan.qwj.ui.operate.customer.DepositAddActivity.class, new Intent().putExtra("customer_id", "7001")).setup().get().findViewById(R.id.txt_deposit);
        // setScale(2) matches the screen's two-decimal display of what is left of the deposit.
        Backend.await(() -> deposit.subtract(new java.math.BigDecimal("50")).setScale(2).toPlainString().equals(balance.getText().toString()));
        map.put("id", id);
        assertEquals("客户自带机油", api().queryOperateWorkOrderDetails(map).blockingFirst().getBillSheet().getComment());
        // the order's receipts list it as 定金抵扣
        Activity details = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), new Intent().putExtra("id", id)).setup().get();
        RecyclerView receipts = details.findViewById(R.id.recycler_net_receipts);
        // The receipts list three rows, the third being the deposit deduction.
        Backend.await(() -> receipts.getAdapter() != null && receipts.getAdapter().getItemCount() == 3);
        assertEquals("定金抵扣", ((TextView) row(receipts, 2).findViewById(R.id.txt_name)).getText().toString());
        // returning (退单) the order gives the deposit back
        click(details.findViewById(R.id.tv_return_order));
        click(shownView(R.id.tv_ok));
        // the settlement's own next screen is still queued, so the wait is on the deposit itself
        map.put("id", "7001");
        Backend.await(() -> deposit.compareTo(new java.math.BigDecimal(api().queryOperateDepositList(map).blockingFirst().get(0).getMoney())) == 0);
    }

    @Test
    public void aTimesCardLineIsNotDue() {
        Map<String, Object> map = new HashMap<>();
        map.put("amountMoney", "160.00");
        // Two 80 lines make 160, but the first is tied to card detail 1, so only 80 is due.
        map.put("BillItemDetail", "[{\"amountMoney\":\"80.00\",\"realMoney\":\"80.00\",\"cardDetailID\":\"1\"},{\"amountMoney\":\"80.00\"}]");
        Intent intent = new Intent(app, MaintenanceSettlementActivity.class).putExtra("sheetId", api().queryOperateAddRepairOrder(map).blockingFirst().getId()).putExtra("type", 1);
        TextView total = Robolectric.buildActivity(MaintenanceSettlementActivity.class, intent).setup().get().findViewById(R.id.total_txt);
        Backend.await(() -> "¥80.00".equals(total.getText().toString()));
    }

    @Test
    public void settlementTakesOffTheLinesDiscountsAndCreditsUpToTheCustomersUnusedCredit() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", "9001");
        map.put("amountMoney", "1000.00");
        // Lines less their discounts: 600 minus 10 plus 400 minus 5 gives the 985 awaited below.
        map.put("BillItemDetail", "[{\"amountMoney\":\"600.00\",\"discountPrice\":\"10.00\",\"realMoney\":\"590.00\"}]");
        map.put("BillPartDetail", "[{\"amountMoney\":\"400.00\",\"discountPrice\":\"5.00\",\"realMoney\":\"395.00\"}]");
        Activity settle = settlement(api().queryOperateAddRepairOrder(map).blockingFirst().getId());
        Backend.await(() -> "¥985.00".equals(((TextView) settle.findViewById(R.id.total_txt)).getText().toString()));
        // Item 0 of the credit popup selects personal credit.
        creditTo(settle, 0);
        assertEquals(View.VISIBLE, settle.findViewById(R.id.credit_person_layout).getVisibility());
        EditText credit = settle.findViewById(R.id.credit_person_edt);
        // 500 is more than the customer's unused credit, so the field is cut back to that limit.
        credit.setText("500");
        map.put("id", "9001");
        com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean.CustomerInfoBean customer = api().queryOperateCarCustomerDetails(map).blockingFirst().getCustomerInfo();
        // Unused credit is creditMoney minus stayInMoney: 300 and 100 would give "200.00".
        java.math.BigDecimal unused = new java.math.BigDecimal(customer.getCreditMoney()).subtract(new java.math.BigDecimal(customer.getStayInMoney()));
        assertEquals(unused.setScale(2).toPlainString(), credit.getText().toString());
        assertEquals("输入金额不可大于可用额度", ShadowToast.getTextOfLatestToast());
        // Trimmed because the label's text may carry padding around the date.
        assertEquals("记账截止日期:" + customer.getStayInTime(), ((TextView) settle.findViewById(R.id.credit_person_date_txt)).getText().toString().trim());
    }

    /** The settlement screen's 记账 popup, item 0 个人 or 1 单位. */
    private void creditTo(Activity settle, int item) {
        click(settle.findViewById(R.id.credit_txt));
        // The popup's first child is a ListView, and its shadow clicks the given item.
        shadowOf((android.widget.ListView) ((android.view.ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0)).performItemClick(item);
    }

    @Test
    public void eachCreditLineIsAReceivableAndRaisesTheUsedCreditOfItsCustomerOrUnit() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", "9001");
        // Both used-credit amounts are read before the order, to check what settling adds to them.
        java.math.BigDecimal before = new java.math.BigDecimal(api().queryOperateCarCustomerDetails(map).blockingFirst().getCustomerInfo().getStayInMoney());
        java.math.BigDecimal unitBefore = new java.math.BigDecimal(unitUsed());
        String id = newOrder("13900009001", "9001", "200.00");
        Activity settle = settlement(id);
        Backend.await(() -> "¥200.00".equals(((TextView) settle.findViewById(R.id.total_txt)).getText().toString()));
        // Item 1 of the popup selects unit credit.
        creditTo(settle, 1);
        // Tapping row 0's name opens the unit picker.
        click(row(settle.findViewById(R.id.credit_unit_list), 0).findViewById(R.id.txt_name));
        RecyclerView units = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        Backend.await(() -> units.getAdapter().getItemCount() > 1);
        // row 0 is the list's header strip
        click(row(units, 1));
        // Tapping row 0's amount opens an amount dialog, where 120 of the 200 is put on the unit.
        click(row(settle.findViewById(R.id.credit_unit_list), 0).findViewById(R.id.txt_money));
        ((EditText) shownView(R.id.edt_amount)).setText("120");
        click(shownView(R.id.txt_affirm));
        // 个人 takes the rest, 80
        creditTo(settle, 0);
        click(settle.findViewById(R.id.tv_bottom_save));
        // Saving a credited settlement asks for confirmation.
        click(shownView(R.id.txt_dialog_yes));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The customer's used credit rises by 80 and the unit's by 120, matching the two credit
        // lines.
        assertEquals(0, before.add(new java.math.BigDecimal("80")).compareTo(new java.math.BigDecimal(api().queryOperateCarCustomerDetails(map).blockingFirst().getCustomerInfo().getStayInMoney())));
        assertEquals(0, unitBefore.add(new java.math.BigDecimal("120")).compareTo(new java.math.BigDecimal(unitUsed())));
        RecyclerView list = Robolectric.setupActivity(com.quanovo.chejiandan.lf.ui.accountsreceivable.AccountsReceivableListActivity.class).findViewById(R.id.accounts_receivable_list);
        Map<String, Double> rows = new HashMap<>();
        Map<String, String> ids = new HashMap<>();
        // Collects this order's open receivables (state 0), keyed by who owes them, and waits
        // until there are two, one for the customer and one for the unit.
        Backend.await(() -> {
            if (list.getAdapter() != null) for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableListItemBean item = (com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableListItemBean) row;
                if (("WX" + id).equals(item.getCode()) && item.getState() == 0) {
                    rows.put(item.getStayName(), item.getRemainderMoney());
                    ids.put(item.getStayName(), item.getID());
                }
            }
            return rows.size() == 2;
        });
        assertEquals(80.0, rows.get("李四"), 0);
        assertEquals(120.0, rows.get("广州物流有限公司"), 0);
        // collecting the unit's receivable at 应收款 frees its credit again
        com.quanovo.chejiandan.lf.ui.accountsreceivable.AccountsReceivableDetailsActivity receivable = Robolectric.buildActivity(com.quanovo.chejiandan.lf.ui.accountsreceivable.AccountsReceivableDetailsActivity.class,
                new Intent().putExtra("id", ids.get("广州物流有限公司"))).setup().get();
        Backend.await(() -> receivable.findViewById(R.id.txt_accounts).getVisibility() == View.VISIBLE);
        click(receivable.findViewById(R.id.txt_accounts));
        com.quanovo.chejiandan.lf.ui.accountsreceivable.SettlementActivity repay = Robolectric.buildActivity(com.quanovo.chejiandan.lf.ui.accountsreceivable.SettlementActivity.class,
                shadowOf(receivable).getNextStartedActivity()).setup().get();
        // The click is repeated inside the wait until the pay-method wheel shows up.
        Backend.await(() -> {
            click(repay.findViewById(R.id.layout_pay_method_btn));
            return shownView(R.id.wheel_view) != null;
        });
        click(shownView(R.id.txt_affirm));
        click(repay.findViewById(R.id.tv_bottom_save));
        Backend.await(repay::isFinishing);
        // Collecting the unit's 120 brings its used credit back to the value read before.
        assertEquals(0, unitBefore.compareTo(new java.math.BigDecimal(unitUsed())));
    }

    @Test
    public void counterSettleReopensTheSettledOrder() {
        Intent intent = new Intent(app, screen("maintenance.MaintenanceDetailsActivity")).putExtra("id", "7102");
        Activity details = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), intent).setup().get();
        View counterSettle = details.findViewById(R.id.tv_back_settlement);
        // Waits until counter-settle is shown, which needs the settled order to have loaded.
        Backend.await(counterSettle::isShown);
        click(counterSettle);
        ((EditText) shownView(R.id.edt_reason)).setText("收款方式选错");
        click(shownView(R.id.txt_affirm));
        // the order is read again: no longer settled, its settled-order bar is gone
        Backend.await(() -> details.findViewById(R.id.ll_settlement).getVisibility() == View.GONE);
        // The order reads back with payState 0, no longer settled.
        assertEquals(0, listed("WX7102").getPayState());
    }

    @Test
    public void counterSettleGivesBackWhatTheSettlementUsed() {
        String before = balance(), unitBefore = unitUsed(), id = newOrder("13900009001", "9001");
        // The 80 order is covered by a 5 discount, coupon 502 at 0, 40 credited to unit 401 and 35
        // from card detail 72: 5 plus 0 plus 40 plus 35 makes 80.
        settle(id, "discountMoney", "5", "couponCustomerDetailID", "502", "couponMoney", "0", "stayInMoney", "40.00",
                "cardPrePayDetailList", "[{\"cardMoney\":\"35.00\",\"cardMoneyDetailID\":\"72\"}]", "stayInList", "[{\"stayInMoney\":\"40.00\",\"stayInUnitId\":\"401\"}]");
        Activity details = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), new Intent().putExtra("id", id)).setup().get();
        View counterSettle = details.findViewById(R.id.tv_back_settlement);
        Backend.await(counterSettle::isShown);
        click(counterSettle);
        ((EditText) shownView(R.id.edt_reason)).setText("收款方式选错");
        click(shownView(R.id.txt_affirm));
        Backend.await(() -> details.findViewById(R.id.ll_settlement).getVisibility() == View.GONE);
        // Nothing is left pending after counter-settling.
        assertEquals("¥ 0.00", ((TextView) details.findViewById(R.id.txt_pending_amount)).getText().toString());
        // Each part the settlement used is checked: the card balance, the unit's credit, the
        // coupon being usable again, and the discount reset to 0.00.
        assertEquals(before, balance());
        assertEquals(0, new java.math.BigDecimal(unitBefore).compareTo(new java.math.BigDecimal(unitUsed())));
        awaitCoupons(id, "1张可用");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        assertEquals("0.00", api().queryOperateWorkOrderDetails(map).blockingFirst().getBillSheet().getDiscountMoney());
    }

    /** The times customer 7001's 更换机油 card has left. */
    private static String timesLeft() {
        Map<String, Object> customer = new HashMap<>();
        customer.put("id", "7001");
        for (com.quanovo.chejiandan.bean.OperateTimesCountDetailsBean card : api().queryOperateTimesCountDetails(customer).blockingFirst()) {
            // Gives the remaining count of the first card whose item name matches.
            if ("更换机油".equals(card.getItemName())) return card.getRemainCount();
        }
        // Thrown if the customer has no such card.
        throw new AssertionError("no times card");
    }

    @Test
    public void counterSettleGivesBackTheTimesCardsUse() {
        String before = timesLeft();
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", "7001");
        // One line using one count from card detail 120101.
        map.put("BillItemDetail", "[{\"itemName\":\"更换机油\",\"cardDetailID\":\"120101\",\"saleQty\":\"1\"}]");
        map.put("BillPartDetail", "[]");
        String id = api().queryOperateAddRepairOrder(map).blockingFirst().getId();
        settle(id);
        // Settling takes one count off the card.
        assertEquals(Integer.parseInt(before) - 1, Integer.parseInt(timesLeft()));
        Activity details = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), new Intent().putExtra("id", id)).setup().get();
        View counterSettle = details.findViewById(R.id.tv_back_settlement);
        Backend.await(counterSettle::isShown);
        click(counterSettle);
        ((EditText) shownView(R.id.edt_reason)).setText("项目选错");
        click(shownView(R.id.txt_affirm));
        Backend.await(() -> details.findViewById(R.id.ll_settlement).getVisibility() == View.GONE);
        // Counter-settling gives the count back.
        assertEquals(before, timesLeft());
    }

    @Test
    public void voidedOrdersAndReturnBillsAreNotPicked() {
        String voided = newOrder("13800007002", ""), sold = newOrder("13800007002", "");
        Map<String, Object> map = new HashMap<>();
        map.put("id", voided);
        // Deletes the first order, leaving it voided.
        api().delBillSheet(map).blockingFirst();
        settle(sold);
        map.put("sheetID", sold);
        // Returning the settled order creates a return bill, which is searched below with the "TH"
        // prefix.
        String returned = api().returnSheet(map).blockingFirst().getId();
        Activity picks = Robolectric.setupActivity(OperateRepairPickActivity.class);
        java.util.List<?> orders = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) loaded(picks, R.id.list, 1).getAdapter()).getData();
        EditText search = picks.findViewById(R.id.input_edt);
        for (String code : new String[]{"WX" + sold, "WX" + voided, "TH" + returned}) {
            search.setText(code);
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            // Only the settled order's WX code finds a row; the voided order and the return bill
            // find none.
            Backend.await(() -> orders.size() == (code.equals("WX" + sold) ? 1 : 0));
        }
    }

    @Test
    public void pickOrdersAreListedAndSearchedByCode() {
        Activity picks = Robolectric.setupActivity(OperateRepairPickActivity.class);
        // At least two pick orders must load before searching.
        RecyclerView orders = loaded(picks, R.id.list, 2);
        EditText search = picks.findViewById(R.id.input_edt);
        search.setText("WX7101");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> orders.getAdapter().getItemCount() == 1);
        // Reads the code from the shown row, not just the adapter data.
        assertEquals("WX7101", ((TextView) row(orders, 0).findViewById(R.id.txt_code)).getText().toString());
    }

    @Test
    public void theAddOrderScreenOpenedOnASavedOrderSavesThatOrder() {
        // Saves one project line for item 801, priced 80 with quantity 1.
        String id = newOrder("13800007002", "7002", "80.00", "[{\"itemID\":\"801\",\"itemName\":\"更换机油\",\"itemCode\":\"XM801\",\"salePrice\":\"80\",\"saleQty\":\"1\","
                + "\"realMoney\":\"80.00\",\"amountMoney\":\"80.00\",\"discountNumber\":\"100\",\"discountPrice\":\"0\",\"bizTag\":\"保养\"}]");
        // The "sheetId" extra makes the add-order screen load and save that saved order rather
        // than start a new one.
        Activity add = Robolectric.buildActivity(screen("maintenance.MaintenanceAddOrderActivity"), addOrder("702", "粤A70002", "11").putExtra("sheetId", id)).setup().get();
        // Waits for the saved line to appear before editing, so the load does not overwrite the
        // typed fields.
        loaded(add, R.id.recyclerView_project, 1);
        ((EditText) add.findViewById(R.id.et_repair_order_intoMileage)).setText("12500");
        ((EditText) add.findViewById(R.id.et_repair_order_remark)).setText("客户自带机油");
        click(add.findViewById(R.id.txt_quotation));
        awaitToast("维保单暂存成功");
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", id);
        // The remark lands on the same sheet id that was passed in.
        assertEquals("客户自带机油", api().queryOperateRepairOrderDetails(map).blockingFirst().getComment());
    }

    @Test
    public void aTimesCardLineOfAnOutsideSupplierIsShownWithItsName() {
        // A times-card line of external supplier 1.
        String id = newOrder("13800007002", "7002", "80.00", "[{\"itemName\":\"更换机油\",\"cardDetailID\":\"1\",\"externalSupplierID\":\"1\"}]");
        Activity update = Robolectric.buildActivity(screen("maintenance.MaintenanceUpdateOrderActivity"), new Intent().putExtra("id", id)).setup().get();
        RecyclerView lines = loaded(update, R.id.recyclerView_project, 1);
        // endsWith is used because the shown name carries a prefix before the item name.
        assertTrue(((TextView) row(lines, 0).findViewById(R.id.item_tv_repair_order_project_name)).getText().toString().endsWith("更换机油"));
    }

    /** The details' line row, bound again when the screen comes back to the order's changed line, shows that line's own label and icon. */
    @Test
    public void aDetailsLineBoundAgainKeepsNoLabelOrIconOfTheLineBefore() {
        // A card line with f2cDiscountType 2 shows the price-type label.
        String id = newOrder("13800007002", "7002", "80.00", "[{\"itemName\":\"更换机油\",\"cardDetailID\":\"1\",\"f2cDiscountType\":\"2\"}]");
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(screen("maintenance.MaintenanceDetailsActivity"), new Intent().putExtra("id", id)).setup();
        RecyclerView lines = loaded(screen.get(), R.id.recyclerView, 1);
        assertEquals(View.VISIBLE, row(lines, 0).findViewById(R.id.txt_price_type).getVisibility());
        // the line is now an outside supplier's, with no discount
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", id);
        map.put("BillItemDetail", "[{\"itemName\":\"更换机油\",\"externalSupplierID\":\"1\"}]");
        // Changes the saved line to one of supplier 1 with no card or discount type.
        api().queryOperateUpdateRepairOrder(map).blockingFirst();
        // Pausing and resuming makes the screen read the order again.
        screen.pause().resume();
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) lines.getAdapter();
        // Waits until the reloaded line is in the adapter before checking the rebound row.
        Backend.await(() -> "1".equals(((OperateWorkOrderDetailsBean.BillItemDetailListBean) shown.getData().get(0)).getExternalSupplierID()));
        View line = row(lines, 0);
        assertEquals(View.GONE, line.findViewById(R.id.txt_price_type).getVisibility());
        // The title's left compound drawable is cleared for the rebound line.
        assertEquals(null, ((TextView) line.findViewById(R.id.txt_title_name)).getCompoundDrawables()[0]);
    }

    /** A saved 轮胎寄存 line comes back as the deposit project it is, so saving the edited order opens the tyre check. */
    @Test
    public void savingAnOrderWithTyreStorageOpensTheTyreCheck() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", "7002");
        map.put("carID", "702");
        map.put("plateNumber", "粤A70002");
        map.put("milage", "12000");
        map.put("pickName", "李师傅");
        map.put("pickNameID", "11");
        // The saved line is the tyre-storage project 803 with zero price and quantity.
        map.put("BillItemDetail", "[{\"itemID\":\"803\",\"itemName\":\"轮胎寄存\",\"itemCode\":\"XM803\",\"salePrice\":\"0\",\"saleQty\":\"0\","
                + "\"realMoney\":\"0.00\",\"amountMoney\":\"0.00\",\"discountNumber\":\"100\",\"discountPrice\":\"0\",\"bizTag\":\"维修\"}]");
        map.put("BillPartDetail", "[]");
        String id = api().queryOperateAddRepairOrder(map).blockingFirst().getId();
        Activity update = Robolectric.buildActivity(screen("maintenance.MaintenanceUpdateOrderActivity"),
                new Intent(app, screen("maintenance.MaintenanceUpdateOrderActivity")).putExtra("id", id)).setup().get();
        Backend.await(() -> "粤A70002".equals(((TextView) update.findViewById(R.id.tv_repairOrderNumber)).getText().toString()));
        // layout_order_right saves the edited order.
        click(update.findViewById(R.id.layout_order_right));
        Backend.await(() -> shadowOf(update).peekNextStartedActivity() != null);
        // Saving an order with that project opens the tyre check screen.
        assertEquals(screen("storagewarehouse.TireInspectionActivity").getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
    }
}
