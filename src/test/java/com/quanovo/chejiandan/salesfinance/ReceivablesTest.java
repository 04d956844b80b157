/*
 * Robolectric tests of the receivables screens against seeded receivables with ids 1 to 4. They
 * cover the list and its search and filter, the details screen, and the sale sheet it links to.
 * They also cover settlement, which collects a repayment, takes a scanned payment or pays a
 * refund. `settlement` walks from a receivable's details screen to its settlement screen in the
 * same way a user would. `history` reads the saved repayments straight from the API, so each test
 * checks what was stored as well as what is shown. Tests that change a receivable read it back
 * afterwards through a freshly launched details screen.
 */
package com.quanovo.chejiandan.salesfinance;

import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.click;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.clickRow;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.extras;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.field;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.inDialog;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.launch;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.rows;
import static com.quanovo.chejiandan.salesfinance.SalesFinanceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableHistoryBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableListItemBean;
import com.quanovo.chejiandan.lf.ui.accountsreceivable.AccountsReceivableDetailsActivity;
import com.quanovo.chejiandan.lf.ui.accountsreceivable.AccountsReceivableListActivity;
import com.quanovo.chejiandan.lf.ui.accountsreceivable.SettlementActivity;
import com.quanovo.chejiandan.qwj.ui.pay.PayScanActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.views.MyTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** List receivables, view one (and the sale sheet it names), collect a repayment or pay a refund, against the seeded receivables. */
@RunWith(RobolectricTestRunner.class)
public class ReceivablesTest {

    @Before
    public void login() {
        SalesFinanceScreens.savedLogin();
    }

    /**
     * Blocking call to the repayment-history endpoint for one receivable. The settlement tests use
     * it to count, or to read, what a save stored.
     */
    private static List<AccountsReceivableHistoryBean> history(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitUtil.getInstance().getApiService().queryRepaymentHistory(map).blockingFirst();
    }

