/*
 * Sells a stored-value package to customer 9001 through CardMoneyBuyActivity and follows the sale
 * into the saved sheet. Taps, wheel picks and row taps come from CardScreens, and each test starts
 * from its saved login. The package picker runs as its own activity, so its result is handed back
 * to the sale screen by hand. The saved sheet is then built from the intent the sale screen starts
 * and checked for the package name, the unsettled state and the card code.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.pickInWheel;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectCardMoneyActivity;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A stored-value package sold to customer 9001 on the card he holds (VIP0012); the sheet it saves opens unsettled.
 */
@RunWith(RobolectricTestRunner.class)
public class CardMoneyBuyActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        CardScreens.savedLogin();
    }

    @Test
    public void sellsAPackageAndOpensItsSheet() {
        OperateRepairOrderCarListBean customer = new OperateRepairOrderCarListBean();
        customer.setCustomerID("9001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardMoneyBuyActivity.class)
                .putExtra("customer_id", "9001").putExtra("bean", customer);
        CardMoneyBuyActivity sale = Robolectric.buildActivity(CardMoneyBuyActivity.class, intent).setup().get();
        TextView name = sale.findViewById(R.id.tv_repair_customer_name);
        RecyclerView cars = sale.findViewById(R.id.recyclerView_car);
        // The customer's name and two cars load asynchronously, so saving is tried only after both
        // have arrived.
        Backend.await(() -> name.getText().length() > 0 && cars.getAdapter().getItemCount() == 2);

        click(sale.findViewById(R.id.save_txt));
        // Saving before a package is chosen is refused with a toast.
        assertEquals("请选择储值套餐", ShadowToast.getTextOfLatestToast());

        click(sale.findViewById(R.id.tv_add_cardmoney_package));
        Intent pick = shadowOf(sale).getNextStartedActivity();
        OperateSelectCardMoneyActivity picker = Robolectric.buildActivity(OperateSelectCardMoneyActivity.class, pick).setup().get();
        RecyclerView packages = picker.findViewById(R.id.recyclerView);
        Backend.await(() -> packages.getAdapter().getItemCount() == 2);
        tapRow(packages, 0);
        // Robolectric does not deliver a started activity's result back on its own, so the
        // picker's result code and intent are fed to the sale screen here.
        shadowOf(sale).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The first package, "充1000送100", fills the checkout amount with 1000.
        assertEquals("1000", ((EditText) sale.findViewById(R.id.et_checkout_money)).getText().toString());

        click(sale.findViewById(R.id.tv_repair_sale_name));
        // The first salesperson is picked from the wheel; the dialog still open afterwards lists
        // two names.
        pickInWheel(0);
        assertEquals(2, ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view)).getDisplayedValues().length);
        // The second car is tapped before saving.
        tapRow(cars, 1);
        click(sale.findViewById(R.id.save_txt));
        // Saving answers asynchronously, so the test waits until the sale screen has started its
        // next activity.
        Backend.await(() -> shadowOf(sale).peekNextStartedActivity() != null);
        Intent next = shadowOf(sale).getNextStartedActivity();
        assertEquals(CardMoneyDetailActivity.class.getName(), next.getComponent().getClassName());

        CardMoneyDetailActivity sheet = Robolectric.buildActivity(CardMoneyDetailActivity.class, next).setup().get();
        TextView pack = sheet.findViewById(R.id.tv_card_time_name);
        // The sheet loads its record asynchronously; the package name shows once it has arrived.
        Backend.await(() -> pack.getText().length() > 0);
        assertEquals("充1000送100", pack.getText().toString());
        assertEquals("未结算", ((TextView) sheet.findViewById(R.id.txt_state)).getText().toString());
        assertEquals("VIP0012", ((TextView) sheet.findViewById(R.id.tv_card_code)).getText().toString());
    }
}
