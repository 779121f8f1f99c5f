/*
 * Reads the story exit config from SettingsManager under "story_maf_exit_config". The holder's
 * all-zero default is used both as the settings default and as the fallback on null.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.StoryMafExitConfig;

import kotlin.jvm.functions.Function0;

public final class StoryMafExitConfigProvider extends Lambda implements Function0 {
   public StoryMafExitConfigProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      SettingsManager settings = SettingsManager.getInstance();
      StoryMafExitConfig defaultConfig = StoryMafExitHolder.DEFAULT_CONFIG;
      Object config = settings.getObject(StoryMafExitConfig.class, defaultConfig, "story_maf_exit_config", true);
      if (config != null) {
         return config;
      }

      return defaultConfig;
   }
}
