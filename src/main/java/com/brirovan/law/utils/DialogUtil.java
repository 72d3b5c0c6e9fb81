/*
 * Shows a two-button confirm dialog and reports the choice through Callback. AbstractCallback lets
 * callers implement only ok.
 */
package com.brirovan.law.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
    public static void showUpdateDialog(Context context, final Callback callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("版本检测")
                .setMessage("发现新版本，是否更新？")
                .setPositiveButton("立即更新",
                        new DialogInterface.OnClickListener() {
                            // AlertDialog closes itself after a button click, so this branch only
                            // needs to call ok.
                            public void onClick(DialogInterface dialog, int id) {
                                callback.ok();
                            }
                        })
                .setNegativeButton("下次再说",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                                callback.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
        // Outside touches no longer close the dialog. The back key can still cancel it, and then
        // neither callback runs.
        alert.setCanceledOnTouchOutside(false);
    }



    public interface Callback {
       void ok();
       void cancel();
    }
    public static abstract class  AbstractCallback implements Callback{
        public void cancel() {
        }
    }
}
