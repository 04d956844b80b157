/*
 * Robolectric tests for the sales pre-order details screen, run against the test Backend, which is
 * started once for the class and logged into before each test. Each test opens the screen with an
 * order id and waits on Backend.await until the state text is filled before it reads any field.
 * Order 301 is open: it is paid through the started payment intent and then closed through the
 * confirm dialog. Order 302 is settled and shows no action bar.
 */
package com.quanovo.chejiandan.lf.ui.salespreorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.ui.pay.SalesPromotionPaymentMethodActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A sales pre-order's details; paying it opens the pay screen, closing it (after "是") cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesPreOrderDetailsActivityTest {

    /**
     * Runs once before either test, so both tests share one backend and see each other's changes
     * to order 301.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        Backend.login();
    }

    /**
     * The id goes in the "orderId" extra, and setup() drives the activity through create, start
     * and resume, so its views exist when it is returned.
     */
    private static SalesPreOrderDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesPreOrderDetailsActivity.class).putExtra("orderId", id);
        return Robolectric.buildActivity(SalesPreOrderDetailsActivity.class, intent).setup().get();
    }

    /**
     * Acts on the most recently shown dialog, so it must come right after the click that opens
     * that dialog.
     */
    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }

    @Test
    public void showsAnOpenOrderPaysAndClosesIt() {
        SalesPreOrderDetailsActivity details = open("301");
        TextView state = details.findViewById(R.id.tv_order_details_state);
        // An empty state text means the details have not arrived yet, so every check below waits
        // for it.
        Backend.await(() -> state.getText().length() > 0);
        assertEquals("待确认", state.getText().toString());
        assertEquals("YD20261201001", ((TextView) details.findViewById(R.id.tv_order_details_order_code)).getText().toString());
        // Order 301 carries two line items.
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // The payment screen is not launched here; the test only checks the intent, which carries
        // the amount "450.00" and the order number as extras.
        details.findViewById(R.id.tv_payment).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(SalesPromotionPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("450.00", pay.getStringExtra("money"));
        assertEquals("YD20261201001", pay.getStringExtra("orderSn"));

        // "否" keeps the order open
        details.findViewById(R.id.tv_order_details_close).performClick();
        answer(R.id.txt_dialog_no);
        // Answering no leaves the bottom bar, which holds pay and close, visible.
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_order_details_bottom).getVisibility());

        details.findViewById(R.id.tv_order_details_close).performClick();
        answer(R.id.txt_dialog_yes);
        // The yes answer cancels the order, so the test waits for 已取消 before checking that the bar
        // is hidden.
        Backend.await(() -> "已取消".equals(state.getText().toString()));
        assertEquals(View.GONE, details.findViewById(R.id.layout_order_details_bottom).getVisibility());
    }

    @Test
    public void aSettledOrderOffersNeitherPayNorClose() {
        // Order 302 is fully confirmed, so the bar is hidden and the purchase order section shows
        // instead.
        SalesPreOrderDetailsActivity details = open("302");
        TextView state = details.findViewById(R.id.tv_order_details_state);
        Backend.await(() -> state.getText().length() > 0);
        assertEquals("全部确认", state.getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.layout_order_details_bottom).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_purchase_order).getVisibility());
    }
}
