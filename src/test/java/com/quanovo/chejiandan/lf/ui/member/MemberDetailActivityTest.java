/*
 * Opens member-level sheets in MemberDetailActivity and checks the actions it offers. Sheet 81 is
 * unsettled: its edit button starts the sale screen for sheet 81, and its delete button, once
 * affirmed, removes the sheet so that opening it again only shows a toast. Sheet 82 is settled: it
 * shows its pay line and hides delete. The open helper waits for the state text, which marks the
 * sheet as loaded.
 */
package com.quanovo.chejiandan.lf.ui.member;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.affirm;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.vip.CardScreens;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A member-level sheet: an unsettled one is edited or deleted; a settled one offers no action.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        // Both calls run before each test, so every test starts with the saved login and with
        // Backend.enableClicks applied.
        CardScreens.savedLogin();
        Backend.enableClicks();
    }

    private static MemberDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class).putExtra("id", id);
        MemberDetailActivity detail = Robolectric.buildActivity(MemberDetailActivity.class, intent).setup().get();
        TextView state = detail.findViewById(R.id.txt_state);
        // An empty state text means the sheet has not loaded yet.
        Backend.await(() -> state.getText().length() > 0);
        return detail;
    }

    @Test
    public void editsOrDeletesAnUnsettledSheet() {
        MemberDetailActivity detail = open("81");
        assertEquals("未结算", ((TextView) detail.findViewById(R.id.txt_state)).getText().toString());
        click(detail.findViewById(R.id.txt_click1));
        // txt_click1 starts CreateMemberActivity with no wait, carrying sheet 81 as sheetID.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateMemberActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("81", edit.getExtras().getString("sheetID"));

        click(detail.findViewById(R.id.txt_click3));
        // Delete asks first; affirm answers the dialog, and only then does the screen delete the
        // sheet and finish.
        affirm();
        Backend.await(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Sheet 82 still opens after the delete, so only 81 was removed.
        open("82");
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class).putExtra("id", "81");
        Robolectric.buildActivity(MemberDetailActivity.class, gone).setup();
        // The toast comes from the load answer, after setup returns, so the test waits on the
        // toast text itself.
        Backend.await(() -> "单据不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSettledSheetOffersNoAction() {
        MemberDetailActivity detail = open("82");
        assertEquals("已结算", ((TextView) detail.findViewById(R.id.txt_state)).getText().toString());
        // The pay line is written as method, a space, the amount, and a trailing space.
        assertEquals("现金 599 ", ((TextView) detail.findViewById(R.id.tv_pay_method)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.txt_click3).getVisibility());
    }
}
