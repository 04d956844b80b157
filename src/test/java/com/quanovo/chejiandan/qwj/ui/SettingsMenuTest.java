/*
 * Robolectric tests of the voice-notification settings and of the extra menu. The backend is
 * started once per class and a saved login is restored before each test. The voice test reads
 * ShareUtils.getVoiceMsg, a comma-separated list of the numbers of the switches that are on. It
 * checks that switching one off removes its number and that a reopened screen shows the saved
 * state. The menu test checks which activity each list item starts.
 */
package com.quanovo.chejiandan.qwj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.Switch;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.ui.operate.form.PurchaseAnalysisActivity;
import com.quanovo.chejiandan.qwj.ui.points.PointMallActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.ShareUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice notification settings and the extra menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        Backend.login();
    }

    @Test
    public void voiceSettingsStartAllOnAndKeepWhatIsSwitchedOff() {
        SetSpeechActivity speech = Robolectric.setupActivity(SetSpeechActivity.class);
        Switch two = speech.findViewById(R.id.view_check2);
        Switch seven = speech.findViewById(R.id.view_check7);
        // A first visit is expected to turn all nine switches on and store "1,2,3,4,5,6,7,8,9".
        Backend.await(() -> "1,2,3,4,5,6,7,8,9".equals(ShareUtils.getVoiceMsg()));
        assertTrue(two.isChecked());

        // Backend.enableClicks is called before each performClick in these tests.
        Backend.enableClicks();
        two.performClick();
        // Switching off 2 removes just that number and keeps the rest in ascending order;
        // switching off 7 then removes 7.
        Backend.await(() -> "1,3,4,5,6,7,8,9".equals(ShareUtils.getVoiceMsg()));
        Backend.enableClicks();
        seven.performClick();
        Backend.await(() -> "1,3,4,5,6,8,9".equals(ShareUtils.getVoiceMsg()));

        // A second screen reads the stored setting, so switches 2 and 7 must come back off and the
        // others on.
        SetSpeechActivity again = Robolectric.setupActivity(SetSpeechActivity.class);
        Backend.await(() -> ((Switch) again.findViewById(R.id.view_check1)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.view_check2)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.view_check7)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.view_check9)).isChecked());
    }

    @Test
    public void extraMenuOpensThePointsMallAndThePurchaseAnalysis() {
        IntentActivity menu = Robolectric.setupActivity(IntentActivity.class);
        ListView list = menu.findViewById(R.id.list);
        // Exactly two items are expected in the extra menu.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("积分商城", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the intent it returns, so the next call sees the intent
        // from the second click.
        assertEquals(PointMallActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 1, 1);
        assertEquals(PurchaseAnalysisActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The purchase analysis screen is opened directly to check that its title bar is shown.
        assertTrue(Robolectric.setupActivity(PurchaseAnalysisActivity.class).findViewById(R.id.title_bar).isShown());
    }
}
