/*
 * Exercises the points exchange screens end to end. An exchange is made for a customer chosen from
 * the records screen, then the saved record and the lowered balance are read back. An exchange
 * over the balance is refused, the records are searched by goods and filtered by date and by
 * source, and a pending record is cancelled from its details. Each test logs in first, and screens
 * are chained by opening the intent the previous click started.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.click;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.open;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.row;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.rows;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.started;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeHistoryListItemBean;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.views.MyTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Points exchange for a customer, the exchange records, and cancelling one.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralExchangeTest {

    @Before
    public void savedLogin() {
        PointsScreens.login();
    }

    private static RecyclerView history(IntegralExchangeHistoryListActivity screen) {
        return screen.findViewById(R.id.integral_exchange_history_list);
    }

    /** From the records' 积分兑换 button to the exchange form of the named customer. */
    private static IntegralExchangeActivity exchangeFor(String customer) {
        IntegralExchangeHistoryListActivity records = open(IntegralExchangeHistoryListActivity.class, null);
        click(records.findViewById(R.id.txt_integral_exchange));
        IntegralSelectCustomListActivity customers = open(IntegralSelectCustomListActivity.class, started());
        RecyclerView list = customers.findViewById(R.id.recyclerView);
        // More than one customer must be listed before the name scan, so the loop does not walk a
        // partly loaded list.
        Backend.await(() -> list.getAdapter().getItemCount() > 1);
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int at = 0;
        while (!customer.equals(((OperateRepairOrderCarListBean) rows.get(at)).getCustomerName())) at++;
        click(row(list, at));
        // started() hands over the intent the row click launched, so the form opens with that
        // customer's extras.
        return open(IntegralExchangeActivity.class, started());
    }

    /** Opens the gift list until the goods have arrived, and picks the gift at position. */
    private static void pickGift(IntegralExchangeActivity form, int position) {
        // A one-element array lets the lambda below pass the popup's list back out, since a lambda
        // can only capture effectively final locals.
        RecyclerView[] gifts = new RecyclerView[1];
        // The click sits inside the wait: each try reopens the gift popup and reads the newest
        // popup window, until its list holds both seeded gifts.
        Backend.await(() -> {
            click(form.findViewById(R.id.txt_select));
            gifts[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
            return gifts[0].getAdapter().getItemCount() == 2;
        });
        click(row(gifts[0], position).findViewById(R.id.txt_commit));
    }

    @Test
    public void redeemsTwoGiftsForACustomer() {
        IntegralExchangeActivity form = exchangeFor("王五");
        assertEquals("可用积分：300", text(form.findViewById(R.id.txt_total_integral)));
        pickGift(form, 0);
        // After tv_add the quantity is two, and the points field reads 100 for the pair.
        click(form.findViewById(R.id.tv_add));
        assertEquals("100", text(form.findViewById(R.id.txt_integral)));
        ((EditText) form.findViewById(R.id.et_comment)).setText("到店兑换");
        click(form.findViewById(R.id.txt_commit));
        // The form finishes once the submit succeeds, so waiting on isFinishing lets the backend
        // reply arrive before the toast is read.
        Backend.await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Waits for three records, the two seeded plus the new one, which is read from index 2.
        List<?> saved = rows(history(open(IntegralExchangeHistoryListActivity.class, null)), 3);
        IntegralExchangeHistoryListItemBean last = (IntegralExchangeHistoryListItemBean) saved.get(2);
        // All fields are joined into one string so a single assertion shows every mismatch; a new
        // exchange is expected with state "1".
        assertEquals("王五 洗车券 2 100 1 到店兑换", last.getCustomerName() + " " + last.getGoodsName() + " " + last.getQty()
                + " " + last.getIntegral() + " " + last.getHState() + " " + last.getComment());
        // Opening the form again reads the balance afresh: 300 minus the 100 spent gives 200.
        assertEquals("可用积分：200", text(exchangeFor("王五").findViewById(R.id.txt_total_integral)));
    }

    @Test
    public void refusesMorePointsThanTheCustomerHas() {
        IntegralExchangeActivity form = exchangeFor("赵六");
        pickGift(form, 1);
        click(form.findViewById(R.id.txt_commit));
        // The toast is read right after the click without waiting, so this refusal comes from the
        // form's own check of gift 1's points against the balance.
        assertEquals("积分大于可用积分", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void listsAndSearchesTheRecords() {
        IntegralExchangeHistoryListActivity records = open(IntegralExchangeHistoryListActivity.class, null);
        // Waits for both seeded records before row 1 is laid out and read.
        rows(history(records), 2);
        assertEquals("已兑换", text(row(history(records), 1).findViewById(R.id.txt_integral_exchange_his_state)));
        assertEquals("赵六 13900006201", text(row(history(records), 1).findViewById(R.id.txt_integral_exchange_his_name)));
        EditText search = records.findViewById(R.id.et_del_input);
        search.setText("机油");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> rows(history(records), 1).size() == 1);
        assertEquals("机油滤芯", ((IntegralExchangeHistoryListItemBean) rows(history(records), 1).get(0)).getGoodsName());

        // 兑换时间 on 12-01 alone: 王五's record of that day stays
        search.setText("");
        // The title bar's right layout opens the filter popup, which is then taken as the newest
        // popup window.
        click(((MyTitleBar) records.findViewById(R.id.integral_exchange_history_title)).getRightLayout());
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) filter.findViewById(R.id.txt_integral_pop_start_create_time)).setText("2026-12-01");
        ((TextView) filter.findViewById(R.id.txt_integral_pop_end_create_time)).setText("2026-12-01");
        click(filter.findViewById(R.id.txt_ok));
        // Waits on the first row's customer rather than the count, because the earlier search
        // already left one row before the filter reloads the list.
        Backend.await(() -> "王五".equals(((IntegralExchangeHistoryListItemBean) rows(history(records), 1).get(0)).getCustomerName()));
        assertEquals(1, rows(history(records), 1).size());
    }

    @Test
    public void filtersTheRecordsBySource() {
        IntegralExchangeHistoryListActivity records = open(IntegralExchangeHistoryListActivity.class, null);
        rows(history(records), 2);
        click(((MyTitleBar) records.findViewById(R.id.integral_exchange_history_title)).getRightLayout());
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((CheckBox) filter.findViewById(R.id.check_integral_source_type_applet)).setChecked(true);
        click(filter.findViewById(R.id.txt_ok));
        // Only one seeded record has the applet source.
        Backend.await(() -> rows(history(records), 1).size() == 1);
        assertEquals("赵六", ((IntegralExchangeHistoryListItemBean) rows(history(records), 1).get(0)).getCustomerName());
    }

    @Test
    public void cancelsAPendingRecord() {
        IntegralExchangeHistoryListActivity records = open(IntegralExchangeHistoryListActivity.class, null);
        rows(history(records), 2);
        click(row(history(records), 0));
        Intent opened = started();
        IntegralExchangeDetailsActivity details = open(IntegralExchangeDetailsActivity.class, opened);
        // The bottom bar is visible for this pending record before its cancel is tapped.
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_bottom).getVisibility());
        click(details.findViewById(R.id.tv_cancel));
        // Cancelling asks for confirmation in a dialog first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes));
        Backend.await(() -> text(details.findViewById(R.id.txt_order_state)).equals("已取消"));

        List<?> again = rows(history(open(IntegralExchangeHistoryListActivity.class, null)), 2);
        // A fresh records screen shows the cancelled record, still first, with state "0".
        assertEquals("0", ((IntegralExchangeHistoryListItemBean) again.get(0)).getHState());
    }
}
