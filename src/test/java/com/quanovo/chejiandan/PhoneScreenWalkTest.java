/*
 * Drives the app under Robolectric on a 360 x 740 dp xhdpi screen, from the welcome activity
 * through login and the mall tabs, dispatching touches from each window's root. next takes the
 * activity the app asked to start, checks its class and builds it. touch hit-tests a view's centre
 * before sending a down and an up event. look walks a screen's view tree and gathers every layout
 * fault before asserting that there are none. Steps wait on Backend, which is started once per
 * class, and the shared application's activity-start queue links one step to the next.
 */
package com.quanovo.chejiandan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanovo.chejiandan.activitys.LoginActivity;
import com.quanovo.chejiandan.activitys.WelcomeActivity;
import com.quanovo.chejiandan.activitys.mine.AboutContentActivity;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallMainActivity;
import com.quanovo.chejiandan.qwj.ui.BaseWebActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * On a phone of 360 x 740 dp the way in from the launcher is walked by touch (the privacy dialog, the login screen in
 * both modes, the mall's tabs): on each screen every control and text shows with room of its own on the screen, and
 * each touch reaches the control it is aimed at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreenWalkTest {

    /**
     * The shadow of this application records each started activity, and next() consumes those
     * entries in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once for the class, before next and pump wait on Backend.await.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void fromTheStartEachControlShowsAndTakesATouch() {
        Robolectric.setupActivity(WelcomeActivity.class);
        Activity login = next(LoginActivity.class);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(hint);
        look("privacy dialog", hint.getWindow().getDecorView());
        touch(hint.findViewById(R.id.txt_dialog_yes));
        assertTrue(((CheckBox) login.findViewById(R.id.checlView)).isChecked());

        touch(login.findViewById(R.id.phoneTxt));
        assertEquals(View.VISIBLE, login.findViewById(R.id.codeLayout).getVisibility());
        look("login by SMS code", login.getWindow().getDecorView());
        touch(login.findViewById(R.id.phoneTxt));
        look("login", login.getWindow().getDecorView());
        touch(login.findViewById(R.id.tvLoginAboutPrivacyPolicy));
        Activity policy = next(AboutContentActivity.class);
        look("privacy policy", policy.getWindow().getDecorView());
        policy.finish();
        touch(login.findViewById(R.id.applyTxt));
        Activity apply = next(BaseWebActivity.class);
        look("shop application", apply.getWindow().getDecorView());
        apply.finish();
        ((EditText) login.findViewById(R.id.etAccount)).setText("admin");
        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        touch(login.findViewById(R.id.tvLogin));

        Activity mall = next(PartsMallMainActivity.class);
        for (String tab : new String[]{"查适配", "购物车", "我的", "首页"}) {
            touch(find(mall.getWindow().getDecorView(), tab));
            look("mall tab " + tab, mall.getWindow().getDecorView());
        }
        touch(find(mall.getWindow().getDecorView(), "制动系统"));
        look("mall category 制动系统", mall.getWindow().getDecorView());
    }

    /** Called with each screen looked at (tries take its picture). */
    protected void seen(String name, View root) {
    }

    /**
     * The wait only peeks at the queue; getNextStartedActivity then removes the entry. The
     * activity is built with the same intent, so its extras reach it.
     */
    private Activity next(Class<? extends Activity> expected) {
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        pump();
        return activity;
    }

    /** A finger down and up at the middle of the view, dispatched from its window's root as the screen would. */
    private void touch(View view) {
        assertNotNull(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue("touch misses " + name(view) + " at " + x + "," + y, reaches(view.getRootView(), view, (int) x, (int) y));
        Backend.enableClicks();
        // Moving the clock one second sets this touch apart in time from the previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        // Dispatching from the root runs every parent's intercept logic, unlike performClick. The
        // up event keeps down time t and is stamped 80 ms later.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        pump();
    }

    /** Lets the stand-in's answers to the last step arrive. */
    private void pump() {
        long end = System.currentTimeMillis() + 1500;
        Backend.await(() -> System.currentTimeMillis() >= end);
    }

    /** Each shown control and text has a size, lies on the screen (or in a scrolling view) and is the one a touch at its middle finds. */
    private void look(String screen, View root) {
        seen(screen, root);
        List<String> faults = new ArrayList<>();
        look(root, root, false, false, faults);
        assertEquals(screen, "[]", faults.toString());
    }

    /**
     * A control is anything clickable or any TextView with text. Only the first matching fault is
     * recorded per view. Inside a list or HorizontalScrollView the x bounds are skipped, and
     * inside a list, ScrollView or NestedScrollView the y bounds are skipped. Once set, these
     * flags hold for all descendants. The covered check runs only outside every scroller. A view
     * that is not VISIBLE hides its whole subtree from the checks.
     */
    private void look(View root, View view, boolean acrossScrolls, boolean downScrolls, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean control = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (control && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add(name(view) + " is 0 px");
        } else if (control && (!acrossScrolls && (at[0] < 0 || at[0] + view.getWidth() > root.getWidth())
                || !downScrolls && (at[1] < 0 || at[1] + view.getHeight() > root.getHeight()))) {
            faults.add(name(view) + " is off the screen");
        } else if (view.isClickable() && !acrossScrolls && !downScrolls
                && !reaches(root, view, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2)) {
            faults.add(name(view) + " is covered");
        }
        if (view instanceof ViewGroup) {
            boolean list = view instanceof AbsListView || view instanceof android.support.v7.widget.RecyclerView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                look(root, ((ViewGroup) view).getChildAt(i), acrossScrolls || list || view instanceof HorizontalScrollView,
                        downScrolls || list || view instanceof ScrollView || view instanceof android.support.v4.widget.NestedScrollView, faults);
            }
        }
    }

    /** Whether the touch at the point goes to the view, to a view inside it or to the view holding it. */
    private static boolean reaches(View root, View view, int x, int y) {
        View hit = hit(root, x, y);
        return hit != null && (holds(view, hit) || holds(hit, view));
    }

    /**
     * Walks up from inner, inner itself included, and stops at the first parent that is not a
     * View.
     */
    private static boolean holds(View outer, View inner) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bounds are half-open in window coordinates. Children are tried last to first because later
     * children draw on top. The result is the deepest visible clickable view at the point; a
     * non-clickable view whose children miss returns null, so the search falls back to an
     * ancestor.
     */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /**
     * Depth-first search that returns the first visible TextView whose text equals the given text
     * exactly; contentEquals also accepts styled CharSequence text.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds the label used in fault messages: class name, then #id entry name if the view has an
     * id, then quoted text for a TextView, such as TextView#tvLogin '登录'.
     */
    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
    }
}
