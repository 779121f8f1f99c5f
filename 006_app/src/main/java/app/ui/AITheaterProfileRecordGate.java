/*
 * Decides which parts of the AI Theater profile record flow are open. It combines a remote boolean
 * setting, the theater settings' profile-record-disabled flag, the portrait feature service,
 * several static flags and a gatekeeper eligibility lookup. isFeatureEnabled and isRecordAllowed
 * both finish with the same settings check. isImageTabEntranceEnabled builds on isFeatureEnabled,
 * and isAvailableForRecord builds on isRecordAllowed. getEligibilityBlock returns the first
 * blocking reason it finds, or null when nothing blocks.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.gatekeeper.GatekeeperEngine;
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi;
import com.ss.android.ugc.aweme.portrait.service.IAIPortraitFeatureService;
import com.ss.android.ugc.aweme.theater.common.experiment.AITheaterProfileRecordConfig;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

/**
 * Feature gates for the AI Theater profile record scene.
 */
public final class AITheaterProfileRecordGate implements FeatureToggle7 {

    @Override
    public boolean isFeatureEnabled() {
        // The remote switch is checked first. When it is off, the theater service and its settings
        // are never consulted.
        if (!SettingsManager2.getInstance().getBoolean(31744, "ai_theater_profile_record_enable", true, false)) {
            return false;
        }
        ((Object) IAITheaterFeatureService.INSTANCE).getClass();
        IAITheaterFeatureService theaterFeatureService = AITheaterServiceLocator.getService();
        // A missing service or missing settings counts as not disabled, so the gate stays open.
        if (theaterFeatureService != null) {
            AITheaterSettings settings = theaterFeatureService.getSettings();
            if (settings != null && settings.isProfileRecordDisabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isBetaEnabled() {
        // Beta and continue availability come only from their own static gates, independent of the
        // profile record settings.
        return AudioFeatureGate.isEnabled();
    }

    @Override
    public boolean isContinueEnabled() {
        return ContinueFeatureGate.isEnabled();
    }

    @Override
    public boolean isImageTabEntranceEnabled() {
        // The image tab depends on the whole feature gate. A remote switch that is off, or a
        // disabled profile record, hides it whatever the config says.
        if (!isFeatureEnabled()) {
            return false;
        }

        SettingsManager2 settingsManager2 = SettingsManager2.getInstance();

        AITheaterProfileRecordConfig iAITheaterProfileRecordConfig = (AITheaterProfileRecordConfig) settingsManager2
                .getConfig(AITheaterProfileRecordConfig.class, ProfileRecordConfigDefaults.DEFAULT, "ai_theater_profile_record_config", true);
        // Falls back to the built-in default config when the typed lookup yields null, so the
        // field read below cannot hit a null config.
        if (iAITheaterProfileRecordConfig == null) {
            iAITheaterProfileRecordConfig = ProfileRecordConfigDefaults.DEFAULT;
        }

        AITheaterProfileRecordConfig config = iAITheaterProfileRecordConfig;
        return config.enableAIImageTabEntrance;
    }

    @Override
    public CloudDraftPreviewConfig getCloudDraftConfig() {
        return CloudDraftPreviewConfigs.DEFAULT;
    }

    @Override
    public boolean isRecordAllowed() {
        // This first check passes when either the record flag or the portrait feature is on. For
        // example, flag false and portrait true continues; only both off rejects.
        if (!((Boolean) RecordGateFlag.enabled.getValue()).booleanValue() && !isPortraitEnabled()) {
            return false;
        }

        ((Object) IAITheaterFeatureService.INSTANCE).getClass();
        IAITheaterFeatureService theaterFeatureService = AITheaterServiceLocator.getService();

        if (theaterFeatureService != null) {
            AITheaterSettings settings = theaterFeatureService.getSettings();

            if (settings != null && settings.isProfileRecordDisabled()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isPortraitEnabled() {
        ((Object) IAIPortraitFeatureService.Companion).getClass();
        IAIPortraitFeatureService portraitService = AIPortraitServiceHolder.getService();
        // A missing portrait service counts as the portrait feature being disabled.
        return portraitService != null && portraitService.isFeatureEnabled();
    }

    @Override
    public EligibilityBlock getEligibilityBlock() {
        // This is the same remote switch as in isFeatureEnabled. When it is off, that is reported
        // as an AB-disabled block before any other reason.
        if (!SettingsManager2.getInstance().getBoolean(31744, "ai_theater_profile_record_enable", true, false)) {
            return EligibilityBlock.PROFILE_RECORD_AB_DISABLED;
        }

        ((Object) IAITheaterFeatureService.INSTANCE).getClass();
        IAITheaterFeatureService iAITheaterFeatureService = AITheaterServiceLocator.getService();

        if (iAITheaterFeatureService != null) {
            AITheaterSettings theaterSettings = iAITheaterFeatureService.getSettings();
            // The account reason is read only when profile record is disabled. A null reason maps
            // to UNKNOWN.
            if (theaterSettings != null && theaterSettings.isProfileRecordDisabled()) {
                AccountBlockReason accountBlockReason = theaterSettings.getAccountBlockReason();
                if (accountBlockReason == null) {
                    return EligibilityBlock.UNKNOWN;
                }

                // Each listed account reason maps to the eligibility block of the same name. Any
                // other constant throws UnknownStateException.
                switch (accountBlockReason) {
                    case NOT_LOGGED_IN:
                        return EligibilityBlock.NOT_LOGGED_IN;
                    case CHILD_MODE:
                        return EligibilityBlock.CHILD_MODE;
                    case BUSINESS_ACCOUNT:
                        return EligibilityBlock.BUSINESS_ACCOUNT;
                    case STORY_RESTRICTED:
                        return EligibilityBlock.STORY_RESTRICTED;
                    case U18_GATEKEEPER_BLOCKED:
                        return EligibilityBlock.U18_GATEKEEPER_BLOCKED;
                    case UNKNOWN:
                        return EligibilityBlock.UNKNOWN;
                    default:
                        throw new UnknownStateException();
                }
            }
        }

        // Reached only when the theater settings do not disable profile record. The gatekeeper
        // decision for "uas_2038" is checked next.
        DecisionMakerNetworkApi.EligibilityModel eligibilityModel = GatekeeperEngine.getDecisionMakerEligibilityData("uas_2038");

        // A null eligibility model counts as no block. Only an explicit not-eligible result
        // blocks.
        if (eligibilityModel != null && !eligibilityModel.isEligible()) {
            return EligibilityBlock.U18_GATEKEEPER_BLOCKED;
        }
        return null;
    }

    @Override
    public boolean isAvailableForRecord() {
        // Requires both isRecordAllowed and the static record availability flag.
        return isRecordAllowed() && (Boolean) RecordAvailabilityFlag.enabled.getValue();
    }

    @Override
    public boolean isPublishAllowed() {
        return PublishGateFlag.isEnabled();
    }
}
