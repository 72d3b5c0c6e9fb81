// Stand-in for the push SDK's PushManager (the SDK is served by no registry here): there is no push
// server, so registration starts the app's push service and feedback is only logged.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        context.startService(new Intent(context, service));
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (taskId == null || messageId == null) {
            return false;
        }
        Log.d("PushManager", "feedback " + taskId + " " + messageId + " " + actionId);
        return true;
    }
}
