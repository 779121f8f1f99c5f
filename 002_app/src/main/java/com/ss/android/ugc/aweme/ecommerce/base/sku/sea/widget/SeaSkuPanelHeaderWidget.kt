/*
 * Drives the SKU panel header: product image, price or activity text, SKC quantity and stock info,
 * and a banner that opens with the header. initViews finds and sets up the views and collapses the
 * header, and bindEvents then subscribes to view-model events. Those events expand or collapse the
 * header, rebind the SKC info, bind the price, or start the banner scrolling. Every visual change
 * between the two header states goes through setHeaderExpanded, which reads the view fields and
 * the pixel constants. The lifecycle callbacks start and stop the banner's scrolling.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget

import app.ui.AnimationConfig6
import app.ui.BannerCallback
import app.ui.BannerView3
import app.ui.ConstraintLayoutParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EnterEvent
import app.ui.ExperimentHelper7
import app.ui.FeatureFlags72
import app.ui.HeaderDismissEvent
import app.ui.HeaderEvent
import app.ui.HeaderExpandEvent
import app.ui.HeaderFeatureEvent
import app.ui.HeaderPriceEvent
import app.ui.ImageEffects
import app.ui.JediSubscribeHelper
import app.ui.LayoutSpec2
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PaddingHelper
import app.ui.PlaceholderTextView
import app.ui.PriceData
import app.ui.PriceLayout
import app.ui.SkcInfoBinder
import app.ui.SkcQuantityView
import app.ui.SkcStockView
import app.ui.ViewHider
import app.ui.ViewLayoutHelper
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.VisibilityAnimator
import app.ui.WrapMode
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class SeaSkuPanelHeaderWidget : SkuPanelBaseWidget() {
    var productImage: SmartImageView? = null
    /**
     * Shown together with placeholderView in bindTitleText, which makes exactly one of the two
     * visible.
     */
    var loadingView: PriceLayout? = null
    var placeholderView: PlaceholderTextView? = null
    var infoView: SkcQuantityView? = null
    var stockView: SkcStockView? = null
    var badgeTextView: TuxTextView? = null
    var contentContainer: ViewGroup? = null
    var bannerView: BannerView3? = null
    var headerLayout: ConstraintLayout? = null
    var dividerView: View? = null

    override val layoutRes: Int = R.layout.b02

    /**
     * Created on first use, then set on the header in initViews and again on each
     * setHeaderExpanded call.
     */
    val headerBackground: LazyValue<Drawable> = LazyFactory.create {
        GradientDrawable().apply { setColor(Color.WHITE) }
    }

    val dividerBackground: LazyValue<Drawable> = LazyFactory.create {
        GradientDrawable().apply { setColor(Color.WHITE) }
    }

    /**
     * The same list instance goes to every SkcInfoBinder.bind call, so its contents carry over
     * between binds.
     */
    val exposedTags: MutableList<String> = ArrayList()

    /**
     * Pixel sizes are converted from dp once, when the class is first loaded, and rounded to whole
     * pixels.
     */
    companion object {
        @JvmField
        val expandedTopMargin = DimenUtils.roundToInt(DpConverter.dpToPx(30))
        @JvmField
        val dividerHeightPx = DimenUtils.roundToInt(DpConverter.dpToPx(1))
        @JvmField
        val paddingStartPx = DimenUtils.roundToInt(DpConverter.dpToPx(8))
        @JvmField
        val paddingEndPx = DimenUtils.roundToInt(DpConverter.dpToPx(12))
        @JvmField
        val paddingVerticalPx = DimenUtils.roundToInt(DpConverter.dpToPx(8))
        @JvmField
        val smallSpacingPx = DimenUtils.roundToInt(DpConverter.dpToPx(5))
        @JvmField
        val iconSizePx = DimenUtils.roundToInt(DpConverter.dpToPx(8))
    }

    override fun bindEvents() {
        // clickFrom为17时不展示banner
        if (viewModel.enterParams?.clickFrom != 17) {
            JediSubscribeHelper.subscribe(this, viewModel, EnterEvent.INSTANCE) {
                setHeaderExpanded(true)
            }
        }
        viewModel.observe({
            // Rebinds with the same views and list that initViews used for the first bind.
            SkcInfoBinder.bind(this@SeaSkuPanelHeaderWidget, infoView, stockView, exposedTags)
        }, HeaderEvent.INSTANCE)
        viewModel.observe({ loadingView?.bindPrice(it) }, HeaderPriceEvent.INSTANCE)
        // Banner scrolling on this event happens only when the flag is on. onResume starts the
        // scrolling without checking the flag.
        if (FeatureFlags72.isEnabled()) {
            viewModel.observe({ bannerView?.startScroll() }, HeaderFeatureEvent.INSTANCE)
        }
        JediSubscribeHelper.subscribe(this, viewModel, HeaderDismissEvent.INSTANCE) {
            setHeaderExpanded(false)
        }
        JediSubscribeHelper.subscribe(this, viewModel, HeaderExpandEvent.INSTANCE) {
            setHeaderExpanded(true)
        }
    }

    override fun initViews() {
        headerLayout = findView<ConstraintLayout>(R.id.wlu).apply {
            background = headerBackground.value
        }
        dividerView = findView<View>(R.id.wlt).apply {
            background = dividerBackground.value
        }
        contentContainer = findView<ViewGroup>(R.id.uui)
        bannerView = findView<BannerView3>(R.id.er_)
        // When clickFrom is 17, the banner is neither bound nor collapsed here, so it keeps the
        // state it has in the layout.
        if (viewModel.enterParams?.clickFrom != 17) {
            bannerView?.bind(
                LayoutSpec2(
                    0,
                    0,
                    0,
                    0,
                    DpConverter.dpToPx(16),
                    benefitIconSize = iconSizePx,
                    benefitItemSpace = smallSpacingPx
                ),
                BannerCallback(this)
            )
            // The header starts collapsed; EnterEvent or HeaderExpandEvent opens it later.
            setHeaderExpanded(false)
        }
        productImage = findView<SmartImageView>(R.id.wlv).apply {
            // Adds a black overlay at alpha 8 of 255 over the product image.
            setColorFilter(Color.argb(8, 0, 0, 0), PorterDuff.Mode.SRC_OVER)
        }
        productImage?.let {
            ViewUtils.setClickListener(it, View.OnClickListener { })
        }
        productImage?.let {
            ImageEffects.attach(it, AnimationConfig6(), {}, {})
        }
        val priceLayout = findView<PriceLayout>(R.id.v8i)
        loadingView = priceLayout
        // The wrap mode is set once here, and the price data is bound later through
        // HeaderPriceEvent or bindTitleText.
        priceLayout.setWrapMode(WrapMode.FORCE_WRAP, null)
        placeholderView = findView<PlaceholderTextView>(R.id.v8g)
        infoView = findView<SkcQuantityView>(R.id.wlw)
        stockView = findView<SkcStockView>(R.id.wlx)
        // Binds once here so the info shows before the first HeaderEvent.
        SkcInfoBinder.bind(this, infoView, stockView, exposedTags)
        badgeTextView = findView<TuxTextView>(R.id.wly)
        contentView?.let {
            ViewUtils.bindClickListener(View.OnClickListener { }, it)
        }
        // In the experiment, the image is enlarged to 72 dp square and the stock view is
        // re-anchored. Setting topToBottom to -1 clears its top constraint, and its bottom is
        // aligned to the image's bottom. The badge then gets 8, the value of View.GONE.
        if (ExperimentHelper7.isEnabled()) {
            productImage?.let {
                val layoutParams = it.layoutParams
                layoutParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(72))
                layoutParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(72))
                ViewUtils.setLayoutParams(it, layoutParams)
            }
            stockView?.let {
                val layoutParams = it.layoutParams as? ConstraintLayoutParams
                layoutParams?.topToBottom = -1
                layoutParams?.bottomToBottom = R.id.wlv
                ViewLayoutHelper.beforeLayoutChange(it)
                it.layoutParams = layoutParams
            }
            badgeTextView?.let {
                ViewUtils.setVisibility(8, it)
            }
        }
    }

    /**
     * Expanded: padding of 8, 8, 12 and 8 dp (start, top, end, bottom), a 30 dp top margin, banner
     * and divider visible, and 8 dp content padding. Collapsed: zero header padding and margin,
     * banner and divider gone, and 16 dp content padding.
     */
    fun setHeaderExpanded(expand: Boolean) {
        bannerView?.let {
            val newState = if (expand) View.VISIBLE else View.GONE
            val oldState = it.visibility
            it.visibility = newState
            // The animator receives the old and new visibility, so the old value must be read
            // before it is overwritten.
            VisibilityAnimator.onVisibilityChanged(oldState, newState, it)
        }
        headerLayout?.background = headerBackground.value
        dividerView?.let {
            ViewUtils.setVisibility(if (expand) View.VISIBLE else View.GONE, it)
        }
        headerLayout?.setPadding(
            if (expand) paddingStartPx else 0,
            if (expand) paddingVerticalPx else 0,
            if (expand) paddingEndPx else 0,
            if (expand) paddingVerticalPx else 0
        )
        (headerLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The changed params are applied back through the helper so that the new margin takes
            // effect.
            it.topMargin = if (expand) expandedTopMargin else 0
            headerLayout?.let { layout -> ViewUtils.applyLayoutParams(layout, it) }
        }
        // The content padding is smaller when expanded (8 dp) than when collapsed (16 dp).
        val padding = DimenUtils.roundToInt(DpConverter.dpToPx(if (expand) 8 else 16))
        contentContainer?.let {
            PaddingHelper.setPadding(it, padding, padding, padding)
        }
    }

    fun bindTitleText(
        priceInfo: PriceData?,
        activityMessage: String?
    ) {
        // A non-blank message replaces the price with the placeholder text. A null or blank
        // message shows the price layout and binds priceInfo, which may be null.
        if (!activityMessage.isNullOrBlank()) {
            loadingView?.let { ViewHider.hide(it) }
            placeholderView?.let { ViewVisibility.update(0, it) }
            placeholderView?.text = activityMessage
        } else {
            loadingView?.let { ViewVisibility.update(0, it) }
            placeholderView?.let { ViewHider.hide(it) }
            loadingView?.bindPrice(priceInfo)
        }
    }

    override fun onDestroy() {
        // The destroyed flag is set here and cleared again by the base onCreate.
        destroyed = true
        bannerView?.stopScroll(false)
    }

    override fun onPause() {
        // Pausing passes true to stopScroll, while onDestroy passes false.
        bannerView?.stopScroll(true)
    }

    override fun onResume() {
        bannerView?.startScroll()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
