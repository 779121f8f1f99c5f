/*
 * Receives top-guest messages: fan ticket notices, and the start and end of a top-guest play, each
 * passed with its payload.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;

import webcast.im.MultiGuestTopGuestMessage;

public interface TopGuestMessageCallback {
    void onFanTicketNotice(FanTicketRoomNoticeContent notice);

    void onTopGuestStarted(MultiGuestTopGuestMessage msg);

    void onTopGuestEnded(MultiGuestTopGuestMessage msg);
}
