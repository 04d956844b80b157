/*
 * Checks the times-package sheet detail screen the same way the stored-value detail test checks
 * its own. The Backend starts once per class, each test saves a login and enables clicks, and open
 * builds the screen from the "sheetId" extra and waits for state_txt to read the expected state.
 * Sheet 61 opens unsettled and is voided through txt_click2; sheet 62 opens settled and is
 * anti-settled through txt_click3, each confirmed with CardScreens.affirm.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.affirm;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A times-package sheet; an unsettled one is voided, a settled one anti-settled (its payment lines and payee gone).
 */
@RunWith(RobolectricTestRunner.class)
public class OperateVipCardTimeTransactCompleteActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        CardScreens.savedLogin();
        Backend.enableClicks();
    }

    private static TextView open(String sheetId, String state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperateVipCardTimeTransactCompleteActivity.class).putExtra("sheetId", sheetId);
        TextView stateTxt = Robolectric.buildActivity(OperateVipCardTimeTransactCompleteActivity.class, intent).setup().get().findViewById(R.id.state_txt);
        // Waiting on the label means the sheet has loaded, so its lines and payment fields can be
        // asserted straight away.
        Backend.await(() -> state.equals(stateTxt.getText().toString()));
        return stateTxt;
    }

    @Test
    public void voidsAnUnsettledSheet() {
        TextView state = open("61", "未结算");
        View screen = state.getRootView();
        // The unsettled sheet 61 must list exactly one line before it is voided.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(screen.findViewById(R.id.txt_click2));
        affirm();
        Backend.await(() -> "已作废".equals(state.getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.txt_click1).getVisibility());
    }

    @Test
    public void antiSettlesASettledSheet() {
        TextView state = open("62", "已结算");
        View screen = state.getRootView();
        assertEquals("现金300", ((TextView) screen.findViewById(R.id.tv_payMethod)).getText().toString());
        click(screen.findViewById(R.id.txt_click3));
        affirm();
        Backend.await(() -> "未结算".equals(state.getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_click1).getVisibility());
        // Payment method and payee must both be empty, checked as one concatenated string.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_payMethod)).getText().toString() + ((TextView) screen.findViewById(R.id.tv_payee_name)).getText());
    }
}
