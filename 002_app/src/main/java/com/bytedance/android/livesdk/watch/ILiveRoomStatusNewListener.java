/*
 * Room-entry callbacks in two forms. The short form passes any Fragment and the Room. The detailed
 * form adds the LivePlayFragment, room id, entry source, preview flag, request id, entry info and
 * raw extras.
 */
package com.bytedance.android.livesdk.watch;

import common.RoomEnterInfo;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.HashMap;

public interface ILiveRoomStatusNewListener {
    void onRoomEnter(Fragment fragment, Room room);

    void onRoomEnterDetailed(LivePlayFragment fragment, Room room, long roomId, String enterFrom, boolean isPreview, String requestId, RoomEnterInfo enterInfo, HashMap extra);
}
