/*
 * Room feature gate with the same logic as RoomAbilityCheckerPrimary. It checks the channel's room
 * for an active barrage handle, programmed live and mic room status, and always reports not
 * restricted and supported.
 */
package app.ui;

import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.livesdk.IBarrageService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RoomAbilityCheckerSecondary implements RoomFeatureGate {
   @Override
   public boolean isBarrageEnabled(DataChannel dataChannel) {
      IBarrageService service = ServiceLocator7.getService(IBarrageService.class);
      Room room = (Room) dataChannel.get(RoomChannel.class);
      // Id 0 stands in for a missing room. Only an existing, active handle gives true.
      BarrageHandle handle = service.getBarrageHandle(room != null ? room.getId() : 0L);
      return handle != null && handle.isActive();
   }

   @Override
   public boolean isProgrammedLive(DataChannel dataChannel) {
      IProgrammedLiveService service = ServiceLocator7.getService(IProgrammedLiveService.class);
      // False when the service is absent; otherwise the service's answer for the room, which may
      // be null.
      return service != null && service.isProgrammedLive((Room) dataChannel.get(RoomChannel.class));
   }

   @Override
   public boolean isMicRoom(DataChannel dataChannel) {
      IMicRoomService service = ServiceLocator7.getService(IMicRoomService.class);
      // Same rule for mic rooms: no service means false.
      return service != null && service.isMicRoom((Room) dataChannel.get(RoomChannel.class));
   }

   @Override
   public boolean isRestricted() {
      // These two checks return fixed values.
      return false;
   }

   @Override
   public boolean isSupported() {
      return true;
   }
}
