/*
 * Retrofit contract for group discussion: listing and searching groups by department, fetching
 * members, group info and paged message lists, renaming a group, sending messages and push
 * prompts, and saving a push registration. Most calls are POSTs carrying query parameters; the
 * send, register and prompt calls put a string map in the request body instead, encoded by the
 * Retrofit instance's converter. Each method returns an unexecuted Call.
 */
package com.brirovan.law.interf;

import com.brirovan.law.bean.ChangeNameResult;
import com.brirovan.law.bean.GroupInfoResponse;
import com.brirovan.law.bean.LawDiscussDeptResult;
import com.brirovan.law.bean.LawDiscussResult;
import com.brirovan.law.bean.MemberIdResult;
import com.brirovan.law.bean.RegisterResult;
import com.brirovan.law.bean.SendMessageResult;
import com.brirovan.law.bean.TestResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NetApiLawDiscuss {
    /**
     * Paging is int here but String in postLawDiscuss; Retrofit turns both into the same query
     * text, so 1 and "1" produce identical requests.
     */
    @POST("api/Im/GetGroupListByDepartIDAndSearchInfo")
    Call<LawDiscussResult> searchEnfroceLawRecord(@Query("departId") String departId,
                                                  @Query("searchInfo") String text,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") int pageSize);

    @POST("api/Im/GetGroupListByDepartID")
    Call<LawDiscussResult> postLawDiscuss(@Query("departId") String departId,
                                          @Query("pageIndex") String pageIndex,
                                          @Query("pageSize") String pageSize);

    @POST("api/Im/GetGroupMemberList")
    Call<MemberIdResult> postMemberId(@Query("groupid") String groupid);

    /**
     * postSendMessage and postSendMessageGeTui take the same map shape but post to different
     * paths, and both decode into SendMessageResult.
     */
    @POST("api/Im/SendMessage")
    Call<SendMessageResult> postSendMessage(@Body Map<String, String> params);

    @POST("api/Im/UpdateGroupName")
    Call<ChangeNameResult> postChangeName(@Query("id") String id,
                                          @Query("groupName") String groupName);

    @POST("api/Im/SendMessageForGeTui")
    Call<SendMessageResult> postSendMessageGeTui(@Body Map<String, String> params);

    @POST("api/Im/SaveRegisterForBaiduPush")
    Call<RegisterResult> postRegister(@Body Map<String, String> params);

    @POST("api/Im/GetGroupInfo")
    Call<GroupInfoResponse> getGroupInfo(@Query("associationModule") String associationModule,
                                         @Query("associationID") String associationID,
                                         @Query("departId") String departId);

    @POST("api/Im/PustPrompt")
    Call<TestResult> getPushPrompt(@Body Map<String, String> params);

    /**
     * Despite its name, this GETs one page of a group's message list after the given timeStamp
     * parameter and decodes it into LawDiscussDeptResult.
     */
    @GET("api/Im/GetGroupMessageList")
    Call<LawDiscussDeptResult> postUnreadMsgNum(@Query("groupId") String groupId,
                                                 @Query("timeStamp") String timeStamp,
                                                @Query("pageIndex") String pageIndex,
                                                @Query("pageSize") String pageSize);

}
