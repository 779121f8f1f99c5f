/*
 * Declares legacy endpoints for creating a social avatar, listing AIGC tasks and discarding a
 * task. Each method returns Object and delivers its parsed response through the SuspendCallback
 * passed last.
 */
package com.ss.android.ugc.aweme.socialavatar.network;

import app.ui.SuspendCallback;
import app.ui.QueryParam;
import app.ui.QueryRequest;
import app.ui.GetRequest2;
import app.ui.RequestBody2;

import java.util.List;

public interface LegacySocialAvatarCreationApi {
    @GetRequest2("/tiktok/v1/im/ai_moji/create")
    Object createSocialAvatar(@RequestBody2 SocialAvatarCreationRequest socialAvatarCreationRequest, SuspendCallback<? super SocialAvatarCreateResponse> continuation);

    /**
     * Every filter travels as a query parameter, so taskIds and filterStatus are sent as lists,
     * while cursor and count page through the results.
     */
    @QueryRequest("/tiktok/v1/aigc/tasks")
    Object getAIGCTaskList(@QueryParam("task_ids") List<String> taskIds, @QueryParam("filter_status") List<Integer> filterStatus, @QueryParam("cursor") int cursor, @QueryParam("count") int count, @QueryParam("need_waiting_detail") boolean needWaitingDetail, @QueryParam("job_type") String jobType, SuspendCallback<? super AIGCTaskResponse> continuation);

    @GetRequest2("/tiktok/v1/aigc/tasks/discard")
    Object postAIGCDiscard(@RequestBody2 AIGCTaskDiscardRequest discardRequest, SuspendCallback<Object> continuation);
}
