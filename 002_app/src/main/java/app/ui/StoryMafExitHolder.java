/*
 * Keeps the default exit config and a lazy value that reads the configured one. getMafExitConfig
 * returns what that lazy value yields.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.MafExitTermConfig;
import com.ss.android.ugc.aweme.experiment.StoryMafExitConfig;

public final class StoryMafExitHolder {
   /**
    * The defaults have the flag set to false and two term configs of zeros.
    */
   public static final StoryMafExitConfig DEFAULT_CONFIG = new StoryMafExitConfig(false, new MafExitTermConfig(0, 0, 0), new MafExitTermConfig(0, 0, 0));
   public static final LazyValue configLazy = LazyFactory.lazy(new StoryMafExitConfigProvider());

   public static StoryMafExitConfig getMafExitConfig() {
      return (StoryMafExitConfig)configLazy.getValue();
   }
}
