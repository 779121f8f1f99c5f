/*
 * Builds the log text "[movePagerByAweme] " followed by the captured position; for example,
 * position 4 gives "[movePagerByAweme] 4".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MovePagerLogger extends LambdaBase implements Function0 {
   public final int position;

   public MovePagerLogger(int position) {
      super(0);
      this.position = position;
   }

   @Override
   public final Object invoke() {
      return StringBuilderUtils.buildString(StringBuilderUtils.createBuilder().append("[movePagerByAweme] ").append(position));
   }
}
