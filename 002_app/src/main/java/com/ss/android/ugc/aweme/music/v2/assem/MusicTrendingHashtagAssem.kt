/*
 * Shows a trending-hashtag card: a title, a view count and a cover image taken from the hashtag's
 * chart videos. onViewCreated finds the child views and subscribes to MusicDetailViewModel, which
 * TrendingHashtagMapper feeds. Each emitted detail rewrites the texts and, while no chart videos
 * are held, starts a ListAdapterHolder page load with this assem as the ChartDataCallback.
 * onSuccess then loads the cover once from the first loaded video, and coverLoaded blocks any
 * reload.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.graphics.Bitmap
import android.view.View
import app.ui.AssemVMFactory
import app.ui.ChartDataCallback
import app.ui.DslBuilderHolder
import app.ui.ListAdapterHolder
import app.ui.MusicDetailPropertyRef
import app.ui.MusicLayoutFlag
import app.ui.NoopComponentMarker
import app.ui.TrendingHashtagMapper
import app.ui.loadImage
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.discovery.api.MusicChartVideosV1Response
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import online.lihon.tiktok.R

class MusicTrendingHashtagAssem : DynamicAssem(), ChartDataCallback {
    var rootView: View? = null
    var coverImage: SmartImageView? = null
    var titleText: TuxTextView? = null
    var viewCountText: TuxTextView? = null
    var iconView: TuxIconView? = null
    var hashtag: String? = null
    /**
     * Set by the first onSuccess, even when no cover URL was found, so later page results never
     * reload the cover.
     */
    var coverLoaded = false
    var chartVideos: ListAdapterHolder<Aweme, MusicChartVideosV1Response>? = null
    /**
     * The view model comes from AssemVMFactory, keyed by the view model's class name; the mapper
     * argument is what differs between the assems in this package.
     */
    private val musicDetailVM by run {
        val viewModelClass = MusicDetailViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            DslBuilderHolder,
            NoopComponentMarker,
            { viewModelClass.java.name },
            TrendingHashtagMapper,
            null,
            true
        )
    }

    companion object

    override fun getLayoutRes(): Int {
        // Only a flag value of exactly 1 selects the alternative layout; every other value falls
        // back to the default one.
        return if (MusicLayoutFlag.flag.value == 1) {
            R.layout.dwx
        } else {
            R.layout.dww
        }
    }

    override fun onViewCreated(rootView: View) {
        prepareView()
        // The parameter shadows the field, so the field gets a child found by id rather than the
        // view passed in.
        this.rootView = rootView.findViewById(R.id.uu5)
        coverImage = rootView.findViewById(R.id.video_cover)
        titleText = rootView.findViewById(R.id.k0_)
        viewCountText = rootView.findViewById(R.id.view_count)
        iconView = rootView.findViewById(R.id.zse)
        musicDetailVM.asyncSubscribe(MusicDetailPropertyRef, this) { detail ->
            titleText?.text = "#${detail.hashtag}"
            viewCountText?.let {
                // The formatted count and a localized suffix are joined by one space.
                it.text = "${detail.formattedViewViewCount} ${it.context.getString(R.string.jww)}"
            }
            hashtag = detail.hashtag ?: ""
            // Paging starts only while the holder is null or empty, so repeated emissions with
            // items already loaded don't restart the list; on the first emission chartVideos is
            // null and a load begins.
            if (chartVideos?.items.isNullOrEmpty()) {
                chartVideos = ListAdapterHolder(ChartDataLoader(this), ListBackFillStrategy.MANUAL)
                chartVideos?.loadFirstPage(MusicChartVideo(detail.hashtagId, null, 20, true))
            }
        }
    }

    override fun onSuccess() {
        if (!coverLoaded) {
            val firstVideoCover =
                chartVideos?.items?.firstOrNull()?.video?.cover?.urlList?.firstOrNull()
            coverImage?.loadImage(firstVideoCover, -1, -1, Bitmap.Config.ARGB_8888, null, null, null)
            coverLoaded = true
        }
    }

    override fun onFailed(e: Exception) {

    }

}
