/*
 * Wire enum adapter for BotScene, so unknown wire integers decode to null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class BotSceneAdapter extends EnumAdapter {
   public BotSceneAdapter() {
      super(BotScene.class);
   }

   @Override
   public final WireEnum fromValue(int value) {
      return BotScene.fromValue(value);
   }
}
