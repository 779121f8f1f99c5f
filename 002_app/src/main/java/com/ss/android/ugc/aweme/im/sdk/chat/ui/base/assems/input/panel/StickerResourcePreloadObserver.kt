/*
 * Lifecycle observer that asks the sticker store service to preload the latest sticker resources
 * each time an owner it observes reaches ON_RESUME; as a singleton, one instance serves every
 * owner.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

object StickerResourcePreloadObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            IMStickerApi.get().imStickerStoreService.preloadLatestStickerRes(null)
        }
    }
}
