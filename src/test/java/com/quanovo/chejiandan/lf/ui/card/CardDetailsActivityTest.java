/*
 * Opens a membership card's details from an intent carrying its id and a num of "120". It edits
 * the remark through a dialog, opens the growth-value history, limits the card to one plate, and
 * checks that an unknown id leaves the screen empty. Each test logs in beforehand. Results arrive
 * asynchronously, so the tests poll Backend.await for text or toasts before asserting.
 */
package com.quanovo.chejiandan.lf.ui.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A membership card's details, and its growth-value history opened from them.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDetailsActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        Backend.login("2");
    }

    private static Intent card(Class<?> screen, String id) {
        // Every test passes "120" as num, the value the first test expects in the growth-value
        // field.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id).putExtra("num", "120");
    }

    @Test
    public void showsTheCardAndOpensItsGrowthValues() {
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class, card(CardDetailsActivity.class, "11")).setup().get();
        TextView name = details.findViewById(R.id.txt_name);
        Backend.await(() -> name.getText().length() > 0);
        assertEquals("金卡", name.getText().toString());
        assertEquals("120", ((TextView) details.findViewById(R.id.txt_growth_value)).getText().toString());

        details.findViewById(R.id.ll_edit).performClick();
        // Clicking the edit row opens the remark dialog, which is taken as the latest dialog
        // shown.
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.edt_amount)).setText("常来保养");
        remark.findViewById(R.id.txt_affirm).performClick();
        TextView comment = details.findViewById(R.id.edit_comment);
        // The remark is saved through the backend, and the comment view is polled until it shows
        // the new text.
        Backend.await(() -> "常来保养".equals(comment.getText().toString()));

        // Idling clears pending main-thread work before the growth row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.ll_growth_value).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(CardGrowthValueListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("id"));

        CardGrowthValueListActivity growth = Robolectric.buildActivity(CardGrowthValueListActivity.class, next).setup().get();
        RecyclerView list = growth.findViewById(R.id.recycler);
        // Card 11 must have two growth-value entries.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** 车辆: the card limited to 粤A31002 reads that plate when opened again, where it read 不限车牌. */
    @Test
    public void aPlateLimitIsKeptOnTheCard() {
        // Called before the activity is built in this test, which clicks rows inside a popup.
        Backend.enableClicks();
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class, card(CardDetailsActivity.class, "11")).setup().get();
        // Before the change the card reads 不限车牌.
        Backend.await(() -> "不限车牌".equals(((TextView) details.findViewById(R.id.txt_car)).getText().toString()));
        details.findViewById(R.id.ll_car).performClick();
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView cars = popup.findViewById(R.id.recyclerView_dialog);
        popup.findViewById(R.id.view_switch).performClick();
        // After the switch is flipped, idling lets the car list update before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < cars.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns only bound rows, so this relies on every
            // car row being bound.
            android.view.View row = cars.findViewHolderForAdapterPosition(i).itemView;
            // Only the row whose plate matches is selected.
            if ("粤A31002".equals(((TextView) row.findViewById(R.id.txt_plate_number)).getText().toString())) row.findViewById(R.id.layout_select).performClick();
        }
        popup.findViewById(R.id.tv_save).performClick();
        Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new activity reloads the card from the backend, so the plate is read back from what
        // was saved rather than from the old screen.
        CardDetailsActivity again = Robolectric.buildActivity(CardDetailsActivity.class, card(CardDetailsActivity.class, "11")).setup().get();
        Backend.await(() -> "粤A31002".equals(((TextView) again.findViewById(R.id.txt_car)).getText().toString()));
    }

    @Test
    public void anUnknownCardLeavesTheScreenEmpty() {
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class, card(CardDetailsActivity.class, "99")).setup().get();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Id "99" makes the backend answer that the card does not exist, and nothing is filled
        // into the name field.
        assertEquals("会员卡不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
    }
}
