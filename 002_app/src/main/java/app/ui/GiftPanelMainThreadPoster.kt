package app.ui

import Y.MergedRunnable
import kotlin.jvm.internal.AwS418S0200000_22_I1

/**
 * Runs the leaf's progress update directly on the main thread, otherwise posts it there.
 */
class GiftPanelMainThreadPoster(val leaf: GiftBeaconBubbleLeaf) : GoalProgressListener {
    override fun onProgress(progress: GoalProgress) {
        val action = AwS418S0200000_22_I1(leaf, progress, 44)
        // Off the main thread the update is posted, so it runs after this method returns.
        if (MainThreadChecker.isMainThread()) action.invoke() else MainHandler2.post(MergedRunnable(action, 111))
    }
}
