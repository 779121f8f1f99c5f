/*
 * Declares two GET endpoints on fixed paths, one that reads frequency control state and one that
 * updates it. Both send fc_type, the room id and the enter source; the read also sends a user
 * type, and the update sends an action type string.
 */
package com.bytedance.android.feed.api;

import app.ui.Observable2;
import app.ui.HttpGet;
import app.ui.Query;

import webcast.api.room.FrequencyControlResponse;
import webcast.api.room.UpdateFrequencyControlResponse;

public interface GuideFrequencyControlApi {

    @HttpGet("/webcast/room/frequency_control/")
    Observable2<FrequencyControlResponse> getFrequencyControl(
        @Query("fc_type") int fcType,
        @Query("room_id") Long roomId,
        @Query("enter_source") String enterSource,
        @Query("user_type") int userType
    );

    @HttpGet("/webcast/room/update_frequency_control/")
    Observable2<UpdateFrequencyControlResponse> updateFrequencyControl(
        @Query("fc_type") int fcType,
        @Query("room_id") Long roomId,
        @Query("enter_source") String enterSource,
        @Query("action_type") String actionType
    );
}
