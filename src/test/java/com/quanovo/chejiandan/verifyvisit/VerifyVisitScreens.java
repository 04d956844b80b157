package com.quanovo.chejiandan.verifyvisit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.testsupport.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** What the verification and visit tests share: a saved login, launching, clicking and reading screens. */
final class VerifyVisitScreens {

    private VerifyVisitScreens() {
    }

    /** The session LoginActivity saves for the seed login admin / 123456. */
    static void savedLogin() {
        Backend.start();
        Backend.login();
    }

    static <T extends Activity> T launch(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap as a user makes it: past both click debouncers. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Backend.enableClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and taps its row. */
    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The text of the row's view with this id, the list laid out. */
    static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
