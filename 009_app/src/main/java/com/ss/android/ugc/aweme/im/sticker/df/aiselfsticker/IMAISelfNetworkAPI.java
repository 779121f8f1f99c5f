/*
 * Declares three HTTP calls whose method, path and parameters come from the annotations: two POSTs
 * that send the request classes as bodies and one GET for task status. Each takes a
 * SuspendContinuation as its last parameter and returns Object, the shape a suspending function
 * has when seen from Java.
 */
package com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker;

import app.ui.BodyParam;
import app.ui.GetRequest;
import app.ui.PostRequest;
import app.ui.QueryField;
import app.ui.SuspendContinuation;

import java.util.List;

public interface IMAISelfNetworkAPI {
    
    @PostRequest("/tiktok/v1/aigc/generate")
    Object generateAISelfSticker(
        @BodyParam GenerateAISelfStickerRequest request,
        SuspendContinuation<? super AISelfStickerResponse> continuation
    );
    
    @PostRequest("/tiktok/v1/aime/apply")
    Object createAISelfSticker(
        @BodyParam CreateAISelfStickerRequest request,
        SuspendContinuation<? super AISelfStickerResponse> continuation
    );
    
    /**
     * Each filter is its own query parameter; the three lists are sent as task_ids, style_ids and
     * filter_status, and cursor, count and the two detail flags are passed as given.
     */
    @GetRequest("/tiktok/v1/aigc/tasks")
    Object getTaskStatus(
        @QueryField("task_ids") List<String> taskIds,
        @QueryField("app_version") String appVersion,
        @QueryField("style_ids") List<String> styleIds,
        @QueryField("filter_status") List<Integer> filterStatus,
        @QueryField("cursor") Integer cursor,
        @QueryField("count") Integer count,
        @QueryField("need_waiting_detail") Boolean needWaitingDetail,
        @QueryField("need_style_detail") Boolean needStyleDetail,
        @QueryField("job_type") String jobType,
        SuspendContinuation<? super AISelfTaskResponse> continuation
    );
}
