package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.testsupport.Backend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

/**
 * Drives the tyre-storage screens the way a user does, against the backend stand-in, with the
 * session LoginActivity saves for the seeded account (shop 1, 车间单示范店).
 */
final class StorageScreens {

    private StorageScreens() {
    }

    static void login() {
        Backend.start();
        Backend.login();
    }

    static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        com.quanovo.chejiandan.testsupport.Backend.enableClicks();
        view.performClick();
        // lets ButterKnife's debouncer take clicks again
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, laid out if the list has not been drawn yet. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list holds more than count rows, then gives its adapter. */
    static BaseQuickAdapter<?, ?> rows(RecyclerView list, int count) {
        Backend.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > count);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Picks row position of the list in the latest bottom popup (province, city, shop ...). */
    static void pickInPopup(int position) {
        RecyclerView list = (RecyclerView) popup(v -> v.getId() == R.id.recycler);
        click(row(list, position));
    }

    /** Chooses the value at position in the bottom wheel dialog and confirms it. */
    static void pickInWheel(int position) {
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(R.id.wheel_view)).setValue(position);
        click(wheel.findViewById(R.id.txt_affirm));
    }

    /** Runs the shop picker the screen started for a result, picks the rows given and returns. */
    static void pickShops(Activity caller, int... positions) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        SelectStoreActivity picker = open(SelectStoreActivity.class, started);
        RecyclerView shops = picker.findViewById(R.id.right_recyclerview);
        rows(shops, 0);
        for (int position : positions) {
            click(row(shops, position).findViewById(R.id.ll_right));
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(picker.findViewById(R.id.txt_save));
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The first view that passes the check in the windows over the screen, the latest first. */
    static View popup(Predicate<View> check) {
        try {
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = windows.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> roots = (List<?>) views.get(windows);
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find((View) roots.get(i), check);
                if (found != null) return found;
            }
            throw new AssertionError("no such view in the open windows");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View find(View view, Predicate<View> check) {
        if (check.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), check);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list of the drop-down menu opened last. */
    static ListView menu() {
        return (ListView) popup(v -> v instanceof ListView);
    }

    /** A screen's own field, to wait for a list it loads before the user can open its picker. */
    static Object field(Object screen, String name) {
        try {
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
