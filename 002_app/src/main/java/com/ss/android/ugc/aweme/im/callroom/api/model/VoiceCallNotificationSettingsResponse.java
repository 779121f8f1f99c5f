/*
 * Maps a voice-call notification settings reply onto BaseResponse. A nested settings object holds
 * the out-of-app and in-app push status integers, read from the JSON names given.
 */
package com.ss.android.ugc.aweme.im.callroom.api.model;

import app.JsonName;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class VoiceCallNotificationSettingsResponse extends BaseResponse {
    @JsonName("settings")
    public VoiceCallSettingsInner settings;

    public static final class VoiceCallSettingsInner {
        @JsonName("voice_call_outapp_app_push_status")
        public int voiceCallOutAppPushStatus;

        @JsonName("voice_call_in_app_push_status")
        public int voiceCallInAppPushStatus;

        public VoiceCallSettingsInner() {
        }
    }

    public VoiceCallNotificationSettingsResponse() {
        super();
    }
}
