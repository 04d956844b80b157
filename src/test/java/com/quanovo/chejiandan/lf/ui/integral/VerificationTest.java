/*
 * Writes off orders by their codes. Each test looks a code up on a verification form, opens the
 * order screen the lookup starts, confirms, and waits for the success dialog. It then looks the
 * same code up again to see the used state. The scan screen's pager holds one tab per kind of
 * order, and each tab is found by its fragment's "type" argument.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.click;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.open;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.rows;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.started;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing off a points order, a 集客 order and a mini-program order by their codes.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @Before
    public void savedLogin() {
        PointsScreens.login();
    }

    /** Types the code into the form and asks for it. */
    private static void enquire(View form, String code) {
        ((EditText) form.findViewById(R.id.edt_tel)).setText(code);
        click(form.findViewById(R.id.txt_enquire));
    }

    /** The tab of the scan screen at index, shown. */
    private static View tab(int index) {
        ScanVerificationActivity scan = open(ScanVerificationActivity.class, null);
        ((ViewPager) scan.findViewById(R.id.scan_verification_view_viewpager)).setCurrentItem(index);
        // Idling the main looper lets the pager attach the chosen page's fragment before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : scan.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their "type" argument rather than by their order in the
            // fragment manager.
            if (fragment.getArguments().getInt("type") == index) return fragment.getView();
        }
        // Reached when no attached fragment carries that type, for example an index beyond the
        // pager's pages.
        throw new AssertionError("no tab " + index);
    }

    /** Asks the tab for the code and waits for the screen it opens. */
    private static Intent lookUp(View form, String code) {
        enquire(form, code);
        Intent[] next = new Intent[1];
        // The assignment inside the wait keeps the first started intent, because started() removes
        // it from Robolectric's queue and a second call would not see it again.
        Backend.await(() -> (next[0] = started()) != null);
        return next[0];
    }

    @Test
    public void writesOffAPointsOrder() {
        IntegralScanVerificationActivity scan = open(IntegralScanVerificationActivity.class, null);
        // An empty code is refused with a toast and nothing is started, before any real lookup.
        enquire(scan.getWindow().getDecorView(), "");
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // The activity's decor view serves as the form, because on this screen the code field and
        // enquire button belong to the activity itself.
        OrderExchangeActivity order = open(OrderExchangeActivity.class, lookUp(scan.getWindow().getDecorView(), "JF1"));
        assertEquals("未兑换", text(order.findViewById(R.id.txt_state)));
        click(order.findViewById(R.id.txt_commit));
        Backend.await(() -> dialogSays("核销成功"));

        // The second lookup goes through tab 0 of the scan screen, so both entry points must
        // resolve the same code.
        OrderExchangeActivity again = open(OrderExchangeActivity.class, lookUp(tab(0), "JF1"));
        assertEquals("已兑换", text(again.findViewById(R.id.txt_state)));
        // A used order hides its bottom bar, so it cannot be confirmed again.
        assertEquals(View.GONE, again.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void writesOffAJiKeOrder() {
        Intent found = lookUp(tab(1), "JK1001");
        assertEquals(JiKeOrderExchangeActivity.class.getName(), found.getComponent().getClassName());
        JiKeOrderExchangeActivity order = open(JiKeOrderExchangeActivity.class, found);
        assertEquals("未核销 ¥ 59.00", text(order.findViewById(R.id.txt_state)) + " " + text(order.findViewById(R.id.txt_real_money)));
        click(order.findViewById(R.id.txt_commit));
        Backend.await(() -> dialogSays("核销成功"));

        JiKeOrderExchangeActivity again = open(JiKeOrderExchangeActivity.class, lookUp(tab(1), "JK1001"));
        assertEquals("已核销", text(again.findViewById(R.id.txt_state)));
    }

    @Test
    public void writesOffAMiniProgramOrder() {
        View form = tab(2);
        enquire(form, "XCX9999");
        // An unknown code only shows a toast, and the wait is on that text because the answer
        // comes from the backend.
        Backend.await(() -> "核销码不存在".equals(ShadowToast.getTextOfLatestToast()));

        // The same tab's form is reused for the valid code after the refused one.
        WeChatOrderExchangeActivity order = open(WeChatOrderExchangeActivity.class, lookUp(form, "XCX2001"));
        assertEquals("商品订单", text(order.findViewById(R.id.txt_title)));
        // Waits for the order's two goods rows before counting them.
        assertEquals(2, rows(order.findViewById(R.id.recycler), 2).size());
        click(order.findViewById(R.id.txt_commit));
        Backend.await(() -> dialogSays("核销成功"));

        WeChatOrderExchangeActivity again = open(WeChatOrderExchangeActivity.class, lookUp(tab(2), "XCX2001"));
        assertEquals("已核销", text(again.findViewById(R.id.txt_state)));
    }

    private static boolean dialogSays(String message) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Null-safe: with no dialog yet, or a dialog without the message view, it answers false,
        // so the await keeps waiting.
        View shown = dialog == null ? null : dialog.findViewById(R.id.txt_message);
        return shown != null && message.equals(text(shown));
    }
}
