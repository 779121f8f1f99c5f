/*
 * Load-downgrade strategy that maps its tier to a SeekPreviewMode in AnimationConfig4: LOW_FREQ
 * for MODERATE load, DISABLE for SEVERE load, and ON otherwise.
 */
package app.ui

import com.ss.android.agilelogger.ALog

object SeekPreviewStrategy : StrategyItem {
    private const val TAG = "LoadScene.SeekPreview"

    override val strategyId: String = "feed_seekbar_preview_downgrade"

    override val trigger: ExecutionThread = ExecutionThread.MAIN

    override val states: List<String> = listOf("ON", "LOW_FREQ", "DISABLE")

    override val levelTiers: Map<LevelKey, String> = mapOf(
        LevelKey.MODERATE to "LOW_FREQ",
        LevelKey.SEVERE to "DISABLE",
    )

    override fun apply(decision: StrategyDecision) {
        // Tier names are translated to the enum, and unknown names fall back to ON. The log
        // records the mode and level but not the scene.
        val mode = when (decision.toTier) {
            "LOW_FREQ" -> SeekPreviewMode.LOW_FREQ
            "DISABLE" -> SeekPreviewMode.DISABLE
            else -> SeekPreviewMode.ON
        }
        AnimationConfig4.seekPreviewMode = mode
        ALog.i(TAG, "apply $mode by ${decision.level}")
    }
}
