/*
 * Robolectric tests of the details screen for a sales return order, one test for each of its
 * states. One test reaches a settled return from receivable 2's sheet link. It checks the return's
 * lines, starts a visit from it, and counter-settles it, which also zeroes its receivable in the
 * list. Two more tests open the unaudited return 9102 and the audited return 9103 directly through
 * `order`. 9102 is invoiced and then voided; 9103 is sent on to the settlement screen. Each
 * assertion waits first for the state text that marks the end of the asynchronous load.
 */
package com.quanovo.chejiandan.salesfinance;

import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.click;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.extras;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.inDialog;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.launch;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.rows;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.repair.OperateOrderSettlementActivity;
import com.quanovo.chejiandan.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.quanovo.chejiandan.activitys.operate.sale.OperateSalesReturnsOrderDetailsActivity;
import com.quanovo.chejiandan.bean.OperateWorkOrderSaleListBean;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentItemObject;
import com.quanovo.chejiandan.lf.ui.accountsreceivable.AccountsReceivableDetailsActivity;
import com.quanovo.chejiandan.lf.ui.accountsreceivable.AccountsReceivableListActivity;
import com.quanovo.chejiandan.lf.ui.visit.VisitDetailsActivity;
import com.quanovo.chejiandan.qwj.ui.operate.finance.InvoiceAddOrderActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A sales return order (from its receivable's 单据编号) shown by its state, with a visit and an invoice started from it, counter-settled (its receivable dropped) or voided. */
@RunWith(RobolectricTestRunner.class)
public class SalesReturnOrderTest {

    @Before
    public void login() {
        SalesFinanceScreens.savedLogin();
    }

    /**
     * The details screen takes the list item as a serializable "data" extra; only the id and
     * customer name are filled in. The empty state text is the sign that the order has not loaded
     * yet.
     */
    private static OperateSalesReturnsOrderDetailsActivity order(String id) {
        OperateWorkOrderSaleListBean.ItemsBean item = new OperateWorkOrderSaleListBean.ItemsBean();
        item.setId(id);
        item.setCustomerName("张三");
        Bundle extras = new Bundle();
        extras.putSerializable("data", item);
        OperateSalesReturnsOrderDetailsActivity screen = launch(OperateSalesReturnsOrderDetailsActivity.class, extras);
        Backend.await(() -> !text(screen, R.id.tv_saleOrderDetails_state).isEmpty());
        return screen;
    }

    @Test
    public void settledReturnOpensFromItsReceivableShowsItsLinesAndStartsAVisit() {
        AccountsReceivableDetailsActivity receivable = launch(AccountsReceivableDetailsActivity.class, extras("id", "2"));
        Backend.await(() -> "XT0001".equals(text(receivable, R.id.txt_code)));
        click(receivable.findViewById(R.id.txt_code));
        // The receivable's link opens the sale-order details screen, which is passed the extras of
        // the started intent.
        OperateSaleOrderDetailsActivity screen = launch(OperateSaleOrderDetailsActivity.class, shadowOf(receivable).getNextStartedActivity().getExtras());
        Backend.await(() -> !text(screen, R.id.tv_saleOrderDetails_state).isEmpty());
        assertEquals("已结算", text(screen, R.id.tv_saleOrderDetails_state));
        // A return carries a negative amount.
        assertEquals("¥ -260.00", text(screen, R.id.tv_saleOrderDetails_amount));
        // The settled return has two goods lines.
        assertEquals(2, rows((RecyclerView) screen.findViewById(R.id.recyclerView_goods)));
        // on screen, not only VISIBLE: the bar the screen always hides holds none of its buttons
        assertTrue(screen.findViewById(R.id.tv_function_counterSettle).isShown() && screen.findViewById(R.id.tv_invoice).isShown());
        // A settled return offers counter-settling and invoicing, but no further settling.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_function_saleSettle).getVisibility());

        click(screen.findViewById(R.id.tv_follow));
        // Following asks for confirmation first; the visit screen starts only after the yes
        // button.
        click(inDialog(R.id.txt_dialog_yes));
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent visit = shadowOf(screen).getNextStartedActivity();
        assertEquals(VisitDetailsActivity.class.getName(), visit.getComponent().getClassName());
        // The visit screen is passed the ids of what to follow as a non-empty string.
        assertFalse(visit.getStringExtra("ids").isEmpty());

        click(screen.findViewById(R.id.tv_function_counterSettle));
        // Counter-settling is confirmed in a dialog, after which the state falls back to 已审核 and
        // the counter-settle button is hidden.
        click(inDialog(R.id.txt_affirm));
        Backend.await(() -> "已审核".equals(text(screen, R.id.tv_saleOrderDetails_state)));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_function_counterSettle).getVisibility());
        // its payment lines (现金, 挂账) went with the settlement
        assertEquals(0, rows((RecyclerView) screen.findViewById(R.id.recyclerView_deductTotal)));
        // The credit block is hidden, because no credit remains after the counter-settlement.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_saleOrderDetails_credit).getVisibility());
        // and its receivable (GZ0002, 李四汽修厂) with them
        AccountsReceivableListActivity receivables = launch(AccountsReceivableListActivity.class, null);
        Backend.await(() -> rows((RecyclerView) receivables.findViewById(R.id.accounts_receivable_list)) > 1);
        EditText input = receivables.findViewById(R.id.et_del_input);
        // The customer name finds the receivable again, and its remainder total must now read 0.0.
        input.setText("李四汽修厂");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> "剩余记账合计：0.0".equals(text(receivables, R.id.txt_amount)));
    }

    @Test
    public void unauditedReturnOffersVoidAndInvoicesTheRest() {
        OperateSalesReturnsOrderDetailsActivity screen = order("9102");
        assertEquals("未审核", text(screen, R.id.tv_saleOrderDetails_state));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_nullify).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_function_saleSettle).getVisibility());
        // The unaudited return shows a credit of -45.00, in one credit line.
        assertEquals("-45.00", text(screen, R.id.tv_saleOrderDetails_credit_total));
        assertEquals(1, rows((RecyclerView) screen.findViewById(R.id.rcl_saleOrderDetails_credit)));

        click(screen.findViewById(R.id.tv_invoice));
        Intent invoice = shadowOf(screen).getNextStartedActivity();
        assertEquals(InvoiceAddOrderActivity.class.getName(), invoice.getComponent().getClassName());
        // Invoicing starts the invoice screen with this sheet, as an `InvoiceDocumentItemObject`,
        // already chosen.
        assertEquals("XT0002", ((InvoiceDocumentItemObject) invoice.getSerializableExtra("data")).getCode());

        click(screen.findViewById(R.id.tv_nullify));
        // Voiding is confirmed in a dialog; the state then turns to 已作废.
        click(inDialog(R.id.txt_dialog_yes));
        Backend.await(() -> "已作废".equals(text(screen, R.id.tv_saleOrderDetails_state)));
        // a voided sheet can be neither voided again, invoiced nor edited
        assertEquals(View.GONE, screen.findViewById(R.id.tv_nullify).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_invoice).getVisibility());
        // `isShown` is checked rather than visibility, because the edit button can be VISIBLE
        // inside a hidden parent.
        assertFalse(screen.findViewById(R.id.tv_function_saleUpdate).isShown());
    }

    @Test
    public void auditedReturnIsSettledOnTheSettlementScreen() {
        OperateSalesReturnsOrderDetailsActivity screen = order("9103");
        assertEquals("已审核", text(screen, R.id.tv_saleOrderDetails_state));
        click(screen.findViewById(R.id.tv_function_saleSettle));
        Intent settle = shadowOf(screen).getNextStartedActivity();
        // The settlement screen is passed the return's id as `sheetId`.
        assertEquals("9103", settle.getStringExtra("sheetId"));
        OperateOrderSettlementActivity settlement = Robolectric.buildActivity(OperateOrderSettlementActivity.class, settle).setup().get();
        // The bottom button of the settlement screen shows 确认收款 as soon as it is set up, before
        // any reply arrives.
        assertEquals("确认收款", text(settlement, R.id.tv_bottom_save));
        // the settlement reads the return's own sum (a sale order, not a repair order)
        Backend.await(() -> "¥-45.00".equals(text(settlement, R.id.total_txt)));
    }
}
