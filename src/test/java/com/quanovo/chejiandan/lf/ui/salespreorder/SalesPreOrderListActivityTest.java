/*
 * Robolectric test for the sales pre-order list, run against the test Backend with a login before
 * each test. It opens the list with two tabs and waits until the adapter holds both orders.
 * Searching by order number narrows the list to one row, and a click on that row starts the
 * details screen. A search that matches nothing empties the list. A date range saved in the
 * "sales" preferences limits the results of the next empty search.
 */
package com.quanovo.chejiandan.lf.ui.salespreorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.MineDataBean;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The sales pre-order list, filtered by order number; a row opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesPreOrderListActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void login() {
        Backend.login();
    }

    /**
     * Fires IME_ACTION_SEARCH on the field, the same path as the keyboard's search key. An empty
     * text leaves only the other filters in force.
     */
    private static void search(SalesPreOrderListActivity list, String text) {
        EditText input = list.findViewById(R.id.edt_input);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void listsFiltersAndOpensAnOrder() {
        // The "titles" extra supplies the tab entries 全部 and 待确认 as MineDataBean objects.
        ArrayList<MineDataBean> titles = new ArrayList<>();
        titles.add(new MineDataBean("", "全部", "", ""));
        titles.add(new MineDataBean("", "待确认", "", "0"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesPreOrderListActivity.class).putExtra("titles", titles);
        SalesPreOrderListActivity list = Robolectric.buildActivity(SalesPreOrderListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        // With no filter, both orders load.
        Backend.await(() -> adapter.getData().size() == 2);

        // "1202" matches only the order with id 302.
        search(list, "1202");
        Backend.await(() -> adapter.getData().size() == 1);
        // Measure and layout make the RecyclerView create its child views. Without them
        // getChildAt(0) has no row to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("YD20261202002", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_order_num)).getText().toString());
        assertEquals("全部确认", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_order_status)).getText().toString());

        // A row click starts the details screen with the row's id, "302", in "orderId".
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SalesPreOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("orderId"));

        search(list, "9999");
        Backend.await(() -> adapter.getData().isEmpty());

        // The range is written to the "sales" store before an empty search. The single row that
        // follows shows that the stored range now narrows the list.
        SPUtils.getInstance("sales").put("date", "2026-12-02/2026-12-02");
        search(list, "");
        Backend.await(() -> adapter.getData().size() == 1);
    }
}
