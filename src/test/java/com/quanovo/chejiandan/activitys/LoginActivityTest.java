/*
 * Drives the login screen through Robolectric. Each test starts from a fresh LoginActivity whose
 * consent dialog has been accepted, types into its fields and clicks through a helper that copes
 * with the app's debounce. It then waits on Backend for the activity, toast or dialog that the
 * reply produces. A successful login is checked both by the class of the next activity and by the
 * shop id and name that ShareUtils reads back, and a failure by the toast text and an empty shop
 * id. The update test rewrites the installed version code before building a second screen, and the
 * web test follows the shop application link into BaseWebActivity.
 */
package com.quanovo.chejiandan.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.Config;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallMainActivity;
import com.quanovo.chejiandan.qwj.ui.BaseWebActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyAppUpdateDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The login screen, against the stand-in and its data file (account admin / 123456, phone 13800000000
 * with SMS code 123456, no module licence, mall flag on).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The Robolectric application, read for started activities and for the package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced before every test by openLogin, so no test sees another's field contents.
     */
    private LoginActivity login;

    @BeforeClass
    public static void startBackend() {
        // Runs once for the class, before openLogin builds the first activity, since building the
        // screen already sends requests.
        Backend.start();
    }

    @Before
    public void openLogin() {
        // setupActivity runs create, start and resume, so the consent dialog is already showing
        // when the next line reads it.
        login = Robolectric.setupActivity(LoginActivity.class);
        // The consent dialog must be accepted before any test step, because the login tests need
        // the agreement box ticked.
        Dialog consent = ShadowDialog.getLatestDialog();
        click(consent.findViewById(R.id.txt_dialog_yes));
        // Called before any test reads ShadowToast, so the toast checks begin only after it
        // returns.
        Backend.awaitSdkToasts();
        // Confirms that accepting the consent left the agreement checkbox ticked, which is the
        // state every test below starts from.
        assertTrue(((CheckBox) login.findViewById(R.id.checlView)).isChecked());
    }

    private void click(View view) {
        // The app's click debounce is static and outlives a test in this JVM: a touch elsewhere first, so this
        // click is never taken for a repeat of another test's.
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        // Moves the Robolectric clock forward between that priming touch and the real click, so
        // the debounce sees them as separate.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Polls with Backend.await until a start is recorded, then consumes it, so a second call would
     * wait for the following start.
     */
    private Intent next() {
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensTheMall() {
        type(R.id.etAccount, "admin");
        type(R.id.etPassword, "123456");
        click(login.findViewById(R.id.tvLogin));
        // The mall opens rather than the module screens because the seeded shop has the mall flag
        // and no module licence.
        assertEquals(PartsMallMainActivity.class.getName(), next().getComponent().getClassName());
        // Reading the shop id and name back through ShareUtils shows that the session was written
        // to storage, not only that navigation happened.
        assertEquals("1", ShareUtils.getShopId());
        assertEquals("车间单示范店", ShareUtils.getShopName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        type(R.id.etAccount, "admin");
        type(R.id.etPassword, "654321");
        click(login.findViewById(R.id.tvLogin));
        // The reply is asynchronous, so the test waits for the server's own wording to become the
        // latest toast.
        Backend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An empty shop id means the failed login stored no session.
        assertEquals("", ShareUtils.getShopId());
    }

    @Test
    public void smsLoginSendsTheCodeThenLogsIn() {
        // phoneTxt is tapped before the phone field is filled; the SMS fields are used only after
        // that tap.
        click(login.findViewById(R.id.phoneTxt));
        type(R.id.phoneEdt, "13800000000");
        click(login.findViewById(R.id.codeTxt));
        Backend.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The label ending in the countdown suffix shows that the resend timer started once the
        // send succeeded.
        assertTrue(((TextView) login.findViewById(R.id.codeTxt)).getText().toString().endsWith("s后重新获取"));
        type(R.id.codeEd, "123456");
        click(login.findViewById(R.id.tvLogin));
        // The SMS path ends the same way as the password path: the mall opens and shop 1 is saved.
        assertEquals(PartsMallMainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("1", ShareUtils.getShopId());
    }

    @Test
    public void newerVersionOnTheServerOffersTheUpdate() throws Exception {
        // The package info is changed and reinstalled so that the next activity reads a version
        // code of 0, which any server version exceeds.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionCode = 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        // A second screen is needed because the one from openLogin read the real version code
        // before the change.
        LoginActivity older = Robolectric.setupActivity(LoginActivity.class);
        // The update check is asynchronous, so the test polls until the newest dialog has the
        // update dialog's type.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof MyAppUpdateDialog);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_title);
        assertEquals("检测到新版本", title.getText().toString());
    }

    @Test
    public void shopApplicationOpensTheWebPageOnThisMachine() {
        click(login.findViewById(R.id.applyTxt));
        // No wait is needed here: the tap starts the web screen directly, without a server reply.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The page URL is built on Config.SERVER_URL, which in this run is a loopback address, as
        // the next check shows.
        assertTrue(web.getStringExtra("url").startsWith(Config.SERVER_URL));
        assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1:"));
        // The web screen is built from the same intent, so it loads exactly the URL the login
        // screen passed.
        BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class, web).setup().get();
        assertEquals("开店申请", ((TextView) page.findViewById(R.id.txt_title_bar_title)).getText().toString());
        // The WebView is the first child of the layout container; its shadow records the last URL
        // handed to it.
        String url = shadowOf((WebView) ((ViewGroup) page.findViewById(R.id.layout)).getChildAt(0)).getLastLoadedUrl();
        // Backend.browse answers with the content type on the first line and the body after it, so
        // a single prefix checks both the HTML type and the page head.
        assertTrue(Backend.browse(url).startsWith("text/html; charset=utf-8\n<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>/</title>"));
    }
}
