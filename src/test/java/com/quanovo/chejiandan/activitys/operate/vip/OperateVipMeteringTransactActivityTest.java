/*
 * Drives the times-count package sale screen under Robolectric. saleFor opens it for a customer
 * and waits for the customer's name; pickPackage goes through the package picker screen and hands
 * its result back; a salesperson is chosen on the bottom wheel before saving. Saving starts the
 * times-sheet detail screen, whose intent the first test replays to read the saved sheet. The
 * second test opens a new sale for the same customer to see that the card now exists.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.lastMessage;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.tapRow;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A times-count package sold to customer 9001 (on his card VIP0012) for one of the customer's cars; the sheet it saves opens unsettled,
 * listing that car.
 */
@RunWith(RobolectricTestRunner.class)
public class OperateVipMeteringTransactActivityTest {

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
        OperateVipMeteringTransactActivity sale = saleFor("9001");
        RecyclerView cars = sale.findViewById(R.id.recyclerViewCar);
        // Customer 9001 has two cars, so the car list must reach two rows before anything is
        // tapped.
        Backend.await(() -> cars.getAdapter().getItemCount() == 2);
        // he holds a card: no new card number is asked for
        assertFalse(sale.findViewById(R.id.et_add_card_number).isShown());

        click(sale.findViewById(R.id.tv_save));
        // Saving with no package chosen is refused with this alert.
        assertEquals("请选择计次套餐", lastMessage());

        pickPackage(sale, 1);
        // Choosing the second package fills the actual amount with 800.
        assertEquals("800", ((EditText) sale.findViewById(R.id.et_practical_money)).getText().toString());

        click(sale.findViewById(R.id.tv_repair_sale_name));
        CardScreens.pickInWheel(0);
        // Tapping the second car row selects it, and its plate is kept to compare with the saved
        // sheet.
        tapRow(cars, 1);
        String plate = ((TextView) cars.getChildAt(1).findViewById(R.id.tv_plate_number)).getText().toString();

        click(sale.findViewById(R.id.tv_save));
        Backend.await(() -> shadowOf(sale).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent the save started, which then builds the
        // detail screen with the same extras.
        Intent next = shadowOf(sale).getNextStartedActivity();
        assertEquals(OperateVipCardTimeTransactCompleteActivity.class.getName(), next.getComponent().getClassName());

        OperateVipCardTimeTransactCompleteActivity sheet = Robolectric.buildActivity(OperateVipCardTimeTransactCompleteActivity.class, next).setup().get();
        TextView pack = sheet.findViewById(R.id.tv_cardTimeName);
        Backend.await(() -> pack.getText().length() > 0);
        assertEquals("保养套餐", pack.getText().toString());
        assertEquals("未结算", ((TextView) sheet.findViewById(R.id.state_txt)).getText().toString());
        assertEquals("VIP0012", ((TextView) sheet.findViewById(R.id.tv_cardCode)).getText().toString());
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(plate, ((TextView) sheet.findViewById(R.id.tv_carNumber)).getText().toString());
    }

    /** Picks the package of this row (of the two offered) for the sale. */
    private static void pickPackage(OperateVipMeteringTransactActivity sale, int row) {
        click(sale.findViewById(R.id.tv_add_card_time));
        // Clicking tv_add_card_time starts the picker; its intent is taken and the picker built
        // from it, since Robolectric does not launch started activities by itself.
        Intent pick = shadowOf(sale).getNextStartedActivity();
        OperateVipCardTimeListActivity picker = Robolectric.buildActivity(OperateVipCardTimeListActivity.class, pick).setup().get();
        RecyclerView packages = picker.findViewById(R.id.recyclerView);
        Backend.await(() -> packages.getAdapter().getItemCount() == 2);
        tapRow(packages, row);
        // receiveResult delivers the picker's result code and intent to the sale the way
        // onActivityResult would get them, which Robolectric does not do between separately built
        // activities.
        shadowOf(sale).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static OperateVipMeteringTransactActivity saleFor(String customerId) {
        OperateRepairOrderCarListBean customer = new OperateRepairOrderCarListBean();
        customer.setCustomerID(customerId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperateVipMeteringTransactActivity.class)
                .putExtra("customer_id", customerId).putExtra("bean", customer);
        OperateVipMeteringTransactActivity sale = Robolectric.buildActivity(OperateVipMeteringTransactActivity.class, intent).setup().get();
        TextView name = sale.findViewById(R.id.tv_repair_customer_name);
        Backend.await(() -> name.getText().length() > 0);
        return sale;
    }

    /** 张三 (7001) holds no card: his car (saved to the cars as an added one is) is offered, and a sale on a new number opens that card. */
    @Test
    public void aSaleOnANewNumberOpensTheCard() {
        OperateVipMeteringTransactActivity sale = saleFor("7001");
        RecyclerView cars = sale.findViewById(R.id.recyclerViewCar);
        Backend.await(() -> cars.getAdapter().getItemCount() == 1);
        ((EditText) sale.findViewById(R.id.et_add_card_number)).setText("VIP7001");
        pickPackage(sale, 0);
        click(sale.findViewById(R.id.tv_repair_sale_name));
        CardScreens.pickInWheel(0);
        click(sale.findViewById(R.id.tv_save));
        Backend.await(() -> shadowOf(sale).peekNextStartedActivity() != null);

        // A fresh sale for 7001 hides the new number field, showing that the card opened by the
        // first sale is now known for him.
        assertFalse(saleFor("7001").findViewById(R.id.et_add_card_number).isShown());
    }
}
