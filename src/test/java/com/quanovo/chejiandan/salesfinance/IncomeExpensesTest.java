/*
 * Tests the income-and-expense screens through the shared SalesFinanceScreens helpers, logging in
 * before each test. Sheets are either filled in on the add screen or created directly through the
 * API with savedSheet. Results are then checked by reading the stored sheet back through stored,
 * or by the labels of the list and details screens. awaitLoaded is called before the add screen is
 * used, so its pickers have options.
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesDetailObject;
import com.quanovo.chejiandan.lf.ui.incomeExpenses.IncomeExpensesAddActivity;
import com.quanovo.chejiandan.lf.ui.incomeExpenses.IncomeExpensesDetailsActivity;
import com.quanovo.chejiandan.lf.ui.incomeExpenses.IncomeExpensesManageActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Add, edit, list, audit/un-audit/void income and expense sheets against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IncomeExpensesTest {

    @Before
    public void login() {
        // Every test starts from the shared saved login.
        SalesFinanceScreens.savedLogin();
    }

    /**
     * Saves a sheet through the API with subject 201, cash, a fixed broker and pay time, and an
     * empty isSaveAndExamine, then returns the new sheet's id.
     */
    private static String savedSheet(String type, String money, String comment) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetType", type);
        map.put("subjectID", "201");
        map.put("money", money);
        map.put("payType", "现金");
        map.put("broker", "管理员");
        map.put("payDate", "2026-12-10 09:00:00");
        map.put("comment", comment);
        map.put("isSaveAndExamine", "");
        return RetrofitUtil.getInstance().getApiService().saveIncomeExpenses(map).blockingFirst().getId();
    }

    /**
     * Reads the stored sheet back by id, so that checks do not depend on what a screen shows.
     */
    private static IncomeExpensesDetailObject stored(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitUtil.getInstance().getApiService().getFeeSheetDetail(map).blockingFirst();
    }

    private static void awaitLoaded(IncomeExpensesAddActivity screen) {
        // Reads the screen's subjectObjects and payMethods fields through the field helper; both
        // must be non-empty before the pickers are used.
        Backend.await(() -> !((List<?>) field(screen, "subjectObjects")).isEmpty()
                && !((List<?>) field(screen, "payMethods")).isEmpty());
    }

    @Test
    public void addedSheetIsStoredWithTheChosenSubjectAndMethod() {
        // Null extras open the add screen for a new sheet.
        IncomeExpensesAddActivity screen = launch(IncomeExpensesAddActivity.class, null);
        awaitLoaded(screen);
        click(screen.findViewById(R.id.txt_subject));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picks the second subject in the popup.
        clickRow(popup.findViewById(R.id.recyclerView), 1);
        assertEquals("废品回收", text(screen, R.id.txt_subject));
        ((EditText) screen.findViewById(R.id.edt_business)).setText("回收站");
        ((EditText) screen.findViewById(R.id.edt_amount)).setText("35.50");
        click(screen.findViewById(R.id.txt_settle));
        // The method is taken as whatever the first row of the settle dialog sets, and that label
        // is checked against the stored payType below.
        clickRow((RecyclerView) inDialog(R.id.recyclerView), 0);
        String method = text(screen, R.id.txt_settle);
        click(screen.findViewById(R.id.txt_people));
        ViewGroup people = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.index_ableLayout);
        // The people list loads asynchronously; the test waits for four rows and then picks the
        // fourth.
        Backend.await(() -> rows((RecyclerView) people.getChildAt(0)) == 4);
        clickRow((RecyclerView) people.getChildAt(0), 3);
        assertEquals("王顾问", text(screen, R.id.txt_people));
        click(screen.findViewById(R.id.txt_save));
        // The success dialog is waited on by its message text, not only by its presence.
        Backend.await(() -> inDialog(R.id.txt_dialog_yes) != null
                && "保存成功".equals(((TextView) inDialog(R.id.txt_dialog_message)).getText().toString()));

        // Confirming the dialog opens the details screen, whose orderId is used to read the saved
        // sheet back.
        click(inDialog(R.id.txt_dialog_yes));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(IncomeExpensesDetailsActivity.class.getName(), details.getComponent().getClassName());
        IncomeExpensesDetailObject sheet = stored(details.getStringExtra("orderId"));
        assertEquals("1", sheet.getSheetType());
        // The stored subject id "102" comes from the second subject picked in the popup, not from
        // savedSheet's 201.
        assertEquals("102", sheet.getSubjectID());
        assertEquals("35.50", sheet.getMoney());
        assertEquals(method, sheet.getPayType());
        assertEquals("王顾问", sheet.getBroker());
        assertEquals("1", sheet.getSheetState());
    }

    @Test
    public void sheetWithoutSubjectIsNotSaved() {
        IncomeExpensesAddActivity screen = launch(IncomeExpensesAddActivity.class, null);
        // Waiting for the lists makes sure the refusal is caused by the missing subject.
        awaitLoaded(screen);
        ((EditText) screen.findViewById(R.id.edt_amount)).setText("10");
        click(screen.findViewById(R.id.txt_save));
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        // No success dialog appears, so nothing was saved.
        assertNull(inDialog(R.id.txt_dialog_yes));
    }

    @Test
    public void editedSheetKeepsItsIdAndTakesTheNewAmount() {
        String id = savedSheet("2", "120.00", "电费");
        IncomeExpensesAddActivity screen = launch(IncomeExpensesAddActivity.class, extras("orderId", id));
        // The amount field shows the stored 120.00 once the sheet has loaded, so it serves as the
        // load signal.
        Backend.await(() -> "120.00".equals(text(screen, R.id.edt_amount)));
        assertEquals("现金", text(screen, R.id.txt_settle));
        ((EditText) screen.findViewById(R.id.edt_amount)).setText("99.00");
        click(screen.findViewById(R.id.txt_save));
        // Polls the stored sheet until its money reads 99.00, since the save completes
        // asynchronously; the same id now holds the new amount.
        Backend.await(() -> "99.00".equals(stored(id).getMoney()));
        assertEquals("2", stored(id).getSheetType());
    }

    @Test
    public void listShowsSavedSheetsAndSearchesThem() {
        savedSheet("1", "50.00", "废轮胎回收");
        savedSheet("2", "80.00", "房租");
        IncomeExpensesManageActivity screen = launch(IncomeExpensesManageActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.list);
        // The await only needs at least two rows, because the list may also hold other sheets.
        Backend.await(() -> rows(list) >= 2);
        EditText input = screen.findViewById(R.id.edt_input);
        input.setText("废轮胎");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search text matches the first sheet's comment and not the second's, so one row
        // remains.
        Backend.await(() -> rows(list) == 1);
        clickRow(list, 0);
        Intent details = shadowOf(screen).getNextStartedActivity();
        // The row opened is the 50.00 sheet.
        assertEquals("50.00", stored(details.getStringExtra("orderId")).getMoney());
    }

    @Test
    public void sheetIsAuditedUnauditedAndVoided() {
        String id = savedSheet("2", "66.00", "办公用品");
        IncomeExpensesDetailsActivity screen = launch(IncomeExpensesDetailsActivity.class, extras("orderId", id));
        // A sheet saved through savedSheet opens as unaudited, and type "2" is shown as other
        // expense.
        Backend.await(() -> "未审核".equals(text(screen, R.id.txt_order_state)));
        assertEquals("其他支出", text(screen, R.id.tv_sheet_type));

        click(screen.findViewById(R.id.tv_check));
        click(inDialog(R.id.txt_dialog_yes));
        Backend.await(() -> "已审核".equals(text(screen, R.id.txt_order_state)));
        // Once the sheet is audited, the void button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_invalid).getVisibility());

        // Revoking the audit returns the sheet to unaudited, after which it can be voided.
        click(screen.findViewById(R.id.tv_revoke_check));
        click(inDialog(R.id.txt_dialog_yes));
        Backend.await(() -> "未审核".equals(text(screen, R.id.txt_order_state)));

        click(screen.findViewById(R.id.tv_invalid));
        click(inDialog(R.id.txt_dialog_yes));
        Backend.await(() -> "已作废".equals(text(screen, R.id.txt_order_state)));
        // After voiding, the stored sheetState reads "3".
        assertEquals("3", stored(id).getSheetState());
    }
}
