/*
 * Drives the customer visit list and visit detail screens under Robolectric against the backend
 * that Backend.start brings up, with the admin session saved before each test. Each test launches
 * a screen, waits in Backend.await until the backend's reply has filled a view or list, then taps
 * as a user does through VerifyVisitScreens.click and reads texts back. The tests that change a
 * visit (801 and 803) open it a second time to check what the backend kept. The backend starts
 * only once per JVM, so a visit ended here stays ended for any later test in the same run.
 */
package com.quanovo.chejiandan.verifyvisit;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.pickInWheel;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.click;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.clickRow;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.launch;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.rowText;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.rows;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.savedLogin;
import static com.quanovo.chejiandan.verifyvisit.VerifyVisitScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.ui.visit.VisitDetailsActivity;
import com.quanovo.chejiandan.lf.ui.visit.VisitListActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.views.MyTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer visits list, and doing a visit (its record written and its scores changed, 不评分 left out of the average, its questionnaire answered, the visit ended). */
@RunWith(RobolectricTestRunner.class)
public class VisitTest {

    /**
     * Runs before every test, so each screen finds the session LogInSaveDataUtils saved for admin.
     */
    @Before
    public void login() {
        savedLogin();
    }

    /**
     * Opens a visit as business type 1 and returns once txt_state has text, which is how the test
     * tells that the visit's reply has been bound; an id the backend does not know never fills it,
     * so await fails after ten seconds.
     */
    private static VisitDetailsActivity visit(String id) {
        Bundle extras = new Bundle();
        extras.putString("ids", id);
        extras.putInt("bizType", 1);
        VisitDetailsActivity screen = launch(VisitDetailsActivity.class, extras);
        Backend.await(() -> !text(screen, R.id.txt_state).isEmpty());
        return screen;
    }

