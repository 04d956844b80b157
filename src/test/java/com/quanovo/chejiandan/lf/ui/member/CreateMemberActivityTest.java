/*
 * Checks the member-level sale screen: payment with no sale person is refused, an unsettled sheet
 * opened for editing takes a new level and price and goes on to settlement, and the permanent box
 * does not stop a chosen level from setting its end date. In the last test a level chosen and paid
 * on the settle screen becomes the customer's current level in the next sale. Every sale is built
 * from saleFor9001, and each test first waits for the customer name to fill, which marks the
 * customer as loaded. Level and sale-person lists are popups, so tests reach them through the
 * latest popup window.
 */
package com.quanovo.chejiandan.lf.ui.member;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.pickInWheel;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.vip.CardScreens;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A member-level sale needs its sale person; the diamond level sold to customer 9001, paid at once, opens
 * the settle screen on the sheet; a level sold and paid is the customer's level in the next sale.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateMemberActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The level sale for customer 9001, asked for with a saved login as his hub asks for it. */
    private static Intent saleFor9001() {
        // CardScreens.savedLogin runs here rather than in a @Before, so every test that builds
        // this Intent also gets the saved session.
        CardScreens.savedLogin();
        OperateRepairOrderCarListBean customer = new OperateRepairOrderCarListBean();
        // The customer travels twice: as the customer_id extra and as the serialized bean, both
        // set to 9001.
        customer.setCustomerID("9001");
        return new Intent(RuntimeEnvironment.getApplication(), CreateMemberActivity.class)
                .putExtra("customer_id", "9001").putExtra("id", "").putExtra("bean", customer);
    }

    @Test
    public void sellsALevelAndSettlesIt() {
        Intent intent = saleFor9001();
        CreateMemberActivity sale = Robolectric.buildActivity(CreateMemberActivity.class, intent).setup().get();
        TextView name = sale.findViewById(R.id.tv_repair_customer_name);
        Backend.await(() -> name.getText().length() > 0);
        click(sale.findViewById(R.id.payTxt));
        // Pay is clicked before any sale person is chosen, so the screen only shows the toast and
        // starts nothing.
        assertEquals("请选择销售人员", ShadowToast.getTextOfLatestToast());

        // the sale is the unsettled sheet 81 (王顾问's) opened for editing, as its detail screen does
        CreateMemberActivity edit = Robolectric.buildActivity(CreateMemberActivity.class, intent.putExtra("sheetID", "81")).setup().get();
        TextView level = edit.findViewById(R.id.tv_level);
        // Sheet 81 loads with its stored level, so the text must read 黄金会员 before the level list
        // is opened.
        Backend.await(() -> "黄金会员".equals(level.getText().toString()));
        click(level);
        // The level list lives in the latest popup window, not in the activity's views.
        RecyclerView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        Backend.await(() -> levels.getAdapter().getItemCount() == 2);
        // Row 1 is the level whose price, 599, fills the money field; the detail screen later
        // shows that level as 钻石会员.
        tapRow(levels, 1);
        assertEquals("599", ((TextView) edit.findViewById(R.id.et_money)).getText().toString());

        click(edit.findViewById(R.id.payTxt));
        // Paying starts the settle screen for the same sheet 81, not for a new sheet.
        Backend.await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent settle = shadowOf(edit).getNextStartedActivity();
        assertEquals(MemberSettleActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("81", settle.getStringExtra("sheetID"));

        // The detail screen shows the edit was saved: the new level and 599, with the sale person
        // 王顾问 kept from the sheet.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class).putExtra("id", "81");
        MemberDetailActivity sheet = Robolectric.buildActivity(MemberDetailActivity.class, detail).setup().get();
        TextView levelName = sheet.findViewById(R.id.tv_dengJi_name);
        Backend.await(() -> levelName.getText().length() > 0);
        assertEquals("钻石会员", levelName.getText().toString());
        assertEquals("王顾问", ((TextView) sheet.findViewById(R.id.tv_sale_name)).getText().toString());
        assertEquals("599", ((TextView) sheet.findViewById(R.id.tv_received_money)).getText().toString());
    }

    @Test
    public void aLevelChosenAfterPermanentKeepsItsEndDate() {
        CreateMemberActivity sale = Robolectric.buildActivity(CreateMemberActivity.class, saleFor9001()).setup().get();
        Backend.await(() -> ((TextView) sale.findViewById(R.id.tv_repair_customer_name)).getText().length() > 0);
        click(sale.findViewById(R.id.chTime));
        // The click must leave chTime checked, so the level below is chosen while the permanent
        // box is on.
        assertEquals(true, ((CheckBox) sale.findViewById(R.id.chTime)).isChecked());
        click(sale.findViewById(R.id.tv_level));
        RecyclerView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        Backend.await(() -> levels.getAdapter().getItemCount() == 2);
        tapRow(levels, 0);
        // The expected end date is today plus 12 months in yyyy-MM-dd, which is what row 0 writes
        // into repairTimeTxt with the permanent box still checked.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 12);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()), ((TextView) sale.findViewById(R.id.repairTimeTxt)).getText().toString());
    }

    /** The row of the sale person popup that shows this name (its clickable parent). */
    private static View row(View view, String name) {
        // Depth-first search over the popup's views. The first TextView whose text equals name
        // stops the search, and the loop climbs its parents until one is clickable, since that
        // ancestor is the row that takes the tap.
        if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable()) view = (View) view.getParent();
            return view;
        }
        // The loop test is false for a non-ViewGroup, so leaves are never iterated and return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aPaidLevelIsTheCustomersInTheNextSale() {
        Intent intent = saleFor9001();
        CreateMemberActivity sale = Robolectric.buildActivity(CreateMemberActivity.class, intent).setup().get();
        Backend.await(() -> ((TextView) sale.findViewById(R.id.tv_repair_customer_name)).getText().length() > 0);
        click(sale.findViewById(R.id.tv_repair_sale_name));
        View users = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.await(() -> {
            // Measuring and laying out inside the condition means rows that arrive on a later poll
            // are also laid out before row searches them.
            users.measure(0, 0);
            users.layout(0, 0, 480, 1600);
            return row(users, "王顾问") != null;
        });
        click(row(users, "王顾问"));
        click(sale.findViewById(R.id.tv_level));
        RecyclerView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        Backend.await(() -> levels.getAdapter().getItemCount() == 2);
        tapRow(levels, 0);
        // The end date is saved with 23:59:59 appended, because the next sale shows the level date
        // in that form.
        String end = ((TextView) sale.findViewById(R.id.repairTimeTxt)).getText() + " 23:59:59";
        click(sale.findViewById(R.id.payTxt));
        Backend.await(() -> shadowOf(sale).peekNextStartedActivity() != null);

        // The settle screen is built from the Intent the sale screen started, so it carries that
        // sheet's extras.
        MemberSettleActivity settle = Robolectric.buildActivity(MemberSettleActivity.class, shadowOf(sale).getNextStartedActivity()).setup().get();
        RecyclerView pays = settle.findViewById(R.id.list);
        Backend.await(() -> ((TextView) settle.findViewById(R.id.txt_total)).getText().length() > 0);
        click(settle.findViewById(R.id.tv_pay_method));
        // The first pay method in the wheel adds one pay line, which is then tapped and given 299
        // as its amount.
        pickInWheel(0);
        Backend.await(() -> pays.getAdapter().getItemCount() == 1);
        tapRow(pays, 0);
        ((EditText) pays.getChildAt(0).findViewById(R.id.et_pay_money)).setText("299");
        click(settle.findViewById(R.id.txt_save));
        // The save is taken as done once the latest dialog exists and holds txt_dialog_yes.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes) != null);

        // The same Intent opens a fresh sale for 9001, which loads the customer's current level
        // and its date.
        CreateMemberActivity next = Robolectric.buildActivity(CreateMemberActivity.class, intent).setup().get();
        TextView levelDate = next.findViewById(R.id.tv_level_date);
        Backend.await(() -> end.equals(levelDate.getText().toString()));
        assertEquals("黄金会员", ((TextView) next.findViewById(R.id.tv_level1)).getText().toString());
    }
}
