/*
 * Load-downgrade strategy that hides the feed loading bar through AnimationConfig4 when the
 * decided tier is DISABLE, which its tiers assign to SEVERE load.
 */
package app.ui

import com.ss.android.agilelogger.ALog

object LoadingBarStrategy : StrategyItem {
    private const val TAG = "LoadScene.LoadingBar"

    override val strategyId: String = "feed_loading_bar_downgrade"

    override val trigger: ExecutionThread = ExecutionThread.MAIN

    override val states: List<String> = listOf("ON", "DISABLE")

    override val levelTiers: Map<LevelKey, String> = mapOf(
        LevelKey.SEVERE to "DISABLE",
    )

    /**
     * Any other tier resets the flag to false, which shows the bar again.
     */
    override fun apply(decision: StrategyDecision) {
        AnimationConfig4.disableLoadingBar = decision.toTier == "DISABLE"
        ALog.i(TAG, "apply ${decision.toTier} by ${decision.sceneId}/${decision.level}")
    }
}
