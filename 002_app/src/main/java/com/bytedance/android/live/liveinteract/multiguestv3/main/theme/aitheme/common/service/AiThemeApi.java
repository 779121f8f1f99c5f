/*
 * Declares the client endpoints for the AIGC shared background feature in multi-guest rooms:
 * advice prompts, create, list query, apply, cancel, cancel apply and delete exposure. Every
 * method sends a JSON body by POST to a path under /webcast/multi_guest_play/aigc_background,
 * scoped to ApiDomain.LINK_MIC. Each method takes a Continuation and returns Object rather than a
 * call object, so the ApiResponse wrapping the endpoint's ResponseData comes back through that
 * continuation. Callers build the matching Params object and read the nested ResponseData type
 * named in the signature.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.common.service;

import app.ui.ApiDomain;
import app.ui.ApiResponse;
import helpers.Body;
import helpers.Continuation;
import helpers.Headers;
import app.ui.NetworkScope;
import helpers.POST;

import com.bytedance.android.live.liveinteract.multilive.model.AigcBackgroundAdvicePromptParams;
import com.bytedance.android.live.liveinteract.multilive.model.AigcBackgroundAdvicePromptResponse;
import com.bytedance.android.live.liveinteract.multilive.model.ApplyAIGCSharedBackgroundParams;
import com.bytedance.android.live.liveinteract.multilive.model.ApplyAIGCSharedBackgroundResponse;
import com.bytedance.android.live.liveinteract.multilive.model.CancelAIGCSharedBackgroundParams;
import com.bytedance.android.live.liveinteract.multilive.model.CancelAIGCSharedBackgroundResponse;
import com.bytedance.android.live.liveinteract.multilive.model.CancelApplyAIGCSharedBackgroundParams;
import com.bytedance.android.live.liveinteract.multilive.model.CancelApplyAIGCSharedBackgroundResponse;
import com.bytedance.android.live.liveinteract.multilive.model.CreateAIGCSharedBackgroundParams;
import com.bytedance.android.live.liveinteract.multilive.model.CreateAIGCSharedBackgroundResponse;
import com.bytedance.android.live.liveinteract.multilive.model.DeleteExposureAIGCSharedBackgroundParams;
import com.bytedance.android.live.liveinteract.multilive.model.DeleteExposureAIGCSharedBackgroundResponse;
import com.bytedance.android.live.liveinteract.multilive.model.QueryAIGCSharedBackgroundParams;
import com.bytedance.android.live.liveinteract.multilive.model.QueryAIGCSharedBackgroundResponse;

public interface AiThemeApi {
    /**
     * Requests prompt suggestions. The params travel as the JSON body, matching the declared
     * content-type header.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/aigc_background/advice_prompt")
    @Headers("content-type: application/json")
    Object fetchAdvicePrompts(@Body AigcBackgroundAdvicePromptParams params, Continuation<? super ApiResponse<AigcBackgroundAdvicePromptResponse.ResponseData>> continuation);

    /**
     * Creates a shared background from the given params. The resulting ResponseData arrives
     * through the continuation, not through the Object return value.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/aigc_background/create")
    @Headers("content-type: application/json")
    Object create(@Body CreateAIGCSharedBackgroundParams params, Continuation<? super ApiResponse<CreateAIGCSharedBackgroundResponse.ResponseData>> continuation);

    /**
     * Queries the list of cards. The path ends in /query/list, the only nested action path in this
     * interface.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/aigc_background/query/list")
    @Headers("content-type: application/json")
    Object queryCards(@Body QueryAIGCSharedBackgroundParams params, Continuation<? super ApiResponse<QueryAIGCSharedBackgroundResponse.ResponseData>> continuation);

    /**
     * Applies a shared background. The cancelApply endpoint below has its own path and params type
     * for withdrawing this step.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/aigc_background/apply")
    @Headers("content-type: application/json")
    Object apply(@Body ApplyAIGCSharedBackgroundParams params, Continuation<? super ApiResponse<ApplyAIGCSharedBackgroundResponse.ResponseData>> continuation);

    /**
     * Cancels a shared background. The /cancel and /cancel_apply endpoints are separate, with
     * distinct params and response types, so choose the one that matches the step being undone.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/aigc_background/cancel")
    @Headers("content-type: application/json")
    Object cancel(@Body CancelAIGCSharedBackgroundParams params, Continuation<? super ApiResponse<CancelAIGCSharedBackgroundResponse.ResponseData>> continuation);

    /**
     * Posts to the delete_exposure action with its own params type. Like every endpoint here, it
     * is routed through the LINK_MIC domain.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/aigc_background/delete_exposure")
    @Headers("content-type: application/json")
    Object deleteExposure(@Body DeleteExposureAIGCSharedBackgroundParams params, Continuation<? super ApiResponse<DeleteExposureAIGCSharedBackgroundResponse.ResponseData>> continuation);

    /**
     * Withdraws an apply request. Unlike the other paths in this interface, this one carries no
     * trailing slash.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/aigc_background/cancel_apply")
    @Headers("content-type: application/json")
    Object cancelApply(@Body CancelApplyAIGCSharedBackgroundParams params, Continuation<? super ApiResponse<CancelApplyAIGCSharedBackgroundResponse.ResponseData>> continuation);
}
