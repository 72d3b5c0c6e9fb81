/*
 * Checks which mipmap DeptUtils puts on an ImageView for department names and event types,
 * including names whose type only the server's department list supplies.
 */
package com.brirovan.law.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.brirovan.law.MainActivity;
import com.brirovan.law.MainLooper;
import com.brirovan.law.MyApp;
import com.brirovan.law.R;
import com.brirovan.law.interf.NetWorkInterface;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeptUtilsTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final ImageView iv = new ImageView(RuntimeEnvironment.getApplication());

    /**
     * Resource id the current drawable was made from, or 0 when the view shows nothing.
     */
    private int icon() {
        return iv.getDrawable() == null ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listedDepartmentGetsItsIconAndUnknownNameLeavesImage() {
        DeptUtils.setDeptImage(iv, "景区管委会");
        assertEquals(R.mipmap.icon_brirovan, icon());
        DeptUtils.setDeptImage(iv, "药监局");
        assertEquals(R.mipmap.icon_yaojian, icon());
        // An unknown name leaves the previous icon in place.
        DeptUtils.setDeptImage(iv, "不知名单位");
        assertEquals(R.mipmap.icon_yaojian, icon());
    }

    @Test
    public void departmentTypedXiangZhenByServerGetsXiangZhenIcon() throws Exception {
        // One town typed XiangZhen and one department typed ZhiNeng.
        String depts = "{\"data\":[{\"name\":\"东山镇\",\"type\":\"XiangZhen\"},{\"name\":\"城管局\",\"type\":\"ZhiNeng\"}]}";
        server.enqueue(new MockResponse().setBody(depts)); // for the department list or the version check, whichever comes first
        server.enqueue(new MockResponse().setBody(depts));
        NetWorkInterface.sDOMAIN = server.url("/").toString();
        // Both point at the same server, so either request may take either identical answer.
        NetWorkInterface.sCHECK_VERSION = server.url("/").toString();

        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until MainActivity's department request has stored the list in MyApp.
        MainLooper.idleUntil(() -> !MyApp.queryDeptTypeByName("东山镇").isEmpty());

        DeptUtils.setDeptImage(iv, "城管局");
        // JUnit builds a fresh test object per test, so the view starts empty and a ZhiNeng type
        // sets no icon here.
        assertEquals(0, icon());
        DeptUtils.setDeptImage(iv, "东山镇");
        assertEquals(R.mipmap.icon_xiangzhen, icon());
    }

    @Test
    public void eventTypeGetsItsHomeAndChatIcon() {
        DeptUtils.setEventAttr(iv, "斗殴");
        assertEquals(R.mipmap.home_douou, icon());
        DeptUtils.setEventAttrIm(iv, "其他");
        assertEquals(R.mipmap.chat_qita, icon());
    }
}
