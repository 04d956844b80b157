/*
 * Two Robolectric scenarios on LoginActivity that share no setup between tests. The first walks
 * the phone checks in order: a local length check, then the server's answers for an unregistered
 * number and for a wrong code. The second lowers the installed version so that the screen offers
 * an update, accepts the offer and follows the download through to the install intent and the file
 * it kept. Each test builds its own activity after Backend.start has run once for the class.
 */
package com.quanovo.chejiandan.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyAppUpdateDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The login screen's checks on the phone number, and the update offer (its notes) to the install of the package the stand-in served.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneAndUpdateTest {

    /**
     * Used for started activities, for permissions and for the package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Primes the static debounce with an unrelated touch and moves the clock forward, so each
     * click counts as a fresh one.
     */
    private static void click(View view) {
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    @Test
    public void aShortOrUnknownPhoneGetsNoCode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The consent dialog opens with the screen and must be accepted before the phone fields
        // are used.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes));
        Backend.awaitSdkToasts();
        click(login.findViewById(R.id.phoneTxt));
        ((EditText) login.findViewById(R.id.phoneEdt)).setText("1380000");
        // A seven-digit number is refused at once, with no request, so the toast is asserted
        // without waiting.
        click(login.findViewById(R.id.codeTxt));
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        ((EditText) login.findViewById(R.id.phoneEdt)).setText("13811112222");
        // A well-formed number passes the local check and reaches the server, whose refusal comes
        // back asynchronously.
        click(login.findViewById(R.id.codeTxt));
        Backend.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.phoneEdt)).setText("13800000000");
        ((EditText) login.findViewById(R.id.codeEd)).setText("000000");
        click(login.findViewById(R.id.tvLogin));
        Backend.await(() -> "手机号或验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ShareUtils.getShopId());
    }

    @Test
    public void anOlderAppDownloadsTheNewVersionFromTheServerAndInstallsIt() throws Exception {
        // The package info is read with its providers and metadata so that the reinstalled package
        // keeps them; the install intent below relies on the app's file provider authority.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        info.versionCode = 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Storage permissions are granted in advance so that the download can write under external
        // storage without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupActivity(LoginActivity.class);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof MyAppUpdateDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The dialog message carries the update notes that the server returned for the newer
        // version.
        assertEquals("1.0：工单、会员卡、库存与配件商城", ((TextView) offer.findViewById(R.id.txt_dialog_message)).getText().toString());
        click(offer.findViewById(R.id.txt_dialog_yes));
        // Accepting the offer swaps in a progress dialog right away, before any bytes arrive.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The install intent starts only after the download finishes, so the test waits for it.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is handed over as a content URI of the app's FileProvider, not as a file path.
        assertEquals("com.quanovo.chejiandan.fileprovider", install.getData().getAuthority());
        // The download is saved under downloadApk, named after the app's display name.
        assertTrue(install.getData().getPath().endsWith("downloadApk/" + com.blankj.utilcode.util.AppUtils.getAppName() + ".apk"));
        // The progress dialog is closed once the install intent has been sent.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // the update row's newUrl is served: the file kept is this app's package, not a refusal
        File apk = new File(Environment.getExternalStorageDirectory(), "downloadApk/" + com.blankj.utilcode.util.AppUtils.getAppName() + ".apk");
        // Parsing the kept file as a package archive and comparing package names shows that a real
        // APK of this app was saved.
        assertEquals(app.getPackageName(), app.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0).packageName);
    }
}
