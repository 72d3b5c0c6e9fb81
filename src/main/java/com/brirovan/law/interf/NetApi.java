/*
 * Retrofit contract for the event backend: each method maps one HTTP call to a response bean, with
 * paths resolved against the base URL the Retrofit instance is built with. It covers login and
 * phone binding, department lookups, paged event lists and search, event detail and nature lists,
 * and per-event actions such as claiming, withdrawing, responding and submitting. File endpoints
 * upload attachments, list them under api/File/GetFiles and stream downloads. Each method returns
 * an unexecuted Call, so nothing is sent until the caller runs execute or enqueue.
 */
package com.brirovan.law.interf;

import com.brirovan.law.bean.AffairEvent;
import com.brirovan.law.bean.DeptID;
import com.brirovan.law.bean.DownLoadResult;
import com.brirovan.law.bean.DownResult;
import com.brirovan.law.bean.EventAttr;
import com.brirovan.law.bean.LawTown;
import com.brirovan.law.bean.ListDownResult;
import com.brirovan.law.bean.LoginResult;
import com.brirovan.law.bean.NewEventDetail;
import com.brirovan.law.bean.RecordResult;
import com.brirovan.law.bean.ReleaseTaskResult;
import com.brirovan.law.bean.UnGettingTask;
import com.brirovan.law.bean.UploadResultBean;
import com.brirovan.law.bean.WaitLawResult;
import com.brirovan.law.bean.WithDrawResult;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetApi {

    /**
     * Credentials go as query parameters on a POST with no declared body, and Retrofit URL-encodes
     * each value.
     */
    @POST("api/User/Login")
    Call<LoginResult> postLogining(@Query("loginName") String loginName,
                                   @Query("password") String password);

    @GET("api/Lz/GetLawDept")
    Call<DeptID> getDeptID();
    @GET("api/Lz/GetAllDept")
    Call<DeptID> getAllDeptID();


    /**
     * Shares the GetDeptEvent path with getRecordEvent; this variant adds isAll and decodes into
     * WaitLawResult, so the two differ only by that parameter and the bean, and paging values are
     * sent exactly as the strings given.
     */
    @GET("api/Lz/GetDeptEvent")
    Call<WaitLawResult> getWaitLawTask(@Query("deptId") String deptId,
                                           @Query("isAll") String isAll,
                                           @Query("timeStamp") String timeStamp,
                                           @Query("pageIndex") String pageIndex,
                                           @Query("pageSize") String pageSize);

    /**
     * Omits isAll entirely; the search call below targets GetDeptEventAndSearchInfo and takes int
     * paging, which Retrofit converts to the same query text.
     */
    @GET("api/Lz/GetDeptEvent")
    Call<RecordResult> getRecordEvent(@Query("deptId") String deptId,
                                           @Query("timeStamp") String timeStamp,
                                           @Query("pageIndex") String pageIndex,
                                           @Query("pageSize") String pageSize);

    //搜索
    @GET("api/Lz/GetDeptEventAndSearchInfo")
    Call<RecordResult> searchEnforceLawChat(@Query("deptId") String deptId,
                               @Query("searchInfo") String searchInfo,
                               @Query("timeStamp") String timeStamp,
                               @Query("pageIndex") int pageIndex,
                               @Query("pageSize") int pageSize);

    @GET("api/Lz/GetEvent")
    Call<NewEventDetail> getEventDetail(@Query("id") String id);

    @GET("api/Lz/GetEventNatureList")
    Call<EventAttr> getEventNature();

    /**
     * Multipart upload: each PartMap entry becomes one part named by its key, while id, module,
     * level and loginName travel in the query string.
     */
    @Multipart
    @POST("api/File/Post")
    Call<UploadResultBean> postUpLoad(
            @Query("id") String id,
            @Query("module") String module,
            @Query("level") String level,
            @Query("loginName") String loginName,
            @PartMap Map<String, RequestBody> map);

    /**
     * Text and persons are query parameters, so Retrofit percent-encodes them into the URL instead
     * of a body.
     */
    @POST("api/Lz/SubmitEvent")
    Call<WithDrawResult> postFillResult(@Query("id") String id,
                                        @Query("text") String text,
                                        @Query("persons") String persons,
                                        @Query("loginName") String loginName);

    /**
     * Same path as postUpLoad but not multipart and with no parts; the raw ResponseBody comes back
     * undecoded and the caller must close it.
     */
    @POST("api/File/Post")
    Call<ResponseBody> postFillimage(@Query("id") String id,
                                     @Query("module") String module,
                                     @Query("level") String level,
                                     @Query("loginName") String loginName);

    /**
     * api/File/GetFiles is declared three times with identical parameters; only the bean the
     * response is decoded into differs: ListDownResult, DownResult or DownLoadResult.
     */
    @GET("api/File/GetFiles")
    Call<ListDownResult> listgetFillimage(@Query("id") String id,
                                              @Query("module") String module);

    @GET("api/File/GetFiles")
    Call<DownResult> getFillimage(@Query("id") String id,
                                      @Query("module") String module);

    @GET
    @Streaming
    Call<ResponseBody> downLoadFile(@Url String fileUrl);

    @GET("api/File/GetFiles")
    Call<DownLoadResult> getDownLoad(@Query("id") String id,
                                         @Query("module") String module);

    @GET("api/Lz/GetUnClaimAndUnSsignedEvent")
    Call<UnGettingTask> getUnGettingTask();

    /**
     * Decodes into WithDrawResult, the same bean the event action calls below use.
     */
    @GET("api/Lz/GetPhoneBind")
    Call<WithDrawResult> getMac(@Query("loginName") String loginName,
                                       @Query("mac") String mac);

    @GET("api/Lz/GetLawTown")
    Call<LawTown> GetLawTown();

    @POST("api/Lz/ClaimEvent")
    Call<WithDrawResult> postGettingEvent(@Query("id") String id,
                                          @Query("loginName") String loginName,
                                          @Query("orgId") String orgId,
                                          @Query("ids") String ids);

    @POST("api/Lz/SsignedEvent")
    Call<WithDrawResult> postPointEvent(@Query("id") String id,
                                        @Query("loginName") String loginName,
                                        @Query("ids") String ids);

    @POST("api/Lz/WithdrawEvent")
    Call<WithDrawResult> postWithDrawEvent(@Query("id") String id,
                                           @Query("loginName") String loginName);

    @POST("api/Lz/ResponseEvent")
    Call<WithDrawResult> postRespondEvent(@Query("id") String id,
                                          @Query("loginName") String loginName);

    /**
     * The map is written as the request body by whichever converter the Retrofit instance was
     * built with.
     */
    @POST("api/Lz/ReportEvent")
    Call<ReleaseTaskResult> postReleaseTask(@Body Map<String, String> params);

    /**
     * Hits the same ResponseEvent path as postRespondEvent but also sends departId and decodes
     * into AffairEvent.
     */
    @POST("api/Lz/ResponseEvent")
    Call<AffairEvent> postAffirmEvent(@Query("id") String id,
                                      @Query("departId") String departId,
                                      @Query("loginName") String loginName);

    @POST("api/Lz/DoNotEvent")
    Call<WithDrawResult> postNoAffirmEvent(@Query("id") String id,
                                           @Query("departId") String departId,
                                           @Query("loginName") String loginName);

}
