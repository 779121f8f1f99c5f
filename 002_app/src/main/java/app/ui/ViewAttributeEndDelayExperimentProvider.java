/*
 * Reports whether the experiment group read for collect_view_attribute_opt_end_delay_exp equals
 * AdLoadDelayConfig.EXPERIMENT_GROUP, returning the comparison as a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewAttributeEndDelayExperimentProvider extends LambdaBase implements Function0 {
   @Override
   public Object invoke() {
      int group = SettingsManager.getInstance().getIntExperimentValue(31744, 0, 2, "collect_view_attribute_opt_end_delay_exp", true);
      return group == AdLoadDelayConfig.EXPERIMENT_GROUP;
   }

   public ViewAttributeEndDelayExperimentProvider() {
      super(0);
   }
}
