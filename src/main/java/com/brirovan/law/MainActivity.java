/*
 * Starts the app's two network steps when the activity is created: it fetches the department list
 * into MyApp, where later name-to-type lookups read it, and it sends the installed versionCode to
 * AutoUpdate for an update check. Both run asynchronously, so onCreate returns before either
 * answers.
 */
package com.brirovan.law;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.brirovan.law.bean.DeptID;
import com.brirovan.law.interf.NetApi;
import com.brirovan.law.interf.NetWorkInterface;
import com.brirovan.law.utils.AutoUpdate;
import com.brirovan.law.utils.OpenAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenAPI.create(NetWorkInterface.sDOMAIN, NetApi.class).getAllDeptID().enqueue(new Callback<DeptID>() {
            @Override
            public void onResponse(Call<DeptID> call, Response<DeptID> response) {
                // A non-2xx answer gives a null body, which clears any list stored before.
                MyApp.setDeptID(response.body());
            }

            @Override
            public void onFailure(Call<DeptID> call, Throwable t) {
                Log.e("test", "getAllDeptID failed", t);
            }
        });

        // Stays 0 if the package lookup fails, and 0 is then the version checked.
        int version = 0;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        new AutoUpdate(this) {
            @Override
            protected void OnCheckSuccess() {
            }

            @Override
            protected void OnCheckFailed() {
            }
        }.StartWork(version);
    }
}
