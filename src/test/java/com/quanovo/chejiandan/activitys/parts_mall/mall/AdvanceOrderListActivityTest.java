/*
 * Drives the advance order list screen through one test whose steps depend on each other. It waits
 * for the list to fill, filters it by order number through the search box and checks the single
 * order on each pager tab. A second screen then triggers each row action and checks the screen it
 * starts. Finally a delete is confirmed, so a freshly opened screen lists one order fewer; the
 * deletion outlasts the screen that made it.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.promotion.SalesPromotionOrderListObject;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionBuyActivity;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionOrderDetailActivity;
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
 * Advance (promotion) orders: the list, a row's fill-in and detail screens, and deleting an order.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceOrderListActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void login() {
        Backend.login();
    }

    /**
     * Waits until the adapter holds exactly count items, then measures and lays the list out in a
     * 1000 by 2000 box so getChildAt returns row views the caller can click.
     */
    private static RecyclerView rows(AdvanceOrderListActivity screen, int count) {
        RecyclerView rows = screen.findViewById(R.id.list);
        Backend.await(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == count);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    private static AdvanceOrderListActivity open() {
        // setup() takes the activity through create, start and resume, so its views are built
        // before the caller looks them up.
        return Robolectric.buildActivity(AdvanceOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvanceOrderListActivity.class)).setup().get();
    }

    /** The one order the screen's tab lists once it is shown. */
    private static SalesPromotionOrderListObject onlyOrder(AdvanceOrderListActivity screen, int tab) {
        ((ViewPager) screen.findViewById(R.id.view_viewpager)).setCurrentItem(tab);
        // Reads the tab's own fragment list through the screen's fragments field, not the list
        // rows() reads, and waits for exactly one order. If the fragment's view is not built yet,
        // getView() is null and this line fails.
        BaseQuickAdapter orders = (BaseQuickAdapter) ((RecyclerView) screen.fragments.get(tab).getView().findViewById(R.id.list)).getAdapter();
        Backend.await(() -> orders.getData().size() == 1);
        return (SalesPromotionOrderListObject) orders.getData().get(0);
    }

    @Test
    public void opensFillsInAndDeletesOrders() {
        // 全部 lists both orders; 待提交 and 已提交 each only the one of their status
        AdvanceOrderListActivity tabs = open();
        rows(tabs, 2);
        // a search keeps the orders whose number holds the text; an empty one lists both again
        EditText search = tabs.findViewById(R.id.edt_input);
        search.setText("CX20261203001");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching one order number leaves only order 401 on the first tab.
        assertEquals("401", onlyOrder(tabs, 0).getId());
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The count must come back to two before the per-tab checks, so tabs 1 and 2 are read from
        // the unfiltered list.
        rows(tabs, 2);
        assertEquals("401", onlyOrder(tabs, 1).getId());
        assertEquals("402", onlyOrder(tabs, 2).getId());

        // A fresh screen, so the row actions below run on a list that was never searched.
        AdvanceOrderListActivity list = open();
        RecyclerView rows = rows(list, 2);

        // Row 0 is order 401, as the orderId extra shows. Its fill-in button starts the buy screen
        // with that id and a second id extra of 9.
        rows.getChildAt(0).findViewById(R.id.txt_status_write).performClick();
        Intent buy = shadowOf(list).getNextStartedActivity();
        assertEquals(SalesPromotionBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("401", buy.getStringExtra("orderId"));
        assertEquals("9", buy.getStringExtra("id"));
        // Row 1 (order 402) shows no delete button, so only row 0 can be deleted below.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.txt_status_delete).getVisibility());
        Backend.enableClicks();
        rows.getChildAt(1).findViewById(R.id.txt_status_submit).performClick();
        assertEquals(SalesPromotionOrderDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // cancelling the confirmation keeps the order; confirming deletes it
        Backend.enableClicks();
        rows.getChildAt(0).findViewById(R.id.txt_status_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();
        // The latest dialog is not a progress dialog after cancelling, which shows that no delete
        // request was sent.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Backend.enableClicks();
        rows.getChildAt(0).findViewById(R.id.txt_status_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm).performClick();
        // the request's progress dialog closes when the stand-in answered
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The wait passes once the progress dialog has been dismissed.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        // A new screen loads the list again and finds one order, the one left after row 0's order
        // was deleted.
        rows(open(), 1);
    }
}
