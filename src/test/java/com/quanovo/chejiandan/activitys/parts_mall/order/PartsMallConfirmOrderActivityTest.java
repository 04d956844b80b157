/*
 * Builds the confirm-order screen from a goodsPaymentList extra of ShoppingCartSubmitBean parts.
 * It waits until the warehouse list, the mall list, the delivery address and the rb_line option
 * are all filled in. One test picks another address by running the address screen and forwarding
 * its result, then submits and follows the payment intent into the payment screen. Another reads
 * the title above each list and checks that a title click toggles only its own list's select-all
 * box. The last test checks the dialog raised when nothing is ticked.
 */
package com.quanovo.chejiandan.activitys.parts_mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ShoppingCartSubmitBean;
import com.quanovo.chejiandan.qwj.ui.pay.SalesPromotionPaymentMethodActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Confirm a cart of two parts (one from the smart warehouse, one from the mall), pick another
 * delivery address and submit the order; with no part ticked the screen asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsMallConfirmOrderActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        Backend.login("2");
    }

    private static ShoppingCartSubmitBean part(String id, String count) {
        ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
        bean.setParts_id(id);
        bean.setCount(count);
        return bean;
    }

    /**
     * Each call builds a separate screen around the given parts, which it reads from the
     * goodsPaymentList extra with orderType cartIn.
     */
    private static PartsMallConfirmOrderActivity confirm(ShoppingCartSubmitBean... parts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartsMallConfirmOrderActivity.class)
                .putExtra("orderType", "cartIn").putExtra("goodsPaymentList", new ArrayList<>(Arrays.asList(parts)));
        return Robolectric.buildActivity(PartsMallConfirmOrderActivity.class, intent).setup().get();
    }

    private PartsMallConfirmOrderActivity open() {
        // P101 (count 2) lands in the warehouse list and P201 (count 1) in the mall list, so each
        // list waits for exactly one row.
        PartsMallConfirmOrderActivity screen = confirm(part("P101", "2"), part("P201", "1"));
        RecyclerView warehouse = screen.findViewById(R.id.recycler_view_top);
        RecyclerView mall = screen.findViewById(R.id.recycler_view_bottom);
        TextView address = screen.findViewById(R.id.tv_confirm_order_address_name);
        // All four conditions must hold together before the tests read the lists, the address name
        // and the option.
        Backend.await(() -> warehouse.getAdapter().getItemCount() == 1 && mall.getAdapter().getItemCount() == 1
                && address.getText().length() > 0 && ((CompoundButton) screen.findViewById(R.id.rb_line)).isChecked());
        return screen;
    }

    private static void click(View view) {
        // A touch on no view and a one-second clock advance keep the debounce from rejecting this
        // click as a repeat. Idling the main looper then runs whatever the click posted.
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submitsTheOrderAndGoesToPay() {
        PartsMallConfirmOrderActivity screen = open();
        RecyclerView warehouse = screen.findViewById(R.id.recycler_view_top);
        assertEquals("博世 机油滤清器", ((TextView) warehouse.getChildAt(0).findViewById(R.id.item_tv_goods_query_brand_goods)).getText().toString());
        assertEquals("张师傅", ((TextView) screen.findViewById(R.id.tv_confirm_order_address_name)).getText().toString());
        click(screen.findViewById(R.id.layout_confirm_order_address));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The started address screen does not run by itself, so it is built from the captured
        // intent.
        MineReceivingGoodsAddressActivity addresses = Robolectric.buildActivity(MineReceivingGoodsAddressActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recyclerView);
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Row 1 is the second address; clicking it sets the address screen's result.
        click(rows.getChildAt(1));
        // The address screen's result code and intent are delivered to the confirm screen as its
        // activity result, which changes the shown address name.
        shadowOf(screen).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李师傅", ((TextView) screen.findViewById(R.id.tv_confirm_order_address_name)).getText().toString());
        click(screen.findViewById(R.id.cb_parts_mall_warehouse_all));
        click(screen.findViewById(R.id.cb_parts_mall_shopping_cart_all));
        click(screen.findViewById(R.id.tv_confirm_order_submit));
        // The payment screen starts only after the submission is answered, so its intent is
        // awaited.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(SalesPromotionPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("mall", pay.getStringExtra("intentType"));
        // The total arrives as the string 180.0, and the payment screen shows it with two decimals
        // as 180.00.
        assertEquals("180.0", pay.getStringExtra("money"));
        SalesPromotionPaymentMethodActivity payScreen = Robolectric.buildActivity(SalesPromotionPaymentMethodActivity.class, pay).setup().get();
        assertEquals("180.00", ((TextView) payScreen.findViewById(R.id.txt_money)).getText().toString());
        TextView account = payScreen.findViewById(R.id.txt_account);
        // The account text fills after the payment screen loads, so it is awaited rather than read
        // at once.
        Backend.await(() -> account.getText().length() > 0);
    }

    /** The word shown right above the list, on an order of this one part. */
    private static String titleAbove(String part, int list) {
        // A one-part order fills just one list. The title is the sibling placed right before that
        // list in the same parent, and its first child must be a TextView.
        RecyclerView rows = confirm(part(part, "1")).findViewById(list);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        ViewGroup parent = (ViewGroup) rows.getParent();
        View title = parent.getChildAt(parent.indexOfChild(rows) - 1);
        // A title that is not shown yields the empty string, so the comparison fails for a list
        // without a visible title.
        return title.isShown() ? ((TextView) ((ViewGroup) title).getChildAt(0)).getText().toString() : "";
    }

    @Test
    public void eachListIsTitledAboveIt() {
        assertEquals("商城购物车", titleAbove("P201", R.id.recycler_view_bottom));
        assertEquals("智能仓库", titleAbove("P101", R.id.recycler_view_top));
        PartsMallConfirmOrderActivity screen = open();
        ViewGroup warehouseTitle = screen.findViewById(R.id.layout_parts_mall_warehouse_title);
        assertEquals("智能仓库", ((TextView) warehouseTitle.getChildAt(0)).getText().toString());
        assertTrue(warehouseTitle.isShown() && screen.findViewById(R.id.layout_parts_mall_shopping_cart_title).isShown());
        CompoundButton warehouseAll = screen.findViewById(R.id.cb_parts_mall_warehouse_all);
        CompoundButton mallAll = screen.findViewById(R.id.cb_parts_mall_shopping_cart_all);
        // The starting states are recorded because the test checks only that a title click flips
        // its own box and leaves the other one as it was.
        boolean warehouseTicked = warehouseAll.isChecked(), mallTicked = mallAll.isChecked();
        click(warehouseTitle);
        assertEquals(!warehouseTicked, warehouseAll.isChecked());
        assertEquals(mallTicked, mallAll.isChecked());
    }

    @Test
    public void asksForAPartWhenNoneIsTicked() {
        PartsMallConfirmOrderActivity screen = open();
        ((CompoundButton) screen.findViewById(R.id.cb_parts_mall_warehouse_all)).setChecked(false);
        ((CompoundButton) screen.findViewById(R.id.cb_parts_mall_shopping_cart_all)).setChecked(false);
        click(screen.findViewById(R.id.tv_confirm_order_submit));
        // The prompt's text is read from the platform android.R.id.message view of the latest
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请选择一个商品", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
