/*
 * Declares the call room service: init, show a call room for a conversation, and start a call with
 * user details and a delay. It also reports call start and end by merged chat uid, checks whether
 * a call room is showing in an activity, and clears.
 */
package com.ss.android.ugc.aweme.im.callroom.api.service;

import app.ui.VoiceCallEntranceHelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public interface IIMCallRoomService {
    public static final VoiceCallEntranceHelper defaultInstance = VoiceCallEntranceHelper.instance;

    void init();

    boolean isCallRoomShowing(Activity activity);

    void showCallRoom(Context context, String conversationId, String openId,
                      String from, UrlModel avatar);

    void notifyCallStart(String mergeChatUid);

    void notifyCallEnd(String mergeChatUid);

    void startCall(Context context, String originConversationId, String openId, String enterMethod, UrlModel avatarThumb, String userName, String relationTag, Integer validation, String enterSource, View view, long delayMs);

    void clear();
}
