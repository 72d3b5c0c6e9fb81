/*
 * Feeds push callbacks straight into MyIntentService and checks what it logs and posts on
 * EventBus. The test object subscribes itself, collecting each posted event as a tagged string, so
 * one list shows both kinds of event in order.
 */
package com.brirovan.law.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirovan.law.bean.EventMessage;
import com.brirovan.law.bean.EventMessageContent;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyIntentServiceTest {
    private final List<String> posted = new ArrayList<>();
    private MyIntentService service;

    @Subscribe
    public void onContent(EventMessageContent content) {
        posted.add("content " + content.getMessage());
    }

    @Subscribe
    public void onClientId(EventMessage message) {
        posted.add("client " + message.getMessage());
    }

    @Before
    public void setUp() {
        // Registered before the service is created so nothing it posts is missed; default EventBus
        // delivery is synchronous, so posts are in the list when the call returns.
        EventBus.getDefault().register(this);
        service = Robolectric.buildService(MyIntentService.class).create().get();
    }

    @After
    public void tearDown() {
        // The default bus is shared across tests, so this instance must leave it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Searches Robolectric's captured log for an exact message under the tag.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void messageIsAcknowledgedAndItsPayloadPosted() {
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "task1", "msg1", "hello".getBytes(), "pkg", "cid"));

        // The PushManager stub logs each feedback as task id, message id and action id.
        assertTrue(logged("PushManager", "feedback task1 msg1 90001"));
        assertEquals(List.of("content hello"), posted);
    }

    @Test
    public void messageWithoutPayloadPostsNothing() {
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "task1", "msg1", null, "pkg", "cid"));

        // A null payload is only logged, with no event posted.
        assertTrue(logged("test", "receiver payload = null"));
        assertEquals(List.of(), posted);
    }

    @Test
    public void clientIdIsPosted() {
        service.onReceiveClientId(service, "cid42");

        assertEquals(List.of("client cid42"), posted);
    }

    @Test
    public void setTagResultLogsTheTextOfItsCode() {
        service.onReceiveCommandResult(service, new SetTagCmdMessage("sn1", "20003"));

        assertTrue(logged("test", "settag result sn = sn1, code = 20003, text = 设置标签失败, 标签重复"));
    }
}
