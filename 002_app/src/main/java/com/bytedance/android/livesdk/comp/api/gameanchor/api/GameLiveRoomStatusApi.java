/*
 * Declares a form-encoded POST that sends a room id and an integer screen status to the room
 * monitor endpoint, returning an Observable2 response.
 */
package com.bytedance.android.livesdk.comp.api.gameanchor.api;

import app.ui.ApiResponse;
import app.ui.Field;
import app.ui.FormEncoded;
import app.ui.Observable2;
import app.ui.POST;

import webcast.api.game.RoomMonitorResponse;

public interface GameLiveRoomStatusApi {
    @FormEncoded
    @POST("/webcast/game/basic/room_monitor/")
    Observable2<ApiResponse<RoomMonitorResponse>> roomLockMonitor(
            @Field("room_id") long room_id,
            @Field("screen_status") int screen_status);
}
