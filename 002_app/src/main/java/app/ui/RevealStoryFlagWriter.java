/*
 * Writes the given value to the "reveal_story" key in ConfigManager.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RevealStoryFlagWriter extends Lambda implements Function1 {
   public RevealStoryFlagWriter() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a ConfigValue, or the cast throws ClassCastException.
      ConfigValue configValue = (ConfigValue)value;
      ConfigManager.getInstance().update("reveal_story", configValue);
      return Unit.INSTANCE;
   }
}
