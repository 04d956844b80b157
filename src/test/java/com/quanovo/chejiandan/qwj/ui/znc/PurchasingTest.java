/*
 * Drives the purchasing screens end to end in Robolectric: each test launches a screen with
 * extras, acts through click and the row and dialog helpers, waits on Backend.await for
 * asynchronous loads, then checks toasts, dialogs, results, started intents or data read back
 * through the app's own API services. Backend is started once for the class and logged in before
 * each test, so changes a test makes, such as stocked-in orders, a saved template or a saved
 * purchase, stay visible to later tests. For that reason firstTabListsOrdersWaitingForStockIn asks
 * the API for its expected list instead of fixing a count. Lists are given a fixed size before
 * rows are fetched, so the rows are bound.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.procure.OperateNewProcureAddOrderActivity;
import com.quanovo.chejiandan.activitys.operate.procure.OperateProcureMatchingBillInformationActivity;
import com.quanovo.chejiandan.bean.OperateProcureOrderDetailsBean;
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;
import com.quanovo.chejiandan.bean.operate.OperateProcurePurchaseTableTemplate;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.ui.operate.RepairDepositListActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectSupplierActivity;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.newbean.PurchaseListObject;
import com.quanovo.chejiandan.qwj.ui.operate.purchase.OperatePurchaseGoodsActivity;
import com.quanovo.chejiandan.qwj.ui.operate.purchase.OperatePurchaseReturnSettleActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Purchasing through its screens against the backend stand-in and its seed
 * (stubs/backend/seed/purchasing.json): smart-warehouse purchase orders 101/102 (to stock in),
 * 103 (done) and return order 201, supplier 1's advances 401 (usable) and 402 (used).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasingTest {

    /**
     * The Robolectric application, used for shared preferences and to find the latest popup
     * window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        // Every test in the class shares one running Backend.
        Backend.start();
    }

    @Before
    public void savedLogin() {
        // Logging in before each test gives every screen a saved session.
        Backend.login();
    }

    /** A click, with the main looper run before and after (ButterKnife re-enables clicks from there). */
    private static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Moving the clock one second for each click keeps successive clicks in a test a second
        // apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setClass points the given Intent at the screen, so callers can pass a bare Intent; the
        // Intent passed in is changed by this call.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out the list at 480×4000 makes the RecyclerView bind rows;
        // findViewHolderForAdapterPosition returns null for a position that is not bound, and
        // itemView would then throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a shown alert says this (the loading dialog may have come later). */
    private static boolean alertShown(String message) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null message into the text "null", so a dialog without a
            // message is compared instead of throwing.
            if (dialog instanceof AlertDialog && dialog.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return true;
            }
        }
        // False when no showing AlertDialog carries that exact message.
        return false;
    }

    /** The shown dialog holding a view with this id. */
    private static android.app.Dialog shownWith(int id) {
        // Returns the first showing dialog in the order the shadow lists them; the null returned
        // when none matches is what the callers' awaits poll on.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void searchFindsOrdersAndSignsOne() {
        PurchasSearchActivity screen = launch(PurchasSearchActivity.class, new Intent().putExtra("purType", "purchase"));
        EditText input = screen.findViewById(R.id.edt_input);
        input.setText("CG20261201");
        // Firing IME_ACTION_SEARCH starts the search the way the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.list);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        // Exactly two orders match the typed number prefix.
        assertEquals(2, list.getAdapter().getItemCount());

        // The sign action on the first row opens a dialog holding txt_todo; the await allows for
        // the dialog to appear after a request.
        click(row(list, 0).findViewById(R.id.txt_status_qs));
        Backend.await(() -> shownWith(R.id.txt_todo) != null);
        assertEquals("确认签收", ((TextView) shownWith(R.id.txt_todo).findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void firstTabListsOrdersWaitingForStockIn() {
        PurchaseActivity screen = launch(PurchaseActivity.class, new Intent().putExtra("purType", "purchase"));
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.view_viewpager);
        // Measuring and laying out the ViewPager at 480×800 attaches its first page as child 0,
        // which holds the order list.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.list);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        // the orders still waiting, whichever a test of this class has stocked in before
        Map<String, Object> waiting = new HashMap<>();
        waiting.put("customer_id", "1");
        waiting.put("status", "3");
        // The same query the screen is expected to make (customer 1, status "3"); blockingFirst
        // waits for the first response.
        List<PurchaseListObject> expected = com.quanovo.chejiandan.httputils.ErpRetrofitUtil.getInstance().getApiService().purchasList(waiting).blockingFirst();
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        // The first row's order-number label is compared with the id of the first order the API
        // returns.
        assertEquals(expected.get(0).getId(), ((TextView) row(list, 0).findViewById(R.id.txt_order_num)).getText().toString());
    }

    @Test
    public void signingNeedsItsPermission() {
        // narrowed by hand: this test checks the refusal when signing (E003) is not granted
        app.getSharedPreferences("chejiandan", Context.MODE_PRIVATE).edit().putString("zncPermission", "E001").commit();
        // commit writes the narrowed permission synchronously, so the screen reads it when it is
        // launched.
        PurchasSearchActivity screen = launch(PurchasSearchActivity.class, new Intent().putExtra("purType", "purchase"));
        ((EditText) screen.findViewById(R.id.edt_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.list);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        // The await only waits for the list to load; no wait follows the click because the refusal
        // toast appears at once.
        click(row(list, 0).findViewById(R.id.txt_status_qs));
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stockInNeedsEveryLocationThenIsSaved() {
        // Opens order 101 for stock-in.
        PurchaseLaidActivity screen = launch(PurchaseLaidActivity.class,
                new Intent().putExtra("type", "in").putExtra("orderId", "101"));
        TextView orderNumber = screen.findViewById(R.id.txt_order_num);
        Backend.await(() -> orderNumber.getText().length() > 0);
        assertEquals("CG20261201001", orderNumber.getText().toString());
        // The check-number label must read "5" once the order is loaded.
        assertEquals("5", ((TextView) screen.findViewById(R.id.txt_check_number)).getText().toString());

        // The first submit is refused with an alert because a goods row has no location.
        click(screen.findViewById(R.id.txt_submit));
        assertTrue(alertShown("存在无货位商品，请先在当前页面完善货位信息"));

        RecyclerView list = screen.findViewById(R.id.list_goods);
        // The location picker for the second goods row opens as an AlertDialog list after its data
        // loads.
        click(row(list, 1).findViewById(R.id.txt_location));
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog locations = ShadowAlertDialog.getLatestAlertDialog();
        // Picking list item 1 sets the second row's location to "A-01-02"; the await polls because
        // the row is updated after the pick.
        shadowOf(locations.getListView()).performItemClick(1);
        Backend.await(() -> "A-01-02".equals(row(list, 1).<TextView>findViewById(R.id.txt_location).getText().toString()));

        // With every location filled, the same submit now stocks the order in.
        click(screen.findViewById(R.id.txt_submit));
        Backend.await(() -> alertShown("入库成功"));
    }

    /** Every listed smart-warehouse order opens with its goods and is stocked in (102 waiting, 103 done). */
    @Test
    public void everyListedOrderOpensAndIsStockedIn() {
        // Pairs of order id and the order number that the screen must show for it.
        String[][] orders = {{"102", "CG20261201002"}, {"103", "CG20261130001"}};
        for (String[] order : orders) {
            PurchaseLaidActivity screen = launch(PurchaseLaidActivity.class, new Intent().putExtra("type", "in").putExtra("orderId", order[0]));
            TextView orderNumber = screen.findViewById(R.id.txt_order_num);
            Backend.await(() -> orderNumber.getText().length() > 0);
            assertEquals(order[1], orderNumber.getText().toString());
            click(screen.findViewById(R.id.txt_submit));
            Backend.await(() -> alertShown("入库成功"));
            // Dismissing every shown dialog stops the next order's alertShown from matching the
            // previous order's success alert.
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
        }
    }

    @Test
    public void purchaseRequestsShowSampleRowsAndOpenDetail() {
        // No await comes before the count check: the five rows are present as soon as setup
        // returns.
        PurchasingSearchActivity screen = launch(PurchasingSearchActivity.class, new Intent().putExtra("type", "0"));
        RecyclerView list = screen.findViewById(R.id.list);
        assertEquals(5, list.getAdapter().getItemCount());
        click(row(list, 0));
        // Clicking a row starts the detail screen with type "1", which is then launched with that
        // same Intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PurchasingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));

        PurchasingDetailActivity detail = launch(PurchasingDetailActivity.class, next);
        // The detail screen lists five goods.
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.list_goods)).getAdapter().getItemCount());
    }

    @Test
    public void onlyAUsableAdvanceIsReturned() {
        RepairDepositListActivity screen = launch(RepairDepositListActivity.class,
                new Intent().putExtra("intentType", "advance").putExtra("supplierID", "1"));
        RecyclerView list = screen.findViewById(R.id.list);
        // Waits for at least two advances before any row is clicked.
        Backend.await(() -> list.getAdapter().getItemCount() >= 2);

        // Choosing the second advance is not accepted, so the screen stays open.
        click(row(list, 1).findViewById(R.id.txt_choose));
        assertTrue(!screen.isFinishing());
        click(row(list, 0).findViewById(R.id.txt_choose));
        // Choosing the first finishes with result code 522 and the advance with id 401 under
        // depositData.
        assertEquals(522, shadowOf(screen).getResultCode());
        assertEquals("401", ((OperateDepositListObject) shadowOf(screen).getResultIntent().getSerializableExtra("depositData")).getId());
    }

    @Test
    public void customerDepositsNeedACustomer() {
        // Launching with no extras gives no customer id, which the screen reports in a toast.
        launch(RepairDepositListActivity.class, new Intent());
        assertEquals("客户id为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refundIsSettled() {
        // The order has amountMoney 100.00 and stayInMoney 30.00; the expected 70.00 is 100.00 −
        // 30.00.
        OperateProcureOrderDetailsBean order = new Gson().fromJson(
                "{\"purchaseSheet\":{\"id\":\"9\",\"buyName\":\"管理员\",\"amountMoney\":\"100.00\",\"stayInMoney\":\"30.00\"}}",
                OperateProcureOrderDetailsBean.class);
        OperatePurchaseReturnSettleActivity screen = launch(OperatePurchaseReturnSettleActivity.class, new Intent().putExtra("data", order));
        assertEquals("70.00", ((EditText) screen.findViewById(R.id.edt_money)).getText().toString());

        // Submitting before a refund method is chosen is refused with a toast.
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("请选择退款方式", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.txt_payment));
        // Picking the method opens a dialog with a wheel; value 1 followed by the confirm button
        // sets the label to bank transfer.
        Backend.await(() -> shownWith(R.id.wheel_view) != null);
        android.app.Dialog wheel = shownWith(R.id.wheel_view);
        ((android.widget.NumberPicker) wheel.findViewById(R.id.wheel_view)).setValue(1);
        click(wheel.findViewById(R.id.txt_affirm));
        assertEquals("银行转账", ((TextView) screen.findViewById(R.id.txt_payment)).getText().toString());
        click(screen.findViewById(R.id.layout_bottom));
        // The screen finishes once the settlement succeeds, and the toast confirms it.
        Backend.await(screen::isFinishing);
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void templateNeedsGoodsNameThenIsSavedForTheSupplier() {
        // Two template columns: the first has no field code, the second is matched to count.
        ArrayList<OperateProcurePurchaseTableTemplate> columns = new Gson().fromJson(
                "[{\"columsName\":\"名称\"},{\"columsName\":\"数量\",\"fieldsCode\":\"count\",\"fieldsName\":\"数量\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<OperateProcurePurchaseTableTemplate>>() {}.getType());
        OperateProcureMatchingBillInformationActivity screen = launch(OperateProcureMatchingBillInformationActivity.class,
                new Intent().putExtra("supplierID", "2").putExtra("supplierName", "佛山配件商行").putExtra("templateArrayList", columns));
        // Saving is refused while no column is matched to the goods-name field.
        click(screen.findViewById(R.id.tv_save));
        assertEquals("请选择商品名称匹配的字段", ShadowToast.getTextOfLatestToast());

        android.widget.CheckBox billNo = screen.findViewById(R.id.ch_bill_no);
        // The checkbox turns on once the OCR settings load, so it is waited on before being
        // unchecked for the save.
        Backend.await(billNo::isChecked);
        billNo.setChecked(false);
        // Clicking the first column's row opens a popup of fields, and its second entry is chosen.
        click(row(screen.findViewById(R.id.recyclerView_goods), 0));
        android.widget.PopupWindow fields = shadowOf(app).getLatestPopupWindow();
        click(row(fields.getContentView().findViewById(R.id.list), 1));
        // After the pick, the first column carries the fieldsCode "goodsName".
        assertEquals("goodsName", columns.get(0).getFieldsCode());
        click(screen.findViewById(R.id.tv_save));
        Backend.await(screen::isFinishing);
        // A successful save finishes with result code 800.
        assertEquals(800, shadowOf(screen).getResultCode());
        // The saved settings are read back from the API, and the unchecked bill-number option is
        // stored as 0.
        assertEquals(0, RetrofitUtil.getInstance().getApiService().getOcrIdentifyConfig().blockingFirst().getOcrBillNo());
    }

    @Test
    public void quickPurchaseNeedsASupplierThenIsSaved() {
        // Two goods lines: 120 × 2 = 240 and 25 × 1 = 25, with no discount.
        ArrayList<OperateSelectGoodsBean.ItemsBean> goods = new Gson().fromJson(
                "[{\"ID\":\"11\",\"GoodsName\":\"机油 5W-30\",\"PurchasePrice\":\"120\",\"PurchaseQty\":\"2\",\"PurchaseMoney\":\"240\",\"DiscountNumber\":\"0\"},"
                        + "{\"ID\":\"12\",\"GoodsName\":\"机油滤清器\",\"PurchasePrice\":\"25\",\"PurchaseQty\":\"1\",\"PurchaseMoney\":\"25\",\"DiscountNumber\":\"0\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<OperateSelectGoodsBean.ItemsBean>>() {}.getType());
        OperatePurchaseGoodsActivity screen = launch(OperatePurchaseGoodsActivity.class,
                new Intent().putExtra("goods", goods).putExtra("goodIds", "11,12"));
        RecyclerView list = screen.findViewById(R.id.list);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        // The second row shows the storage the screen gives it after loading.
        assertEquals("主仓库", ((TextView) row(list, 1).findViewById(R.id.txt_storage)).getText().toString());

        // Confirming without a supplier is refused with a toast.
        click(screen.findViewById(R.id.txt_affirm));
        assertEquals("请选择供应商", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.txt_suppliers));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // Copying the started Intent keeps launch's setClass from changing the intent recorded as
        // pick, which is used again in receiveResult.
        OperateSelectSupplierActivity suppliers = launch(OperateSelectSupplierActivity.class, new Intent(pick));
        RecyclerView supplierList = suppliers.findViewById(R.id.recyclerView);
        Backend.await(() -> supplierList.getAdapter().getItemCount() == 2);
        click(row(supplierList, 0));
        // Picking the first supplier finishes the picker with result code 4.
        assertEquals(4, shadowOf(suppliers).getResultCode());
        // Feeds the picker's result back as the answer to the pick request, as the platform would.
        shadowOf(screen).receiveResult(pick, 4, shadowOf(suppliers).getResultIntent());
        assertEquals("广州汽配有限公司", ((TextView) screen.findViewById(R.id.txt_suppliers)).getText().toString());

        // With a supplier set, the same confirm saves and closes the screen.
        click(screen.findViewById(R.id.txt_affirm));
        Backend.await(screen::isFinishing);
    }

    @Test
    public void urgentPurchaseTakesTheOrderGoodsShortOfStockAndNeedsASupplier() {
        // 保存并拣货 is offered only on a bill opened by id, never on a new one
        assertEquals(View.GONE, launch(OperateNewProcureAddOrderActivity.class, new Intent()).findViewById(R.id.tv_order_save_in).getVisibility());
        // an order of 25 of goods 901 (20 in stock) and 1 of goods 902 (35 in stock): only the 5 missing are bought
        java.util.Map<String, Object> order = new java.util.HashMap<>();
        // Builds the repair order through the API so that a bill exists for the purchase screen to
        // open by id.
        order.put("carID", "702");
        order.put("BillPartDetail", "[{\"goodsID\":\"901\",\"goodsName\":\"全合成机油 4L\",\"saleQty\":\"25\",\"costPrice\":\"200\"},{\"goodsID\":\"902\",\"saleQty\":\"1\"}]");
        String id = RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(order).blockingFirst().getId();
        // Opening the purchase bill by the new order's id brings in the goods that are short of
        // stock.
        OperateNewProcureAddOrderActivity screen = launch(OperateNewProcureAddOrderActivity.class, new Intent().putExtra("id", id));
        RecyclerView goods = screen.findViewById(R.id.recycler_view_goods);
        // Waits until the single row is bound with its supplier-name view, so that the later
        // clicks find a laid-out row.
        Backend.await(() -> goods.getAdapter().getItemCount() == 1 && row(goods, 0).findViewById(R.id.item_tv_operate_supplier_name) != null);
        // Reads the count from the adapter's item itself instead of from the row's text.
        assertEquals("5", ((com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean.ItemsBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getItem(0)).getCount());
        click(screen.findViewById(R.id.tv_procure_order_name));
        // The first child of the buyer popup's index layout is the RecyclerView of buyers; four
        // buyers load and the second is picked.
        RecyclerView buyers = (RecyclerView) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.index_ableLayout)).getChildAt(0);
        Backend.await(() -> buyers.getAdapter().getItemCount() == 4);
        click(row(buyers, 1));
        assertEquals("管理员", ((TextView) screen.findViewById(R.id.tv_procure_order_name)).getText().toString());

        // Saving is refused because the goods row has no supplier and no default supplier is set.
        click(screen.findViewById(R.id.tv_order_save));
        assertEquals("存在未选择供应商的商品，请完善商品行供应商或者选择默认供应商", ShadowToast.getTextOfLatestToast());

        // Choosing a default supplier from the popup list, here the second of two, covers the
        // goods without one.
        click(screen.findViewById(R.id.layout_supplier));
        RecyclerView suppliers = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView_dialog);
        Backend.await(() -> suppliers.getAdapter().getItemCount() == 2);
        click(row(suppliers, 1));
        assertEquals("佛山配件商行", ((TextView) screen.findViewById(R.id.tv_operate_supplier_name)).getText().toString());

        // The save now succeeds: the screen finishes and shows the success toast.
        click(screen.findViewById(R.id.tv_order_save));
        Backend.await(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
