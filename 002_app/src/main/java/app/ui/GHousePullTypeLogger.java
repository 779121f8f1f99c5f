/*
 * Builds the log text "GHouse works, pull type " followed by the captured config's pullType, read
 * when invoked so it reflects that field's value then.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GHousePullTypeLogger extends LambdaBase implements Function0 {
   public final GHousePullConfig state;

   public GHousePullTypeLogger(GHousePullConfig state) {
      super(0);
      this.state = state;
   }

   @Override
   public final Object invoke() {
      return StringBuilderUtils.buildString(StringBuilderUtils.createBuilder().append("GHouse works, pull type ").append(state.pullType));
   }
}
