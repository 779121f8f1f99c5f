/*
 * Loads the sticker for a recent-activity card and stores it on the slot. It stops early if the
 * message service already finds a sticker for this activity's id. Otherwise it picks a sticker
 * store service, asks it for that one id under the type configured for the activity, and keeps the
 * first item only if it converts to a SetSticker.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.RecentActivitySticker
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.messagelist.RecentActivityCardUISlot
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun RecentActivityCardUISlot.onViewCreated(holder: RecentActivityHolder) {
    val api = IMStickerApi
    val isBlock = api.get().imStickerMessageService
        .findSticker(null, RecentActivityStickerHolder.stickerId(holder.activityType).toString())
    // An existing sticker ends the call and leaves the slot's sticker untouched.
    if (isBlock != null) {
        return
    }
    // Either the lazy holder or the service cached on the slot, created on first use
    val stickerStoreService = if (stickerStoreServiceMode < 0) {
        stickerStoreServiceLazy.value
    } else {
        cachedStickerStoreService ?: api.get().imStickerStoreService.also {
            cachedStickerStoreService = it
        }
    }
    // Uses the same config entry and fallback as RecentActivityStickerHolder.stickerId, so the
    // type and the id come from one entry.
    val stickerType = when (holder.activityType) {
        RecentActivityType.RECENT_ACTIVITY_POST -> {
            (RecentActivityStickerHolder.config.post ?: RecentActivitySticker(
                "\u2764\ufe0f", 44538807299L, 44142529795L, 2, "",
                7176841825176847366L
            )).stickerType
        }
        RecentActivityType.RECENT_ACTIVITY_REPOST -> {
            (RecentActivityStickerHolder.config.repost ?: RecentActivitySticker(
                "\u2764\ufe0f", 44538807299L, 44142529795L, 2, "",
                7176841825176847366L
            )).stickerType
        }
    }
    val list = listOf(RecentActivityStickerHolder.stickerId(holder.activityType))
    val finalStickers = stickerStoreService.fetchStickers(
        stickerType,
        list,
        StickerFetchCallback(EmptyStickerFetchCallback)
    )
    // A null or empty result, or a failed conversion, leaves the slot's sticker as it was.
    val firstSticker: StickerItem? = finalStickers?.firstOrNull()
    if (firstSticker != null) {
        val setSticker: SetSticker? = firstSticker.toSetSticker()
        if (setSticker != null) {
            sticker = setSticker
        }
    }
}
