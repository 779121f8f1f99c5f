/*
 * Creates a new UserPortraitPreloadTask each time it is invoked, and takes no arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExperimentFactory extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return new UserPortraitPreloadTask();
   }

   public ExperimentFactory() {
      super(0);
   }
}
