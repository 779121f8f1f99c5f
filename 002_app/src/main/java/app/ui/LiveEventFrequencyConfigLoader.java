/*
 * Reads the live event frequency control setting as an InboxSkylightEcLiveEventFrequencyConfig
 * object, passing the holder's default to the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.ab.InboxSkylightEcLiveEventFrequencyConfig;

import kotlin.jvm.functions.Function0;

public final class LiveEventFrequencyConfigLoader extends LambdaBase implements Function0 {
   public LiveEventFrequencyConfigLoader() {
      super(0);
   }

   @Override
   public final Object invoke() {
      Class<InboxSkylightEcLiveEventFrequencyConfig> configClass = InboxSkylightEcLiveEventFrequencyConfig.class;
      InboxSkylightEcLiveEventFrequencyConfig defaultConfig = LiveEventFrequencyConfigHolder.defaultConfig;
      Object config = SettingsManager2.get().getObject(configClass, defaultConfig, "inbox_skylight_ec_live_event_frequency_control_setting", true);
      // A null from the settings read still yields the default, so callers of getConfig do not
      // need a null check.
      if (config != null) {
         return config;
      }

      return defaultConfig;
   }
}
