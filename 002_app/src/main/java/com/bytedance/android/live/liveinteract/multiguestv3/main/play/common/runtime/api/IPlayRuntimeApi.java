/*
 * Declares the play runtime calls in the LINK_MIC network scope: reading the active play snapshot,
 * creating a play instance and submitting a play event. Each method takes its params object as the
 * request body, sends a JSON content-type header, and returns an ApiCall whose ApiResponse carries
 * the matching ResponseData type.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.runtime.api;

import app.ui.ApiCall;
import app.ui.ApiDomain;
import shared.ApiHeaders;
import app.ui.ApiResponse;
import app.ui.GetRequest2;
import app.ui.NetworkScope;
import app.ui.RequestBody2;

import com.bytedance.android.live.liveinteract.multilive.model.CreatePlayInstanceParams;
import com.bytedance.android.live.liveinteract.multilive.model.CreatePlayInstanceResponse;
import com.bytedance.android.live.liveinteract.multilive.model.GetActivePlaySnapshotParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetActivePlaySnapshotResponse;
import com.bytedance.android.live.liveinteract.multilive.model.SubmitPlayEventParams;
import com.bytedance.android.live.liveinteract.multilive.model.SubmitPlayEventResponse;

public interface IPlayRuntimeApi {
    /**
     * All three paths share the /webcast/multi_guest_play/ prefix, and each method repeats the
     * same three annotations because the interface declares no shared defaults, so a new endpoint
     * needs all three.
     */
    @GetRequest2("/webcast/multi_guest_play/get_active_play_snapshot/")
    @ApiHeaders("content-type: application/json")
    @NetworkScope(ApiDomain.LINK_MIC)
    ApiCall<ApiResponse<GetActivePlaySnapshotResponse.ResponseData>> getActivePlaySnapshot(@RequestBody2 GetActivePlaySnapshotParams getActivePlaySnapshotParams);

    @GetRequest2("/webcast/multi_guest_play/create_play_instance/")
    @ApiHeaders("content-type: application/json")
    @NetworkScope(ApiDomain.LINK_MIC)
    ApiCall<ApiResponse<CreatePlayInstanceResponse.ResponseData>> createPlayInstance(@RequestBody2 CreatePlayInstanceParams createPlayInstanceParams);

    @GetRequest2("/webcast/multi_guest_play/submit_play_event/")
    @ApiHeaders("content-type: application/json")
    @NetworkScope(ApiDomain.LINK_MIC)
    ApiCall<ApiResponse<SubmitPlayEventResponse.ResponseData>> submitPlayEvent(@RequestBody2 SubmitPlayEventParams submitPlayEventParams);
}
