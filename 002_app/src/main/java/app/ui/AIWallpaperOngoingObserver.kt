/*
 * Reports the ongoing condition as matched as soon as an "aigc" ability starts, by logging the
 * match and notifying the callback if one is set; end events change nothing.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.AIWallpaperOngoingCondition

class AIWallpaperOngoingObserver(
    private val condition: AIWallpaperOngoingCondition
) : MutexAbilityContract {
    override fun onAbilityEvent(event: AbilityEvent, type: String) {
        if (type == "aigc") {
            when (event) {
                AbilityEvent.START -> {
                    condition.logConditionMatch("observe")
                    condition.callback?.update(true, false)
                }
                AbilityEvent.END -> {}
            }
        }
    }
}
