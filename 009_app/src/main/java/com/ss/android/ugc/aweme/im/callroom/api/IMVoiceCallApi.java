/*
 * Declares form-encoded requests to four voice-call endpoints: creating a call, patching it with a
 * signal, sending a heartbeat and cleaning it up. Each method takes a coroutine continuation as
 * its last argument and returns Object, the shape of a suspend call, so callers await the typed
 * response. Patch and heartbeat identify their target by room_id and rtc_user_id.
 */
package com.ss.android.ugc.aweme.im.callroom.api;

import common.ApiPath;
import common.CoroutineContinuation;
import app.ui.FormEncoded;
import common.FormField;
import common.IMVoiceCallApiCompanion;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.callroom.api.model.CreateCallResponse;
import com.ss.android.ugc.aweme.im.callroom.api.model.HeartbeatResponse;
import com.ss.android.ugc.aweme.im.callroom.api.model.PatchCallResponse;

import java.util.List;

public interface IMVoiceCallApi {
    public static final IMVoiceCallApiCompanion Companion = IMVoiceCallApiCompanion.INSTANCE;

    /**
     * Clean is keyed by user and conversation rather than by room, and its reply is a plain
     * BaseResponse.
     */
    @ApiPath("/tiktok/v1/im/voip/clean/")
    @FormEncoded
    Object cleanCall(@FormField("user_id") Long userId, @FormField("conversation_id") String conversationId, CoroutineContinuation<? super BaseResponse> continuation);

    /**
     * to_user_ids is a list, so one create request can name several recipients; the client request
     * and session ids are also sent with patch.
     */
    @ApiPath("/tiktok/v1/im/voip/create/")
    @FormEncoded
    Object createCall(@FormField("to_user_ids") List<Long> toUserIds, @FormField("conversation_id") String conversationId, @FormField("client_request_id") String clientRequestId, @FormField("client_session_id") String clientSessionId, @FormField("entrance_type") Long entranceType, @FormField("pre_entrance_type") Long preEntranceType, CoroutineContinuation<? super CreateCallResponse> continuation);

    @ApiPath("/tiktok/v1/im/voip/patch/")
    @FormEncoded
    Object patchCall(@FormField("signal_type") int signalType, @FormField("room_id") String roomId, @FormField("rtc_user_id") String rtcUserId, @FormField("client_request_id") String clientRequestId, @FormField("client_session_id") String clientSessionId, CoroutineContinuation<? super PatchCallResponse> continuation);

    /**
     * The heartbeat carries only the room and RTC user, with no request or session id.
     */
    @ApiPath("/tiktok/v1/im/voip/heartbeat/")
    @FormEncoded
    Object heartbeat(@FormField("room_id") String roomId, @FormField("rtc_user_id") String rtcUserId, CoroutineContinuation<? super HeartbeatResponse> continuation);
}
