/*
 * Sends the notification-opened broadcast that the push SDK would send, and checks which activity
 * the manifest-declared receiver starts. The JSON extras carry a type and a bizId: 106 leads to a
 * transfer order, and 108 leads to a web order page. The helper sends the broadcast, waits until
 * the application shadow records a started activity, and takes it. Tests that log in first reach
 * the detail screen, while the test without a login reaches the login screen.
 */
package com.quanovo.chejiandan.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.LoginActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferOrderDetailActivity;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionWebActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/**
 * A tapped notification reaches the receiver the manifest declares, as the broadcast the push SDK sends.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private Intent opened(String extras) {
        // setPackage limits the broadcast to this app, so it reaches the receiver declared in the
        // app's manifest.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // peek only looks and leaves the intent in place; the following get removes it.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aTransferNoticeOpensTheTransferOrder() {
        Backend.login();
        // Type 106 with bizId "1" must map to the order id "1" and a type extra of "0".
        Intent next = opened("{\"type\":106,\"bizId\":\"1\"}");
        assertEquals(TransferOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("0", next.getStringExtra("type"));
        TransferOrderDetailActivity order = Robolectric.buildActivity(TransferOrderDetailActivity.class, next).setup().get();
        // Idling runs the activity's queued main-thread work before the content view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(order.findViewById(android.R.id.content).isShown());
    }

    @Test
    public void aMallNoticeAsksForItsSheetTypeFirst() {
        Backend.login();
        Intent next = opened("{\"type\":108,\"bizId\":\"M1\"}");
        assertEquals(SalesPromotionWebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("webUrl");
        // The URL must carry the session token and end with the bizId and SheetType=5. On failure
        // the URL is shown as the assertion message.
        assertTrue(url, url.contains("pages/myOrder/paintOrderDetail?token=token-admin-1") && url.endsWith("&id=M1&SheetType=5"));
        // The backend page echoes the requested path and query with & escaped as &amp;. This also
        // checks the uid and quanxian parameters between the token and the id.
        assertTrue(Backend.browse(url).contains("<p>/h5/pages/myOrder/paintOrderDetail?token=token-admin-1&amp;uid=1&amp;quanxian=1&amp;id=M1&amp;SheetType=5</p>"));
        SalesPromotionWebActivity web = Robolectric.buildActivity(SalesPromotionWebActivity.class, next).setup().get();
        assertEquals("订单详情", ((TextView) web.findViewById(R.id.txt_title_bar_title)).getText().toString());
        // The WebView is taken as the first child of the layout container. Its last loaded URL
        // must equal the intent's URL.
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(R.id.layout)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void withoutASessionItOpensTheLogin() {
        // No Backend.login call in this test, so the same transfer notice leads to the login
        // screen.
        Intent next = opened("{\"type\":106,\"bizId\":\"1\"}");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
