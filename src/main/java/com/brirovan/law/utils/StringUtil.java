/*
 * Reads string-array resources via MyApp's context, set in MyApp.onCreate.
 */
package com.brirovan.law.utils;

import com.brirovan.law.MyApp;

public class StringUtil {

    public static String[] getStringArray(int resId) {
        return MyApp.getContext().getResources().getStringArray(resId);
    }
}
