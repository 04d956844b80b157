package com.quanovo.chejiandan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README "Start"), not a test: starts the backend stand-in, launches the manifest's launcher
 * activity and does the host's part only: it builds each activity the app starts, pumps the main looper and prints
 * each screen reached (class and visible texts) and each dialog and toast shown. On the login screen it acts as the
 * user: agrees to the privacy terms and logs in with the data file's account.
 * Run: mvn -q -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Set<Dialog> printedDialogs = new HashSet<>();
    private final Set<Toast> printedToasts = new HashSet<>();

    @Test
    public void start() throws Exception {
        Backend.start();
        System.out.println("backend stand-in: " + System.getProperty("chejiandan.server"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app, info.activityInfo.name);
        Activity screen = follow(show(launcher));

        if (screen.getClass().getSimpleName().equals("LoginActivity")) {
            JsonObject account = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/seed/core.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("account").get(0).getAsJsonObject();
            for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                View agree = dialog.findViewById(R.id.txt_dialog_yes);
                if (dialog.isShowing() && agree != null) {
                    System.out.println("user: taps 我同意");
                    click(agree);
                }
            }
            System.out.println("user: logs in as " + account.get("accountName").getAsString());
            ((EditText) screen.findViewById(R.id.etAccount)).setText(account.get("accountName").getAsString());
            ((EditText) screen.findViewById(R.id.etPassword)).setText(account.get("passwordCipher").getAsString());
            click(screen.findViewById(R.id.tvLogin));
            follow(screen);
        }
    }

    /** Builds the activity an intent names, runs it to the resumed state and prints it. */
    private Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        pump(3000);
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + type.getName() + " " + texts);
        printDialogs();
        return activity;
    }

    /** Starts, one after the other, each activity the app has asked for. */
    private Activity follow(Activity current) throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            current = show(next);
        }
        return current;
    }

    private void click(View view) {
        // The app's click debounce is static and outlives a test in this JVM: a touch elsewhere first, so this
        // click is never taken for a repeat of another test's.
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        pump(15000);
        printDialogs();
    }

    /**
     * Runs the main looper while the stand-in answers: until the app starts a screen, shows a dialog or a toast, or
     * the time is up (after a user action the answer is awaited longer).
     */
    private void pump(long millis) {
        Set<Dialog> before = new HashSet<>(ShadowDialog.getShownDialogs());
        Toast toast = ShadowToast.getLatestToast();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !changed(before, toast)) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean changed(Set<Dialog> before, Toast toast) {
        if (shadowOf(app).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != toast) {
            return true;
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !(dialog instanceof ProgressDialog) && !before.contains(dialog)) {
                return true;
            }
        }
        return false;
    }

    private void printDialogs() {
        if (ShadowToast.getLatestToast() != null && printedToasts.add(ShadowToast.getLatestToast())) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !(dialog instanceof ProgressDialog) && printedDialogs.add(dialog)) {
                List<String> texts = new ArrayList<>();
                texts(dialog.getWindow().getDecorView(), texts);
                System.out.println("dialog: " + texts);
            }
        }
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
