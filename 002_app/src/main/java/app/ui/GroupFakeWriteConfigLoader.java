/*
 * Loads the "dm_create_group_weak_net_opt" setting as GroupFakeWriteExperimentData, passing the
 * shared default as the fallback.
 */
package app.ui;

import com.bytedance.ies.im.core.api.experiment.GroupFakeWriteExperimentData;

import kotlin.jvm.functions.Function0;

public final class GroupFakeWriteConfigLoader extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      SettingsManager2 settings = SettingsManager2.getInstance();
      Class<GroupFakeWriteExperimentData> type = GroupFakeWriteExperimentData.class;
      GroupFakeWriteExperimentData defaultConfig = GroupFakeWriteConfig.defaultConfig;
      Object value = settings.getObject(type, defaultConfig, "dm_create_group_weak_net_opt", true);
      // A null result from the settings manager also yields the shared default, so callers never
      // see null.
      if (value != null) {
         return value;
      }
      return defaultConfig;
   }

   public GroupFakeWriteConfigLoader() {
      super(0);
   }
}
