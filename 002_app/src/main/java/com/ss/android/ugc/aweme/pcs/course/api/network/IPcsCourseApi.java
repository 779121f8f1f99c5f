/*
 * Declares the course endpoints: course detail, the video list, price tiers, discarding or saving
 * course edits, confirming a video's audio, an aweme stats report and a music precheck. Most
 * methods return an Observable2 of an ApiResponse that wraps the response data. preCheckMusic
 * instead returns a RetrofitCall of PreCheckResult. loadCourseVideos is overloaded on one path:
 * one form sends anchor, course, scene, offset, count and a video id list as GET query parameters,
 * and the other sends a ListSMBCourseVideosRequest as a POST body.
 */
package com.ss.android.ugc.aweme.pcs.course.api.network;

import app.ui.ApiResponse;
import app.ui.CourseApiHolder;
import app.ui.FieldParam;
import app.ui.FormEncoded;
import app.ui.GetRequest2;
import app.ui.Observable2;
import app.ui.PostRequest;
import app.ui.QueryParam;
import app.ui.RequestBody2;
import app.ui.RetrofitCall;

import com.ss.android.ugc.aweme.audio.copyrightdetect.PreCheckRequest;
import com.ss.android.ugc.aweme.audio.copyrightdetect.PreCheckResult;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import webcast.api.smb.DiscardSMBCourseChangesRequest;
import webcast.api.smb.DiscardSMBCourseChangesResponse;
import webcast.api.smb.GetSMBCourseDetailResponse;
import webcast.api.smb.ListSMBCoursePriceTiersResponse;
import webcast.api.smb.ListSMBCourseVideosRequest;
import webcast.api.smb.ListSMBCourseVideosResponse;
import webcast.api.smb.UpdateSMBCourseReq;
import webcast.api.smb.UpdateSMBCourseResp;

/**
 * GET methods pass every argument as a query parameter. POST methods send a single request body,
 * except awemeStatsReport, which is form-encoded and sends each map entry as a field. The
 * confirmVideoAudio payload is typed only as Object, and awemeStatsReport's payload as Unit, so
 * neither carries typed data to callers.
 */
public interface IPcsCourseApi {

    /**
     * Interface fields are implicitly public static final, so this holder instance is reachable as
     * IPcsCourseApi.DEFAULT without any setup.
     */
    CourseApiHolder DEFAULT = CourseApiHolder.INSTANCE;

    /**
     * GET /webcast/smb/course/detail/
     */
    @GetRequest2("/webcast/smb/course/detail/")
    Observable2<ApiResponse<GetSMBCourseDetailResponse.Data>> loadCourseDetail(
            @QueryParam("anchor_id") long anchor_id,
            @QueryParam("course_id") long course_id,
            @QueryParam("scene") int scene,
            @QueryParam("iap_country_code") String iap_country_code
    );

    /**
     * GET /webcast/smb/course/video/list/
     */
    @GetRequest2("/webcast/smb/course/video/list/")
    Observable2<ApiResponse<ListSMBCourseVideosResponse.Data>> loadCourseVideos(
            @QueryParam("anchor_id") long anchor_id,
            @QueryParam("course_id") long course_id,
            @QueryParam("scene") int scene,
            @QueryParam("offset") int offset,
            @QueryParam("count") int count,
            @QueryParam("video_id_list") List<Long> video_id_list
    );

    /**
     * POST /webcast/smb/course/video/list/
     */
    @PostRequest("/webcast/smb/course/video/list/")
    Observable2<ApiResponse<ListSMBCourseVideosResponse.Data>> loadCourseVideos(
            @RequestBody2 ListSMBCourseVideosRequest req
    );

    /**
     * GET /webcast/smb/course/price_tier/list/
     */
    @GetRequest2("/webcast/smb/course/price_tier/list/")
    Observable2<ApiResponse<ListSMBCoursePriceTiersResponse.Data>> loadCoursePriceTierList(
            @QueryParam("course_id") long course_id
    );

    /**
     * POST /webcast/smb/course/discard_changes/
     */
    @PostRequest("/webcast/smb/course/discard_changes/")
    Observable2<ApiResponse<DiscardSMBCourseChangesResponse>> discardCourseChanges(
            @RequestBody2 DiscardSMBCourseChangesRequest req
    );

    /**
     * POST /webcast/smb/course/update/
     */
    @PostRequest("/webcast/smb/course/update/")
    Observable2<ApiResponse<UpdateSMBCourseResp.Data>> updateCourse(
            @RequestBody2 UpdateSMBCourseReq req
    );

    /**
     * POST /aweme/v1/aweme/stats/
     */
    @PostRequest("/aweme/v1/aweme/stats/")
    @FormEncoded
    Observable2<ApiResponse<Unit>> awemeStatsReport(@FieldParam Map<String, String> body);

    /**
     * POST /aweme/v1/music/precheck/
     */
    @PostRequest("/aweme/v1/music/precheck/")
    RetrofitCall<PreCheckResult> preCheckMusic(@RequestBody2 PreCheckRequest req);

    /**
     * POST /webcast/smb/course/video/confirm_audio/
     */
    @PostRequest("/webcast/smb/course/video/confirm_audio/")
    Observable2<ApiResponse<Object>> confirmVideoAudio(
            @RequestBody2 ConfirmSMBCourseVideoAudioRequest req
    );
}
