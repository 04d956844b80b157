/*
 * Checks the order-verification records. Three records load with their total shown, and a search
 * by QR code narrows the list to one row whose order number and verifier line are checked. Tapping
 * that row starts the detail screen with the record passed as a serializable extra.
 */
package com.quanovo.chejiandan.verifyvisit;

import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.clickRow;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.launch;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.rowText;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.rows;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.savedLogin;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.marketing.OrderVerifyRecoedItemObject;
import com.quanovo.chejiandan.qwj.ui.marketing.orderverify.OrderVerifyDetailActivity;
import com.quanovo.chejiandan.qwj.ui.marketing.orderverify.OrderVerifyRecoedActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order-verification records, searched by code, one opened. */
@RunWith(RobolectricTestRunner.class)
public class OrderVerifyRecordTest {

    @Test
    public void listsSearchesAndOpensARecord() {
        savedLogin();
        OrderVerifyRecoedActivity screen = launch(OrderVerifyRecoedActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.list);
        // await polls until all three records have arrived.
        Backend.await(() -> rows(list) == 3);
        assertEquals("共计核销数量  3", text(screen, R.id.txt_count));

        EditText input = screen.findViewById(R.id.edt_input);
        input.setText("QR70002");
        // The search runs on the keyboard's search action, not on a text change.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> rows(list) == 1);
        assertEquals("WX20261203002", rowText(list, 0, R.id.txt_ordersn));
        // The info line joins the verifier's name and the time with three spaces.
        assertEquals("王顾问   2026-12-03 15:05", rowText(list, 0, R.id.txt_info));

        clickRow(list, 0);
        // The detail screen is never built. Its intent is read back to check the target class and
        // the record's QR code.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderVerifyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("QR70002", ((OrderVerifyRecoedItemObject) next.getSerializableExtra("item")).getQrCode());
    }
}
