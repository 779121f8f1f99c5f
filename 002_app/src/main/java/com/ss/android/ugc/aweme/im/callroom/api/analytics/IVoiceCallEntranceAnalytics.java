/*
 * Declares three voice-call entrance analytics events: entrance shown, outgoing call clicked and
 * outgoing call result. Each is keyed by conversation, user, enter method and relation tag.
 */
package com.ss.android.ugc.aweme.im.callroom.api.analytics;

import app.ui.VoiceCallEntranceAnalyticsHolder;

public interface IVoiceCallEntranceAnalytics {
    public static final VoiceCallEntranceAnalyticsHolder defaultInstance = VoiceCallEntranceAnalyticsHolder.instance;

    void sendOutgoingCallResult(String result, String conversationId, String openId, String enterMethod, String relationTag);

    void sendOutgoingCallClick(String conversationId, String openId, String enterMethod, String relationTag);

    void sendEntranceShow(String conversationId, String openId, String enterMethod, String relationTag);
}
