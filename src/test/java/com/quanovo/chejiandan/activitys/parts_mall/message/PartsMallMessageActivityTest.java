/*
 * Opens the message screen with flag 6 and index 1, waits for two day groups and lays out the
 * outer list. It then lays out each day's inner list so its rows can be read and clicked. Clicks
 * check where each message leads: a deduction form, a web order page whose URL carries the session
 * token, or a toast with no screen started.
 */
package com.quanovo.chejiandan.activitys.parts_mall.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.ui.operate.form.DeductionActivity;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionWebActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Operate messages, grouped by day; a message opens the screen its type names.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsMallMessageActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        Backend.login();
    }

    /**
     * Each day row holds its own RecyclerView of messages, laid out here so its rows exist at a
     * known size. The outer list must already be laid out, or getChildAt(day) returns null.
     */
    private static RecyclerView messages(RecyclerView days, int day) {
        RecyclerView inner = days.getChildAt(day).findViewById(R.id.recyclerView);
        inner.measure(0, 0);
        inner.layout(0, 0, 1000, 1000);
        return inner;
    }

    @Test
    public void listsMessagesAndOpensTheirScreens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartsMallMessageActivity.class).putExtra("flag", 6).putExtra("index", 1);
        PartsMallMessageActivity screen = Robolectric.buildActivity(PartsMallMessageActivity.class, intent).setup().get();
        RecyclerView days = screen.findViewById(R.id.recyclerView);
        Backend.await(() -> days.getAdapter().getItemCount() == 2);
        days.measure(0, 0);
        days.layout(0, 0, 1000, 2000);
        assertEquals("2026-12-05", ((TextView) days.getChildAt(0).findViewById(R.id.tv_item_parts_mall_message_time)).getText().toString());
        assertEquals("施工提醒", ((TextView) messages(days, 0).getChildAt(0).findViewById(R.id.tv_item_parts_mall_message_title)).getText().toString());

        // The second day's first message starts the deduction screen, read right after the click
        // with no wait.
        messages(days, 1).getChildAt(0).performClick();
        assertEquals(DeductionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Backend.enableClicks();
        messages(days, 0).getChildAt(1).performClick();
        // This message's screen starts later than the click, so the test waits for a started
        // intent before reading it.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(SalesPromotionWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").contains("pages/myOrder/mallOrderDetail?token=token-admin-1"));
        // The URL ends with the message's id 81 and a sheet type of 1 as query parameters.
        assertTrue(web.getStringExtra("webUrl").endsWith("&id=81&SheetType=1"));

        // a sheet the server no longer knows opens nothing
        Backend.enableClicks();
        messages(days, 1).getChildAt(1).performClick();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("单据不存在", ShadowToast.getTextOfLatestToast());
        // Only the toast appears; no intent was recorded as started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
