/*
 * Keeps the live event frequency control config behind a lazy value, with a built-in default that
 * LiveEventFrequencyConfigLoader falls back on.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.ab.InboxSkylightEcLiveEventFrequencyConfig;
import com.ss.android.ugc.aweme.inbox.ab.LiveEventAdjustPriorityFc;
import com.ss.android.ugc.aweme.inbox.ab.LiveEventExitFc;

public final class LiveEventFrequencyConfigHolder {
   public static final LiveEventFrequencyConfigHolder instance;
   public static final InboxSkylightEcLiveEventFrequencyConfig defaultConfig;
   public static final LazyValue configValue;

   static {
      instance = new LiveEventFrequencyConfigHolder();
      // The default is built from fixed values; the loader passes it to the settings lookup and
      // returns it whenever that lookup yields null.
      defaultConfig = new InboxSkylightEcLiveEventFrequencyConfig(new LiveEventExitFc(true, 7L), new LiveEventAdjustPriorityFc(true, 1, MapUtils2.emptyMap(), 3L));
      configValue = LazyFactory.create(new LiveEventFrequencyConfigLoader());
   }

   /**
    * The first call runs LiveEventFrequencyConfigLoader through the lazy value; the result is
    * never null because the loader falls back to defaultConfig.
    */
   public static final InboxSkylightEcLiveEventFrequencyConfig getConfig() {
      return (InboxSkylightEcLiveEventFrequencyConfig) configValue.getValue();
   }
}
