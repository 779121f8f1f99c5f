/*
 * Exposes one static check that reads the bottom story tab flag from the shared settings
 * singleton.
 */
package com.ss.android.ugc.aweme.story;

import helpers.SettingsManager;

public final class StoryExperimentHelper {
   static {
      new StoryExperimentHelper();
   }

   /**
    * 方法描述：检查底部故事选项卡功能是否启用
    * 返回值：
    * - boolean：true表示底部故事选项卡功能已启用，false表示未启用
    */
   public static final boolean isBottomStoryTabEnabled() {
      // Nothing is kept here, so each call repeats the lookup.
      return SettingsManager.getInstance().getBooleanValue(31744, "tt_story2_studio_add_bottom_story_tab", true, true);
   }
}
