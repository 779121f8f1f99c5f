/*
 * Decides whether the AI Cast entry may be added for a video and reports the result as a
 * three-state Boolean. A null result means no entry. A non-null result means the entry is added,
 * and its value says whether the per-video entrance check passed. The checks run in order: feature
 * settings, restricted account, the CastEntrySwitch flag, then the entrance check combined with
 * CastEntryMode.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

public final class AiTheaterCastGate implements CastEntryProvider {
    public final IAITheaterFeatureService aiTheaterFeatureService;

    public AiTheaterCastGate(IAITheaterFeatureService aiTheaterFeatureService) {
        this.aiTheaterFeatureService = aiTheaterFeatureService;
    }

    public final Boolean tryAddCastEntry(Aweme aweme, AIGC.AICreationSceneName creationSceneName) {
        AITheaterSettings settings = this.aiTheaterFeatureService.getSettings();
        // Missing settings count as disabled. In that case SceneSwitcher is told the feature is
        // off before returning null. A restricted account returns null without that call.
        boolean isFeatureEnabled = settings != null && settings.isFeatureEnabled();
        if (!isFeatureEnabled) {
            SceneSwitcher.onFeatureDisabled(aiTheaterFeatureService, creationSceneName);
            return null;
        } else if (ServiceLocator.get().getAccountService().isRestrictedAccount()) {
            return null;
        } else {
            if (!((Boolean) CastEntrySwitch.enabled.getValue()).booleanValue()) {
                return null;
            }
            boolean entranceEnabled = CastEntranceChecker.isEntranceEnabled(aweme);
            // With mode 0 the entry is added even when the entrance check fails, and the method
            // then returns FALSE rather than null. With any other mode, only videos that pass the
            // check get an entry.
            if (entranceEnabled || ((Number) CastEntryMode.value.getValue()).intValue() == 0) {
                AITheaterLogger.INSTANCE.log("AIRemixFeature", "tryAdd: adding AI Cast, awemeId=" + aweme.getAid() + ", entranceEnabled=" + entranceEnabled);
                return Boolean.valueOf(entranceEnabled);
            }
            return null;
        }
    }
}
