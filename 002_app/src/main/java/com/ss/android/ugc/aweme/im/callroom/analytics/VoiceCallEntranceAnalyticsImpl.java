/*
 * Sends voice-call entrance analytics events through AccountService2. Each method builds one
 * shared parameter map from the conversation, target user, enter method and relation tag, then
 * posts it under a fixed event name. The result event adds one extra key to that map.
 */
package com.ss.android.ugc.aweme.im.callroom.analytics;

import app.ui.AccountService2;
import app.ui.ParamMap;

import com.ss.android.ugc.aweme.im.callroom.api.analytics.IVoiceCallEntranceAnalytics;

public final class VoiceCallEntranceAnalyticsImpl implements IVoiceCallEntranceAnalytics {
    /**
     * Fixed values mark every event as coming from a private chat, and the four arguments fill the
     * remaining keys, giving six entries.
     */
    public static ParamMap buildParams(String conversationId, String openId, String enterMethod,
                                     String relationTag) {
        ParamMap params = new ParamMap<>();
        params.put("enter_from", "chat");
        params.put("enter_method", enterMethod);
        params.put("to_user_id", openId);
        params.put("conversation_id", conversationId);
        params.put("chat_type", "private");
        params.put("relation_tag", relationTag);
        return params;
    }

    @Override
    public final void sendOutgoingCallResult(String result, String conversationId, String openId, String enterMethod,
                                             String relationTag) {
        ParamMap params = buildParams(conversationId, openId, enterMethod, relationTag);
        // Added after building, so the result event carries seven keys where click and show carry
        // six.
        params.put("result", result);
        AccountService2.getInstance().sendEvent("ttsocial_im_outgoing_call_result", params);
    }

    @Override
    public final void sendOutgoingCallClick(String conversationId, String openId, String enterMethod, String relationTag) {
        AccountService2.getInstance().sendEvent("ttsocial_im_outgoing_call_click", buildParams(conversationId, openId, enterMethod, relationTag));
    }

    @Override
    public final void sendEntranceShow(String conversationId, String openId, String enterMethod, String relationTag) {
        AccountService2.getInstance().sendEvent("ttsocial_voice_call_entrance_show", buildParams(conversationId, openId, enterMethod, relationTag));
    }
}
