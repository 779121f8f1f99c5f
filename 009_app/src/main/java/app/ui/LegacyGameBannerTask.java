/*
 * Identifies the legacy banner task to the frequency controller and converts stored legacy
 * dismissals into controller records.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

public final class LegacyGameBannerTask implements FrequencyKey {
    @Override
    public String getTaskId() {
        return "legacy_game_challenge_banner_card_v1";
    }

    // replays the dismissals stored in the legacy frequency context
    @Override
    public void replayDismissEvents(FrequencyController frequencyController) {
        GameChallengeBannerFrequencyContext context = (GameChallengeBannerFrequencyContext) GameChallengeBannerFrequency.frequencyCache.get();
        // Each exit counts as a full interval of shows, plus any extra miss clicks. For example, 2
        // exits with an interval count of 3 and 1 miss click give 7 dismiss records.
        int count = context.exitCount * GameChallengeBannerFrequency.config.bannerIntervalShowCount + context.missClickCount;
        String curUserId = AccountServices.getUserService().getCurUserId();
        if (curUserId == null) {
            curUserId = "";
        }
        int i = 0;
        // A negative count records nothing, and each record is stamped with the current server
        // time.
        if (count >= 0) {
            for (; i < count; i++) {
                frequencyController.record(FrequencyAction.DISMISS, curUserId, AccountServices.getTimeService().getServerTimeMills(),
                        AccountServices.getTimeService().getServerTimeMills());
            }
        }
    }
}
