/*
 * Zero-argument function for CollectRecoveryExperimentHolder that reads the
 * "feed_collect_num_recovery_exp" boolean from SettingsManager and returns it boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CollectRecoveryExperimentLoader extends LambdaBase implements Function0 {
   public CollectRecoveryExperimentLoader() {
      super(0);
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      return Boolean.valueOf(SettingsManager.getInstance().getBoolean(31744, "feed_collect_num_recovery_exp", true, false));
   }
}
