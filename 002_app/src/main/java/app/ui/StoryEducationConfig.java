/*
 * Reads the new-user education config from SettingsManager each time, with no caching here.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.education.StoryNewUserEducationData;

public final class StoryEducationConfig {
   /**
    * Used both as the settings default and as the fallback on a null result.
    */
   public static final StoryNewUserEducationData DEFAULT = new StoryNewUserEducationData(false, false, false, false, false, false, true, false, false, 1, false, 86400L, 0.4F, 0, 1.0F, 10);

   public static StoryNewUserEducationData getConfig() {
      SettingsManager settings = SettingsManager.getInstance();
      StoryNewUserEducationData data = (StoryNewUserEducationData)settings.getObject(StoryNewUserEducationData.class, DEFAULT, "story_new_user_education_config", true);
      // Because of this fallback, callers never receive null from getConfig.
      if (data != null) {
         return data;
      } else {
         return DEFAULT;
      }
   }

   public static boolean isCyclicalNewUserEducationEnabled() {
      return getConfig().enableCyclicalNewUserEducation;
   }

   public static boolean isStory24hBadgeDisplayCountEnabled() {
      return getConfig().enableStory24hBadgeDisplayCount;
   }
}
