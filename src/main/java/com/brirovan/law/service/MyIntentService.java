/*
 * Receives push SDK callbacks in a GTIntentService subclass and relays two of them to the app
 * through the default EventBus: each non-null transmit payload is decoded to text and posted as
 * EventMessageContent, and each client id is posted as EventMessage. Every transmit message is
 * acknowledged back to the SDK with sendFeedbackMessage before its payload is examined. Command
 * results are routed by action code to helpers that only log the set-tag outcome or the feedback
 * receipt, while pid and online-state callbacks are logged and otherwise ignored.
 */
package com.brirovan.law.service;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.brirovan.law.bean.EventMessage;
import com.brirovan.law.bean.EventMessageContent;

import org.greenrobot.eventbus.EventBus;

public class MyIntentService extends GTIntentService {

    /**
     * Static, so the count is shared by every instance of the service for the life of the process;
     * it advances only when the payload equals the test string checked below.
     */
    private static int cnt;
    private static final String TAG = "test";

    public MyIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e(TAG, "pid = " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        Log.e(TAG, "msg = " + gtTransmitMessage.toString() +
                "MessageId =" + gtTransmitMessage.getMessageId() +
                "Payload =" + gtTransmitMessage.getPayload());
        String appid = gtTransmitMessage.getAppid();
        String taskid = gtTransmitMessage.getTaskId();
        String messageid = gtTransmitMessage.getMessageId();
        byte[] payload = gtTransmitMessage.getPayload();
        String pkg = gtTransmitMessage.getPkgName();
        String cid = gtTransmitMessage.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            // Posted with the raw text before any suffix is appended, so subscribers never see the
            // counter value.
            EventBus.getDefault().post(new EventMessageContent(data));
            if (data.equals("收到一条透传测试消息")) {
                data = data+ "-" + cnt++;
            }
        }

        Log.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // Each client id the SDK reports is forwarded wrapped in EventMessage, so subscribers
        // receive it whenever this callback fires.
        EventBus.getDefault().post(new EventMessage(clientid));
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e(TAG, "cmdMessage = " + gtCmdMessage.toString());
        int action = gtCmdMessage.getAction();

        // 10009: set-tag result, 10006: third-party feedback
        if (action == 10009) {
            // The cast relies on the SDK pairing this action code with SetTagCmdMessage; actions
            // other than the two handled codes are only logged above.
            setTagResult((SetTagCmdMessage) gtCmdMessage);
        } else if (action == 10006) {
            feedbackResult((FeedbackCmdMessage) gtCmdMessage);
        }
    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";
        // Integer.valueOf throws NumberFormatException if code is null or non-numeric. Example:
        // "20003" selects the duplicate-tag text, while an unlisted code such as "20007" reaches
        // default and keeps the initial unknown-error text.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;

            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败, 未知异常";
                break;

            case 20006:
                text = "设置标签失败, tag 为空";
                break;

            case 20008:
                text = "还未登录成功";
                break;
            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                text = "已存 tag 超过限制";
                break;
            default:
                break;
        }

        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Only logs the receipt fields; nothing is posted or stored.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    private void sendMessage(String data, int what) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
    }
}
