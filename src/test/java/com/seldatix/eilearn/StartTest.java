/*
 * Covers the launch flow. It tests SplashActivity's first-run agreement dialog and the version
 * check against StubServer.APP, with its update, background download, permission refusal, retry
 * and splash-ad branches. It also tests MainActivity's page load, its back key and the bridge
 * opening WebViewActivity. The stub server starts once per class; tests change StubServer.APP
 * settings and restore() resets them and destroys any activity openMain built. Asynchronous
 * outcomes are awaited with Await.until on a dialog or a started activity: peekNextStartedActivity
 * leaves the intent queued, nextStarted removes it.
 */
package com.seldatix.eilearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.seldatix.common.uitls.SharedPreferencesHelper;
import com.seldatix.eilearn.config.ConstantValues;
import com.seldatix.eilearn.fragment.AndroidInterface;

import helpers.Await;
import helpers.Exits;
import helpers.Storage;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void servers() throws Exception {
        StubServer.start();
    }

    @After
    public void restore() {
        // The values that tests with no setup rely on; version 1 is the case that leads straight
        // to the splash ad and MainActivity.
        StubServer.APP.setNowVersion(1);
        StubServer.APP.setDown(false);
        StubServer.APP.setSplashAd(true);
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Removes the intent from the queue, so two calls in one test see two different launches.
        return shadowOf(app).getNextStartedActivity();
    }

    private SplashActivity laterLaunch() {
        // A stored false skips the first-run agreement dialog, so the launch goes straight to the
        // server checks.
        SharedPreferencesHelper.getInstance().put(ConstantValues.IS_FIRST_COME, false);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private MainActivity openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    private static WebView page(MainActivity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(R.id.ll_content)).getChildAt(0);
    }

    @Test
    public void firstLaunchAgreementLinksAndConsent() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", text(dialog, R.id.tv_title));
        TextView message = dialog.findViewById(R.id.tv_message);
        // The first clickable span in the message is the user-agreement link; the test expects it
        // to open YHXY_URL.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        Intent agreement = nextStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(ConstantValues.YHXY_URL, agreement.getStringExtra("urlStr"));
        assertEquals("用户协议", agreement.getStringExtra("defaultTitleStr"));

        // negativeTextView is the consent button in this dialog: it stores IS_FIRST_COME as false
        // and starts MainActivity.
        dialog.findViewById(R.id.negativeTextView).performClick();
        // The default of true makes this fail if nothing was stored.
        assertFalse(SharedPreferencesHelper.getInstance().getBoolean(ConstantValues.IS_FIRST_COME, true));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementExits() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // positiveTextView refuses the agreement; the test passes only if that click ends the app.
        assertTrue(Exits.exitsOn(() -> ShadowDialog.getLatestDialog().findViewById(R.id.positiveTextView).performClick()));
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        // A server version above the default 1 makes the launch show the update dialog with the
        // stub's change notes.
        StubServer.APP.setNowVersion(2);
        laterLaunch();
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("1. 修复已知问题\n2. 提升稳定性", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
    }

    @Test
    public void backgroundUpdateDownloadsAndAsksToInstall() {
        StubServer.APP.setNowVersion(2);
        Storage.allFilesAccess(app);
        laterLaunch();
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        // With storage access granted, this button starts the download; the test then waits for
        // the install intent it ends with.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeTextView).performClick();
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = nextStarted();
        // The APK is handed to the installer by its package-archive MIME type, through a content
        // URI under the app's fileprovider authority.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.seldatix.eilearn.fileprovider", install.getData().getAuthority());
        assertEquals("更新完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storageRefusedOnceShowsTheUpdateAgain() {
        StubServer.APP.setNowVersion(2);
        Storage.allFilesAccess(app);
        String[] media = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        // Media permissions are denied, with a rationale shown, so the refusal is not treated as
        // permanent.
        shadowOf(app).denyPermissions(media);
        for (String permission : media) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        SplashActivity splash = laterLaunch();
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.negativeTextView).performClick();
        // Lets the permission request attach its fragment before the lookup below.
        ShadowLooper.idleMainLooper();
        // Robolectric shows no system prompt, so the denial is delivered by hand to the fragment
        // XXPermissions adds under FRAGMENT_TAG.
        splash.getFragmentManager().findFragmentByTag(XXPermissions.FRAGMENT_TAG).onRequestPermissionsResult(1025, media,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Waits for a dialog other than the first; after the refusal it must be the update dialog
        // again.
        Await.until(() -> ShadowDialog.getLatestDialog() != update);
        assertEquals("1. 修复已知问题\n2. 提升稳定性", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
    }

    @Test
    public void sameVersionShowsSplashAdThenMain() {
        laterLaunch();
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // nextStarted consumed this intent, so the second wait below needs a fresh launch to end.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        StubServer.APP.setSplashAd(false);
        laterLaunch();
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedChecksRetryThenShowNetworkDialog() {
        StubServer.APP.setDown(true);
        laterLaunch();
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("网络异常，请您检查您的网络", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
        // While the network dialog is up, nothing has been started.
        assertNull(shadowOf(app).peekNextStartedActivity());
        StubServer.APP.setDown(false);
        // The server is back up, so this retry gets through to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeTextView).performClick();
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainLoadsPageAndReportsEnvironmentWhenFinished() {
        WebView page = page(openMain());
        assertEquals(ConstantValues.HTTP_URL, shadowOf(page).getLastLoadedUrl());
        // Nothing really loads under Robolectric, so the finish callback is fired by hand. It must
        // evaluate userEnvReport with a JSON object and leave MApplication.url as "/".
        shadowOf(page).getWebViewClient().onPageFinished(page, ConstantValues.HTTP_URL);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("javascript:userEnvReport('{"));
        assertEquals("/", MApplication.url);
    }

    @Test
    public void backKeyOnRootRouteAsksAgainThenExits() {
        MainActivity activity = openMain();
        WebView page = page(activity);
        // A hash route of /pages/me/me, even with a query, counts as a root route, so back asks
        // before exiting.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://app.example/h5/index.html#/pages/me/me?x=1");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(Exits.exitsOn(() -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
    }

    @Test
    public void backKeyOnOtherRouteGoesBackInPage() {
        MainActivity activity = openMain();
        WebView page = page(activity);
        // Two history entries let the page go back. The detail route is not a root route, so back
        // must call goBack once and show no toast.
        shadowOf(page).pushEntryToHistory(ConstantValues.HTTP_URL);
        shadowOf(page).pushEntryToHistory("https://app.example/h5/index.html#/pages/goods/detail");
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://app.example/h5/index.html#/pages/goods/detail");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void openWebViewShowsTitleAndUrl() {
        AndroidInterface bridge = (AndroidInterface) shadowOf(page(openMain())).getJavascriptInterface("seldatix");
        bridge.openWebView("活动规则", "https://app.example/privacy.html");
        // The intent openWebView started is built into WebViewActivity: the first argument becomes
        // the title and the second is the URL its WebView loads.
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        assertEquals("活动规则", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        WebView web = (WebView) ((ViewGroup) screen.findViewById(R.id.ll_content)).getChildAt(0);
        assertEquals("https://app.example/privacy.html", shadowOf(web).getLastLoadedUrl());
    }
}
