/*
 * Binds a product page's coupon deals into a LinearLayout of at most three rows and animates a
 * row's height when its expanded state flips. bindDeals reuses the existing rows while their
 * stored coupon ids still match, otherwise rebuilds them, then refreshes each row's title, claim
 * button and expansion. Each row's CouponViewHolder sits in the view tag and carries couponId, the
 * last bound expanded flag and any running height animator. The resolve methods take ad data and a
 * tracking logger from the activity first, then fall back to the view model.
 */
package app.ui

import Y.ACListenerS62S0300000_15_I1
import Y.ACListenerS97S0200000_15_I1
import Y.ALAdapterS2S0200000_15_I1
import Y.ARunnableS32S0300000_15_I1
import Y.AUListenerS248S0100000_15_I1
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel
import online.lihon.tiktok.R

class CouponPanelBinder(val fragment: Fragment, val holder: PdpPageHolder, val model: PdpViewModel) {

fun bindDeals(mState: PdpDealsState?) {
    val dealsContainer = holder.itemView.findViewById<View>(R.id.mv2)
    val dealsList = holder.itemView.findViewById<LinearLayout>(R.id.nz3)
    // If either view is missing from the layout, nothing is bound at all, not even the hide below.
    if (dealsContainer == null || dealsList == null) return
    val deals = mState?.deals
    if (deals.isNullOrEmpty()) {
        ViewUtils.setVisibility(View.GONE, dealsContainer)
        return
    }
    ViewUtils.setVisibility(View.VISIBLE, dealsContainer)
    
    // At most three coupons are shown: with five deals, only the first three get rows.
    val displayDeals = deals.take(3)

    default@ run {
        // Without an activity no rows can be inflated, so the rebuild is skipped and the existing
        // children are reused.
        val activity = fragment.activity ?: return@default
        // Rows are rebuilt only when the shown coupons no longer match the existing children
        if (dealsList.childCount != displayDeals.size || !displayDeals.indices.all { i -> dealsList.getChildAt(i)?.tag is CouponViewHolder && (dealsList.getChildAt(i)?.tag as CouponViewHolder).couponId == (ListProtector.get(displayDeals, i) as PdpCouponState).id }) {
            // Running height animators are cancelled before their rows are removed, so none keeps
            // resizing a detached view.
            for (i in 0 until dealsList.childCount) {
                val holder2 = dealsList.getChildAt(i)?.tag as? CouponViewHolder
                holder2?.apply { heightAnimator?.cancel(); heightAnimator = null }
            }
            ViewUtils.clearChildren(dealsList)
            displayDeals.forEach { coupon ->
                val inflater = activity.layoutInflater
                val view = ViewUtils.inflate(inflater, R.layout.ieh, dealsList, false)
                val holder2 = CouponViewHolder(root = view, titleView = view.findViewById(R.id.tvCouponTitle), descView = view.findViewById(R.id.tvCouponDesc), expandedContainer = view.findViewById(R.id.nz9), fullDescView = view.findViewById(R.id.tvFullDescription), claimButton = view.findViewById(R.id.cs8))
                holder2.couponId = coupon.id
                view.tag = holder2
                dealsList.addView(view)
            }
        }
    }
    
    displayDeals.forEachIndexed { index, coupon ->
        val tag = dealsList.getChildAt(index).tag as CouponViewHolder
        // Read before it is overwritten at the end of this iteration; null means the row was just
        // built and has never been bound.
        val wasExpanded = tag.wasExpanded
        tag.couponId = coupon.id
        tag.titleView.text = coupon.title
        
        val btn = tag.claimButton
        val isClaimed = coupon.isClaimed
        val ctx3 = btn.context
        // The theme attribute's color, falling back to white, is used as the text color in both
        // the claimed and unclaimed states.
        val color0 = ThemeAttrUtils.resolveInt(R.attr.a1c, ctx3) ?: Color.WHITE
        
        if (isClaimed) {
            btn.setText(2131860089)
            btn.setBackgroundResource(R.drawable.flw)
            btn.setTextColor(color0)
        } else {
            btn.setText(2131860088)
            btn.setBackgroundResource(R.drawable.flv)
            btn.setTextColor(color0)
        }
        ViewUtils.setTextClickListener(btn, ACListenerS97S0200000_15_I1(this, coupon, 72))
        
        // The row animates only when it was bound before and its expanded flag changed; a first
        // bind or an unchanged flag snaps straight to the content.
        if (wasExpanded == null) {
            animateCouponHeight(tag, coupon, false)
        } else if (wasExpanded != coupon.isExpanded) {
            animateCouponHeight(tag, coupon, true)
        } else {
            animateCouponHeight(tag, coupon, false)
        }
        tag.wasExpanded = coupon.isExpanded
    }
}

fun animateCouponHeight(holder: CouponViewHolder, coupon: PdpCouponState, animated: Boolean) {
    holder.heightAnimator?.cancel()
    // A row not yet laid out (zero width or height) has no start height to animate from, so its
    // content is bound directly.
    if (!animated || holder.root.getWidth() <= 0 || holder.root.getHeight() <= 0) {
        bindCouponContent(holder, coupon)
        return
    }
    val startHeight = holder.root.getHeight()
    // Pins the row at its current height so that binding the new content does not change its size
    // before the animator runs.
    holder.root.layoutParams.let { params -> if (params.height != startHeight) { params.height = startHeight; ViewUtils.applyLayoutParams(holder.root, params) } }
    bindCouponContent(holder, coupon)
    // Measures with the real width and an unbounded height to find the height the new content
    // wants, without laying the row out again.
    holder.root.measure(View.MeasureSpec.makeMeasureSpec(holder.root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val endHeight = holder.root.getMeasuredHeight()
    if (startHeight == endHeight) {
        // With no height change, the pin is released back to WRAP_CONTENT so the row can size
        // itself again.
        holder.root.layoutParams.let { params -> if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) { params.height = ViewGroup.LayoutParams.WRAP_CONTENT; ViewUtils.applyLayoutParams(holder.root, params) } }
        return
    }
    val heightDiff = Math.abs(endHeight - startHeight)
    // Two milliseconds per pixel, capped at 300: a 60 px change runs 120 ms, a 200 px change runs
    // 300 ms instead of 400.
    val duration = (heightDiff * 2L).coerceAtMost(300L)
    val anim = ValueAnimator.ofInt(startHeight, endHeight)
    anim.interpolator = EaseOutInterpolator()
    anim.setDuration(duration)
    anim.addUpdateListener(AUListenerS248S0100000_15_I1(holder, 12))
    anim.addListener(ALAdapterS2S0200000_15_I1(this, holder, 6))
    anim.start()
    // Kept on the holder so that the next call, or a row rebuild in bindDeals, can cancel it.
    holder.heightAnimator = anim
}

fun bindCouponContent(holder: CouponViewHolder, coupon: PdpCouponState) {
    // Both click listeners are cleared first, so only the listener for the current state stays
    // attached.
    ViewUtils.setTextClickListener(holder.descView, null)
    ViewUtils.setContainerClickListener(holder.expandedContainer, null)
    if (coupon.isExpanded) {
        ViewUtils.setContainerVisibility(View.VISIBLE, holder.expandedContainer)
        ViewUtils.setTextVisibility(View.GONE, holder.descView)
        holder.fullDescView.text = coupon.description
        ViewUtils.setContainerClickListener(holder.expandedContainer, ACListenerS62S0300000_15_I1(holder, coupon, this, 21))
        return
    }
    ViewUtils.setContainerVisibility(View.GONE, holder.expandedContainer)
    ViewUtils.setTextVisibility(View.VISIBLE, holder.descView)
    holder.descView.text = coupon.description
    // The collapsed branch queues a runnable on descView through HandlerHook.viewPost.
    HandlerHook.viewPost(holder.descView, ARunnableS32S0300000_15_I1(holder, coupon, this, 14))
}

fun resolveAdData(): CommonAdData? {
    val act = fragment.activity
    // Each ?: also falls through on a null result, so a carrier activity without ad data still
    // leads on to identity and then to passThrough.
    return (act as? AdCarrier)?.getAdData() ?: model.identity?.rawAdData ?: UcpTrackingLogger.extractAdData(model.passThrough)
}

fun resolveTracker(): UcpTrackingLogger {
    val act = fragment.activity
    // When the activity supplies no UcpTrackingLogger, every call builds a new logger from
    // passThrough.
    return ((act as? AdCarrier)?.getTrackingLogger() as? UcpTrackingLogger) ?: UcpTrackingLogger(model.passThrough)
}
}
