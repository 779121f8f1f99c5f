package com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.viewmodel

import app.ui.AbilityHost
import app.ui.ErrorEvent8
import app.ui.EventParams
import app.ui.FeatureFlags52
import app.ui.ItemListReducer
import app.ui.LazyFactory
import app.ui.ListItem
import app.ui.ListLoadedEvent
import app.ui.LoggerFactory3
import app.ui.SourceRegistry
import app.ui.VideoPlayerHelper
import app.ui.VideoPlayerSource
import app.ui.ViewState

import com.bytedance.assem.arch.viewModel.AssemViewModel

import java.util.LinkedHashMap

import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1

class PcsCourseVideoPlayerVM : AssemViewModel<ViewState>() {

    @JvmField var helper: VideoPlayerHelper? = null
    @JvmField var abilityHost: AbilityHost? = null
    @JvmField var pageIndex: Int = 0
    @JvmField var defaultSource: VideoPlayerSource? = null
    @JvmField val featureFlag: Int = FeatureFlags52.featureFlag

    // Only created when the flag is negative; otherwise getHelper() builds the helper on demand.
    @JvmField val lazyHelper = if (featureFlag < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 750)) else null

    override fun defaultState(): ViewState {
        return ItemListReducer(0)
    }

    fun getHelper(): VideoPlayerHelper {
        if (featureFlag < 0) {
            return lazyHelper!!.value as VideoPlayerHelper
        }
        var current = helper
        if (current == null) {
            current = VideoPlayerHelper(assemVMScope)
            helper = current
        }
        return current
    }

    fun getDefaultSource(): VideoPlayerSource? {
        if (defaultSource == null) {
            val host = abilityHost
            var source: VideoPlayerSource? = null
            if (host != null) {
                val holder = SourceRegistry.find(host, "source_default_key", VideoPlayerSource::class.java, null)
                if (holder != null) {
                    source = holder.source as VideoPlayerSource?
                }
            }
            defaultSource = source
        }
        return defaultSource
    }

    fun reportError(error: Throwable) {
        setState(AFwS192S0000000_24_I1.`get$arr$`(209))
        val index = pageIndex
        val logger = LoggerFactory3.eventBus()
        if (logger != null) {
            val params = EventParams.commonParams()
            val paramsCopy = LinkedHashMap(params)
            logger.report(ErrorEvent8(index, "0", error, paramsCopy))
        }
    }

    fun updateList(list: List<ListItem>) {
        setState(AwS389S0200000_24_I1(this, list, 80))
        val index = pageIndex
        val logger = LoggerFactory3.eventBus()
        if (logger != null) {
            val params = EventParams.commonParams()
            val paramsCopy = LinkedHashMap(params)
            logger.report(ListLoadedEvent(index, paramsCopy))
        }
    }
}
