/*
 * Supplies the sticker id for each recent-activity type from experiment config read once on first
 * access.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.RecentActivitySticker
import com.ss.android.ugc.aweme.im.common.experiment.RecentActivityStickerConfig

object RecentActivityStickerHolder {
    val defaultConfig = RecentActivityStickerConfig(null, null)
    val config: RecentActivityStickerConfig by lazy {
        ExperimentKeys.TIM_RECENT_ACTIVITY_STICKER.value
    }

    /**
     * Falls back to a built-in sticker when the config entry for the type is null; the loader uses
     * the same fallback for the sticker type.
     */
    fun stickerId(type: RecentActivityType): Long =
        when (type) {
            RecentActivityType.RECENT_ACTIVITY_POST -> {
                (config.post ?: RecentActivitySticker(
                    "\u2764\ufe0f", 44538807299L, 44142529795L, 2, "",
                    7176841825176847366L
                )).stickerId
            }
            RecentActivityType.RECENT_ACTIVITY_REPOST -> {
                (config.repost ?: RecentActivitySticker(
                    "\u2764\ufe0f", 44538807299L, 44142529795L, 2, "",
                    7176841825176847366L
                )).stickerId
            }
        }

}
