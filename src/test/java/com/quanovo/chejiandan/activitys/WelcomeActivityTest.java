/*
 * Checks where WelcomeActivity sends the user. With no saved session it starts LoginActivity, and
 * once Backend.login has stored a session it starts PartsMallMainActivity. Both tests poll Backend
 * for the first started activity, because the start may come after the screen is created.
 */
package com.quanovo.chejiandan.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallMainActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher routes by the saved shop and the licence answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Waits until an activity start is recorded, then consumes that start.
     */
    private Intent next() {
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withoutSavedShopOpensLogin() {
        Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void savedShopWithoutLicenceGoesToTheMallTheDataFileOpens() {
        // The session is saved before the launcher is created, so the launcher already finds a
        // shop when it decides where to go.
        Backend.login();
        Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(PartsMallMainActivity.class.getName(), next().getComponent().getClassName());
    }
}
