/*
 * Load-downgrade strategy that sets the SpeedLockMode in AnimationConfig4: REDUCE for MODERATE
 * load, STATIC for SEVERE load, and ON otherwise.
 */
package app.ui

import com.ss.android.agilelogger.ALog

object SpeedLockStrategy : StrategyItem {
    private const val TAG = "LoadScene.SpeedLock"

    override val strategyId: String = "feed_speed_lock_anim_downgrade"

    override val trigger: ExecutionThread = ExecutionThread.MAIN

    override val states: List<String> = listOf("ON", "REDUCE", "STATIC")

    override val levelTiers: Map<LevelKey, String> = mapOf(
        LevelKey.MODERATE to "REDUCE",
        LevelKey.SEVERE to "STATIC",
    )

    override fun apply(decision: StrategyDecision) {
        // Unknown tier names fall back to SpeedLockMode.ON. The log records the mode and level
        // only.
        val mode = when (decision.toTier) {
            "REDUCE" -> SpeedLockMode.REDUCE
            "STATIC" -> SpeedLockMode.STATIC
            else -> SpeedLockMode.ON
        }
        AnimationConfig4.speedLockMode = mode
        ALog.i(TAG, "apply $mode by ${decision.level}")
    }
}
