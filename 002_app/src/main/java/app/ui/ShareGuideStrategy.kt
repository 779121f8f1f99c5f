/*
 * Load-downgrade strategy that turns off the share guide in AnimationConfig4 when the decided tier
 * is DISABLE, which its tiers assign to MODERATE load.
 */
package app.ui

import com.ss.android.agilelogger.ALog

object ShareGuideStrategy : StrategyItem {
    private const val TAG = "LoadScene.ShareGuide"

    override val strategyId: String = "share_guide_downgrade"

    override val trigger: ExecutionThread = ExecutionThread.MAIN

    override val states: List<String> = listOf("ON", "DISABLE")

    override val levelTiers: Map<LevelKey, String> = mapOf(
        LevelKey.MODERATE to "DISABLE",
    )

    /**
     * Any other tier clears the flag, which shows the guide again.
     */
    override fun apply(decision: StrategyDecision) {
        AnimationConfig4.disableShareGuide = decision.toTier == "DISABLE"
        ALog.i(TAG, "apply ${decision.toTier} by ${decision.sceneId}/${decision.level}")
    }
}
