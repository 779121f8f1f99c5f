package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterModel;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

public final class AITheaterCreativeChecker implements CreativeGate {
    /**
     * Checks whether AI Theater should show the creative entrance for the given model.
     *
     * @param creativeModel current create-mode model, may be null.
     * @return true if AI Theater entrance should be visible, false otherwise.
     */
    @Override
    public boolean shouldShowEntrance(CreativeModel creativeModel) {
        // A null model or a missing theater model hides the entrance before any service lookup.
        if (creativeModel == null || creativeModel.aigcBusinessModel.aiTheaterModel == null) {
            return false;
        }

        // Step 1: Eligibility check.
        if (!isEligibleForTheater(creativeModel)) {
            return false;
        }

        // Step 2: Forced entrance flag.
        if (AITheaterFlags.isForceShowEntrance()) {
            return true;
        }

        // Step 3: Default rule —— hide in consumption mode, show in other modes.
        return creativeModel.aigcBusinessModel.aiTheaterModel.getConsumptionModel() == null;
    }

    /**
     * Checks if AI Theater is enabled and ready for the given model.
     *
     * @param creativeModel Create mode model, may be null.
     * @return true if eligible, false otherwise.
     */
    @Override
    public boolean isEligibleForTheater(CreativeModel creativeModel) {
        AITheaterModel aiTheaterModel = creativeModel != null
                ? creativeModel.aigcBusinessModel.aiTheaterModel
                : null;

        if (aiTheaterModel == null) {
            return false;
        }

        // All of these must hold: the service is present, the settings are present with the
        // theater enabled, and the model is ready. Any missing piece gives false.
        IAITheaterFeatureService service = AITheaterServiceLocator.getService();

        if (service != null) {
            AITheaterSettings iAITheaterSettings = service.getSettings();
            if (iAITheaterSettings != null && iAITheaterSettings.isAiTheaterEnabled()
                    && AiTheaterMentionHelper.isTheaterReady(creativeModel, EmptyKeyList.INSTANCE)) {
                return true;
            }
        }
        return false;
    }
}
