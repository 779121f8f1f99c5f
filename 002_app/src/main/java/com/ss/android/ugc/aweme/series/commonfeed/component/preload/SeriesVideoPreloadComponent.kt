/*
 * Subscribes a feed cell to preload events for series videos, and only for items that are paid
 * content or carry the mini-drama bottom banner. Items opened on the paid series detail page are
 * skipped, and the subscription also waits on a preload flag. The preload service is found either
 * through a lazy delegate or through a lookup cached in a field; the choice depends on the sign of
 * the lazy-init mode, read once when the component is built. The component offers itself as an
 * ability for one key.
 */
package com.ss.android.ugc.aweme.series.commonfeed.component.preload

import app.ui.AbilityProvider
import app.ui.CellAbility
import app.ui.LazyInitConfig
import app.ui.LazyServiceFactory
import app.ui.PlayViewModelFactory
import app.ui.PreloadCallback
import app.ui.PreloadEvents
import app.ui.PreloadFlags
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory

import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.ISeriesInnerFeedPreloadService
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent

class SeriesVideoPreloadComponent : BaseCellLogicComponent(), ISeriesPreloadAbility, AbilityProvider {
    override fun bindContent() {
    }

    /**
     * Checks run in order: the detail page returns first, and then non-paid items need a banners
     * list. For example, a non-paid item whose banners are null, or whose banners have no
     * mini-drama component key, returns without subscribing.
     */
    override fun onBind(data: Any) {
        data as VideoItemParams
        val hierarchy = hierarchyData.firstListData
        if (hierarchy?.eventType == "paid_series_detail_page") return
        if (!isPaidContent(data.aweme)) {
            val keys = data.aweme.banners ?: return
            val isMiniDramaBanner = keys.any {
                it.bannerKey?.componentKey == "bottom_banner_series_mini_drama"
            }
            if (!isMiniDramaBanner) return
        }
        if (PreloadFlags.SERIES_PRELOAD_ENABLED.value as Boolean) {
            // Reading playViewModelLazy.value here creates the play view model on the first bind
            // that gets this far.
            SubscribeHelper.subscribe(
                this,
                playViewModelLazy.value,
                PreloadEvents.INSTANCE,
                null,
                PreloadCallback(data),
                6,
            )
        }
    }

    val playViewModelLazy: Lazy<VideoPlayViewModel> = ViewModelLazyFactory.assemViewModel(
        this, VideoPlayViewModel::class, PlayViewModelFactory.INSTANCE
    )

    // A negative mode resolves the service through a lazy delegate; otherwise it is cached on first access.
    val switchFlag = LazyInitConfig.mode

    val serviceLazy = if (switchFlag < 0) {
        lazy(LazyServiceFactory())
    } else null

    var service: ISeriesInnerFeedPreloadService? = null

    /**
     * In non-negative mode the first non-null lookup result is cached. A null result is not
     * stored, so later calls look the service up again.
     */
    fun getPreloadService(): ISeriesInnerFeedPreloadService? {
        if (switchFlag < 0) return serviceLazy!!.value
        if (service != null) return service
        val services = ServiceManager.get()
        return services.getService(ISeriesInnerFeedPreloadService::class.java)?.also {
            service = it
        }
    }

    // Only a single ability key is served by this component.
    override fun provideAbility(key: String): CellAbility? {
        // The key is matched by its hash code alone, not by string equality.
        if (key.hashCode() != -1279351047) return null
        return this
    }

    companion object {
        @JvmStatic
        fun isPaidContent(aweme: Aweme?): Boolean {
            // Returns true only when the ad flag is exactly true and the raw ad type equals
            // "paid_content". A null aweme gives false.
            return aweme?.isAd == true && aweme.awemeRawAd?.type == "paid_content"
        }
    }
}
