/*
 * Binds a highlight clip entry to its clip view: it loads the video cover and product image,
 * formats the duration, fills in the clicks, tag and product text, and reports a show event. The
 * view model is obtained through a lazy delegate, and it is shared with other cells that use the
 * same key. Two sets on that view model, one for primary clips and one for the rest, record
 * fragment ids that have been reported. A clip's show event is therefore sent once per set,
 * however often the cell is rebound or recycled. After creation the item width is set so that
 * three cells fit across the screen.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.ActivityScope
import app.ui.AttrResolver
import app.ui.CustomScope
import app.ui.DefaultScope
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DisplayUtils
import app.ui.FeatureFlags
import app.ui.FragmentScope
import app.ui.HighlightClipItem
import app.ui.HighlightClipView
import app.ui.HighlightTracker
import app.ui.ImageDisplayConfig
import app.ui.ImageLoader
import app.ui.ImageOptions
import app.ui.ImageScaleType
import app.ui.LegacyFlags
import app.ui.ListItem
import app.ui.StateFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.viewmodel.HighlightsListViewModel
import online.lihon.tiktok.R

class HighlightClipItemCell : PowerCell() {
    // Builds the view model delegate for the configured scope
    private val vm: HighlightsListViewModel by run {
        // The scope is a fixed DefaultScope value, so the same branch is picked on every
        // construction. A value matching none of the four checks throws IllegalArgumentException.
        val scope: Any = DefaultScope
        val viewModelClass = HighlightsListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { state: Any?, _: Any? -> state }
        if (scope == FragmentScope) {
            AssemVMLazy(
                { viewModelClass }, keyFactory, { state: Any? -> state },
                { this }, { this },
                { this }, argumentsAcceptor, { this }, null,
                { this }
            )
        } else if (scope is CustomScope) {
            val ownerProducer = { this }
            val hostProducer = { this }
            // The owner is resolved on first use and then reused by every producer passed to
            // AssemVMLazy below.
            val owner = lazy { scope.resolveOwner(ownerProducer) }
            AssemVMLazy(
                { viewModelClass }, keyFactory, StateFactory(),
                { owner.value }, { owner.value },
                hostProducer, argumentsAcceptor, { owner.value }, { owner.value },
                { owner.value }
            )
        } else if (scope == DefaultScope) {
            AssemVMLazy(
                { viewModelClass }, keyFactory, { state: Any? -> state },
                { this }, { this },
                { this }, argumentsAcceptor, { this }, null,
                { this }
            )
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                { viewModelClass }, keyFactory, { state: Any? -> state },
                { this }, { this },
                { this }, argumentsAcceptor, null, null,
                { this }
            )
        }
    }

    override fun onBindItemView(item: ListItem?) {
        val clip = item as HighlightClipItem?
        super.onBindItemView(clip)
        val view = itemView as HighlightClipView
        // A null item hides the view with INVISIBLE rather than GONE, so the cell keeps its space
        // in the list.
        if (clip == null) {
            ViewUtils.setVisibility(View.INVISIBLE, view)
            return
        }
        // The view is made visible again on each non-null bind, because a recycled view may have
        // been hidden by an earlier null bind.
        ViewUtils.setVisibility(View.VISIBLE, view)

        // The request is configured first (target, centre crop, a placeholder and a 4 dp corner
        // radius) and is submitted last. The placeholder is added only when the theme attribute
        // resolves to a color.
        clip.item.videoInfo?.coverUrl?.let { url ->
            val request = ImageLoader.request(url)
            request.into(view.ivCoverFromXml)
            request.scaleType = ImageScaleType.CENTER_CROP
            AttrResolver.resolveColor(
                R.attr.eg,
                view.ivCoverFromXml.context
            )?.let { color ->
                request.placeholder(ColorDrawable(color))
            }
            request.displayConfig = ImageDisplayConfig(
                ImageOptions().apply {
                    cornerRadius = DimensionUtils.dpToPx(DensityUtils.toDp(4))
                }
            )
            request.submit()
        }

        // The length is split by 60 into minutes and seconds. For example, 125 gives 2 and 5,
        // shown as "02:05". 6005 gives 100 and 5, shown as "100:05": above 99 minutes the minutes
        // are printed unpadded.
        clip.item.videoInfo?.length?.let {
            val minutes = it / 60
            val seconds = it % 60
            view.setVideoDuration(
                if (minutes > 99) {
                    "$minutes" + ":%02d".format(seconds)
                } else {
                    "%02d:%02d".format(minutes, seconds)
                }
            )
        }

        // The clicks text, tag and product title are set only when present. Absent values leave
        // the view as it was.
        clip.item.videoInfo?.text?.let(view::setVideoClicks)

        clip.item.tag?.text?.let { view.setTagView(it) }

        // The product image is loaded the same way as the cover but uses a different theme
        // attribute for its placeholder color.
        clip.item.productCover?.let { url ->
            val request = ImageLoader.request(url)
            request.into(view.ivProductFromXml)
            request.scaleType = ImageScaleType.CENTER_CROP
            AttrResolver.resolveColor(R.attr.bv, view.ivProductFromXml.context)?.let { color ->
                request.placeholder(ColorDrawable(color))
            }
            request.displayConfig = ImageDisplayConfig(
                ImageOptions().apply {
                    cornerRadius = DimensionUtils.dpToPx(DensityUtils.toDp(4))
                }
            )
            request.submit()
        }

        clip.item.productTitle?.let(view::setProductSummary)

        // The index is looked up when the click happens, so it reflects the clip's position in the
        // adapter at that moment rather than at bind time.
        view.setOnClickListener {
            val pos = adapter.getIndex(clip)
            adapter.select(pos, true)
        }

        // Each fragment's show event is reported once per list kind
        val viewModel = vm
        val isPrimary = clip.isPrimary
        val cellItem = clip.item
        val videoInfo = cellItem.videoInfo
        // Clips without video info or a fragment id are never reported. A missing length is sent
        // as 0.
        if (videoInfo != null && videoInfo.fragmentId != null) {
            if (isPrimary) {
                if (!viewModel.reportedPrimaryFragmentIds.contains(videoInfo.fragmentId)) {
                    HighlightTracker.reportClipShow(
                        viewModel.enterFrom,
                        viewModel.enterMethod,
                        cellItem.videoInfo.fragmentId,
                        cellItem.videoInfo.length ?: 0L,
                        cellItem.daInfo,
                        isPrimary
                    )
                    // The id is recorded right after reporting, so the next bind of the same
                    // primary clip skips the event.
                    viewModel.reportedPrimaryFragmentIds.add(cellItem.videoInfo.fragmentId)
                }
            } else if (!viewModel.reportedFragmentIds.contains(cellItem.videoInfo.fragmentId)) {
                HighlightTracker.reportClipShow(
                    viewModel.enterFrom,
                    viewModel.enterMethod,
                    cellItem.videoInfo.fragmentId,
                    cellItem.videoInfo.length ?: 0L,
                    cellItem.daInfo,
                    false
                )
                viewModel.reportedFragmentIds.add(cellItem.videoInfo.fragmentId)
            }
        }
    }

    /**
     * When either flag is on, the layout is inflated directly against the parent without
     * attaching. Otherwise PowerCell's own inflateItemView is used.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return if (FeatureFlags.isEnabled() || LegacyFlags.isEnabled()) {
            LayoutInflater.from(parent.context).inflate(R.layout.bvo, parent, false)
        } else {
            inflateItemView(parent, R.layout.bvo)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // For example, if the screen is 1080 px wide and 64 dp converts to 192 px, each cell is
        // (1080 - 192) / 3 = 296 px wide.
        itemView.layoutParams.width =
            (ViewUtils.getScreenWidth(itemView.context) - DisplayUtils.dpToPx(64.0)) / 3
    }
}