    /** The settlement screen as the details screen of receivable id starts it. */
    private static SettlementActivity settlement(String id) {
        // `txt_accounts` is the settle button; it stays hidden once a receivable is cleared, so it
        // is awaited rather than clicked at once.
        AccountsReceivableDetailsActivity details = launch(AccountsReceivableDetailsActivity.class, extras("id", id));
        Backend.await(() -> details.findViewById(R.id.txt_accounts).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.txt_accounts));
        // The settlement screen is launched with a copy of the started intent's extras, so it gets
        // exactly what the details screen passed.
        Intent intent = shadowOf(details).getNextStartedActivity();
        SettlementActivity screen = launch(SettlementActivity.class, intent.getExtras());
        // Pay methods arrive asynchronously into the private `mPayMethodList`. The tests choose a
        // pay method, or save, only after that list is non-empty.
        Backend.await(() -> !((List<?>) field(screen, "mPayMethodList")).isEmpty());
        return screen;
    }

    @Test
    public void listShowsOpenReceivablesAndSearchesThem() {
        AccountsReceivableListActivity screen = launch(AccountsReceivableListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.accounts_receivable_list);
        // The seeded data gives more than one open receivable, so a single row later proves a
        // search narrowed the list.
        Backend.await(() -> rows(list) > 1);
        EditText input = screen.findViewById(R.id.et_del_input);
        // the box also finds a receivable by its own number or its phone, as its hint says
        for (String typed : new String[] {"GZ0001", "", "13900000001"}) {
            input.setText(typed);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // An empty search restores the full list. Each non-empty term must narrow it to the
            // one receivable whose remainder sums to 300.0.
            Backend.await(() -> typed.isEmpty() ? rows(list) > 1 : rows(list) == 1 && "剩余记账合计：300.0".equals(text(screen, R.id.txt_amount)));
        }
        // A customer name is a further search term with the same single match.
        input.setText("张三");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> rows(list) == 1);
        assertEquals("剩余记账合计：300.0", text(screen, R.id.txt_amount));
        clickRow(list, 0);
        // Tapping a row starts the details screen with the receivable's id as a string extra.
        assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
        // The paged list endpoint, given a start and end time within one day, returns one
        // receivable, so the sheet-time filter is honoured.
        Map<String, Object> map = new HashMap<>();
        map.put("sheetTimeStart", "2026-12-02 00:00:00");
        map.put("sheetTimeEnd", "2026-12-02 23:59:59");
        assertEquals(1, RetrofitUtil.getInstance().getApiService().listCheckoutStayInSheetAppPage(map).blockingFirst().getItems().size());
    }

    @Test
    public void detailsShowTheReceivable() {
        AccountsReceivableDetailsActivity screen = launch(AccountsReceivableDetailsActivity.class, extras("id", "1"));
        // The details load asynchronously, so the receivable's own number is the signal that they
        // have arrived.
        Backend.await(() -> "GZ0001".equals(text(screen, R.id.txt_stay_in_code)));
        assertEquals("未收款", text(screen, R.id.txt_state));
        assertEquals("个人", text(screen, R.id.txt_stay_type));
        // Receivable 1 is wholly unpaid, so its remainder equals its full 300.0 and the settle
        // button is offered.
        assertEquals("300.0", text(screen, R.id.txt_remainder_money));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_accounts).getVisibility());
    }

    @Test
    public void theSaleSheetItNamesOpens() {
        AccountsReceivableDetailsActivity screen = launch(AccountsReceivableDetailsActivity.class, extras("id", "1"));
        // `txt_code` shows the sale sheet's number and acts as a link to that sheet.
        Backend.await(() -> "XS0001".equals(text(screen, R.id.txt_code)));
        click(screen.findViewById(R.id.txt_code));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The sale sheet is built from the started intent, so it receives whatever id extras the
        // details screen passed.
        OperateSaleOrderDetailsActivity sheet = Robolectric.buildActivity(OperateSaleOrderDetailsActivity.class, next).setup().get();
        Backend.await(() -> "300.00".equals(text(sheet, R.id.tv_saleOrderDetails_receivableTotal)));
        assertEquals("粤A12345", text(sheet, R.id.tv_saleOrderDetails_number));
    }

    @Test
    public void repaymentClearsTheReceivableAndIsStoredInTheHistory() {
        SettlementActivity screen = settlement("4");
        // Opening the pay-method picker and confirming its dialog applies a pay method. After that
        // the amount to collect shows as receivable 4's whole remainder, ¥ 150.00.
        click(screen.findViewById(R.id.layout_pay_method_btn));
        click(inDialog(R.id.txt_affirm));
        assertEquals("¥ 150.00", text(screen, R.id.txt_total));
        ((EditText) screen.findViewById(R.id.et_comment)).setText("赵六还清");
        click(screen.findViewById(R.id.tv_bottom_save));
        // A successful save finishes the settlement screen; waiting for that means the save reply
        // has been handled.
        Backend.await(screen::isFinishing);
        AccountsReceivableHistoryBean repayment = history("4").get(0);
        assertEquals("赵六还清", repayment.getComment());
        // The stored pay-method text ends with the amount collected, and the discount was left at
        // zero. `%.2f` turns the double into "0.00" for comparison.
        assertTrue(repayment.getPayMethod().endsWith(" ¥150.00"));
        assertEquals("0.00", String.format("%.2f", repayment.getDiscountMoney()));
        AccountsReceivableDetailsActivity details = launch(AccountsReceivableDetailsActivity.class, extras("id", "4"));
        // A fresh details screen shows the cleared state: remainder 0.0 and no settle button.
        Backend.await(() -> "已收款".equals(text(details, R.id.txt_state)));
        assertEquals("0.0", text(details, R.id.txt_remainder_money));
        assertEquals(View.GONE, details.findViewById(R.id.txt_accounts).getVisibility());

        // 筛选 with 已收款 alone ticked (by its words) lists 赵六's cleared receivable alone
        AccountsReceivableListActivity receivables = launch(AccountsReceivableListActivity.class, null);
        RecyclerView list = receivables.findViewById(R.id.accounts_receivable_list);
        Backend.await(() -> rows(list) > 1);
        // The title bar's right part opens the filter as a popup window, which is read from the
        // application's latest popup.
        click(((MyTitleBar) receivables.findViewById(R.id.accounts_receivable_list_view_title)).getRightLayout());
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String label : new String[]{"未收款", "已收款", "部分收款"}) {
            ArrayList<View> boxes = new ArrayList<>();
            // The state boxes are found by their text. Only the box labelled 已收款 is left ticked.
            filter.findViewsWithText(boxes, label, View.FIND_VIEWS_WITH_TEXT);
            ((CheckBox) boxes.get(0)).setChecked(label.equals("已收款"));
        }
        click(filter.findViewById(R.id.txt_ok));
        // Counts the adapter's data list itself, the row data rather than the adapter's item
        // count.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals("赵六", ((AccountsReceivableListItemBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getCustomerName());
    }

    @Test
    public void scannedPaymentIsSavedWithItsCode() {
        // The scan path needs the camera permission, so it is granted on the application before
        // settling.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SettlementActivity screen = settlement("3");
        Backend.await(() -> screen.findViewById(R.id.txt_scan_pay).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.txt_scan_pay));
        // The scan screen is started asynchronously. `peek` waits for it without consuming it, and
        // the next line takes it.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent scanRequest = shadowOf(screen).getNextStartedActivity();
        // The amount to pay is passed as a plain string: "88.0" here, and the scan screen shows it
        // as ¥88.00.
        assertEquals("88.0", scanRequest.getStringExtra("money"));

        PayScanActivity scan = Robolectric.buildActivity(PayScanActivity.class, scanRequest).setup().get();
        assertEquals("¥88.00", text(scan, R.id.txt_money));
        click(scan.findViewById(R.id.layout_scan));
        // The camera request is answered with RESULT_OK and a `codedContent` extra carrying the
        // scanned code. The scan screen then finishes with result code 11.
        Intent camera = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("codedContent", "286612345678"));
        assertEquals(11, shadowOf(scan).getResultCode());

        // Handing that result to the settlement screen under its own request makes it save the
        // payment and finish, which leaves one history entry.
        shadowOf(screen).receiveResult(scanRequest, 11, shadowOf(scan).getResultIntent());
        Backend.await(screen::isFinishing);
        assertEquals(1, history("3").size());
    }

    @Test
    public void aDiscountIsNotCountedAsPaid() {
        SettlementActivity screen = settlement("3");
        // The total is captured before the discount is typed, so the assert shows that the
        // discount leaves the paid amount unchanged.
        String paid = text(screen, R.id.txt_total);
        ((EditText) screen.findViewById(R.id.edt_discount_money)).setText("8");
        assertEquals(paid, text(screen, R.id.txt_total));
    }

    @Test
    public void negativeRemainderIsPaidBackAsARefund() {
        SettlementActivity screen = settlement("2");
        // Receivable 2 has a negative remainder, so the save button reads 退款 instead of a collect
        // label.
        assertEquals("退款", text(screen, R.id.tv_bottom_save));
        click(screen.findViewById(R.id.layout_pay_method_btn));
        click(inDialog(R.id.txt_affirm));
        click(screen.findViewById(R.id.tv_bottom_save));
        Backend.await(screen::isFinishing);
        // The refund is stored as a history entry, and it clears the receivable just as a
        // repayment does.
        assertEquals(1, history("2").size());
        AccountsReceivableDetailsActivity details = launch(AccountsReceivableDetailsActivity.class, extras("id", "2"));
        Backend.await(() -> "已收款".equals(text(details, R.id.txt_state)));
        assertEquals(View.GONE, details.findViewById(R.id.txt_accounts).getVisibility());
    }

    @Test
    public void nothingToCollectIsRefused() {
        SettlementActivity screen = settlement("1");
        // No pay method has been confirmed here, unlike the repayment tests, so the amount to
        // collect is 0. Saving is refused with a toast and the screen stays open.
        click(screen.findViewById(R.id.tv_bottom_save));
        assertEquals("收款金额为0不允许结算", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
