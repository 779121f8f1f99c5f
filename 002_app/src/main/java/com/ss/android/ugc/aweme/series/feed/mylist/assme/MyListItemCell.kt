/*
 * Binds one HistoryListItem into a history-list row showing a cover image, a title, and an episode
 * progress line built from the item's overview. The four text views are looked up once in
 * onItemViewCreated and reused on every bind. The cover's display hierarchy, by contrast, is
 * rebuilt on each bind. Clicks are forwarded to a SeriesHistorySubPageViewModel obtained through
 * ViewModelLazy2.
 */
package com.ss.android.ugc.aweme.series.feed.mylist.assme

import X._09JJ

import app.ui.AssemVMFactory
import app.ui.AvatarImageView2
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.HierarchyBuilder
import app.ui.HistoryListItem
import app.ui.ImageLoader4
import app.ui.LazyFactory
import app.ui.NewListFactory
import app.ui.ScaleTypes
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesHistorySubPageViewModel

import online.lihon.tiktok.R

class MyListItemCell : PowerCell<HistoryListItem>() {
    var label: String? = null
    var titleView: TuxTextView? = null
    var episodeView: TuxTextView? = null
    var totalEpisodesView: TuxTextView? = null
    var separatorView: TuxTextView? = null
    /**
     * If either dimension is zero, the cover load is handed to HandlerHook.viewPost instead of
     * running at once.
     */
    var coverWidth = 0
    var coverHeight = 0
    val experimentMode = FeatureFlags52.value
    val lazyViewModel = if (experimentMode < 0) LazyFactory.create { viewModel.value } else null
    /**
     * Supplies the SeriesHistorySubPageViewModel that row clicks are sent to, built from the
     * listed factories and owner providers.
     */
    val viewModel = ViewModelLazy2(
        SeriesHistorySubPageViewModel::class,
        { this@MyListItemCell },
        NewListFactory(),
        AssemVMFactory.of(this),
        ViewModelOwnerProvider.of(this),
        { },
        null,
        null,
        null,
    )

    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.fax, parent, false)

    /**
     * If an id is missing from the layout, that reference stays null; the ?. calls in
     * onBindItemView then skip it.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        titleView = itemView.findViewById(R.id.ef_)
        episodeView = itemView.findViewById(R.id.hq5)
        totalEpisodesView = itemView.findViewById(R.id.hq6)
        separatorView = itemView.findViewById(R.id.hoy)
    }

    override fun onBindItemView(item: HistoryListItem) {
        val overview = item.overview

        val coverView = itemView.findViewById<AvatarImageView2>(R.id.ef0)
        val resources = coverView.context.resources
        // Placeholder and failure images both use R.drawable.at5. Corner rounding comes from
        // _09JJ.LIZLLL applied to 8dp converted to pixels.
        val builder = HierarchyBuilder(resources)
        builder.roundingParams = _09JJ.LIZLLL(DpConverter.dpToPx(8))
        builder.placeholderImage = resources.getDrawable(R.drawable.at5)
        builder.placeholderImageScaleType = ScaleTypes.PLACEHOLDER_SCALE
        builder.failureImage = resources.getDrawable(R.drawable.at5)
        builder.failureImageScaleType = ScaleTypes.FAILURE_SCALE
        coverView.hierarchy = builder.build()

        // Only the first URL is loaded. A null cover, a null list or an empty list leaves the
        // placeholder in place.
        overview.cover?.apply {
            urlList?.elementAtOrNull(0)?.let { coverUrl ->
                if (coverWidth != 0 && coverHeight != 0) {
                    ImageLoader4.loadImage(coverView, coverUrl, coverWidth, coverHeight)
                } else {
                    HandlerHook.viewPost(coverView) {
                        ImageLoader4.loadImage(coverView, coverUrl, coverWidth, coverHeight)
                    }
                }
            }
        }

        // Example: lastWatched 3 with numVideos 20 shows "EP.3 / EP.20". A null or negative
        // lastWatched hides the episode and separator views (8 is View.GONE, 0 is View.VISIBLE)
        // and shows only "EP.20".
        val lastWatchedIndex = overview.lastWatched
        if (lastWatchedIndex != null && lastWatchedIndex >= 0) {
            episodeView?.let { ViewUtils.setVisibility(0, it) }
            separatorView?.let { ViewUtils.setVisibility(0, it) }
            separatorView?.text = " / "
            episodeView?.text = "EP.${lastWatchedIndex}"
            totalEpisodesView?.text = "EP.${overview.numVideos}"
        } else {
            episodeView?.let { ViewUtils.setVisibility(8, it) }
            separatorView?.let { ViewUtils.setVisibility(8, it) }
            totalEpisodesView?.text = "EP.${overview.numVideos}"
        }

        titleView?.text = overview.title

        // The listener is set again on every bind, so a recycled row reports the item bound most
        // recently. The view model is fetched at click time, not at bind time.
        itemView?.let {
            ViewUtils.setOnClickListener(View.OnClickListener {
                viewModel.value.onItemClick(item)
            }, it)
        }
    }

}
