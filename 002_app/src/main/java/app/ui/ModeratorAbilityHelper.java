/*
 * Computes the moderator abilities of the current user in a multi-guest room and packs a base
 * ability and a v3 ability into one int; hasV3ModeratorAbility unpacks the v3 part. The result
 * depends on whether a mic room is active, whether the user is the anchor, the live mode from the
 * static shared channel, and two integer AB settings.
 */
package app.ui;

import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestMicRoomHasModeratorAbilitySetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ModeratorAbilityHelper {
   /**
    * While this is null, getModeratorAbility has no live mode to check.
    */
   public static DataChannel sharedChannel;

   public static boolean hasV3ModeratorAbility() {
      // Shifting right by 16 drops the base ability. For example, a packed 131074 (2 << 16 | 2)
      // gives 2, so this returns true.
      int v3Ability = getModeratorAbility() >> 16;
      return v3Ability == 1 || v3Ability == 2;
   }

   // Returns the v3 ability in the upper 16 bits and the base ability in the lower 16 bits.
   public static int getModeratorAbility() {
      boolean inMicRoom = ServiceLocator7.getService(IMicRoomService.class).isMicRoomActive();
      boolean isAnchor = RoomIdProvider.isAnchor();
      boolean noAbility = MultiGuestMicRoomHasModeratorAbilitySetting.INSTANCE.noAbility(inMicRoom);
      int v3Ability = 0;
      if (!noAbility && isAnchor) {
         DataChannel channel = sharedChannel;
         LiveMode liveMode;
         if (channel != null) {
            liveMode = (LiveMode) channel.get(LiveModeChannel.class);
         } else {
            liveMode = null;
         }

         LiveAbLabelSetting setting = LiveAbLabelSetting.INSTANCE;
         int libra = setting.getIntValue("live_sdk_multiguest_moderator_ability_v2");
         int ability;
         // The base ability is 0 only when the mode check reports restricted and the v2 setting is
         // not 2. Every other case gives 2.
         if (ViewUtils4.isTrue(liveMode != null ? Boolean.valueOf(LiveModeUtils.isRestrictedMode(liveMode)) : null) && libra != 2) {
            ability = 0;
         } else {
            ability = 2;
         }

         int libraV3 = setting.getIntValue("live_sdk_multiguest_moderator_ability_v3");
         // When the mode is restricted, or the v3 setting is 0, the v3 ability stays 0. A setting
         // of 1 gives 1, and a setting of 2 gives 2 only when the mode supports full ability,
         // otherwise 1. Any other setting value leaves 0.
         if (!ViewUtils4.isTrue(liveMode != null ? Boolean.valueOf(LiveModeUtils.isRestrictedMode(liveMode)) : null) && libraV3 != 0) {
            if (libraV3 != 1) {
               if (libraV3 == 2) {
                  if (!ViewUtils4.isTrue(liveMode != null ? Boolean.valueOf(LiveModeUtils.supportsFullAbility(liveMode)) : null)) {
                     v3Ability = 1;
                  } else {
                     v3Ability = libraV3;
                  }
               }
            } else {
               v3Ability = libraV3;
            }
         }

         LogManager2.getInstance();
         LogWriter.info("MultiGuestAsAnchorModeratorHelper", (new StringBuilder("getModeratorAbility, liveType=")).append(liveMode != null ? liveMode.logStreamingType : null).append(", libra=").append(libra).append(", ability=").append(ability).append(" v3Ability=").append(v3Ability).toString());
         // For example, v3Ability 1 and ability 2 pack to 65536 | 2 = 65538.
         return v3Ability << 16 | ability;
      }

      LogManager2.getInstance();
      LogWriter.info("MultiGuestAsAnchorModeratorHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getModeratorAbility, inMicRoom=").append(inMicRoom).append(", isAnchor=").append(isAnchor).append(", ability is 0")));
      return 0;
   }
}
