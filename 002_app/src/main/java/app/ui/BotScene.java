/*
 * Wire protobuf enum of bot scenes; each constant carries its wire integer, and ADAPTER converts
 * between wire values and constants through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BotScene implements WireEnum {
   BOT_SCENE_UNKNOWN(0),
   BOT_SCENE_SMART_REPLY(1),
   BOT_SCENE_STREAK_PET_BOT(2);

   public static final ProtoAdapter<BotScene> ADAPTER = new BotSceneAdapter();
   public final int value;

   private BotScene(int value) {
      this.value = value;
   }

   /**
    * Maps 0, 1 and 2 to their constants; any other number returns null, so fromValue(3) gives
    * null.
    */
   public static BotScene fromValue(int value) {
      if (value != 0) {
         if (value != 1) {
            return value != 2 ? null : BOT_SCENE_STREAK_PET_BOT;
         } else {
            return BOT_SCENE_SMART_REPLY;
         }
      } else {
         return BOT_SCENE_UNKNOWN;
      }
   }

   @Override
   public int getValue() {
      return this.value;
   }
}
