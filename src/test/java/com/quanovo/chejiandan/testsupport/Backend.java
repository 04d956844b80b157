package com.quanovo.chejiandan.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.LogInSaveDataUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.ShopBackend;

/**
 * Starts the backend stand-in once per JVM and points the app's Config at it (call start() in
 * a @BeforeClass, before any app class reads Config); await() runs the main looper until a result
 * has arrived.
 */
public final class Backend {

    private Backend() {
    }

    public static synchronized void start() {
        if (System.getProperty("chejiandan.server") == null) {
            try {
                System.setProperty("chejiandan.server", ShopBackend.start(0));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as the login screen does: the app's LogInSaveDataUtils keeps the stand-in's answer for admin (shop 1, erpId 1). */
    public static void login() {
        java.util.Map<String, Object> account = new java.util.HashMap<>();
        account.put("accountName", "admin");
        account.put("passwordCipher", "123456");
        new LogInSaveDataUtils(RuntimeEnvironment.getApplication(), RetrofitUtil.getInstance().getApiService().login(account).blockingFirst());
    }

    /** Logs in as admin, then into shop as OperateHomeFragment's shop switch does (login with the shop's id). */
    public static void login(String shop) {
        login();
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put("shopId", shop);
        new LogInSaveDataUtils(RuntimeEnvironment.getApplication(), RetrofitUtil.getInstance().getApiService().login(map).blockingFirst());
    }

    /** The page at url, asked for as a web view asks (HTML accepted). */
    public static String browse(String url) {
        try {
            java.net.URLConnection c = new java.net.URL(url).openConnection();
            c.setRequestProperty("Accept", "text/html");
            try (java.util.Scanner s = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
                return c.getContentType() + "\n" + s.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife's click debouncer is static and is let go by a task on the main looper, which a test that ends
     * with a click never runs: the next test's first click would be swallowed. The app's NoDoubleClickUtils keeps
     * its last click statically too, on a clock that each test starts again: it is cleared the same way.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field last = Class.forName("com.quanovo.chejiandan.utils.NoDoubleClickUtils").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The login screen's consent starts the SDK, whose start toasts from a thread of its own (then left looping) into the
     * shown-toast list, which is not thread-safe: a test checks its own toasts once every such thread has got to its loop.
     */
    public static void awaitSdkToasts() {
        await(() -> Thread.getAllStackTraces().entrySet().stream()
                .filter(t -> t.getKey().getClass().getName().startsWith("com.umeng.commonsdk.UMConfigure$"))
                .allMatch(t -> java.util.Arrays.stream(t.getValue()).anyMatch(f -> "android.os.Looper".equals(f.getClassName()) && f.getMethodName().contains("loop"))));
    }

    public static void await(BooleanSupplier arrived) {
        long end = System.currentTimeMillis() + 10_000;
        while (!arrived.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the backend stand-in");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
