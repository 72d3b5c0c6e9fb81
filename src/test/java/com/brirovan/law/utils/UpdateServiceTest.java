/*
 * Runs UpdateService's download against a mock server: a good answer must be saved and handed to
 * the installer, a failed one must only toast.
 */
package com.brirovan.law.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.brirovan.law.MainLooper;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Calls onHandleIntent itself, so the download runs synchronously on the test thread and is
     * done when start returns.
     */
    private UpdateService start() {
        Intent intent = new Intent();
        intent.putExtra("url", server.url("/law.apk").toString());
        intent.putExtra("newVersionName", "1.0.0");
        UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().get();
        service.onHandleIntent(intent);
        return service;
    }

    @Test
    public void downloadIsSavedAndHandedToInstaller() throws Exception {
        // The saved file must match these bytes exactly.
        byte[] apk = {'P', 'K', 3, 4, 0, 1, 2};
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(apk)));

        UpdateService service = start();

        // Name follows UpdateService: the newVersionName extra plus .apk.
        File saved = new File(service.getExternalFilesDir(Constant.PATH), "1.0.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertEquals("/law.apk", server.takeRequest().getPath());
        // The installer is started as an activity, recorded on the application's shadow.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(saved), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Masked, since only this flag is required.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void failedDownloadToasts() throws Exception {
        // A 404 takes UpdateService's IOException path.
        server.enqueue(new MockResponse().setResponseCode(404));

        start();

        // The toast is posted to the main looper, so wait for it.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
