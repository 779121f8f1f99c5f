/*
 * Builds the auction bid bar. The init block inflates a themed layout, looks up its child views
 * and wires an AuctionPriceController to this layout as its container. setAuctionData puts the bar
 * back into its button state. Bid updates arrive through invoke, the Function3 entry point, which
 * swaps between an animated count view and a static amount view and, for small counts, also shows
 * the status and title views. onLayout can shrink the price font and ask for another layout pass.
 * The scale holders for the count animation come either from lazy delegates or from fields cached
 * on first use, depending on LazyModeConfig.mode, which each instance reads once.
 */
package app.ui

import lambdas.BidPriceRunnable
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem
import kotlin.jvm.functions.Function3
import online.lihon.tiktok.R

/**
 * 拍卖底部出价区域
 */
class AuctionBidLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Function3<Int, Int, Long, Unit> {

    // Below zero, the scale holders come from lazy delegates instead of the cached fields
    private val lazyMode = LazyModeConfig.mode
    /**
     * Built only when lazyMode is below zero and null otherwise; getNumScaleX reads it only in
     * that mode, so the !! there holds. Each holder scales from 0 up to 1.4 and settles at 1.0.
     */
    private val numScaleXLazy: Lazy<PropertyValuesHolder>? =
        if (lazyMode < 0) lazy { PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.4f, 1.0f) } else null
    private val numScaleYLazy: Lazy<PropertyValuesHolder>? =
        if (lazyMode < 0) lazy { PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.4f, 1.0f) } else null
    private val bidContainer: ViewGroup?
    private val bidPriceFrame: FrameLayout?
    private val priceTextView: TuxTextView?
    private val priceController: AuctionPriceController<ViewGroup>
    private val bidTitleView: TuxTextView?
    private val bidIconView: SmartImageView?
    private val bidAmountView: TuxTextView?
    private val bidCountView: TuxTextView?
    private val bidAmountGroup: ViewGroup?
    private val bidButton: ActionButton2?
    private val bidStatusGroup: ViewGroup?
    private var placeholderVisible = true
    /**
     * The last count animation started by invoke, kept so that the next update can cancel it
     * before starting another one on the same view.
     */
    private var amountAnimator: Animator? = null

    /**
     * Returns one shared holder per instance. In lazy mode the delegate builds it once; otherwise
     * the first call builds it and stores it in scaleXHolder, and later calls return that same
     * object.
     */
    private fun getNumScaleX() = if (lazyMode < 0) numScaleXLazy!!.value else scaleXHolder ?: PropertyValuesHolder.ofFloat(
        View.SCALE_X,
        0f,
        1.4f,
        1.0f
    ).apply { scaleXHolder = this }

    /**
     * Cache for the non-lazy path, filled by the first getNumScaleX call and never cleared.
     */
    private var scaleXHolder: PropertyValuesHolder? = null

    /**
     * Same caching as getNumScaleX for the Y scale, backed by scaleYHolder or numScaleYLazy.
     */
    private fun getNumScaleY() = if (lazyMode < 0) numScaleYLazy!!.value else scaleYHolder ?: PropertyValuesHolder.ofFloat(
        View.SCALE_Y,
        0f,
        1.4f,
        1.0f
    ).apply { scaleYHolder = this }

    private var scaleYHolder: PropertyValuesHolder? = null

    init {
        // Inflation goes through an inflater cloned onto a ContextThemeWrapper, so the inflated
        // views pick up the R.style.acy theme on top of the host context.
        val themeWrapper = ContextThemeWrapper(context, R.style.acy)
        val themeInflater = ViewUtils.getLayoutInflater(context).cloneInContext(themeWrapper)
        // If no cloned inflater comes back, nothing is inflated and the lookups below return null,
        // so every view field may be null.
        if (themeInflater != null) {
            ViewUtils.inflate(
                R.layout.bx9,
                themeInflater,
                this
            )
        }
        // Created after inflation, with this layout as the container that setCurrentBidPrice
        // passes to the factory's create methods.
        priceController = AuctionPriceController<ViewGroup>(this, PriceViewFactory())
        findViewById<View>(R.id.gys)
        bidContainer = findViewById<ViewGroup>(R.id.bd2)
        bidPriceFrame = findViewById<FrameLayout>(R.id.bdi)
        bidTitleView = findViewById<TuxTextView>(R.id.c55)
        bidStatusGroup = findViewById<ViewGroup>(R.id.c57)
        bidIconView = findViewById<SmartImageView>(R.id.f98)
        bidAmountView = findViewById<TuxTextView>(R.id.f_e)
        bidAmountGroup = findViewById<ViewGroup>(R.id.f_f)
        findViewById<View>(R.id.fn9)
        bidButton = findViewById<ActionButton2>(R.id.gy2)
        priceTextView = findViewById<TuxTextView>(R.id.oue)
        val head = findViewById<AuctionHeaderView>(R.id.t01)
        bidCountView = findViewById<TuxTextView>(R.id.u73)
        AuctionBidPresenter(head)
    }

    /**
     * Shows the bid button, hides the static price text, binds a new BidClickAction and dims the
     * button to 0.6 alpha. It ends by passing null to setCurrentBidPrice, which returns at once
     * for null.
     */
    fun setAuctionData(data: AuctionData2) {
        val button = bidButton
        if (button != null) {
            ViewHider3.show(button)
        }

        if (placeholderVisible) {
            placeholderVisible = false
        }

        val priceTv = priceTextView
        if (priceTv != null) {
            ViewHider.hide(priceTv)
        }

        bidButton?.let { ViewUtils.setOnClick(BidClickAction(this), it) }

        bidButton?.let { ViewUtils.setViewAlpha(it, 0.6f) }

        setCurrentBidPrice(null)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        super.onLayout(changed, l, t, r, b)
        // Shrinks the price only when the price text is visible, the controller's number size is
        // above 14 and the first line of priceTextView is ellipsized. For example, size 18 with 3
        // ellipsized characters sets priceNumTuxFont to 52 and requests layout, while size 14 or
        // no ellipsis returns with no change.
        if (priceTextView?.visibility != View.VISIBLE) return
        val fontSize = priceController.priceTextController?.priceNumTextSize ?: return
        if (fontSize <= 14f || (priceTextView?.layout?.getEllipsisCount(0) ?: 0) <= 0) return
        priceController.priceTextController?.priceNumTuxFont = 52
        // This schedules a new measure and layout, so this method runs again and repeats the
        // checks against the changed font.
        requestLayout()
    }

    /**
     * Fills the controller's price, secondary price and deposit views from one price item. Each
     * view is created through the controller's factory when first needed and stored on the
     * controller for later calls. Null input or a display type of 1 returns before any view
     * changes.
     */
    private fun setCurrentBidPrice(priceItem: SinglePriceItem?) {
        if (priceItem == null) return
        val controller = priceController
        val salePriceFormat = priceItem.salePriceFormat
        // The third argument is true only when symbolPosition equals 1.
        val priceInfo = BidPriceInfo(salePriceFormat, priceItem.currency(), priceItem.symbolPosition == 1)
        var priceSize = controller.defaultPriceSize
        if (priceInfo.displayType == 1) return

        // Counts only the characters PriceCharFilter accepts; more than 7 switches to
        // longPriceSize. If the filter keeps the eight digits of "12,345,678", the long size is
        // used; seven kept characters keep defaultPriceSize.
        if (StringChecks.hasText(salePriceFormat)) {
            val digits = StringBuilder()
            for (c in salePriceFormat) {
                if (PriceCharFilter.isPriceChar(c)) {
                    digits.append(c)
                }
            }
            // long prices use the smaller text size
            if (digits.toString().length > 7) {
                priceSize = controller.longPriceSize
            }
            val symbolBefore = priceInfo.isSymbolBefore
            var priceView = controller.priceTextController
            // The price view is created once and then reused. Currency and prefix are overwritten
            // only when non-null, so earlier values otherwise stay.
            if (priceView == null) {
                priceView = controller.viewFactory.createPriceView(controller.container, symbolBefore)
                controller.priceTextController = priceView
            }
            val currency = priceInfo.currency
            if (currency != null) {
                priceView.setCurrencyText(currency)
            }
            val prefix = priceInfo.pricePrefix
            if (prefix != null) {
                priceView.setPricePrefix(prefix)
            }
            priceView.setPriceNumText(salePriceFormat)
            priceView.setPriceSize(priceSize)
            // 0 is View.VISIBLE. The else branch uses 8, View.GONE, and only hides a price view
            // that already exists, never creating one.
            ViewUtils.setPriceVisibility(priceView, 0)
        } else {
            val priceView = controller.priceTextController
            if (priceView != null) {
                ViewUtils.setPriceVisibility(priceView, 8)
            }
        }

        if (StringChecks.hasText(null)) {
            var secondaryView = controller.secondaryPriceView
            if (secondaryView == null) {
                secondaryView = controller.viewFactory.createSecondaryPriceView(controller.container)
                controller.secondaryPriceView = secondaryView
            }
            // The currency goes before or after the other part depending on isSymbolBefore. Each
            // builder is taken from StringBuilderPool and passed to release, whose result becomes
            // the view text.
            val text = if (priceInfo.isSymbolBefore) {
                val builder = StringBuilderPool.acquire()
                StringBuilderPool.release(builder.append(priceInfo.currency ?: "").append(null as String?))
            } else {
                val builder = StringBuilderPool.acquire().append(null as String?)
                StringBuilderPool.release(builder.append(priceInfo.currency ?: ""))
            }
            secondaryView.text = text
            TextSizeUtils.setTextSize(secondaryView, priceSize)
            ViewUtils.setTextVisibility(secondaryView, 0)
        } else {
            val secondaryView = controller.secondaryPriceView
            if (secondaryView != null) {
                ViewUtils.setTextVisibility(secondaryView, 8)
            }
        }

        // Deposit text changes only when both depositPrice and minDeposit are non-null. A blank
        // minDeposit hides an existing deposit view without creating one.
        val depositPrice = priceInfo.depositPrice
        if (depositPrice != null) {
            val minDeposit = depositPrice.minDeposit
            if (minDeposit != null) {
                if (StringChecks.hasText(minDeposit)) {
                    var depositView = controller.depositView
                    if (depositView == null) {
                        depositView = controller.viewFactory.createDepositView(controller.container)
                        controller.depositView = depositView
                    }
                    depositView.text = minDeposit
                    ViewUtils.setTextVisibility(depositView, 0)
                } else {
                    val depositView = controller.depositView
                    if (depositView != null) {
                        ViewUtils.setTextVisibility(depositView, 8)
                    }
                }
            }
        }

        // Runs whenever a deposit view exists, even if it is hidden or untouched by this call. It
        // posts BidPriceRunnable through HandlerHook.viewPost, so the work runs later on the
        // view's queue rather than inside this method.
        val depositView = controller.depositView
        if (depositView != null) {
            HandlerHook.viewPost(depositView, BidPriceRunnable(controller, 194))
        }
    }

    /**
     * Forwards the loading state to the bid button and does nothing when the button was not found.
     */
    fun setBtnLoading(isLoading: Boolean) {
        bidButton?.setLoading(isLoading)
    }

    /**
     * Formats bidCount, styles it over its full length, then picks a view. Below 11000 the count
     * view shows it with a pop animation and the amount view hides; otherwise the amount view
     * shows it without animation. At 1000 or less it also switches to the status state: 500 gets
     * both, 5000 only the animation, 20000 neither.
     */
    override fun invoke(currentAmount: Int, reservePrice: Int, bidCount: Long) {
        val amountText = AuctionPriceFormatter.format(bidCount)
        val spannableText = SpannableStringBuilder(amountText)
        // spans that cannot be applied are skipped
        val textStyleSpan = TextStyleSpan(53, false)
        try {
            // 17 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. Any failure here is swallowed, so the text
            // is still set, just without this span.
            spannableText.setSpan(textStyleSpan, 0, spannableText.length, 17)
        } catch (e: Throwable) {
        }
        // 3 is Typeface.BOLD_ITALIC.
        val styleSpan = StyleSpan(3)
        try {
            spannableText.setSpan(styleSpan, 0, spannableText.length, 17)
        } catch (e: Throwable) {
        }
        bidAmountView?.text = spannableText
        if (bidCount < 11000) {
            val addCount = bidCountView
            if (addCount != null) {
                addCount.let {
                    ViewHider3.show(it)
                    it.text = spannableText

                    // Scaling pivots on the left edge and on a vertical point taken from
                    // R.dimen.w8, so the pop grows rightward from there.
                    it.pivotX = 0f
                    it.pivotY = it.context.getResources().getDimension(R.dimen.w8)
                }
            }

            val amountView = bidAmountView
            if (amountView != null) {
                ViewHider.hide(amountView)
            }

            // Cancelling first keeps two animators from driving the same scale properties at once;
            // the new one restarts the scale from 0.
            amountAnimator?.cancel()
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                bidCountView,
                getNumScaleX(),
                getNumScaleY()
            )
            // 400 ms along 0, 1.4, 1.0 gives an overshoot and then a settle. The same holders are
            // reused by every animator this instance starts.
            animator.duration = 400
            animator.interpolator = InterpolatorFactory.create()
            ViewUtils.startAnimator(animator)
            amountAnimator = animator
        } else {
            val addCount = bidCountView
            if (addCount != null) {
                ViewHider.hide(addCount)
            }

            val amountView = bidAmountView
            if (amountView != null) {
                ViewHider3.show(amountView)
            }
        }

        // Counts above 1000 stop here; only counts of 1000 or less hide the amount group and icon
        // and show the status group and title.
        if (bidCount > 1000) return

        val amountGroup = bidAmountGroup
        if (amountGroup != null) {
            ViewHider.hide(amountGroup)
        }

        val bidIcon = bidIconView
        if (bidIcon != null) {
            ViewHider.hide(bidIcon)
        }

        val statusGroup = bidStatusGroup
        if (statusGroup != null) {
            ViewHider3.show(statusGroup)
        }

        val titleView = bidTitleView
        if (titleView != null) {
            ViewHider3.show(titleView)
        }

        // Same click binding and 0.6 alpha as setAuctionData.
        bidButton?.let { ViewUtils.setOnClick(BidClickAction(this), it) }
        bidButton?.let { ViewUtils.setViewAlpha(it, 0.6f) }
    }
}
