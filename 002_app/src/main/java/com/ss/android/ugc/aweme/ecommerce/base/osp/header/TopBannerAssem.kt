/*
 * Updates the order-submit top banner in response to events from the shared order-submit view
 * model. PriceEvent copies its text into the price label. CloseEvent hides the banner at once when
 * no animation is requested. Every view is looked up lazily from containerView and cached after
 * the first access, so lookups happen only once the view exists.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.header

import android.view.View
import android.widget.ViewFlipper
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R
import shared.CloseEvent
import shared.PriceEvent
import shared.assemViewModel
import shared.bindAssemEvent

class TopBannerAssem : UIContentAssem() {
    @Volatile
    private var initialized = false

    /**
     * The view model is created here if it does not exist yet, so binding events in onViewCreated
     * does not rely on another component creating it first.
     */
    private val viewModel by assemViewModel<OrderSubmitAssemViewModel>(createIfNotExist = true)

    /**
     * Each lazy lookup runs on first access and keeps that result. They are used only from
     * onViewCreated onward, once containerView has been inflated.
     */
    private val titleText by lazy { containerView.findViewById<TuxTextView>(R.id.ecp) }
    private val descText by lazy { containerView.findViewById<TuxTextView>(R.id.ak2) }
    private val bannerFlipper by lazy { containerView.findViewById<ViewFlipper>(R.id.av1) }

    private val contentView by lazy { containerView.findViewById<View>(R.id.aq3) }
    private val shadowView by lazy { containerView.findViewById<View>(R.id.b1l) }
    private val bannerView by lazy { containerView.findViewById<View>(R.id.c8s) }
    private val closeButton by lazy { containerView.findViewById<View>(R.id.tv_close) }
    private val iconView by lazy { containerView.findViewById<View>(R.id.azt) }
    private val badgeView by lazy { containerView.findViewById<View>(R.id.h1_) }
    private val countdownView by lazy { containerView.findViewById<View>(R.id.c7v) }
    private val priceText by lazy { containerView.findViewById<TuxTextView>(R.id.hos) }
    private val subtitleView by lazy { containerView.findViewById<View>(R.id.ikf) }
    private val dividerView by lazy { containerView.findViewById<View>(R.id.b5e) }
    private val arrowView by lazy { containerView.findViewById<View>(R.id.a_4) }
    private val tagView by lazy { containerView.findViewById<View>(R.id.hjd) }
    private val ribbonView by lazy { containerView.findViewById<View>(R.id.ce9) }
    private val indicatorView by lazy { containerView.findViewById<View>(R.id.pz) }
    private val hintView by lazy { containerView.findViewById<View>(R.id.io8) }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Both handlers are bound again on each onViewCreated call. They write straight to the
        // lazily found views.
        bindAssemEvent(viewModel, PriceEvent) { event ->
            priceText.text = event.text
        }
        bindAssemEvent(viewModel, CloseEvent) { event ->
            if (!event.animate) {
                // When event.animate is true, this handler leaves the banner untouched.
                bannerView.visibility = View.GONE
            }
        }
    }
}
