/*
 * Checks third-party coupon verification by code. A query opens the order's detail screen, a
 * commit verifies it, and the history lists each verified coupon and lets one be undone. host is
 * the code-entry screen, launched fresh before each test and typed into again for later queries.
 * row, is and count find history rows by order number and state. verifyAndUndo chains a verify and
 * an undo so tests can compare counts and totals across rounds.
 */
package com.quanovo.chejiandan.verifyvisit;

import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.click;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.launch;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.rowText;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.rows;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.savedLogin;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.ui.verification.ThirdPartyVerificationActivity;
import com.quanovo.chejiandan.lf.ui.verification.ThirdPartyVerificationDetailActivity;
import com.quanovo.chejiandan.lf.ui.verification.ThirdPartyVerificationHistoryListActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Verifying a Douyin order's coupons by code, its verification history, and undoing one. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyVerificationTest {

    /**
     * The code-entry screen every test starts from, and which later queries reuse.
     */
    private ThirdPartyVerificationActivity host;

    @Before
    public void open() {
        savedLogin();
        host = launch(ThirdPartyVerificationActivity.class, null);
    }

    /** Types the code on the Douyin tab and opens the order the stand-in found. */
    private ThirdPartyVerificationDetailActivity query(String code) {
        ((EditText) host.findViewById(R.id.edt_tel)).setText(code);
        click(host.findViewById(R.id.txt_enquire));
        // The answer comes back asynchronously, so the detail intent is awaited with peek. Peeking
        // leaves the intent in place for getNextStartedActivity to take.
        Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ThirdPartyVerificationDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void verify(ThirdPartyVerificationDetailActivity order) {
        // The dialog showing before the commit is kept so a new one can be told apart from it. A
        // new dialog is taken as the commit's answer.
        Dialog before = ShadowDialog.getLatestDialog();
        click(order.findViewById(R.id.txt_commit));
        Backend.await(() -> ShadowDialog.getLatestDialog() != before);
    }

    /**
     * Returns the first row whose order line matches, and fails the test instead of returning a
     * missing index.
     */
    private static int row(RecyclerView list, String orderId) {
        for (int i = 0; i < rows(list); i++) {
            if (rowText(list, i, R.id.txt_order_no).equals("订单编号：" + orderId)) return i;
        }
        throw new AssertionError(orderId + " not listed");
    }

    @Test
    public void verifiesBothCouponsOfAnOrder() {
        ThirdPartyVerificationDetailActivity order = query("DY001");
        assertEquals("精致洗车套餐", text(order, R.id.txt_name));
        assertEquals("¥ 39.90", text(order, R.id.txt_amount));
        click(order.findViewById(R.id.img_add));
        click(order.findViewById(R.id.img_add));
        // After two taps the count stands at 2, and the toast reports the limit of two coupons.
        assertEquals("最多核销2张", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(order, R.id.et_count));
        verify(order);

        ThirdPartyVerificationHistoryListActivity history = launch(ThirdPartyVerificationHistoryListActivity.class, null);
        RecyclerView list = history.findViewById(R.id.integral_exchange_history_list);
        Backend.await(() -> rows(list) > 0);
        // Both coupons of order DY1001 are expected as neighbouring rows, checked at i and i + 1.
        int i = row(list, "DY1001");
        assertEquals("已核销", rowText(list, i, R.id.txt_integral_exchange_his_state));
        assertEquals("券码：DY001", rowText(list, i, R.id.txt_order_origin_code));
        assertEquals("券码：DY001", rowText(list, i + 1, R.id.txt_order_origin_code));
        // both coupons are used: the code is no longer answered as usable
        ((EditText) host.findViewById(R.id.edt_tel)).setText("DY001");
        click(host.findViewById(R.id.txt_enquire));
        Backend.await(() -> "券码已核销".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void undoesAVerificationFromTheHistory() {
        verify(query("DY002"));
        click(host.findViewById(R.id.txt_history));
        Intent next = shadowOf(host).getNextStartedActivity();
        ThirdPartyVerificationHistoryListActivity history = Robolectric.buildActivity(ThirdPartyVerificationHistoryListActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.integral_exchange_history_list);
        Backend.await(() -> rows(list) > 0);
        // Looks for the verified row specifically, because earlier rounds may have left undone
        // rows of the same order.
        int i = row(list, "DY1002", "已核销");
        assertEquals("空调清洗", rowText(list, i, R.id.txt_goods_name));

        click(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes));
        // The state is awaited at the same index, so the row is expected to stay in place as it
        // changes.
        Backend.await(() -> rowText(list, i, R.id.txt_integral_exchange_his_state).equals("已撤销核销"));
    }

    private static boolean is(RecyclerView list, int i, String orderId, String state) {
        return rowText(list, i, R.id.txt_order_no).equals("订单编号：" + orderId) && rowText(list, i, R.id.txt_integral_exchange_his_state).equals(state);
    }

    /** The first row of the order in this state (-1: none). */
    private static int row(RecyclerView list, String orderId, String state) {
        for (int i = 0; i < rows(list); i++) if (is(list, i, orderId, state)) return i;
        return -1;
    }

    private static int count(RecyclerView list, String orderId, String state) {
        // Counted instead of found, because each undo leaves its own row behind.
        int n = 0;
        for (int i = 0; i < rows(list); i++) if (is(list, i, orderId, state)) n++;
        return n;
    }

    /** Verifies DY002 and undoes that verification from the history, whose rows are then given. */
    private RecyclerView verifyAndUndo() {
        verify(query("DY002"));
        ThirdPartyVerificationHistoryListActivity history = launch(ThirdPartyVerificationHistoryListActivity.class, null);
        RecyclerView list = history.findViewById(R.id.integral_exchange_history_list);
        // Waits until a verified row of DY1002 exists, then looks it up again for the click.
        Backend.await(() -> row(list, "DY1002", "已核销") >= 0);
        click(list.findViewHolderForAdapterPosition(row(list, "DY1002", "已核销")).itemView.findViewById(R.id.txt_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes));
        // Done once no verified row of DY1002 remains, meaning the undo has taken effect.
        Backend.await(() -> row(list, "DY1002", "已核销") < 0);
        return list;
    }

    @Test
    public void eachVerificationIsItsOwnRecord() {
        int undone = count(verifyAndUndo(), "DY1002", "已撤销核销");
        // Runs two rounds: if the first leaves 3 undone rows, the second must leave 4, so an undo
        // never overwrites an earlier record.
        assertEquals(undone + 1, count(verifyAndUndo(), "DY1002", "已撤销核销"));
    }

    /** The total counts the rows still verified: an undone code leaves it, as the undo dialog says. */
    @Test
    public void theHistoryTotalsItsVerifiedRows() {
        RecyclerView list = verifyAndUndo();
        // Sums in fen: a row showing ¥ 39.90 loses its two-character prefix and adds 3990.
        long fen = 0;
        for (int i = 0; i < rows(list); i++) {
            if (rowText(list, i, R.id.txt_integral_exchange_his_state).equals("已核销")) fen += new java.math.BigDecimal(rowText(list, i, R.id.txt_amount).substring(2)).movePointRight(2).longValue();
        }
        // The total label is found from the list's root view and compared with the sum written as
        // whole fen after the ¥ sign.
        assertEquals("¥ " + fen, ((TextView) list.getRootView().findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void anEmptyOrUnknownCodeIsRefused() {
        // An empty code is refused at once, without a wait.
        click(host.findViewById(R.id.txt_enquire));
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        ((EditText) host.findViewById(R.id.edt_tel)).setText("DY999");
        click(host.findViewById(R.id.txt_enquire));
        Backend.await(() -> "券码无效".equals(ShadowToast.getTextOfLatestToast()));
        // Neither code is expected to have started a detail screen.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
