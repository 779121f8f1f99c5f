/*
 * Shows one text-only review as a feed cell and opens that POI's review list when the cell or
 * avatar is tapped. onCreateItemView inflates the layout, onItemViewCreated caches the child views
 * and registers show tracking, and onBindItemView fills the views from the item and wires the
 * clicks. Both click listeners call openReviewList, which reports the click and then routes to the
 * review list with this review's ID. The view fields stay null until onItemViewCreated runs, so
 * every use of them is a safe call.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.feed

import app.ui.AvatarView
import app.ui.FragmentLookup
import app.ui.FragmentUtils
import app.ui.ListUtils
import app.ui.PageParamsUtils
import app.ui.PoiCommonParamsProvider
import app.ui.PoiRecommendFeatureDetailReviewNoImageItem
import app.ui.PoiReviewTracker
import app.ui.ReviewRatingBar
import app.ui.UrlModelConverter
import app.ui.ViewListenerUtils
import app.ui.onGone
import app.ui.onVisible
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView

import java.util.Locale

class PoiRecommendFeatureDetailReviewNoImageCell : PowerCell<PoiRecommendFeatureDetailReviewNoImageItem>() {

    /**
     * Set once in onItemViewCreated; a view missing from the layout stays null and its updates are
     * skipped.
     */
    @JvmField
    var ratingBar: ReviewRatingBar? = null
    @JvmField
    var ratingText: TuxTextView? = null
    @JvmField
    var contentText: TuxTextView? = null
    @JvmField
    var avatarView: AvatarView? = null
    @JvmField
    var nicknameText: TuxTextView? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the list attaches the returned view itself.
        return inflater.inflate(
            online.lihon.tiktok.R.layout.eci,
            parent,
            false
        )
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ratingBar = itemView.findViewById(online.lihon.tiktok.R.id.s7m)
        ratingText = itemView.findViewById(online.lihon.tiktok.R.id.s7n)
        contentText = itemView.findViewById(online.lihon.tiktok.R.id.s7o)
        avatarView = itemView.findViewById(online.lihon.tiktok.R.id.s7p)
        nicknameText = itemView.findViewById(online.lihon.tiktok.R.id.s7q)

        // Registered here instead of in onBindItemView, so it is attached once per inflated view
        // and not again on each rebind.
        ViewListenerUtils.doOnShow(itemView) {
            PoiReviewTracker.reportCellShow(this)
        }
    }

    fun openReviewList(item: PoiRecommendFeatureDetailReviewNoImageItem) {
        val fragment = FragmentUtils.findFragment(this)

        // The click is reported before any null check, so it is logged even when no page opens.
        PoiReviewTracker.reportReviewClick(
            fragment,
            itemView,
            item.data,
            "word",
            bindingAdapterPosition.toString(),
            null
        )

        // A missing context, review or review ID ends the method without navigating.
        val context = itemView.context ?: return
        val review = item.data.review ?: return
        val reviewId = review.reviewId ?: return
        val hostFragment = FragmentUtils.findFragment(this)
        // The POI ID comes from the host fragment's ability host state; an empty string is used
        // when the fragment, host or state is absent.
        val poiId = (hostFragment?.let { FragmentLookup.findAbilityHost(it) }
            ?.getPoiStateHolder()
            ?.value
            ?.poiId) ?: ""
        val routeBuilder = SmartRouter.buildRoute(context, "//poi/review_list").apply {
            withParam("poi_id", poiId)
            // The same one-element list with this review's ID is sent under both the pin and
            // highlight keys.
            withParamStringList("pin_review_ids", ListUtils.arrayListOf(reviewId))
            withParamStringList("highlight_review_ids", ListUtils.arrayListOf(reviewId))
            withParam("enter_from", "")
            withParam("enter_method", "")
            // Common tracking params are added only when the provider returns non-null.
            PoiCommonParamsProvider.getCommonMobParams(
                hostFragment?.let { PageParamsUtils.getPageParams(it, null) }
            )?.let {
                withParam("poi_common_mob_params", it)
            }
        }
        routeBuilder.open()
    }

    override fun onBindItemView(item: PoiRecommendFeatureDetailReviewNoImageItem) {
        super.onBindItemView(item)

        val review = item.data.review
        // A null, zero or negative rating counts as no rating and hides the bar and label. 3.75
        // shows as "3.8" and 4 as "4.0", with the decimal separator set by the default locale.
        val ratingValue = review?.content?.rating?.takeIf { !(it <= 0.0) }

        ratingValue?.let { value ->
            ratingBar?.onVisible()
            ratingBar?.setValue(value.toFloat())
            ratingText?.onVisible()
            ratingText?.text = String.format(Locale.getDefault(), "%.1f", value)
        } ?: run {
            ratingBar?.onGone()
            ratingText?.onGone()
        }

        // Whitespace-only text hides the view instead of showing an empty block.
        review?.content?.text?.takeIf { !it.isBlank() }?.let { text ->
            contentText?.onVisible()
            contentText?.text = text
        } ?: contentText?.onGone()

        val avatarUrlModel = review?.author?.avatarThumb
        avatarView?.setRemoteSource(UrlModelConverter.convert(avatarUrlModel))

        review?.author?.nickname?.takeIf { it.isNotBlank() }?.let { name ->
            nicknameText?.onVisible()
            nicknameText?.text = name
        } ?: nicknameText?.onGone()

        // Listeners are set again on every bind so a recycled view opens the current item and not
        // the one bound before.
        itemView.setOnClickListener {
            openReviewList(item)
        }
        avatarView?.setOnClickListener {
            openReviewList(item)
        }
    }
}
