/*
 * Robolectric tests of choosing documents for an invoice. The invoice screen's add button starts
 * the document chooser, and the chooser is built from that same intent. The chooser's result is
 * then fed back into the invoice screen through that intent. Each test first runs `savedLogin`,
 * which starts `Backend`, re-enables ButterKnife clicks and logs in. `chooser` must run before
 * `receiveResult` is used, because it stores the request in `request`.
 */
package com.quanovo.chejiandan.salesfinance;

import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.click;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.clickRow;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.launch;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.rows;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentItemObject;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.ui.operate.finance.InvoiceAddOrderActivity;
import com.quanovo.chejiandan.qwj.ui.operate.finance.InvoiceChooseDocumentActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Documents picked for an invoice go back to the invoice screen that asked for them. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDocumentsTest {

    @Before
    public void login() {
        SalesFinanceScreens.savedLogin();
    }

    /**
     * Set by `chooser` and passed back to `receiveResult`, so the invoice screen receives the
     * result under the request it made itself.
     */
    private Intent request;

    private InvoiceChooseDocumentActivity chooser(InvoiceAddOrderActivity invoice) {
        click(invoice.findViewById(R.id.txt_add));
        // Consumes the intent the add button started, so the chooser gets the invoice screen's own
        // extras.
        request = shadowOf(invoice).getNextStartedActivity();
        InvoiceChooseDocumentActivity screen = Robolectric.buildActivity(InvoiceChooseDocumentActivity.class, request).setup().get();
        // The chooser is usable only once its list has loaded both seeded documents.
        Backend.await(() -> rows((RecyclerView) screen.findViewById(R.id.list)) == 2);
        SalesFinanceScreens.settle(); // initData and onResume both load the list
        return screen;
    }

    @Test
    public void pickedDocumentGoesBackToTheInvoice() {
        InvoiceAddOrderActivity invoice = launch(InvoiceAddOrderActivity.class, null);
        InvoiceChooseDocumentActivity screen = chooser(invoice);
        // Tapping the first row selects it; the confirm button below reads that selection.
        clickRow(screen.findViewById(R.id.list), 0);
        click(screen.findViewById(R.id.txt_affirm));

        // 24 is the code the chooser finishes with, and the same code is handed back to the
        // invoice screen below.
        assertEquals(24, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        ArrayList<InvoiceDocumentItemObject> picked = (ArrayList<InvoiceDocumentItemObject>) result.getSerializableExtra("data");
        assertEquals(1, picked.size());
        assertEquals("WX0031", picked.get(0).getCode());
        assertEquals("500.00", picked.get(0).getAmountMoney());
        shadowOf(invoice).receiveResult(request, 24, result);
        // One picked document makes the invoice screen show a count of one.
        assertEquals("已选1张单据", text(invoice, R.id.txt_money));
    }

    @Test
    public void nothingPickedIsRefused() {
        InvoiceChooseDocumentActivity screen = chooser(launch(InvoiceAddOrderActivity.class, null));
        // Confirming while no row is ticked should leave the chooser open with a toast.
        click(screen.findViewById(R.id.txt_affirm));
        assertEquals("请选择单据", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The list endpoint, queried directly with a single-day bill-date range, returns one
        // document, so the date filter narrows the two seeded ones.
        Map<String, Object> map = new HashMap<>();
        map.put("billDateStartTime", "2026-12-04");
        map.put("billDateEndTime", "2026-12-04");
        assertEquals(1, RetrofitUtil.getInstance().getApiService().invoiceDocumentList(map).blockingFirst().getItems().size());
    }
}
