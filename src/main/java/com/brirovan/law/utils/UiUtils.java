/*
 * Small Android helpers: a connectivity check and a toast that may be called from any thread.
 */
package com.brirovan.law.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brirovan.law.MyApp;

public class UiUtils {

    /**
     * False when there is no active network at all (null info) or it is not connected;
     * AutoUpdateTest sets null to simulate being offline.
     */
    public static boolean isNetWork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // posted to the main thread: UpdateService toasts from its worker thread
    public static void showToast(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApp.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
