/*
 * Sends one analytics event for a fans-club sticker click or show. It tallies the emote list by
 * scene to derive sticker_type and emotes_type. It then adds the viewer's role, the target, the
 * room and the anchor, and for non-anchors the fans-club level and relation status from the
 * fans-club service. Nothing is sent when the channel is null.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.level.FansClubPrivilegeConfigSetting;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class FansClubStickerReporter {
  public static final int defaultValue = 0;

  public static void reportStickerEvent(DataChannel channel, boolean isClick, EmoteModel model, List emoteList, long toUserId) {
    int emoteSize = 0;
    if (channel == null) {
      return;
    }
    // Ids treated as default stickers; when this list is null, no emote counts as customized.
    List<String> defaultStickerIds = FansClubPrivilegeConfigSetting.INSTANCE.getValue().defaultStickerIds;
    int customizedCount = 0;
    boolean hasSuperFanEmote = false;
    boolean hasFanClubEmote = false;
    if (emoteList != null) {
      // Only scene 2 and scene 3 emotes count toward emoteSize, and only scene 2 emotes can be
      // counted as customized.
      for (Object item : emoteList) {
        EmoteModel emoteModel = ((EmoteWithIndex) item).emoteModel;
        if (emoteModel != null) {
          if (emoteModel.emoteScene == 2) {
            emoteSize = emoteSize + 1;
            if (defaultStickerIds != null && !ListUtils3.contains(emoteModel != null ? emoteModel.emoteId : null, defaultStickerIds)) {
              customizedCount = customizedCount + 1;
            }
            hasFanClubEmote = true;
          } else if (emoteModel.emoteScene == 3) {
            emoteSize = emoteSize + 1;
            hasSuperFanEmote = true;
          }
        }
      }
    }
    String stickerType = "";
    if (isClick) {
      if (defaultStickerIds != null && !ListUtils3.contains(model != null ? model.emoteId : null, defaultStickerIds)) {
        stickerType = "default";
      } else {
        stickerType = "customized";
      }
    } else {
      // For show events, one customized emote among three counted gives "customized,default", and
      // all customized gives "customized". None customized with some counted gives "default", and
      // an empty tally leaves the empty string.
      if (1 <= customizedCount) {
        if (customizedCount < emoteSize) {
          stickerType = "customized,default";
        } else {
          stickerType = "customized";
        }
      } else if (emoteSize > 0) {
        stickerType = "default";
      }
    }
    // Without a super-fan emote the type is "fan_club", even when no fan-club emote was counted.
    String emotesType = hasSuperFanEmote ? (hasFanClubEmote ? "super_fan,fan_club" : "super_fan") : "fan_club";
    String event = isClick ? "livesdk_fans_club_sticker_click" : "livesdk_fans_club_sticker_show";
    EventBuilder builder = EventFactory.create(event);
    builder.bindChannel(channel);
    // put takes the value first and the key second.
    builder.put(stickerType, "sticker_type");
    builder.put(emotesType, "emotes_type");
    Room room = (Room) channel.get(RoomChannel.class);
    FansClubInfo fansClubInfo = ServiceLocator7.getService(IFansClubService.class).getFansClubInfo();
    // Level and identity stay 0 when the service returns no fans-club info.
    long level = 0L;
    int fansIdentity = 0;
    if (fansClubInfo != null) {
      level = fansClubInfo.level;
      fansIdentity = fansClubInfo.type;
    }
    long roomId = room != null ? room.getId() : 0L;
    UserSession user = UserService.getInstance().user();
    // With no user session the id is 0, so a toUserId of 0 is reported as "self".
    long currentUserId = user != null ? user.getCurrentUserId() : 0L;
    long anchorId = room != null && room.getOwner() != null ? room.getOwner().getId() : 0L;
    builder.put(ViewUtils4.isAnchor(channel) ? "anchor" : "user", "user_type");
    builder.put(currentUserId == toUserId ? "self" : "user", "to_user_type");
    builder.put("comment_area", "show_entrance");
    builder.put(roomId, "room_id");
    builder.put(anchorId, "anchor_id");
    if (!ViewUtils4.isAnchor(channel)) {
      builder.put(String.valueOf(level), "fans_club_level");
      // 0: not a member, 1: member, 3: member with identity type 2
      builder.put(level <= 0 ? 0 : (fansIdentity == 2 ? 1 : 0) == 0 ? 1 : 3, "fans_club_relation_status");
    }
    builder.send();
  }
}
