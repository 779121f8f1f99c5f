/*
 * Carries two boolean room warm-up flags read by LiveInnerFeedOptSetting, which also uses a fresh
 * instance as its DEFAULT.
 */
package com.bytedance.android.livesdk.livesetting.watchlive;

import X._02u2;

import com.bytedance.android.live_settings.NormalGson;
import com.google.gson.TypeAdapter;

public final class LiveInnerFeedOptConfigV0 {
    public static final TypeAdapter ADAPTER = new LiveInnerFeedOptConfigV0_OptTypeAdapter(NormalGson.singleton());
    @_02u2("warm_up_room")
    public boolean warmUpRoom;
    /**
     * Starts true while warmUpRoom starts false, so a default instance has the async flag on while
     * warm-up itself is off.
     */
    @_02u2("warm_up_room_async")
    public boolean warmUpRoomAsync = true;

    public final boolean getWarmUpRoom() {
        return this.warmUpRoom;
    }

    public final void setWarmUpRoom(boolean warmUpRoom) {
        this.warmUpRoom = warmUpRoom;
    }

    public final boolean getWarmUpRoomAsync() {
        return this.warmUpRoomAsync;
    }

    public final void setWarmUpRoomAsync(boolean warmUpRoomAsync) {
        this.warmUpRoomAsync = warmUpRoomAsync;
    }
}
