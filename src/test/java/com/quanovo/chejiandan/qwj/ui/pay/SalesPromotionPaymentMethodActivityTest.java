/*
 * Drives the payment-method screen through Robolectric: each test builds the screen from an
 * Intent, waits with Backend.await for its asynchronous loads, acts through the local click helper
 * and checks toasts, started intents and reloaded labels. Backend is started once for the class
 * and logged in before each test, so a payment made by one screen is seen by the next screen built
 * in the same test. The mall test depends on its step order: the final screen checks the balance
 * only after the balance-only payment has succeeded. The pre-order test reaches the payment screen
 * only through the Intent that the details screen starts.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.ui.salespreorder.SalesPreOrderDetailsActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Pay a mall order partly from the balance, the rest by the shop's bank account (the pay code
 * screen opens for the order; the balance is not taken while the bank part is unpaid, a balance-only pay lowers it); amounts that don't add up to the order's are refused. A sales pre-order paid
 * by the 乐刷 account opens the pay code of the pre-order's number.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesPromotionPaymentMethodActivityTest {

    /**
     * Starting Backend once per class means every test and every screen built in it talks to the
     * same running Backend.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        // Each test starts from a fresh saved login made with the argument "2".
        Backend.login("2");
    }

    private static void click(View view) {
        // Calls the double-click check on View.NO_ID before the clock is moved, so the
        // performClick below happens a second after that check.
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Idling the main looper runs the work the click posted, such as handlers and view
        // updates, so the assertions that follow see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paysByBalanceAndBankAndRefusesAnotherSum() {
        // One Intent serves all three screens in this test: order id 51, amount 180.00, mall type,
        // warehouse 0, so each reload asks for the same order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesPromotionPaymentMethodActivity.class)
                .putExtra("id", "51").putExtra("money", "180.00").putExtra("intentType", "mall")
                .putExtra("warehouseId", "0").putExtra("readyDetail", true);
        SalesPromotionPaymentMethodActivity screen = Robolectric.buildActivity(SalesPromotionPaymentMethodActivity.class, intent).setup().get();
        TextView account = screen.findViewById(R.id.txt_account);
        // The account label is filled only after the load completes, so a non-empty label means
        // the balance label is filled as well.
        Backend.await(() -> account.getText().length() > 0);
        assertEquals("通联收款账户", account.getText().toString());
        assertEquals("可用余额：500.00", ((TextView) screen.findViewById(R.id.txt_kyye)).getText().toString());

        ((EditText) screen.findViewById(R.id.txt_amount)).setText("100");
        // With the balance field empty and 100 entered for the bank, the total is 100, not 180.00,
        // so the pay is refused with a toast and no request.
        click(screen.findViewById(R.id.txt_pay));
        assertEquals("支付金额与订单金额不相等", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.txt_ye)).setText("100");
        ((EditText) screen.findViewById(R.id.txt_amount)).setText("80");
        // 100 from the balance plus 80 by bank makes 100 + 80 = 180, equal to the order, so the
        // pay goes ahead.
        click(screen.findViewById(R.id.txt_pay));
        // peekNextStartedActivity leaves the intent in place for the getNextStartedActivity call
        // below, which removes it.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent code = shadowOf(screen).getNextStartedActivity();
        assertEquals(WechatPaySaveActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("51", code.getStringExtra("mallId"));
        // The pay-code screen gets both the mall id and the order number that Backend holds for
        // order 51.
        assertEquals("SO51", code.getStringExtra("orderSn"));

        // A second screen built with the same Intent reads the order state again after the split
        // payment.
        SalesPromotionPaymentMethodActivity again = Robolectric.buildActivity(SalesPromotionPaymentMethodActivity.class, intent).setup().get();
        Backend.await(() -> ((TextView) again.findViewById(R.id.txt_account)).length() > 0);
        assertEquals("可用余额：500.00", ((TextView) again.findViewById(R.id.txt_kyye)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.txt_pay_reset).getVisibility());

        ((EditText) again.findViewById(R.id.txt_ye)).setText("180");
        ((EditText) again.findViewById(R.id.txt_amount)).setText("0");
        // 180 from the balance and 0 by bank is a balance-only pay, which ends in a success toast
        // rather than a started screen.
        click(again.findViewById(R.id.txt_pay));
        Backend.await(() -> "付款成功".equals(ShadowToast.getTextOfLatestToast()));
        SalesPromotionPaymentMethodActivity paid = Robolectric.buildActivity(SalesPromotionPaymentMethodActivity.class, intent).setup().get();
        Backend.await(() -> ((TextView) paid.findViewById(R.id.txt_account)).length() > 0);
        // The balance read on a third reload is 500.00 − 180.00 = 320.00.
        assertEquals("可用余额：320.00", ((TextView) paid.findViewById(R.id.txt_kyye)).getText().toString());
    }

    @Test
    public void paysASalesPreOrderByLeShua() {
        // The pre-order details screen for order 301 provides the Intent that is used to open the
        // payment screen.
        SalesPreOrderDetailsActivity details = Robolectric.buildActivity(SalesPreOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SalesPreOrderDetailsActivity.class).putExtra("orderId", "301")).setup().get();
        // Both conditions are needed: the pay button shows up and the state label fills, and the
        // state label counts as loaded only when it has text.
        Backend.await(() -> details.findViewById(R.id.tv_payment).getVisibility() == View.VISIBLE && ((TextView) details.findViewById(R.id.tv_order_details_state)).length() > 0);
        click(details.findViewById(R.id.tv_payment));
        // The payment screen is built from the Intent the details screen started, so its extras
        // come from the details screen.
        SalesPromotionPaymentMethodActivity screen = Robolectric.buildActivity(SalesPromotionPaymentMethodActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        TextView account = screen.findViewById(R.id.txt_account);
        Backend.await(() -> account.getText().length() > 0);
        // Clicking the account label opens a popup window, and the first child of its content is
        // the ListView of accounts.
        click(account);
        ListView accounts = (ListView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        // Position 1 with id 1 selects the second account in the list; the view argument may be
        // null here.
        accounts.performItemClick(null, 1, 1);
        ((EditText) screen.findViewById(R.id.txt_ye)).setText("0");
        ((EditText) screen.findViewById(R.id.txt_amount)).setText("450.00");
        // 0 from the balance and 450.00 by bank, so the whole amount goes to the pay-code screen.
        click(screen.findViewById(R.id.txt_pay));
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent code = shadowOf(screen).getNextStartedActivity();
        assertEquals(WechatPaySaveActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("YD20261201001", code.getStringExtra("orderSn"));
        // The amount reaches the pay-code screen as the same two-decimal string, "450.00".
        assertEquals("450.00", code.getStringExtra("money"));
    }
}
