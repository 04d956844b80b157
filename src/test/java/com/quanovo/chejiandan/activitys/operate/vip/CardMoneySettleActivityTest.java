/*
 * Drives the settle screen under Robolectric against the test Backend, handing it a sheet bean
 * through the "data" extra with a customer id and, for stored-value sales, type "card". The bean
 * is either built by hand or returned by ApiService.saveCardPrePaidSheet, and its card money is
 * set before the screen opens. Each test picks a pay method on the bottom wheel and presses
 * layout_bottom to settle. It then checks the outcome elsewhere: on the times-sheet detail screen,
 * in the customer's stored-value list, or in a row of the package change record screen. Results
 * arrive asynchronously, so they are polled with Backend.await.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.lastMessage;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.pickInWheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCardTimeSubmitSucBean;
import com.quanovo.chejiandan.httputils.ApiService;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.ui.operate.customer.PackageChangeRecordActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * An unsettled times sheet (300) is settled in two pay methods; a split that misses the receivable is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CardMoneySettleActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        CardScreens.savedLogin();
        Backend.enableClicks();
    }

    @Test
    public void settlesInTwoPayMethods() {
        OperateCardTimeSubmitSucBean sheet = new OperateCardTimeSubmitSucBean();
        sheet.setSheetID("63");
        sheet.setCardMoney("300");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardMoneySettleActivity.class)
                .putExtra("customerId", "9001").putExtra("data", sheet);
        CardMoneySettleActivity settle = Robolectric.buildActivity(CardMoneySettleActivity.class, intent).setup().get();
        RecyclerView pays = settle.findViewById(R.id.list);

        click(settle.findViewById(R.id.tv_pay_method));
        pickInWheel(0);
        // Picking a method adds a row to the pay list; measuring and laying the list out makes
        // that row a child view whose amount can be typed.
        Backend.await(() -> pays.getAdapter().getItemCount() == 1);
        pays.measure(0, 0);
        pays.layout(0, 0, 480, 800);
        ((EditText) pays.getChildAt(0).findViewById(R.id.et_pay_money)).setText("100");
        // Only 100 of the 300 receivable is covered, so settling is refused with this alert
        // instead of being submitted.
        click(settle.findViewById(R.id.layout_bottom));
        assertEquals("收款方式的金额合计不等于应收总计", lastMessage());

        click(settle.findViewById(R.id.tv_pay_method));
        // A second method is added; the detail later reads "现金100+微信200.00", so that line carries
        // the remaining 200.00 and the total reaches ¥300.00.
        pickInWheel(1);
        assertEquals("¥300.00", ((TextView) settle.findViewById(R.id.txt_total)).getText().toString());
        click(settle.findViewById(R.id.layout_bottom));

        // The outcome is read from a fresh times-sheet detail screen for sheet 63, opened with the
        // "sheetId" key.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OperateVipCardTimeTransactCompleteActivity.class).putExtra("sheetId", "63");
        OperateVipCardTimeTransactCompleteActivity after = Robolectric.buildActivity(OperateVipCardTimeTransactCompleteActivity.class, detail).setup().get();
        TextView state = after.findViewById(R.id.state_txt);
        Backend.await(() -> "已结算".equals(state.getText().toString()));
        assertEquals("现金100+微信200.00", ((TextView) after.findViewById(R.id.tv_payMethod)).getText().toString());
    }

    @Test
    public void settledStoredValueRaisesTheCustomersBalance() {
        ApiService api = RetrofitUtil.getInstance().getApiService();
        Map<String, Object> sale = new HashMap<>();
        sale.put("customerID", "7001");
        sale.put("chargeMoney", "500");
        sale.put("giftMoney", "50");
        // blockingFirst waits for the save, so the returned sheet with its id is ready before the
        // settle screen opens.
        OperateCardTimeSubmitSucBean sheet = api.saveCardPrePaidSheet(sale).blockingFirst();
        sheet.setCardMoney("500");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardMoneySettleActivity.class)
                .putExtra("customerId", "7001").putExtra("data", sheet).putExtra("type", "card");
        CardMoneySettleActivity settle = Robolectric.buildActivity(CardMoneySettleActivity.class, intent).setup().get();
        click(settle.findViewById(R.id.tv_pay_method));
        pickInWheel(0);
        click(settle.findViewById(R.id.layout_bottom));
        Map<String, Object> customer = new HashMap<>();
        customer.put("id", "7001");
        // The stored-value list for customer 7001 is polled until the settlement has put an entry
        // in it.
        Backend.await(() -> !api.queryOperateStoredList(customer).blockingFirst().isEmpty());
        // 500 charged plus 50 given gives the expected balance of 550.00.
        assertEquals("550.00", api.queryOperateStoredList(customer).blockingFirst().get(0).getBalance());
    }

    /** The change record a settled stored-value sale writes reads the sheet's car, its amount and the balance it left. */
    @Test
    public void settledStoredValueIsRecordedWithThePlateAndTheBalanceLeft() {
        ApiService api = RetrofitUtil.getInstance().getApiService();
        Map<String, Object> sale = new HashMap<>();
        sale.put("customerID", "9001");
        sale.put("chargeMoney", "200");
        sale.put("recvedMoney", "200");
        // Two cars go with the sheet, and the record row must later name both plates.
        sale.put("carList", "[{\"id\":\"901\"},{\"id\":\"902\"}]");
        OperateCardTimeSubmitSucBean sheet = api.saveCardPrePaidSheet(sale).blockingFirst();
        sheet.setCardMoney("200");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardMoneySettleActivity.class)
                .putExtra("customerId", "9001").putExtra("data", sheet).putExtra("type", "card");
        CardMoneySettleActivity settle = Robolectric.buildActivity(CardMoneySettleActivity.class, intent).setup().get();
        click(settle.findViewById(R.id.tv_pay_method));
        pickInWheel(0);
        click(settle.findViewById(R.id.layout_bottom));
        // Waits until the latest dialog no longer holds the wheel before the record screen is
        // opened.
        Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view) == null);
        RecyclerView list = Robolectric.setupActivity(PackageChangeRecordActivity.class).findViewById(R.id.list);
        // A one-element array lets the polling lambda hand the found row out, since a lambda
        // cannot assign a local variable.
        View[] row = new View[1];
        Backend.await(() -> {
            list.measure(0, 0);
            // The tall layout binds every record row as a child so the loop can search them all;
            // it is redone on each poll because rows arrive later.
            list.layout(0, 0, 480, 8000);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Rows are matched by their linked order number, "CZ" followed by the sheet id.
                if (("关联单号：CZ" + sheet.getSheetID()).equals(((TextView) list.getChildAt(i).findViewById(R.id.txt_ordersn)).getText().toString())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        Map<String, Object> customer = new HashMap<>();
        customer.put("id", "9001");
        // The expected balance is read back from the API rather than written as a number, so it
        // matches whatever the customer's card holds after this sale.
        assertEquals("剩余金额：¥" + api.queryOperateStoredList(customer).blockingFirst().get(0).getBalance(), ((TextView) row[0].findViewById(R.id.txt_settle)).getText().toString());
        assertEquals("消费金额：¥200.00", ((TextView) row[0].findViewById(R.id.txt_amount)).getText().toString());
        String cars = ((TextView) row[0].findViewById(R.id.txt_customer)).getText().toString();
        assertTrue(cars.contains("粤A90001") && cars.contains("粤A90002"));
    }

    /** The change record of a times card used at a repair order's settlement reads the times the card has left. */
    @Test
    public void timesCardUsedAtSettlementIsRecordedWithTheTimesLeft() {
        ApiService api = RetrofitUtil.getInstance().getApiService();
        Map<String, Object> order = new HashMap<>();
        order.put("customerID", "7001");
        order.put("BillItemDetail", "[{\"itemName\":\"更换机油\",\"cardDetailID\":\"120101\",\"saleQty\":\"1\"}]");
        order.put("BillPartDetail", "[]");
        String id = api.queryOperateAddRepairOrder(order).blockingFirst().getId();
        Map<String, Object> settle = new HashMap<>();
        settle.put("sheetID", id);
        settle.put("payDetailList", "[]");
        api.saveOperateOrderSettle(settle).blockingFirst();
        PackageChangeRecordActivity records = Robolectric.setupActivity(PackageChangeRecordActivity.class);
        ((android.support.v4.view.ViewPager) records.findViewById(R.id.view_viewpager)).setCurrentItem(1);
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list);
        View[] row = new View[1];
        Backend.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 8000);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Repair-order records are matched as "WX" followed by the order id.
                if (("关联单号：WX" + id).equals(((TextView) list.getChildAt(i).findViewById(R.id.txt_ordersn)).getText().toString())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        Map<String, Object> customer = new HashMap<>();
        customer.put("id", "7001");
        String left = "";
        // The expected text uses the remaining count the API reports for the 更换机油 line; left stays
        // "" if no such line is found.
        for (com.quanovo.chejiandan.bean.OperateTimesCountDetailsBean card : api.queryOperateTimesCountDetails(customer).blockingFirst()) {
            if ("更换机油".equals(card.getItemName())) left = card.getRemainCount();
        }
        assertEquals("剩余次数：" + left, ((TextView) row[0].findViewById(R.id.txt_settle)).getText().toString());
    }
}
