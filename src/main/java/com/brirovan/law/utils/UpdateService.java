/*
 * Downloads the APK named in the intent's url extra into the app's external files folder and opens
 * the system installer on it. IntentService runs onHandleIntent on a worker thread, so the
 * download is a blocking execute call, and failure shows a toast instead.
 */
package com.brirovan.law.utils;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.brirovan.law.interf.NetApi;
import com.brirovan.law.interf.NetWorkInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class UpdateService extends IntentService {

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        File file = new File(getExternalFilesDir(Constant.PATH), intent.getStringExtra("newVersionName") + ".apk");
        try {
            Response<ResponseBody> response = OpenAPI.create(NetWorkInterface.sDOMAIN, NetApi.class).downLoadFile(url).execute();
            // Non-2xx is raised as IOException so it takes the same toast path as network errors.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            Log.e("test", "download " + url + " failed", e);
            UiUtils.showToast("下载失败");
            // Skips the install so a partial or missing file is not opened.
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed because the activity is started from a service, outside any task.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
    }
}
