/*
 * Exercises the parts mall screens under Robolectric against the test Backend, logged in as user
 * "2". partsOfTheVin opens the mall, queries a VIN on its second tab and returns the intent that
 * query starts, which each goods-list test replays to build ZycPartsMallGoodsListActivity. The
 * tests follow the screen's flows from there: fitment rules and adding through the popup, the
 * shopping cart and confirm order screens, the purchase history dialog with its return dialog, and
 * the mall search. Lists are measured and laid out by hand before rows are read, because rows
 * become child views only once laid out, and asynchronous results are polled with Backend.await.
 */
package com.quanovo.chejiandan.activitys.parts_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallMainActivity;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallNewShoppingCartActivity;
import com.quanovo.chejiandan.activitys.parts_mall.mall.ZycPartsMallGoodsListActivity;
import com.quanovo.chejiandan.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.quanovo.chejiandan.bean.ShoppingCartSubmitBean;
import com.quanovo.chejiandan.bean.ZycPartsHistorySectionBean;
import com.quanovo.chejiandan.bean.mall.ZycGoodsHistoryListObject;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The parts that fit a car, found by its VIN on the mall's 查适配 tab; one of them put in the
 * cart and paid from there (to the confirm order); the fitment rules of a group with none are refused;
 * another car's VIN lists its own parts, and none of a group with none; a part put in the cart twice is one row of both counts, listed under 商城,
 * and leaves the cart once ordered; a sold line of the purchase history is returned (DMS ticked as it opens, or ERP); a searched part shows its brand and the stock it is listed with for the car.
 */
