/*
 * Records negative signals against the guide upload card in a Keva repository, with every key
 * scoped to the current user. Repeated signals raise a per-user counter. Each counted signal hides
 * the card for a configured number of days. Once the counter reaches the configured limit, the
 * card is turned off for good.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.story.experiment.StoryGuideUploadCardConfigModel;

public final class GuideCardNegativeSignal {
   public static long lastSignalTime;
   public static final GuideCardNegativeSignal INSTANCE = new GuideCardNegativeSignal();
   public static final Keva repo;

   static {
      repo = Keva.getRepo("story_guide_upload_card");
   }

   public static void recordNegativeSignal() {
      // A second signal within one second is ignored and clears the last signal time.
      if (System.currentTimeMillis() - lastSignalTime < 1000L) {
         // Resetting to zero means a third signal right after the ignored one is counted again.
         lastSignalTime = 0L;
      } else {
         lastSignalTime = System.currentTimeMillis();
         // The stored count is raised by one before it is compared with the limit.
         int times = repo.getInt(userScopedKey("constant_negative_signal_times"), 0) + 1;
         LazyValue configLazy = StoryGuideUploadConfigs.config;
         if (times >= ((StoryGuideUploadCardConfigModel)configLazy.getValue()).limitNegativeSignalTimes) {
            // At the limit, the incremented count is not stored.
            repo.storeBoolean(userScopedKey("shutdown_forever"), true);
         } else {
            // The number of days becomes milliseconds, so 3 days gives now plus 259,200,000.
            long offlineUntil = System.currentTimeMillis() + ((StoryGuideUploadCardConfigModel)configLazy.getValue()).negativeSignalForbiddenDays * 24 * 60 * 60 * 1000;
            repo.storeLong(userScopedKey("offline_until_timestamp"), offlineUntil);
            repo.storeInt(userScopedKey("constant_negative_signal_times"), times);
         }
      }

   }

   // Prefixes the key with the current user's id.
   public static String userScopedKey(String key) {
      // A user id of 42 gives the key "42-offline_until_timestamp".
      return StringBuilderUtils.build(StringBuilderUtils.obtain().append(((UserService)ServiceLocator.getUserService()).getCurUserId()).append('-').append(key));
   }
}
