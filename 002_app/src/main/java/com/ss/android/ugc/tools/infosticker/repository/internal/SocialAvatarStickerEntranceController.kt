/*
 * Prepares a FrameLayout to host a social avatar sticker entrance and resolves three values it
 * needs: the low-resolution URL list from the sticker settings, a fixed placeholder size and
 * whether the current region is in a fixed code list. Each value is resolved once, through a
 * LazyValue holder when mode is negative or through a nullable cached field otherwise.
 * Construction must finish before the getters are used in lazy mode, because the holders are plain
 * properties initialised in declaration order. On ON_DESTROY the lifecycle observer releases every
 * SpringAnimator in onDestroyCallbacks.
 */
package com.ss.android.ugc.tools.infosticker.repository.internal

import app.ui.AnimationOwner
import app.ui.ConversationTask2
import app.ui.FeatureFlags52
import app.ui.FloatValue
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.PanelContext2
import app.ui.RegionProvider
import app.ui.ServiceLocator5
import app.ui.SpringAnimator

import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarStoryPostStickerSettings

class SocialAvatarStickerEntranceController(
    owner: LifecycleOwner,
    val layout: FrameLayout,
    val dataSource: ConversationTask2,
    val config: PanelContext2
) {
    var place: AnimationOwner? = null
    var cachedInRegion: Boolean? = null
    var cachedPlaceholderSize: AnimationOwner? = null
    var cachedUrls: List<String>? = null
    var stickerImage: SmartImageView? = null
    var pendingFlag = false
    // A negative mode serves the values from lazy holders instead of the cached fields
    val mode = FeatureFlags52.MODE
    /**
     * Filled from outside this class; each entry is released exactly once per ON_DESTROY event of
     * the owner.
     */
    val onDestroyCallbacks = mutableListOf<SpringAnimator>()
    /**
     * Declared above init on purpose: init calls getUrlList, which dereferences this holder with
     * !! in lazy mode, and property initialisers run in textual order.
     */
    val lazyUrlList: LazyValue<List<String>?>? = if (mode < 0) {
        LazyFactory.create { SocialAvatarStoryPostStickerSettings.getStickerStruct()?.lowResolutionUrl }
    } else null

    init {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        for (callback in onDestroyCallbacks) {
                            callback.release()
                        }
                    }
                    else -> {}
                }
            }
        })
        // Both flags off let child views draw past the layout's bounds and padding.
        layout.clipChildren = false
        layout.clipToPadding = false
        // Warms the image loader with the same list getUrlList returns, so the sticker image can
        // show without waiting for the network.
        ImageLoader.load(ImageUrlList(getUrlList())).prefetch()
    }

    /**
     * Holds the same fixed size that getPlaceholderSize builds in cached mode, so both modes
     * report equal values.
     */
    val lazyPlaceholderSize: LazyValue<AnimationOwner>? = if (mode < 0) {
        LazyFactory.create { AnimationOwner(FloatValue(986.96f), FloatValue(62.83f)) }
    } else null
    val lazyExtra: LazyValue<Any?>? = if (mode < 0) {
        LazyFactory.create { null }
    } else null
    /**
     * The region is checked once; a region change after the first access is not seen.
     */
    val lazyInRegion: LazyValue<Boolean>? = if (mode < 0) {
        LazyFactory.create {
            ListUtils.listOf("KM", "DJ", "PS", "MR", "YE", "LY", "JO", "DZ", "TN", "LB", "MA",
                "IQ", "EG", "SO", "PK", "SA", "AE", "KW", "BH", "QA", "OM").contains(RegionProvider.getRegion())
        }
    } else null

    fun getPlaceholderSize(): AnimationOwner {
        if (mode < 0)
            return lazyPlaceholderSize!!.value

        var _placeholderSize = cachedPlaceholderSize
        if (_placeholderSize != null) {
            return _placeholderSize
        } else {
            AnimationOwner(FloatValue(986.96f), FloatValue(62.83f)).let {
                cachedPlaceholderSize = it
                return it
            }
        }
    }

    /**
     * A null result is not remembered: when settings give no struct or no URL list, cachedUrls
     * stays null and the next call asks the settings again.
     */
    fun getUrlList(): List<String>? {
        if (mode < 0)
            return lazyUrlList!!.value

        var _urls = cachedUrls
        if (_urls != null) {
            return _urls
        } else {
            SocialAvatarStoryPostStickerSettings.getStickerStruct()?.lowResolutionUrl.let {
                cachedUrls = it
                return it
            }
        }
    }

    /**
     * cachedInRegion uses null to mean not yet computed, so after the first call the Boolean
     * answer is fixed for this controller.
     */
    fun isInRegion(): Boolean {
        if (mode < 0)
            return lazyInRegion!!.value

        var _inRegion = cachedInRegion
        if (_inRegion != null) {
            return _inRegion
        } else {
            ListUtils.listOf("KM", "DJ", "PS", "MR", "YE", "LY", "JO", "DZ", "TN", "LB", "MA",
                "IQ", "EG", "SO", "PK", "SA", "AE", "KW", "BH", "QA", "OM").let {
                ServiceLocator5.getInstance().getRegionService()
                val inRegion = it.contains(RegionProvider.getRegion())
                cachedInRegion = inRegion
                return inRegion
            }
        }
    }
}
