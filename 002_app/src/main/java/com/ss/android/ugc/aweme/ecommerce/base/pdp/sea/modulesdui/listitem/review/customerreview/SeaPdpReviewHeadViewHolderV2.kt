/*
 * Fills the customer review header row: the rating, the review count, a ratings label, an optional
 * line of text, and an arrow icon. onBind casts the data and calls renderReviewHead. That method
 * looks up its views on each bind and sets their text, visibility and click listeners from the
 * item. The optional line shows feedback-vote text in preference to the review subtitle, and the
 * rating decides whether the rating group and arrow appear. onResume dispatches a module-show
 * event for the bound item.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import online.lihon.tiktok.R
import app.ui.AbParamsProvider
import shared.FeedbackVoteHelper
import shared.HostViewModelProvider
import shared.IconEffectBinder
import shared.IconTouchEffect
import shared.ModuleShowEvent
import app.ui.PdpViewInflater
import shared.ReviewHeadItem
import shared.ViewUtils
import shared.VisibilityUtils

class SeaPdpReviewHeadViewHolderV2(
    parent: ViewGroup
) : AbsFullSpanVH(PdpViewInflater.inflate(R.layout.ate, parent.context, parent, false, false)) {
    /**
     * Resolved on first access. For items without a feedback vote, that may first happen only when
     * one of the click lambdas runs.
     */
    val viewModel: SeaPdpViewModel by lazy {
        HostViewModelProvider.get(this, SeaPdpViewModel::class)
    }
    val logTag : String = "SeaPdpReviewHeadViewHolderV2"
    private fun renderReviewHead(item: ReviewHeadItem) {
        val headerLayout = itemView.findViewById<View>(R.id.fpc)
        val ratingText = itemView.findViewById<TuxTextView>(R.id.trt)
        val start = itemView.findViewById<TuxIconView>(R.id.trx)
        val separate = itemView.findViewById<View>(R.id.gaf)
        val reviewsText = itemView.findViewById<TuxTextView>(R.id.uk4)
        val left=itemView.findViewById<TuxTextView>(R.id.vn4)

        val rightIcon = itemView.findViewById<TuxIconView>(R.id.vn2)


        val addressView = itemView.findViewById<TextView>(R.id.uit)

        val addressContainer = itemView.findViewById<ConstraintLayout>(R.id.xrq)

        val infoIcon = itemView.findViewById<View>(R.id.xsj)

        // Both texts switch to font 102 only when the parameter is enabled; nothing here resets
        // the font when it is disabled.
        if(AbParamsProvider.params().enabled()){
            ratingText.setTuxFont(102)
            reviewsText.setTuxFont(102)
        }

        // Uses countLabel first, then countFallback converted to a string, then "0". For example,
        // a null label with a fallback of 37 formats "37".
        reviewsText.text = itemView.context.getString(R.string.seller_psm_ecommerce_customer_reviews_number, item.countLabel ?: (item.countFallback ?: "0").toString())

        left.text = itemView.context.getString(R.string.seller_psm_ecommerce_ratings)

        val head = item.productReview?.subTitle
        val feedbackVote = item.feedbackVote
        // A feedback vote with non-blank text takes priority over the subtitle. Its info icon
        // shows only when hasInfoIcon is exactly true, so null hides it. This branch leaves the
        // container's click listener unchanged.
        if(feedbackVote!=null && !feedbackVote.text.isNullOrBlank() ) {
            ViewUtils.setVisibilitySafe(View.VISIBLE, addressContainer)
            addressView.text = feedbackVote.text
            ViewUtils.setVisibilitySafe(if (feedbackVote.hasInfoIcon == true) View.VISIBLE else View.GONE, infoIcon)
            FeedbackVoteHelper.applyTextColors(feedbackVote, itemView, addressContainer, viewModel.viewPager?.pageInfo)
        }else if (head != null) {
            // A subtitle whose text is blank is handled the same way as having no subtitle at all.
            if (!head.text.isNullOrBlank()) {
                ViewUtils.setVisibilitySafe(View.VISIBLE, addressContainer)
                addressView.text = head.text
                ViewUtils.setVisibilitySafe(View.GONE, infoIcon)
                val reviewFilter = head.reviewFilter
                // Without a filter, the listener is cleared so a reused view does not open a
                // previous item's filter.
                if (reviewFilter != null) {
                    ViewUtils.bindClickListener(View.OnClickListener { viewModel.onReviewFilterClick(reviewFilter) }, addressContainer)
                } else {
                    ViewUtils.setClickListener(addressContainer, null)
                }
            } else {
                ViewUtils.setVisibilitySafe(View.GONE, addressContainer)
                ViewUtils.setClickListener(addressContainer, null)
            }
        }  else {
            ViewUtils.setVisibilitySafe(View.GONE, addressContainer)
            ViewUtils.setClickListener(addressContainer, null)
        }
        val rating = item.rating
        // A present rating shows five views together: the rating text, star, separator, right icon
        // and label. A null rating hides all five and the arrow.
        if(rating!=null){
            ratingText.text = rating.toString()
            ViewUtils.setTextVisibilitySafe(ratingText, View.VISIBLE)
            ViewUtils.setIconVisibilitySafe(start, View.VISIBLE)
            ViewUtils.setVisibilitySafe(View.VISIBLE, separate)
            ViewUtils.setIconVisibilitySafe(rightIcon, View.VISIBLE)
            ViewUtils.setTextVisibilitySafe(left, View.VISIBLE)
            // The arrow shows only for a non-blank arrowLink. It gets both a plain click listener
            // that calls jumpMeta and a touch-effect binding that calls onArrowClick.
            if (!item.arrowLink.isNullOrBlank()) {
                VisibilityUtils.show(arrowIcon)
                ViewUtils.bindClickListener(View.OnClickListener { item.jumpMeta(viewModel) }, arrowIcon)
                IconEffectBinder.bind(
                    arrowIcon,
                    IconTouchEffect(),
                    { viewModel },
                    { item.onArrowClick(viewModel) }
                )
            } else {
                VisibilityUtils.hide(arrowIcon)
            }
            // The header listener is bound only when there is a rating; the else branch leaves
            // whatever listener it had.
            ViewUtils.bindClickListener(View.OnClickListener { viewModel.onReviewHeaderClick() }, headerLayout)
        } else {
            ViewUtils.setTextVisibilitySafe(ratingText, View.GONE)
            ViewUtils.setIconVisibilitySafe(start, View.GONE)
            ViewUtils.setVisibilitySafe(View.GONE, separate)
            ViewUtils.setIconVisibilitySafe(rightIcon, View.GONE)
            ViewUtils.setTextVisibilitySafe(left, View.GONE)
            VisibilityUtils.hide(arrowIcon)
        }

    }

    /**
     * Initialized during construction, so it is ready before any onBind, even though it is
     * declared below renderReviewHead.
     */
    private val arrowIcon: TuxIconView = itemView.findViewById<TuxIconView>(R.id.mgc)
    override fun onBind(data: Any?) {
        // Throws ClassCastException for null or any type other than ReviewHeadItem.
        renderReviewHead(data as ReviewHeadItem)
    }

    override fun onResume() {
        // Sends the show event with boundItem each time the holder resumes, not just once.
        dispatchEvent(ModuleShowEvent(boundItem))
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    companion object {
        val DEFAULT_INDEX = 0

    }
}
