/*
 * Load-downgrade strategy for feed interaction animations with three tiers: ON, SIMPLIFY_PANEL for
 * MODERATE load and SIMPLIFY_ALL for SEVERE load. Each tier sets all three simplify flags in
 * AnimationConfig4 together, on the main thread.
 */
package app.ui

import com.ss.android.agilelogger.ALog

object FeedInteractAnimStrategy : StrategyItem {
    private const val TAG = "LoadScene.FeedInteract"

    override val strategyId: String = "feed_interact_anim_downgrade"

    override val trigger: ExecutionThread = ExecutionThread.MAIN

    override val states: List<String> = listOf("ON", "SIMPLIFY_PANEL", "SIMPLIFY_ALL")

    override val levelTiers: Map<LevelKey, String> = mapOf(
        LevelKey.MODERATE to "SIMPLIFY_PANEL",
        LevelKey.SEVERE to "SIMPLIFY_ALL",
    )

    override fun apply(decision: StrategyDecision) {
        // Every branch writes all three flags. A step down from SIMPLIFY_ALL to SIMPLIFY_PANEL
        // therefore clears simplifyInteractAll instead of leaving it set.
        when (decision.toTier) {
            "SIMPLIFY_ALL" -> {
                AnimationConfig4.simplifyInteractPanel = true
                AnimationConfig4.simplifyInteractPanelAnim = true
                AnimationConfig4.simplifyInteractAll = true
            }
            "SIMPLIFY_PANEL" -> {
                AnimationConfig4.simplifyInteractPanel = true
                AnimationConfig4.simplifyInteractPanelAnim = true
                AnimationConfig4.simplifyInteractAll = false
            }
            else -> {
                AnimationConfig4.simplifyInteractPanel = false
                AnimationConfig4.simplifyInteractPanelAnim = false
                AnimationConfig4.simplifyInteractAll = false
            }
        }
        ALog.i(TAG, "apply ${decision.toTier} by ${decision.sceneId}/${decision.level}")
    }
}
