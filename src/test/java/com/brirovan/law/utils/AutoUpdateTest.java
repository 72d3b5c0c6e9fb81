/*
 * Drives AutoUpdate and OpenAPI.checkVersion against a mock server on a bare activity. Network
 * answers reach the main looper from Retrofit's thread, so each test waits with
 * MainLooper.idleUntil before asserting on dialogs, toasts and started services.
 */
package com.brirovan.law.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brirovan.law.MainLooper;
import com.brirovan.law.R;
import com.brirovan.law.interf.NetWorkInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutoUpdateTest {
    /**
     * Only echoed back in the answer and the service intent; nothing in these tests fetches it.
     */
    private static final String APK = "http://updates.test/law.apk";
    @Rule
    public final MockWebServer server = new MockWebServer();
    private Activity activity;
    private AutoUpdate autoUpdate;

    @Before
    public void setUp() {
        // Version checks go to this URL, read afresh on each OpenAPI call.
        NetWorkInterface.sCHECK_VERSION = server.url("/").toString();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity).clearStartedServices(); // MyApp's push registration
        // Empty callbacks: the tests observe AutoUpdate only through its dialogs, toasts and
        // service starts.
        autoUpdate = new AutoUpdate(activity) {
            @Override
            protected void OnCheckSuccess() {
            }

            @Override
            protected void OnCheckFailed() {
            }
        };
    }

    /**
     * Consumes the next started-service intent, so each call checks a new start.
     */
    private void assertUpdateServiceStarted() {
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        assertEquals(APK, started.getStringExtra("url"));
    }

    @Test
    public void offeredUpdateStartsUpdateServiceWhenAccepted() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"versionUpdate\":true,\"url\":\"" + APK + "\"}"));

        autoUpdate.StartWork(7);
        // Wait for the dialog, which appears only after the answer is posted to the main looper.
        MainLooper.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The number passed to StartWork goes out as the appVersion query value.
        assertTrue(server.takeRequest().getPath().endsWith("appVersion=7"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，是否更新？", shadowOf(dialog).getMessage().toString());
        // Accepting should start UpdateService and then show a toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedService() != null);
        assertUpdateServiceStarted();
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("联动执法新版本正在后台下载，下载完毕将会提示您安装！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineToastsAndAsksNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: the check must toast and send no request, as the zero request count
        // below proves.
        shadowOf(cm).setActiveNetworkInfo(null);

        autoUpdate.StartWork(7);

        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void checkAnswersUpdateFailureOrNothing() throws Exception {
        final List<String> answers = new ArrayList<>();
        OpenAPI.CheckVersionCallback callback = new OpenAPI.CheckVersionCallback() {
            @Override
            public void onSuccess(String url) {
                answers.add(url);
            }

            @Override
            public void onFail() {
                answers.add("fail");
            }
        };
        server.enqueue(new MockResponse().setBody("{\"versionUpdate\":false,\"url\":\"" + APK + "\"}"));
        // The second check gets a 500, which Retrofit gives a null body, so onFail.
        server.enqueue(new MockResponse().setResponseCode(500));

        OpenAPI.checkVersion("7", callback);
        // Waiting for the first request pins it to the first queued answer before the second call
        // is sent.
        server.takeRequest(5, TimeUnit.SECONDS);
        OpenAPI.checkVersion("7", callback);
        MainLooper.idleUntil(() -> !answers.isEmpty());
        Thread.sleep(200); // time for the first answer too, had it been late
        // One more pass delivers anything posted during the sleep.
        MainLooper.idleUntil(() -> true);

        // versionUpdate false reaches neither callback, so only the 500's failure is recorded.
        assertEquals(List.of("fail"), answers);
    }

    @Test
    public void customDialogStartsUpdateOrCloses() {
        // Uses the custom-layout dialog directly, without a server.
        autoUpdate.showUpdateDialog(APK, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_update_now).performClick();
        assertFalse(dialog.isShowing());
        // The update-now button closes the dialog and starts UpdateService with the URL.
        assertUpdateServiceStarted();

        autoUpdate.showUpdateDialog(APK, 7);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_update_next).performClick();
        assertFalse(dialog.isShowing());
        // The next-time button only closes; no service start is recorded.
        assertNull(shadowOf(activity).getNextStartedService());
    }
}
