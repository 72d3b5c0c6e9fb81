/*
 * Starts MainActivity against a mock server and checks that MyApp started the push service and
 * that both the department request and the version check went out.
 */
package com.brirovan.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.brirovan.law.interf.NetWorkInterface;
import com.brirovan.law.service.MyIntentService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void startRegistersPushAsksForDepartmentsAndChecksVersion() throws Exception {
        // One answer per request; "{}" parses to empty beans.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        // Static URLs must point at the server before the activity is built, since onCreate sends
        // the requests at once.
        NetWorkInterface.sDOMAIN = server.url("/").toString();
        NetWorkInterface.sCHECK_VERSION = server.url("/version/").toString();

        Robolectric.buildActivity(MainActivity.class).setup();

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        // MyApp.onCreate's push registration starts MyIntentService through the PushManager stub.
        assertEquals(MyIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        List<String> paths = Arrays.asList(server.takeRequest(5, TimeUnit.SECONDS).getPath(),
                server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The two calls run concurrently, so arrival order is not fixed; sorting puts the
        // department path first.
        Collections.sort(paths);
        assertEquals("/api/Lz/GetAllDept", paths.get(0));
        assertTrue(paths.get(1), paths.get(1).startsWith("/version/checkVersion.jhtml?"));
        assertTrue(paths.get(1), paths.get(1).endsWith("&appVersion=1")); // the manifest's versionCode
    }
}
