/*
 * Load-downgrade strategy that turns off the feed gradual mask in AnimationConfig4 when the
 * decided tier is DISABLE, which its tiers assign to MODERATE load.
 */
package app.ui

import com.ss.android.agilelogger.ALog

object GradualMaskStrategy : StrategyItem {
    private const val TAG = "LoadScene.GradualMask"

    override val strategyId: String = "feed_gradual_mask_downgrade"

    override val trigger: ExecutionThread = ExecutionThread.MAIN

    override val states: List<String> = listOf("ON", "DISABLE")

    override val levelTiers: Map<LevelKey, String> = mapOf(
        LevelKey.MODERATE to "DISABLE",
    )

    /**
     * Tier ON, or any other tier, clears the flag and brings the mask back.
     */
    override fun apply(decision: StrategyDecision) {
        AnimationConfig4.disableGradualMask = decision.toTier == "DISABLE"
        ALog.i(TAG, "apply ${decision.toTier} by ${decision.sceneId}/${decision.level}")
    }
}
