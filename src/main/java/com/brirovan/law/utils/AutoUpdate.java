/*
 * Checks the server for a newer app version and starts the update. StartWork tests connectivity,
 * sends the version to OpenAPI.checkVersion and, when an http URL comes back, shows DialogUtil's
 * confirm dialog whose ok path calls goDownload, which hands the URL to UpdateService.
 * showUpdateDialog is a second, custom-layout path into goDownload. Download enqueues a
 * DownloadManager request and registers a receiver that reads the downloadManager and downloadId
 * fields, so Download must set them before any completion broadcast arrives. Subclasses must
 * supply OnCheckSuccess and OnCheckFailed.
 */
package com.brirovan.law.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brirovan.law.R;
import com.brirovan.law.bean.CheckVersionBean;

public abstract class AutoUpdate {

    // 目标版本号
    String newVersion="1.0.0";
    // 更新内容
    String UpdateContent = "修复以知Bug";
    boolean next=false;
    private Activity mActivity;
    private DownloadManager downloadManager;
    private TextView bt_banben;
    /**
     * Id returned by enqueue in Download. The receiver ignores broadcasts for any other id, so
     * each instance tracks one download, and a later Download call replaces it.
     */
    private long downloadId;
    /**
     * Completion receiver that Download registers on mActivity.
     */
    private BroadcastReceiver receiver;
    /**
     * Last value passed to StartWork; switchOfResult passes it on to showUpdateDialog.
     */
    int version;

    public AutoUpdate(Activity activity){
        this.mActivity = activity;
    }


    /**
     * Stores the version, then sends it to the server as a decimal string. With no network it
     * shows a toast and returns before any request is made.
     */
    public void StartWork(int version) {
        this.version=version;
        if (!UiUtils.isNetWork(mActivity)) {
            Toast.makeText(mActivity, "网络连接失败", Toast.LENGTH_SHORT).show();
            return;
        }
        OpenAPI.checkVersion(String.valueOf(version), new OpenAPI.CheckVersionCallback() {
            @Override
            public void onSuccess(final String url) {

                // Only a non-empty URL that begins with "http" opens the dialog; an https URL also
                // passes this test. An empty result, like onFail, does nothing.
                if (!TextUtils.isEmpty(url)&&url.startsWith("http")) {
                    DialogUtil.showUpdateDialog(mActivity, new DialogUtil.Callback() {
                        @Override
                        public void ok() {
                            goDownload(url);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Opens the custom dialog only when the response reports an update, using the response's URL
     * and the stored version.
     */
    private void switchOfResult(CheckVersionBean body) {


        if (body.isVersionUpdate()) {
            showUpdateDialog(body.getUrl(), version);
        }
    }

    /**
     * The download itself runs in UpdateService. The "newVersionName" extra comes from the
     * newVersion field, not from the server response.
     */
    private void goDownload(String url) {
        Intent intent = new Intent(mActivity, UpdateService.class);
        intent.putExtra("url", url);
        intent.putExtra("newVersionName", newVersion);
        mActivity.startService(intent);
        UiUtils.showToast("联动执法新版本正在后台下载，下载完毕将会提示您安装！");
    }


    /**
     * Touching outside does not close the dialog, so the user must pick a button. Both buttons
     * dismiss it, and only the update-now button goes on to goDownload.
     */
    protected void showUpdateDialog(String newUrl, int newVersion) {

        final Dialog dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(mActivity, R.layout.update_remind_dialog, null);
        TextView tvUpdate = contentView.findViewById(R.id.tv_update_content);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        Button bt_update_now = contentView.findViewById(R.id.bt_update_now);
        bt_update_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goDownload(newUrl);

            }
        });
        Button bt_next = contentView.findViewById(R.id.bt_update_next);
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    //下载

    private void Update(String version,String url){

        // Reads the installed versionCode and compares it with the server version. Any exception,
        // such as a non-numeric server version, is caught and printed, so neither the download nor
        // the toast happens.
        try{
            PackageManager pm=mActivity.getPackageManager();
            PackageInfo info=pm.getPackageInfo(mActivity.getPackageName(),0);
            int local=info.versionCode;
            boolean isUp=Compare(local,version);
            if (isUp==true){
                Download(url);
            }
            else
                Toast.makeText(mActivity,"已经是最新版本",Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Parses serverVersion as an int and returns true when the local code is not greater. For
     * example, local 5 with "5" gives true, and local 6 with "5" gives false. A non-numeric string
     * throws NumberFormatException to the caller.
     */
    private boolean Compare(int localVersion,String serverVersion){
        boolean isUpdate=false;
        if (localVersion <= Integer.parseInt(serverVersion))
        {
            isUpdate = true;

        }
        return isUpdate;

    }

    /**
     * 下载
     */
    private void Download(String downloadUrl){
        downloadManager =  (DownloadManager)mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Wi-Fi only, so on mobile data the request stays queued.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);//设置允许下载的网络类型
        request.setTitle("联动执法");
        request.setDescription("正在下载");
        // Keeps the system notification visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadId = downloadManager.enqueue(request);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);
                if (downloadId==reference){
                    DownloadManager.Query query=new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor=downloadManager.query(query);
                    // moveToFirst is false when the download row no longer exists; then nothing
                    // happens.
                    if (cursor.moveToFirst()){
                        int status=cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        //status标识下载状态；
                        switch (status){
                            // A failed entry is removed from DownloadManager before the toast.
                            // Paused, pending and running states are ignored.
                            case DownloadManager.STATUS_FAILED:
                                downloadManager.remove(downloadId);
                                UiUtils.showToast("下载失败");
                                break;
                            case DownloadManager.STATUS_PAUSED:
                                break;
                            case DownloadManager.STATUS_PENDING:
                                break;
                            case DownloadManager.STATUS_RUNNING:
                                break;
                            case DownloadManager.STATUS_SUCCESSFUL:
                                Install();
                                break;
                        }
                    }
                }
            }
        };
        mActivity.registerReceiver(receiver,filter);

    }
    /**
     * 下载完后执行安装
     */
    private void Install() {
        Intent updateIntent = new Intent(Intent.ACTION_VIEW);
        updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(updateIntent);
    }

    protected abstract void OnCheckSuccess();

    protected abstract void OnCheckFailed();
}
