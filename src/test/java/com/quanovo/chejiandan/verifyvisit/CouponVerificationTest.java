/*
 * Checks coupon verification by phone number. A search lists a customer's three coupons, and
 * saving with none chosen is refused. Tapping a coupon that needs its code is also refused. Two
 * others are selected and verified through a confirm popup, and a second search then shows the one
 * coupon left.
 */
package com.quanovo.chejiandan.verifyvisit;

import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.click;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.clickRow;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.launch;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.rowText;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.rows;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.savedLogin;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.ui.settlement.CouponVerificationListActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A customer's coupons found by phone, two of them verified at once. */
@RunWith(RobolectricTestRunner.class)
public class CouponVerificationTest {

    /**
     * Setting the text alone does not search. The search runs on the keyboard's search action,
     * which onEditorAction delivers.
     */
    private static void search(CouponVerificationListActivity screen, String key) {
        EditText input = screen.findViewById(R.id.edt_input);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void verifiesTwoCouponsOfACustomer() {
        savedLogin();
        CouponVerificationListActivity screen = launch(CouponVerificationListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.list);
        search(screen, "13900009001");
        // Three coupons are expected for the number, with the 满200减30 one in row 0.
        Backend.await(() -> rows(list) == 3);
        assertEquals("满200减30", rowText(list, 0, R.id.txt_name));

        click(screen.findViewById(R.id.tv_order_save));
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());
        // Row 2 needs its code, so tapping it is refused and it stays out of the selection counted
        // below.
        clickRow(list, 2);
        assertEquals("此券需要核销券码", ShadowToast.getTextOfLatestToast());
        clickRow(list, 0);
        clickRow(list, 1);
        assertEquals("2", text(screen, R.id.txt_select));

        click(screen.findViewById(R.id.tv_order_save));
        // The confirm popup's save sends the verification, and the list is expected to be empty
        // once it succeeds.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save));
        Backend.await(() -> "优惠券核销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(list));

        // Searching again reads from the backend afresh, so only the coupon that was not verified
        // comes back.
        search(screen, "13900009001");
        Backend.await(() -> rows(list) == 1);
        assertEquals("轮胎抵用券", rowText(list, 0, R.id.txt_name));
    }
}
