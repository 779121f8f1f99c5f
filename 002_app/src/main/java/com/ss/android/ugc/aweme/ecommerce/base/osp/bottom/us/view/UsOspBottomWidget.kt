/*
 * Drives the US order-submit bottom bar, made up of a summary banner, a tips banner with a
 * min-spend click area, a total title, an animated total price and a button. onViewCreated looks
 * up the views and subscribes each field of OspBottomState to a bind method, so every later event
 * re-renders that part. It also binds the view model's current state once, guarded by bound, when
 * the order-submit notice flag is on. The bind methods read the per-widget OspBottomViewModel and
 * the shared order-submit view model. onDestroy clears the static price-text cache.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.us.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.base.BaseOspBottomWidget
import common.ActivityScope
import common.AnimationConfig
import common.AssemEventBinder
import common.AssemLazyConfigs
import common.AssemViewModelFactory
import app.ui.BottomWidgetListener
import app.ui.DpConverter
import app.ui.InnerTipsVO
import common.NoDefaultState
import app.ui.OspBottomState
import common.OspClickEvents
import common.OspEventTracker
import common.PriceTagVO
import app.ui.PriceTextFormatter
import app.ui.PriceVO
import common.RichTextBinder
import common.RichTipsView
import common.SummaryBannerVO
import common.SummaryBannerView
import app.ui.TitleVO
import common.ViewBinder
import app.ui.ViewHider
import common.ViewUtils
import listeners.PriceTagAnimatorListener
import listeners.StartNextAnimatorListener
import naming.NamedView
import online.lihon.tiktok.R

class UsOspBottomWidget : BaseOspBottomWidget(), NamedView {
    var summaryView: SummaryBannerView? = null
    var tipsLayout: FrameLayout? = null
    var minSpendLayout: LinearLayout? = null
    var bannerTipsView: RichTipsView? = null
    var titleView: TuxTextView? = null
    var priceView: TuxTextView? = null
    var statusView: TuxTextView? = null
    var bottomListener: BottomWidgetListener? = null
    /**
     * Set only after the one-time initial bind in onViewCreated, so a repeated onViewCreated
     * doesn't render the state snapshot again.
     */
    var bound = false

    /**
     * Created lazily through the Assem factory with ActivityScope and keyed by the view model's
     * class name.
     */
    val viewModel: OspBottomViewModel by OspBottomViewModel::class.let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, viewModelClass),
            ActivityScope,
            AssemLazyConfigs.DEFAULT,
            { viewModelClass.java.name },
            NoDefaultState,
            null,
            true
        )
    }

    override fun getViewName() = "OrderSubmitBottomAssemWidget"

    override fun getLayoutId(): Int {
        return R.layout.b3_
    }

    /**
     * A null title returns early, so the view keeps its last text and visibility. A missing font
     * style falls back to 32, and missing text falls back to the R.string.cno resource.
     */
    fun bindTitle(title: TitleVO?) {
        title ?: return
        titleView?.let {
            ViewUtils.setVisibility(if (title.label?.isVisible == true) View.VISIBLE else View.GONE, it)
            it.setTuxFont(title.fontStyle ?: 32)
            it.text = title.text ?: it.context?.getString(R.string.cno)
        }
        // Animation runs only when getShouldAnimate allows it, and the callback hands the title to
        // consumeAnimate.
        titleView?.let {
            ViewBinder.bind(it, AnimationConfig(),
                this::getShouldAnimate,
                { consumeAnimate(title) }
            )
        }
    }

    fun bindPrice(price: PriceVO?) {
        price ?: return
        priceView?.let {
            ViewUtils.setVisibility(if (price.label?.isVisible == true) View.VISIBLE else View.GONE, it)
            it.setTuxFont(price.priceStyle ?: 32)
            price.textColor?.let { color -> it.setTextColorRes(color) }

            // With a tag, the view text is swapped to the tag text, then two animator sets run in
            // sequence. First, 375 ms slide down by offset and fade out. Then, 250 ms slide from
            // -offset back to 0 and fade in. With an offset of 8 dp, translationY goes 0 →
            // toPx(8), then toPx(-8) → 0.
            val priceTag: PriceTagVO? = price.tag
            if (priceTag != null) {
                priceView?.text = priceTag.text
                val x0 = ObjectAnimator.ofFloat(priceView, "translationY", 0f, DpConverter.toPx(priceTag.offset))
                val objectAnimator = ObjectAnimator.ofFloat(priceView, "alpha", 1f, 0f) //透明度1到0
                val x0First = ObjectAnimator.ofFloat(priceView, "translationY", DpConverter.toPx(-priceTag.offset), 0f)
                val xFirst = ObjectAnimator.ofFloat(priceView, "alpha", 0f, 1f) //透明度0到1
                val animatorSetFirst = AnimatorSet()
                animatorSetFirst.setDuration(375L)
                animatorSetFirst.playTogether(x0, objectAnimator)
                val secondAnimatorSet = AnimatorSet()

                secondAnimatorSet.setDuration(250L)
                secondAnimatorSet.playTogether(xFirst, x0First)
                // The first set is given StartNextAnimatorListener holding the second set. The
                // second set carries PriceTagAnimatorListener with this widget and the tag.
                animatorSetFirst.addListener(StartNextAnimatorListener(secondAnimatorSet))
                secondAnimatorSet.addListener(PriceTagAnimatorListener(this, priceTag))
                animatorSetFirst.start()
                val orderViewModel = getOrderSubmitViewModel()
                // Cleared whenever a tag animation starts.
                orderViewModel.hasShownHint = false
            } else {
                priceView?.text = price.text
            }

            // Runs only inside the priceView block, so the subtitle isn't bound if priceView was
            // not found.
            statusView?.let { status -> ViewHider.bindText(status, price.subtitle, true) }
        }
    }

    fun bindBannerTips(tips: InnerTipsVO?) {
        // Visibility is applied before the null check, so a null tips object hides the layout
        // instead of leaving it as it was.
        tipsLayout?.let {
            ViewUtils.setVisibility(if (tips?.visibility?.isVisible == true) View.VISIBLE else View.GONE, it)
        }

        tips ?: return
        bannerTipsView?.let {
            RichTextBinder.bindText(it, tips.text, "bannerTips", null)
        }

        // Each bind replaces the click listener, so the click always uses the dialog from the most
        // recent tips. A click builds the min-spend click event and hands it to the order view
        // model together with that dialog.
        minSpendLayout?.let {
            ViewUtils.bindClickListener({
                val event = OspClickEvents.placeOrderClickMinSpend(viewModel, getOrderSubmitViewModel())
                getOrderSubmitViewModel().doSetMinPrice(event, tips.minSpendDialog)
            }, it)
        }

        // Fired on every non-null tips bind, including repeated events.
        OspEventTracker.trackEvent("min_spend_info")
        val model = viewModel
        val orderModel = getOrderSubmitViewModel()
        OspBottomViewModel.runIfPayToMall(orderModel) {
            model.initTrackParams4Mall(orderModel)
        }
    }

    fun bindSummary(vo: SummaryBannerVO?) {
        // A null or invisible summary hides the view.
        summaryView?.let {
            val isVisible = vo?.visibility?.isVisible == true
            ViewUtils.setVisibility(if (isVisible) View.VISIBLE else View.GONE, it)
        }

        // Data is pushed only when the view actually ended up visible, so hidden banners are never
        // bound.
        if (summaryView != null && summaryView?.visibility == View.VISIBLE && vo != null) {
            summaryView?.bindData(vo, getOrderSubmitViewModel())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache lives on PriceTextFormatter rather than this instance, so it's cleared only
        // after the base teardown finishes.
        PriceTextFormatter.cache.clear()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        summaryView = view.findViewById(R.id.chm)
        tipsLayout = view.findViewById(R.id.lb4)
        minSpendLayout = view.findViewById(R.id.lbj)
        bannerTipsView = view.findViewById(R.id.lcb)
        titleView = view.findViewById(R.id.total_title)
        priceView = view.findViewById(R.id.total_price)
        statusView = view.findViewById(R.id.stt)
        bottomListener = view.findViewById(R.id.re_)

        // Each subscription re-runs the matching bind method whenever that state field emits. The
        // button event goes straight to bottomListener.
        AssemEventBinder.bind(this, viewModel, OspBottomState::summaryEvent) {
            bindSummary(it)
        }
        AssemEventBinder.bind(this, viewModel, OspBottomState::bannerTipsEvent) {
            bindBannerTips(it)
        }
        AssemEventBinder.bind(this, viewModel, OspBottomState::priceEvent) {
            bindPrice(it)
        }
        AssemEventBinder.bind(this, viewModel, OspBottomState::titleEvent) {
            bindTitle(it)
        }
        AssemEventBinder.bind(this, viewModel, OspBottomState::buttonEvent) {
            bottomListener?.bindEvent(it, viewModel, getOrderSubmitViewModel())
        }

        // The snapshot bind happens only if noticeList is non-null, its value is true and nothing
        // has been bound yet. It binds in this order: summary, tips, title, price, then the button
        // if present.
        val checkoutNotice = getOrderSubmitViewModel().getState_2().noticeList
        if (!(checkoutNotice == null || !checkoutNotice.value || bound)) {
            val state = viewModel.getState_2()
            bindSummary(state.usBannerVO)
            bindBannerTips(state.usInnerTipsVO)
            bindTitle(state.usTitleVO)
            bindPrice(state.usPriceVO)
            state.usButtonVO?.let {
                bottomListener?.bindEvent(it, viewModel, getOrderSubmitViewModel())
            }
            bound = true
        }
    }
}
