package com.quanovo.chejiandan.activitys.operate.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.testsupport.Backend;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * What the card and member screen tests share: the saved login, and clicks as a user makes them (apart in time, so
 * the app's double-click guard and ButterKnife's debouncer let each through).
 */
public final class CardScreens {

    private CardScreens() {
    }

    public static void savedLogin() {
        Backend.login("1");
    }

    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    public static void tapRow(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        click(list.getChildAt(row));
    }

    /** Chooses the given row of the bottom wheel the screen opened once its list has arrived. */
    public static void pickInWheel(int row) {
        Dialog wheel = shownDialog();
        ((NumberPicker) wheel.findViewById(R.id.wheel_view)).setValue(row);
        click(wheel.findViewById(R.id.txt_affirm));
    }

    /** Confirms the confirm dialog (wheel, hint, anti-settle) the screen shows. */
    public static void affirm() {
        click(shownDialog().findViewById(R.id.txt_affirm));
    }

    private static Dialog shownDialog() {
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    public static String lastMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
