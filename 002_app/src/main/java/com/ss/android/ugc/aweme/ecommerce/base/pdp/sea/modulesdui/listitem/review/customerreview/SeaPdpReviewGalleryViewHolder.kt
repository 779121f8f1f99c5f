/*
 * Renders a full-width grid of review media thumbnails for one gallery review item. On each bind
 * it sends a review-show tracking event, works out a square cell size from the screen width, and
 * builds one play badge drawable. It then hands these to a GalleryItemBinder, which fills each
 * child of the container. Children are reused between binds: extras are removed and missing ones
 * are created.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import online.lihon.tiktok.R
import shared.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.DrawableUtils
import shared.GalleryItemBinder
import shared.GalleryReviewItem
import shared.HostViewModelProvider
import app.ui.PdpViewInflater
import shared.ScreenUtils
import shared.ShapeDrawableParams
import app.ui.TuxIconParams
import shared.ViewUtils

class SeaPdpReviewGalleryViewHolder(parent: ViewGroup) :
    AbsFullSpanVH(PdpViewInflater.inflate(R.layout.axw, parent.context, parent, false, false)) {
    /**
     * Resolved on first access, which is the tracking call in renderReview, and cached for the
     * holder's lifetime.
     */
    val viewModel: SeaPdpViewModel by lazy {
        HostViewModelProvider.get(this, SeaPdpViewModel::class)
    }

    private fun renderReview(item: GalleryReviewItem) {
        // Fires on every bind, so a rebound holder reports the show again.
        viewModel.tracker.trackTCM(mapOf("if_review_show" to "1"))

        val container = itemView.findViewById<ViewGroup>(R.id.qzq)
        // Four columns between the side margins, separated by three gaps.
        val squareSize = (ScreenUtils.getScreenWidth() - GRID_SIDE_MARGIN_PX * 2 - GRID_ITEM_GAP_PX * 3) / 4
        val playIconColor = AttrResolver.resolveColor(R.attr.a1b, itemView.context)
        val icon = TuxIconParams().apply {
            width = DimenUtils.roundToPx(DpConverter.dp(12))
            height = DimenUtils.roundToPx(DpConverter.dp(12))
            iconRes = R.raw.icon_play_fill
            tintColor = playIconColor
            tintColorAttr = R.attr.a1b
        }.build(itemView.context)
        val params = ShapeDrawableParams().apply {
            width = DimenUtils.roundToPx(DpConverter.dp(20))
            height = DimenUtils.roundToPx(DpConverter.dp(20))
            colorAttr = R.attr.zt
            cornerRadius = DpConverter.dp(200)
        }
        val play = DrawableUtils.combine(icon, params.build(itemView.context))

        val review = item.galleryReview
        // Zero when either the review or its media list is null.
        val imageCount = review?.mediaReviewItems?.size ?: 0
        val images = review?.mediaReviewItems
        val createChild: (ViewGroup) -> View = { GalleryReviewImageView.render(container) }
        // One binder is built per bind and shared by every child; each child gets its own index
        // and media entry.
        val binder = GalleryItemBinder(review, this, squareSize, play, imageCount, item)

        // Reuse existing children, drop the extra ones and create the missing ones.
        val count = images?.size ?: 0
        // With 5 existing children and 3 images, this removes 2 views starting at index 3. With 2
        // children and 4 images, nothing is removed, and the loop rebinds indexes 0 and 1 and
        // creates 2 and 3.
        if (container.childCount > count) {
            ViewUtils.removeViews(count, container.childCount - count, container)
        }
        // When images is null, count is 0, so all children were removed above and nothing is
        // bound.
        images?.forEachIndexed { index, image ->
            if (index < container.childCount) {
                binder.invoke(container.getChildAt(index), index, image)
            } else {
                val view = createChild(container)
                container.addView(view)
                binder.invoke(view, index, image)
            }
        }
    }

    override fun onBind(data: Any?) {
        // Throws ClassCastException for null or any other type.
        val item = data as GalleryReviewItem
        renderReview(item)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    companion object {
        /**
         * With a 1080 px screen, a 48 px margin and an 18 px gap, the cell size is (1080 - 96 -
         * 54) / 4 = 232 after integer division.
         */
        val GRID_SIDE_MARGIN_PX: Int = DimenUtils.roundToPx(DpConverter.dp(16))
        val GRID_ITEM_GAP_PX: Int = DimenUtils.roundToPx(DpConverter.dp(6))
    }
}
