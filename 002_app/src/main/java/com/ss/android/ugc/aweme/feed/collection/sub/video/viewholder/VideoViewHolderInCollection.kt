/*
 * Defines a video cell inside a collection with a fixed tag, layout config and position. Binding
 * an aweme shows or hides a fake view depending on whether the aweme is a placeholder. Pinch
 * support comes from a feed experiment for the cell's page type and is cached in one of two ways
 * chosen by a flag read at construction. Cell configurations come from the story sub-cell
 * protocol, and first-frame rendering is logged through a debug service.
 */
package com.ss.android.ugc.aweme.feed.collection.sub.video.viewholder

import android.view.View
import app.AbilityHost
import app.AppServices
import app.CellHolder
import app.ui.CellMeasurer
import app.CellParams
import app.ChatContentType
import app.ConfigurationFactory
import app.FeatureFlags9
import app.LazyFactory
import app.PlayLogger
import app.PlayProgressEvent
import app.ui.ViewHolderFactory2
import app.ViewRecycler
import com.ss.android.ugc.aweme.feed.collection.common.protocol.StorySubCellConfigurationProtocol
import com.ss.android.ugc.aweme.feed.collection.sub.component.BasePostViewCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isFriendsTabV2FakeAweme
import com.ss.android.ugc.aweme.feed.model.isStoryFakeAweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IFeedDebugService
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol

open class VideoViewHolderInCollection(data: CellHolder, factory: ViewHolderFactory2) : BasePostViewCell(data, factory) {
    /**
     * Memo used when flagMode is zero or above; null means the experiment has not been asked yet.
     */
    var cachedSupported: Boolean? = null
    val flagMode = FeatureFlags9.mode
    val cellData = data
    /**
     * The fake view is created on its first access, which the first bindAweme call triggers.
     */
    val fakeViewLazy = LazyFactory.create { createScrollSafFakeView() }

    // A negative mode resolves the support flag lazily, otherwise it is cached on first use
    val supportedLazy = if (flagMode < 0) LazyFactory.create {
        AppServices.instance.getFeedExperiments().isPinchSupported(cellData.pageType)
    } else null

    final override fun getCellTag(): String {
        return "cell_feed"
    }

    final override fun createLayoutConfig(): CellMeasurer {
        return CellMeasurer(true)
    }

    final override fun getCurrentPosition2(): Int {
        return 3
    }

    override fun buildVideoItemParams(scene: Aweme?, needPreplay: Boolean): VideoItemParams {
        return buildItemParams(scene, needPreplay)
    }

    final override fun bindAweme(aweme: Aweme?) {
        currentAweme = aweme
        // Example: a story fake aweme hides the view, while a normal aweme or a null one shows it.
        if (aweme != null && (aweme.isFriendsTabV2FakeAweme() || aweme.isStoryFakeAweme())) {
            ViewRecycler.hide(fakeViewLazy.value as View)
        } else {
            ViewRecycler.show(fakeViewLazy.value as View)
        }
    }

    override fun isPinchEnabled(): Boolean {
        if (flagMode < 0) {
            // When flagMode is negative, supportedLazy was built at construction, so the non-null
            // assertion holds.
            return supportedLazy!!.value as Boolean
        }
        // After the first query, both true and false are reused, since only null triggers a new
        // experiment lookup.
        val result = cachedSupported ?: AppServices.instance.getFeedExperiments().isPinchSupported(cellData.pageType)
        cachedSupported = result
        return result
    }

    override fun getCellConfigurations(host: AbilityHost): List<CellConfigurationProtocol<CellParams, BaseCellContentComponent<out ChatContentType>>> {
        return ConfigurationFactory.collect(host, StorySubCellConfigurationProtocol::class.java, false)
    }

    override fun onRenderFirstFrame(event: PlayProgressEvent?) {
        super.onRenderFirstFrame(event)
        // Logging sits in a catch-all block, so a failing service or logger cannot break the
        // render callback; nothing is logged when no aweme is bound, and a null address or source
        // id is passed on as is.
        try {
            currentAweme?.let { aweme ->
                val debugService = ServiceManager.get().getService(IFeedDebugService::class.java)
                val sourceId = event?.sourceId
                val playAddr = aweme.video?.playAddr
                PlayLogger.log(playAddr, sourceId)
                debugService.onFirstFrameRendered()
            }
        } catch (ignored: Throwable) {
        }
    }
}
