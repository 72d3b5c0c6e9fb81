/*
 * Retrofit version-check contract: both methods call checkVersion.jhtml, passing the app name as
 * appName or as type, and decode into different result beans.
 */
package com.brirovan.law.interf;

import com.brirovan.law.bean.CheckNewVersionApk;
import com.brirovan.law.bean.CheckVersionBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CheckNetApi {

    @GET("checkVersion.jhtml")
    Call<CheckNewVersionApk> checkVersion(@Query("appName") String appName, @Query("appVersion") String appVersion);

    @GET("checkVersion.jhtml")
    Call<CheckVersionBean> getCheckVersion(@Query("type") String appName, @Query("appVersion") String version);
}