@RunWith(RobolectricTestRunner.class)
public class ZycPartsMallGoodsListActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        Backend.login("2");
    }

    /**
     * Unlike CardScreens.click, this calls NoDoubleClickUtils.isDoubleClick with View.NO_ID and
     * moves the clock a second before the click, then idles the main looper after it, so work the
     * click posted has run by the time it returns.
     */
    private static void click(View view) {
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent partsOfTheVin(String vin) {
        PartsMallMainActivity mall = Robolectric.buildActivity(PartsMallMainActivity.class).setup().get();
        // Child 1 of the tab layout is the second tab, where the VIN field and tv_query are used.
        click(((ViewGroup) mall.findViewById(R.id.commonTabLayout)).getChildAt(1));
        ((EditText) mall.findViewById(R.id.et_vin)).setText(vin);
        click(mall.findViewById(R.id.tv_query));
        Backend.await(() -> shadowOf(mall).peekNextStartedActivity() != null);
        // The started intent is consumed here, and callers get the goods-list intent with extras
        // such as nLevelIds.
        return shadowOf(mall).getNextStartedActivity();
    }

    @Test
    public void listsTheCarsPartsAndPutsOneInTheCart() {
        Intent intent = partsOfTheVin("LSVAM4187C2184847");
        // This VIN resolves to group G88, passed on in the "nLevelIds" extra.
        assertEquals("G88", intent.getStringExtra("nLevelIds"));
        ZycPartsMallGoodsListActivity screen = Robolectric.buildActivity(ZycPartsMallGoodsListActivity.class, intent).setup().get();
        RecyclerView goods = screen.findViewById(R.id.recyclerView_goods);
        Backend.await(() -> goods.getAdapter().getItemCount() == 3);
        goods.measure(0, 0);
        // A 3000-pixel height lets all three goods rows be laid out as children.
        goods.layout(0, 0, 1000, 3000);
        assertEquals("博世 空气滤清器", ((TextView) goods.getChildAt(2).findViewById(R.id.txt_goods_name)).getText().toString());

        click(goods.getChildAt(0).findViewById(R.id.item_tv_rules));
        // Row 0's part has no fitment rules, so asking for them only raises this toast.
        assertEquals("适配可能为空", ShadowToast.getTextOfLatestToast());

        click(goods.getChildAt(1).findViewById(R.id.txt_shop));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_popup_parts_mall_add is tapped once before confirming, which later shows as a count
        // of 2 for this part.
        click(popup.getContentView().findViewById(R.id.tv_popup_parts_mall_add));
        click(popup.getContentView().findViewById(R.id.tv_popup_parts_mall_ok));
        TextView count = screen.findViewById(R.id.tv_partsMall_count);
        // The cart badge counts lines, not units, so it reads 1 although two units were added.
        Backend.await(() -> "1".equals(count.getText().toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已加入购物车", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        click(screen.findViewById(R.id.layout_partsMall_shoppingCart));
        Activity cart = Robolectric.buildActivity(PartsMallNewShoppingCartActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView rows = cart.findViewById(R.id.recyclerView_goods);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // The single row is ticked before the total of the two units is read and the order paid.
        click(rows.getChildAt(0).findViewById(R.id.layout_check_goods));
        assertEquals("合计: ¥70.00", ((TextView) cart.findViewById(R.id.tv_parts_mall_shopping_cart_amount)).getText().toString());
        click(cart.findViewById(R.id.tv_parts_mall_shopping_cart_pay));
        Intent confirm = shadowOf(cart).getNextStartedActivity();
        assertEquals(PartsMallConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("cartIn", confirm.getStringExtra("orderType"));
        // The cart order carries "cartIn" and passes the part with its count of 2 in
        // goodsPaymentList.
        assertEquals("2", ((List<ShoppingCartSubmitBean>) confirm.getSerializableExtra("goodsPaymentList")).get(0).getCount());
    }

    /** The history's sold line (under its date). */
    private static ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject soldLine(RecyclerView lines) {
        // Adapter item 0 is the date section header, so the sold line is item 1, taken from the
        // section bean's t field.
        return ((ZycPartsHistorySectionBean) ((BaseQuickAdapter) lines.getAdapter()).getItem(1)).t;
    }

    /** Taps 退货 on the history's sold line and gives the dialog's count. */
    private static EditText returnOf(RecyclerView lines) {
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 1000);
        // Child 1 is the sold line's view, matching adapter item 1, and the return dialog it opens
        // holds the count field returned.
        click(lines.getChildAt(1).findViewById(R.id.img_return));
        return ShadowDialog.getLatestDialog().findViewById(R.id.edt_input);
    }

    /** The mall's purchase history, once the dms one (loaded on opening, DMS ticked) has come. */
    private static View history() {
        ZycPartsMallGoodsListActivity screen = Robolectric.buildActivity(ZycPartsMallGoodsListActivity.class, partsOfTheVin("LSVAM4187C2184847")).setup().get();
        click(screen.findViewById(R.id.floatingButton));
        View history = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView lines = history.findViewById(R.id.list_history);
        Backend.await(() -> lines.getAdapter().getItemCount() == 2 && "6101".equals(soldLine(lines).getSales_order_parts_id()));
        return history;
    }

    /** Returns one of the sold line's two; the history is loaded again after a return: the line offers the one left. */
    private static EditText returnOne(RecyclerView lines) {
        returnOf(lines).setText("1");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        // The toast confirms the return; the reload is awaited separately until the line reports
        // one unit returned.
        Backend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> "1".equals(soldLine(lines).getReturn_count()));
        // Reopening the return dialog on the reloaded line gives its count field, which callers
        // expect to hold the one unit left.
        return returnOf(lines);
    }

    @Test
    public void aDmsSoldLineIsReturnedFromTheHistoryAsItOpens() {
        View history = history();
        // The DMS option is already checked when the history opens.
        assertTrue(((CompoundButton) history.findViewById(R.id.view_dms)).isChecked());
        assertEquals("1", returnOne(history.findViewById(R.id.list_history)).getText().toString());
    }

    @Test
    public void aSoldLineIsNotReturnedPastWhatIsLeftOfIt() {
        View history = history();
        RecyclerView lines = history.findViewById(R.id.list_history);
        // both histories fill the same list: the erp one is asked for once the dms one has come
        click(history.findViewById(R.id.view_erp));
        Backend.await(() -> lines.getAdapter().getItemCount() == 2 && "6201".equals(soldLine(lines).getSales_order_parts_id()));
        EditText left = returnOne(lines);
        assertEquals("1", left.getText().toString());
        left.setText("2");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        // Asking to return 2 when 1 is left is refused with this toast.
        assertEquals("已选数量不能大于可退数量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherCarsVinListsItsOwnParts() {
        ZycPartsMallGoodsListActivity screen = Robolectric.buildActivity(ZycPartsMallGoodsListActivity.class, partsOfTheVin("LFMAPE2C0L0900002")).setup().get();
        RecyclerView goods = screen.findViewById(R.id.recyclerView_goods);
        Backend.await(() -> goods.getAdapter().getItemCount() == 2);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 3000);
        // This VIN lists two parts, the second being 博世 机油滤清器.
        assertEquals("博世 机油滤清器", ((TextView) goods.getChildAt(1).findViewById(R.id.txt_goods_name)).getText().toString());

        RecyclerView groups = screen.findViewById(R.id.recyclerView_left);
        groups.measure(0, 0);
        groups.layout(0, 0, 300, 1000);
        // Group row 1 has no parts, so selecting it empties the goods data.
        click(groups.getChildAt(1).findViewById(R.id.layout_category_all_left));
        Backend.await(() -> ((BaseQuickAdapter) goods.getAdapter()).getData().isEmpty());
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 3000);
        // The empty list shows its empty view as child 0 with this text, and no toast is raised.
        assertEquals("暂无匹配商品", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_dataEmpty)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPartAddedTwiceIsOneRowAndLeavesTheCartWhenOrdered() {
        ZycPartsMallGoodsListActivity screen = Robolectric.buildActivity(ZycPartsMallGoodsListActivity.class, partsOfTheVin("LSVAM4187C2184847")).setup().get();
        RecyclerView goods = screen.findViewById(R.id.recyclerView_goods);
        Backend.await(() -> goods.getAdapter().getItemCount() == 3);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 3000);
        for (int i = 0; i < 2; i++) {
            click(goods.getChildAt(2).findViewById(R.id.txt_shop));
            // Confirming at once adds one unit each pass, so the two passes add up to a count of
            // 2.
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_parts_mall_ok));
            Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) instanceof TextView
                    && "已加入购物车".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
            ShadowDialog.getLatestDialog().dismiss();
        }
        click(screen.findViewById(R.id.layout_partsMall_shoppingCart));
        ActivityController<PartsMallNewShoppingCartActivity> controller = Robolectric.buildActivity(PartsMallNewShoppingCartActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        Activity cart = controller.get();
        RecyclerView rows = cart.findViewById(R.id.recyclerView_goods);
        Backend.await(() -> rows.getAdapter().getItemCount() > 0);
        // rb_mall filters the cart to its 商城 lines, where the part added twice must be a single
        // row.
        click(cart.findViewById(R.id.rb_mall));
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Both adds land on the same row, whose count reads 2.
        assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_goods_query_count)).getText().toString());
        click(rows.getChildAt(0).findViewById(R.id.layout_check_goods));
        click(cart.findViewById(R.id.tv_parts_mall_shopping_cart_pay));
        PartsMallConfirmOrderActivity confirm = Robolectric.buildActivity(PartsMallConfirmOrderActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        RecyclerView mall = confirm.findViewById(R.id.recycler_view_bottom);
        // The wait also covers the address name, so the order is not submitted before the address
        // has loaded.
        Backend.await(() -> mall.getAdapter().getItemCount() == 1 && ((TextView) confirm.findViewById(R.id.tv_confirm_order_address_name)).getText().length() > 0);
        click(confirm.findViewById(R.id.cb_parts_mall_shopping_cart_all));
        click(confirm.findViewById(R.id.tv_confirm_order_submit));
        Backend.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // Pausing and resuming the cart screen lets it load again, and once the order is placed
        // its list must end empty.
        controller.pause().resume();
        Backend.await(() -> rows.getAdapter().getItemCount() == 0);
    }

    /** The view with this id of the one row the mall's search answers for the text. */
    private static String searched(String text, int id) {
        PartsMallMainActivity mall = Robolectric.buildActivity(PartsMallMainActivity.class).setup().get();
        EditText input = mall.findViewById(R.id.et_input);
        input.setText(text);
        // Firing the search editor action starts the query screen, whose intent is then taken and
        // built.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PartsMallGoodsQueryActivity query = Robolectric.buildActivity(PartsMallGoodsQueryActivity.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        RecyclerView goods = query.findViewById(R.id.recyclerView);
        // The search is expected to answer exactly one row.
        Backend.await(() -> goods.getAdapter().getItemCount() == 1);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 1000);
        return ((TextView) goods.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void aPartsSearchRowShowsItsBrandAndTheStockItFitsWith() {
        ZycPartsMallGoodsListActivity screen = Robolectric.buildActivity(ZycPartsMallGoodsListActivity.class, partsOfTheVin("LSVAM4187C2184847")).setup().get();
        RecyclerView goods = screen.findViewById(R.id.recyclerView_goods);
        Backend.await(() -> goods.getAdapter().getItemCount() == 3);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 3000);
        String stock = ((TextView) goods.getChildAt(2).findViewById(R.id.txt_goods_qty)).getText().toString();
        // The stock on row 2 of the VIN list must equal what the search row for FP102 shows, so
        // both screens report the same stock for the part.
        assertEquals(stock, searched("FP102", R.id.txt_goods_qty));
        // The name search shows the brand in front of the part name.
        assertEquals("博世 前刹车片", searched("前刹车片", R.id.txt_goods_name));
    }
}
