/*
 * Stops the wallpaper entity when an ability of type "aigc" ends; start events and abilities of
 * every other type are ignored.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.AIWallpaperEntity

class AIWallpaperEndObserver(
    private val entity: AIWallpaperEntity
) : MutexAbilityContract {
    override fun onAbilityEvent(event: AbilityEvent, type: String) {
        if (type == "aigc") {
            when (event) {
                AbilityEvent.START -> {}
                AbilityEvent.END -> entity.stop()
            }
        }
    }
}
