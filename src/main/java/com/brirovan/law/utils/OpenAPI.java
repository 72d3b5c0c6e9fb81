/*
 * Builds Retrofit clients that parse JSON with Gson and deliver callbacks on the Android main
 * thread, and runs the version check on one of them. checkVersion reports through
 * CheckVersionCallback: a URL when an update is offered, a failure on network error or empty body,
 * and nothing at all when the server says no update is needed.
 */
package com.brirovan.law.utils;

import android.os.Handler;
import android.os.Looper;

import com.brirovan.law.bean.CheckVersionBean;
import com.brirovan.law.interf.CheckNetApi;
import com.brirovan.law.interf.NetWorkInterface;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OpenAPI {

    private static final String APP_NAME = "联动执法";

    /**
     * Each call builds a fresh Retrofit instance, so base URL changes, such as the tests make to
     * NetWorkInterface, take effect on the next call.
     */
    public static <T> T create(String baseUrl, Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // answers on the main thread, also where Retrofit does not see Android
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build()
                .create(api);
    }

    public static void checkVersion(String version, final CheckVersionCallback callback) {
        create(NetWorkInterface.sCHECK_VERSION, CheckNetApi.class).getCheckVersion(APP_NAME, version)
                .enqueue(new Callback<CheckVersionBean>() {
                    @Override
                    public void onResponse(Call<CheckVersionBean> call, Response<CheckVersionBean> response) {
                        CheckVersionBean body = response.body();
                        // Retrofit leaves the body null on non-2xx answers, so an HTTP 500 lands
                        // here as onFail.
                        if (body == null) {
                            callback.onFail();
                        } else if (body.isVersionUpdate()) {
                            callback.onSuccess(body.getUrl());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckVersionBean> call, Throwable t) {
                        callback.onFail();
                    }
                });
    }

    public interface CheckVersionCallback {
        void onSuccess(String url);

        void onFail();
    }
}
