/*
 * Turns decision-service model scores into a DM guidance tooltip decision. registerStrategy
 * registers a DecisionCallback wrapping this object with ILiveDecisionService under a fixed
 * strategy name. onModelScore parses each score and compares it with a threshold from settings.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivesdkDmGuidancePredictionStrategySetting

/**
 * Prediction strategy for DM guidance.
 * Receives model scores, evaluates the trigger threshold, performs frequency checks, and manages registration.
 */
internal class PredictionStrategy(
    private val onTooltipTrigger: (java.util.HashMap<String, String>) -> Unit,
    private val frequencyCheck: () -> Boolean
) {
    /**
     * Keeps registerStrategy and unregisterStrategy idempotent: repeated calls in the same state
     * return early.
     */
    private var registered = false

    fun onModelScore(params: java.util.HashMap<String, String>) {
        val modelScore = params["model_score"]?.let { FloatParser.parse(it) }
        Logger13.log("DM_guidance", "modelScore=$modelScore")

        if (modelScore == null) return
        // A score of exactly -1 means blocked. The strategy is removed and no tooltip is shown.
        if (modelScore == -1.0f) {
            Logger13.log("DM_guidance", "blocked")
            unregisterStrategy()
        } else if (modelScore <= LivesdkDmGuidancePredictionStrategySetting.getValue()) {
            Logger13.log("DM_guidance", "non target")
        } else {
            Logger13.log("DM_guidance", "checkFrequency")
            // The strategy is unregistered before the frequency check, so it is removed even when
            // frequencyCheck returns false and no tooltip appears.
            unregisterStrategy()
            if (frequencyCheck()) {
                Logger13.log("DM_guidance", "showToolTip")
                onTooltipTrigger(params)
            }
        }
    }

    fun registerStrategy() {
        if (registered) return
        Logger13.log("DM_guidance", "registerStrategy: dm_guidance_prediction_strategy_v1")
        ServiceLocator7.get(ILiveDecisionService::class.java)
            .registerStrategy(DecisionCallback(this), DecisionOptions.DecisionOptionsBuilder().build(), null, "dm_guidance_prediction_strategy_v1")
        registered = true
    }

    fun unregisterStrategy() {
        if (!registered) return
        Logger13.log("DM_guidance", "unregisterStrategy: dm_guidance_prediction_strategy_v1")
        ServiceLocator7.get(ILiveDecisionService::class.java).unregisterStrategy("dm_guidance_prediction_strategy_v1")
        registered = false
    }
}
