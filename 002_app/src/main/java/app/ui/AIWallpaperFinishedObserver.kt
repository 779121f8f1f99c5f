/*
 * Reports the finished condition as matched when an "aigc" ability ends, but only if the
 * condition's finished flag is already set; start events change nothing.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.AIWallpaperFinishedCondition

class AIWallpaperFinishedObserver(
    private val condition: AIWallpaperFinishedCondition
) : MutexAbilityContract {
    override fun onAbilityEvent(event: AbilityEvent, type: String) {
        if (type == "aigc") {
            when (event) {
                AbilityEvent.START -> {}
                AbilityEvent.END -> {
                    // With no callback attached, the match is still logged but nobody is notified.
                    if (condition.finished) {
                        condition.logConditionMatch("observe")
                        condition.callback?.update(true, false)
                    }
                }
            }
        }
    }
}