    @Test
    public void listsVisitsAndOpensOne() {
        VisitListActivity screen = launch(VisitListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.visit_list);
        // More than one row is needed because rows 0 and 1 are both read below.
        Backend.await(() -> rows(list) > 1);
        assertEquals("HF20261201001", rowText(list, 0, R.id.txt_order_num));
        assertEquals("回访中", rowText(list, 1, R.id.txt_visit_state));
        assertEquals("回访人：王顾问", rowText(list, 1, R.id.txt_visit_people_name));

        // The started intent carries the row's own id and business type (802 with 2), so the
        // detail screen takes both from the tapped row.
        clickRow(list, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VisitDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("802", next.getStringExtra("ids"));
        assertEquals(2, next.getIntExtra("bizType", 0));

        // 更多 → 维修单 leaves 801 and 803; 下次回访日 from 12-20 to 12-21 then only 801, due on 12-20
        click(((MyTitleBar) screen.findViewById(R.id.visit_list_view_title)).getRightLayout());
        // The 更多 filter opens as a popup window, not a dialog, so its views are found through its
        // content view.
        View sift = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sift.findViewById(R.id.check_repair_order));
        click(sift.findViewById(R.id.txt_ok));
        // Checking the second row's order number as well as the count means the wait ends only
        // once the list shows the filtered result, 801 then 803.
        Backend.await(() -> rows(list) == 2 && "HF20261216003".equals(rowText(list, 1, R.id.txt_order_num)));
        click(screen.findViewById(R.id.layout_time));
        View range = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) range.findViewById(R.id.select_time_start)).setText("2026-12-20");
        ((TextView) range.findViewById(R.id.select_time_end)).setText("2026-12-21");
        // The dates are typed straight into the range popup's fields, so the date picker is not
        // used for this step.
        click(range.findViewById(R.id.txt_save));
        // Of 801 and 803, only 801 is due on 12-20, which falls inside 12-20 to 12-21.
        Backend.await(() -> rows(list) == 1);
        assertEquals("HF20261201001", rowText(list, 0, R.id.txt_order_num));

        // 更多 shows that 下次回访日 range; 重置 in its date picker and 确定 take it off: 801 and 803 again
        click(((MyTitleBar) screen.findViewById(R.id.visit_list_view_title)).getRightLayout());
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup opened again shows the range start that the time filter chose.
        assertEquals("2026-12-20", ((TextView) again.findViewById(R.id.txt_next_visit_start_day)).getText().toString());
        click(again.findViewById(R.id.txt_next_visit_start_day));
        // The date picker is the latest dialog; its buttons are looked up through the window's
        // decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(picker.findViewById(R.id.txt_resetting));
        click(picker.findViewById(R.id.txt_save));
        // After 重置 and 确定 the start field is empty, so the next 确定 sends no date range.
        assertEquals("", ((TextView) again.findViewById(R.id.txt_next_visit_start_day)).getText().toString());
        click(again.findViewById(R.id.txt_ok));
        // With the date range off and 维修单 still chosen, the list holds 801 and 803 again.
        Backend.await(() -> rows(list) == 2);
    }

    @Test
    public void writesTheRecordAndEndsTheVisit() {
        VisitDetailsActivity screen = visit("801");
        // A new visit starts as 未回访, and ending it with no record written is refused with a toast.
        assertEquals("未回访", text(screen, R.id.txt_state));
        click(screen.findViewById(R.id.txt_end_click));
        assertEquals("请填写回访记录", ShadowToast.getTextOfLatestToast());

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Idling after the page switch lets the pager build page 2, so its views exist for the
        // lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5.0", text(screen, R.id.txt_average));
        clickRow(screen.findViewById(R.id.fragment_visit_message_list), 0);
        // pickInWheel waits for the wheel dialog, sets it to row 2, and confirms; the reopened
        // visit shows that line's score as 2.
        pickInWheel(2);
        // 不评分 (score 0) leaves that line out of the average
        clickRow(screen.findViewById(R.id.fragment_visit_message_list), 1);
        // Row 0 of the wheel is 不评分, which the reopened visit shows as that line's score.
        pickInWheel(0);
        ((EditText) screen.findViewById(R.id.edt_comment)).setText("客户满意，提醒下次保养");
        shadowOf(Looper.getMainLooper()).idle();
        click(screen.findViewById(R.id.txt_end_click));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The screen finishes only after the end request has come back.
        Backend.await(screen::isFinishing);

        VisitDetailsActivity again = visit("801");
        assertEquals("回访完成", text(again, R.id.txt_state));
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The average is 2.0, not 1.0: the 不评分 line (score 0) is left out, so 2 / 1 line rather
        // than (2 + 0) / 2.
        Backend.await(() -> "2.0".equals(text(again, R.id.txt_average)));
        assertEquals("2", rowText(again.findViewById(R.id.fragment_visit_message_list), 0, R.id.txt_score));
        assertEquals("不评分", rowText(again.findViewById(R.id.fragment_visit_message_list), 1, R.id.txt_score));
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Page 3 lists the record written before the visit was ended.
        Backend.await(() -> rows((RecyclerView) again.findViewById(R.id.fragment_visit_history_message_list)) == 1);
    }

    @Test
    public void answersTheQuestionnaireAndKeepsTheAnswers() {
        // Built through a controller so the finished screen can be destroyed before the same visit
        // is opened again.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitDetailsActivity.class).putExtra("ids", "803").putExtra("bizType", 1);
        ActivityController<VisitDetailsActivity> controller = Robolectric.buildActivity(VisitDetailsActivity.class, intent).setup();
        VisitDetailsActivity screen = controller.get();
        Backend.await(() -> !text(screen, R.id.txt_state).isEmpty());
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The picker shows the questionnaires loaded when it opens: it is opened again until they have arrived.
        Backend.await(() -> {
            click(screen.findViewById(R.id.tv_question));
            return rows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list)) == 1;
        });
        RecyclerView questionnaires = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        assertEquals("维修满意度问卷", rowText(questionnaires, 0, R.id.item_tv_operate_select_supplier));
        clickRow(questionnaires, 0);
        RecyclerView questions = screen.findViewById(R.id.list);
        Backend.await(() -> rows(questions) == 2);
        // The text is not used: the call lays the question list out, so the view holders read on
        // the next lines exist.
        rowText(questions, 0, R.id.txt_name);
        // Chooses the first option of the first question's radio group.
        click(((ViewGroup) questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radioGroup)).getChildAt(0));
        ((EditText) questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit)).setText("希望更快");
        ((EditText) screen.findViewById(R.id.edt_comment)).setText("问卷已答");
        shadowOf(Looper.getMainLooper()).idle();
        click(screen.findViewById(R.id.txt_complete_click));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // Finishing shows the complete request has come back before the visit is opened again.
        Backend.await(screen::isFinishing);
        controller.destroy();

        VisitDetailsActivity again = visit("803");
        assertEquals("回访完成", text(again, R.id.txt_state));
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView answered = again.findViewById(R.id.list);
        Backend.await(() -> rows(answered) == 2);
        // A visit answered by questionnaire shows the total score the backend kept, and hides the
        // per-line average.
        assertEquals("总得分：5", text(again, R.id.tv_score));
        assertFalse(again.findViewById(R.id.txt_average).isShown());
        assertEquals("希望更快", rowText(answered, 1, R.id.edit));
    }

    @Test
    public void theVisitComesBackWhenTheSystemRebuildsItsScreen() {
        // 802 is opened as type 2, the type its list row starts it with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitDetailsActivity.class).putExtra("ids", "802").putExtra("bizType", 2);
        ActivityController<VisitDetailsActivity> controller = Robolectric.buildActivity(VisitDetailsActivity.class, intent).setup();
        Backend.await(() -> !text(controller.get(), R.id.txt_state).isEmpty());
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(3);
        // Idling lets the pager build the pages just switched to before the screen is rebuilt.
        shadowOf(Looper.getMainLooper()).idle();
        // the pages (客户信息, 工单信息, 回访信息, 回访记录) are fragments the system builds again with no arguments
        controller.recreate();
        // After recreate the controller holds the new screen; 回访中 showing again means the visit
        // was loaded once more from the same intent.
        VisitDetailsActivity again = controller.get();
        Backend.await(() -> "回访中".equals(text(again, R.id.txt_state)));
        // Tears the rebuilt screen down in lifecycle order so nothing of it stays running.
        controller.pause().stop().destroy();
    }

    @Test
    public void aVisitThatIsNotThereIsAskedForOnce() {
        Bundle extras = new Bundle();
        extras.putString("ids", "899");
        extras.putInt("bizType", 1);
        launch(VisitDetailsActivity.class, extras);
        // The backend's answer for the unknown id 899 surfaces as this toast.
        Backend.await(() -> "回访单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toasts already shown, so the count below starts at zero.
        ShadowToast.reset();
        // Fifty rounds of idling and a 10 ms sleep give about half a second for a repeated request
        // to come back.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // No new toast means the screen did not ask for the missing visit a second time within
        // that half second.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
