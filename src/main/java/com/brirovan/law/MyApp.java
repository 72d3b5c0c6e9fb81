/*
 * Holds process-wide state in statics: the application context, set in onCreate, and the
 * department list that MainActivity stores; onCreate also registers the push intent service.
 */
package com.brirovan.law;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.brirovan.law.bean.DeptID;
import com.brirovan.law.service.MyIntentService;
import com.igexin.sdk.PushManager;

public class MyApp extends Application {

    private static Context sContext;
    private static DeptID sDeptID;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        PushManager.getInstance().registerPushIntentService(this, MyIntentService.class);
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setDeptID(DeptID deptID) {
        sDeptID = deptID;
    }

    /**
     * Returns the type of the first entry whose name equals the argument, or "" before a list is
     * stored or when none matches.
     */
    public static String queryDeptTypeByName(String name) {
        if (sDeptID != null && sDeptID.getData() != null) {
            for (DeptID.Dept dept : sDeptID.getData()) {
                if (TextUtils.equals(dept.getName(), name)) {
                    return dept.getType();
                }
            }
        }
        return "";
    }
}
