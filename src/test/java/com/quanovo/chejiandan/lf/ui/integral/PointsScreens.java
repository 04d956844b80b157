package com.quanovo.chejiandan.lf.ui.integral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.testsupport.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Drives the points and verification screens as a user does, with the saved login of the seeded
 * account (管理员, shop 1).
 */
public final class PointsScreens {

    private PointsScreens() {
    }

    public static void login() {
        Backend.start();
        Backend.login();
    }

    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    /** The screen the last click started. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks as a user does, a second after the last click (NoDoubleClickUtils lets it through). */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Backend.enableClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Waits until the list holds at least count rows of data, then gives them. */
    public static java.util.List<?> rows(RecyclerView list, int count) {
        Backend.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= count);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row at position, laid out if the list has not been drawn yet. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
