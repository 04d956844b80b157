/*
 * Settles sheet 81 through MemberSettleActivity and then reads the sheet back in
 * MemberDetailActivity. A first pay line of 100 leaves money open, so save is refused with a
 * message. Adding a second pay method lets save go through, and the detail screen then shows both
 * lines. The total text filling marks the sheet as loaded before any pay method is picked.
 */
package com.quanovo.chejiandan.lf.ui.member;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.lastMessage;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.pickInWheel;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.vip.CardScreens;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The unsettled member-level sheet 81 (299) settled in two pay methods; a split that leaves money open is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberSettleActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void settlesInTwoPayMethods() {
        CardScreens.savedLogin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberSettleActivity.class).putExtra("sheetID", "81");
        MemberSettleActivity settle = Robolectric.buildActivity(MemberSettleActivity.class, intent).setup().get();
        TextView total = settle.findViewById(R.id.txt_total);
        RecyclerView pays = settle.findViewById(R.id.list);
        Backend.await(() -> total.getText().length() > 0);

        // Picking from the wheel adds one pay line to the list, which the await below waits for.
        click(settle.findViewById(R.id.tv_pay_method));
        pickInWheel(0);
        Backend.await(() -> pays.getAdapter().getItemCount() == 1);
        // The list is measured and laid out so that getChildAt(0) returns the new pay line's view.
        pays.measure(0, 0);
        pays.layout(0, 0, 480, 800);
        ((EditText) pays.getChildAt(0).findViewById(R.id.et_pay_money)).setText("100");
        click(settle.findViewById(R.id.txt_save));
        assertEquals("剩余金额必须为0才允许收款", lastMessage());

        click(settle.findViewById(R.id.tv_pay_method));
        // With the second method added, the save goes through; the detail screen shows that line
        // as 199.00, which is 299 minus 100.
        pickInWheel(1);
        click(settle.findViewById(R.id.txt_save));

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class).putExtra("id", "81");
        MemberDetailActivity sheet = Robolectric.buildActivity(MemberDetailActivity.class, detail).setup().get();
        TextView state = sheet.findViewById(R.id.txt_state);
        Backend.await(() -> "已结算".equals(state.getText().toString()));
        // Each pay line is written as method and amount followed by a space, and the lines are
        // joined by "+ ".
        assertEquals("现金 100 + 微信 199.00 ", ((TextView) sheet.findViewById(R.id.tv_pay_method)).getText().toString());
    }
}
