/*
 * Opens the stock-out and stock-in screen with an order id, an orderType (1 for the sales order, 2
 * for a return in these tests) and a scan flag, then waits for the expected number of lines. Each
 * submission is checked through what follows it. That is a state read back from the server over
 * HTTP, a result dialog, a toast or a refusal dialog. The scan test supplies bar codes as scanner
 * results, one per click on the scan button, before submitting.
 */
package com.quanovo.chejiandan.activitys.parts_mall.warehouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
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
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

/**
 * Stock out a mall sales order (two lines); a count that differs from the order is refused; stock in a
 * mall return, and a return the backend does not know is refused; in scan mode the order is stocked out by scanning
 * its lines' bar codes.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsMallSalesOrderOutOrInWarehouseActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        Backend.login("2");
    }

    /**
     * The wait is on the adapter's item count, so with rows 0 it can pass before any reply
     * arrives. That is why the unknown-order test waits for its toast separately.
     */
    private PartsMallSalesOrderOutOrInWarehouseActivity open(String id, int orderType, int rows, boolean scan) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartsMallSalesOrderOutOrInWarehouseActivity.class)
                .putExtra("id", id).putExtra("orderType", orderType).putExtra("isScan", scan);
        PartsMallSalesOrderOutOrInWarehouseActivity screen = Robolectric.buildActivity(PartsMallSalesOrderOutOrInWarehouseActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == rows);
        return screen;
    }

    @Test
    public void stocksOutTheOrder() throws Exception {
        PartsMallSalesOrderOutOrInWarehouseActivity screen = open("31", 1, 2, false);
        assertEquals("XS202612001", ((TextView) screen.findViewById(R.id.tv_sales_out_warehouse_order_code)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("博世 机油滤清器", ((TextView) list.getChildAt(0).findViewById(R.id.tv_out_warehouse_goods_name)).getText().toString());
        click(screen.findViewById(R.id.tv_sales_out_warehouse_pay));
        // Success is checked on the server: the order's details are fetched again until the JSON
        // holds out_state 1.
        Backend.await(() -> read("31").contains("\"out_state\":\"1\""));
    }

    @Test
    public void stocksInAReturnAndRefusesAnUnknownOne() {
        PartsMallSalesOrderOutOrInWarehouseActivity screen = open("41", 2, 1, false);
        assertEquals("XS202612001", ((TextView) screen.findViewById(R.id.tv_sales_order_details_order_code_relation)).getText().toString());
        click(screen.findViewById(R.id.tv_sales_out_warehouse_pay));
        Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_message) != null);
        assertEquals("入库成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());

        // Id 49 yields no lines and a toast, and submitting anyway is refused with a second toast.
        screen = open("49", 2, 0, false);
        Backend.await(() -> "单据不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(screen.findViewById(R.id.tv_sales_out_warehouse_pay));
        Backend.await(() -> "退货单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusesACountThatDiffersFromTheOrder() throws Exception {
        PartsMallSalesOrderOutOrInWarehouseActivity screen = open("31", 1, 2, false);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Lays the list out so row 0's delete button can be reached through getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        click(list.getChildAt(0).findViewById(R.id.layout_out_warehouse_del));
        click(screen.findViewById(R.id.tv_sales_out_warehouse_pay));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("出库数量与实际数量不一致,无法出库", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void stocksOutTheOrderByScanningItsLines() {
        PartsMallSalesOrderOutOrInWarehouseActivity screen = open("31", 1, 2, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        TextView checked = screen.findViewById(R.id.tv_sales_out_warehouse_checked_count);
        // The first code is scanned twice, and every scan must change the checked-count text, so a
        // repeated code still changes the count.
        for (String code : new String[]{"6920000001011", "6920000001011", "6920000001028"}) {
            String before = checked.getText().toString();
            click(screen.findViewById(R.id.img_scan));
            // The scanner screen never runs; its result is supplied by answering the started
            // intent with RESULT_OK and the code under codedContent.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
            // before is captured on each pass, so the wait ends only once this scan has changed
            // the count.
            Backend.await(() -> !before.equals(checked.getText().toString()));
        }
        click(screen.findViewById(R.id.tv_sales_out_warehouse_pay));
        // The dialog may not exist right after the click, so the wait checks for null first.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_message) != null);
        assertEquals("出库成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
    }

    static void click(View view) {
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns the checked IOException into an AssertionError, so get() can be called from a lambda
     * without a throws clause.
     */
    private static String read(String id) {
        try {
            return get(id);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String get(String id) throws java.io.IOException {
        // The path is appended straight to the chejiandan.server property, so that base must end
        // with a slash. With id 31 the request ends in
        // queryPartsMallSalesOrderWarehouseDetails?id=31.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("chejiandan.server") + "erp/queryPartsMallSalesOrderWarehouseDetails?id=" + id).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only the start of input, so next() returns the whole body
            // as one token. An empty body makes next() throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
