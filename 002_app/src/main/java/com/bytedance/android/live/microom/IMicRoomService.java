/*
 * Declares the mic-room service: checks made against a Room or the current state, widget classes
 * for the host, guest, info and settings views, a way to start a mic room, and a factory for its
 * info dialog.
 */
package com.bytedance.android.live.microom;

import app.ui.IBaseService;

import android.content.Context;

import com.bytedance.android.livesdk.microom.LiveMicRoomInfoDialog;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import java.util.Map;

public interface IMicRoomService extends IBaseService {
   boolean canOpenMicRoom(Room room);

   boolean isMicRoomOpen(Room room);

   boolean isMicRoomEnabled();

   Class<? extends LiveRecyclableWidget> getMicRoomWidget();

   Class<? extends LiveRecyclableWidget> getMicRoomInfoWidget();

   /**
    * roomId is a primitive long but anchorId is a boxed Long, so null is a legal argument for the
    * anchor.
    */
   void startMicRoom(long roomId, Long anchorId, boolean isAnchor, boolean autoJoin);

   int getMicRoomStatus();

   int getMicRoomSeatCount(Room room);

   /**
    * Builds the dialog for one Room, with a separate long link id and an anchor flag passed
    * alongside it.
    */
   LiveMicRoomInfoDialog createMicRoomInfoDialog(Context context, boolean isAnchor, long linkId, Room room);

   boolean isMicRoomJoinable(Room room);

   boolean isMicRoomVisible();

   boolean isMicRoomActive();

   Class<? extends LiveRecyclableWidget> getMicRoomGuestWidget();

   boolean isMicRoomConnected();

   Class<? extends LiveRecyclableWidget> getMicRoomHostWidget();

   Class<? extends LiveRecyclableWidget> getMicRoomSettingsWidget();

   String getEnterFromMerge();

   String getEnterMethod();

   Map<String, String> getRoomInfo();
}
