/*
 * Load-downgrade strategy that turns avatar borders off through AvatarBorderHolder when the
 * decided tier is DISABLE, which its tiers assign to SEVERE load.
 */
package app.ui

import com.ss.android.agilelogger.ALog

object AvatarBorderStrategy : StrategyItem {
    private const val TAG = "LoadScene.AvatarBorder"

    override val strategyId: String = "avatar_border_downgrade"

    override val trigger: ExecutionThread = ExecutionThread.MAIN

    override val states: List<String> = listOf("ON", "DISABLE")

    override val levelTiers: Map<LevelKey, String> = mapOf(
        LevelKey.SEVERE to "DISABLE",
    )

    /**
     * Any other tier, including ON, turns borders back on.
     */
    override fun apply(decision: StrategyDecision) {
        AvatarBorderHolder.disabled = decision.toTier == "DISABLE"
        ALog.i(TAG, "apply ${decision.toTier} by ${decision.sceneId}/${decision.level}")
    }
}
