/*
 * Lays out a price display with discount and interval-tip labels, a currency symbol split off
 * before or after the amount, an optional separate decimal part, a coupon icon, and a
 * struck-through original price below a barrier. bindPriceModel fills each child and shows or
 * hides it, then reapplies constraints and schedules width checks that run once the view has a
 * width. switchWrapModeIfNecessary toggles forceWrapped from the summed first-row widths, while
 * layoutOrAmountDecimal resizes the amount view and sets the barrier's bottom margin when the
 * decimal part is visible. Every constraint change goes through updateConstraints, which clones
 * the current set, edits it and applies it back, so edits from earlier calls carry over.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class PriceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read-only accessors that expose the coupon icon and original-price child views to callers.
     */
    val ivCouponIcon: SmartImageView
        get() = couponIconView

    val tvOriginalPrice: TuxTextView
        get() = originalPriceView

    /**
     * Ids of the views constrained above the barrier line; each getter call builds a fresh array.
     */
    val firstLineIdsWhenWrapLine: IntArray
        get() = intArrayOf(
            discountView.id,
            realPriceIntervalTipView.id,
            realPricePrefixCurrencySymbolView.id,
            realPriceOrAmountNumberView.id,
            realPriceOrAmountDecimalNumberView.id,
            realPriceSuffixCurrencySymbolView.id,
            couponIconView.id,
        )

    /**
     * Width the original-price row needs: its text width plus padding and margins, or 0 when that
     * view is hidden.
     */
    val secondLineTotalWidthWhenWrapLine: Int
        get() = this.originalPriceViewWidth

    /**
     * Child views are created in declaration order before the init block adds them and wires
     * constraints; each one gets a generated id so the constraint set can reference it.
     */
    private val discountView = TuxTextView(context).apply {
        id = View.generateViewId()
        applyLayoutParams(ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setPaddings(PriceLayout.sideGap, verticalPadding, PriceLayout.sideGap, verticalPadding)
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        // This font is picked by LazyFeatureFlags, while the other price texts use FeatureFlags74.
        setTuxFont(if (LazyFeatureFlags.enabledLazy.value) 62 else 52)
        setTextColorRes(R.attr.a1c)
        // Rounded background built from a theme attribute; applyPriceStyle can replace it using
        // the same corner radius.
        background = GradientDrawableBuilder().apply {
            cornerRadius = PriceLayout.cornerRadius
            colorAttr = R.attr.a0r
        }.build(this.context)
    }
    /**
     * The interval tip sits under the discount label, and both end at the currency prefix's start.
     */
    private val realPriceIntervalTipView = TuxTextView(context).apply {
        id = View.generateViewId()
        applyLayoutParams(ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTuxFont(if (FeatureFlags74.isEnabled()) 62 else 72)
        setTextColorRes(R.attr.a2j)
    }
    private val realPricePrefixCurrencySymbolView = createPriceTextView()

    /**
     * The minimum text size of 15 is the same value realPriceOrAmountNumberViewMinWidth uses as a
     * dp text size, so the minimum-width estimate and this view share one size.
     */
    private val realPriceOrAmountNumberView = TuxTextView(context).apply {
        id = View.generateViewId()
        applyLayoutParams(ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTuxFont(12)
        setMinTextSize(15f)
        setTextColorRes(R.attr.a2j)
    }
    /**
     * The decimal part starts hidden and is not ellipsized; bindPriceModel shows it only when
     * FeatureFlags74 is on and the model carries decimal text.
     */
    private val realPriceOrAmountDecimalNumberView = TuxTextView(context).apply {
        id = View.generateViewId()
        applyLayoutParams(ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        setTuxFont(62)
        setTextColorRes(R.attr.a2j)
        hide()
    }
    /**
     * The prefix and suffix symbol views come from one factory; each bind shows at most one of
     * them.
     */
    private val realPriceSuffixCurrencySymbolView = createPriceTextView()
    /**
     * The icon has a fixed couponIconSize width, which couponIconViewWidth adds without measuring;
     * a tint attribute that does not resolve falls back to color 0, which is fully transparent.
     */
    private val couponIconView = SmartImageView(context).apply {
        id = View.generateViewId()
        applyLayoutParamsFixedWidth(ConstraintLayoutParams(couponIconSize, ViewGroup.LayoutParams.WRAP_CONTENT))
        setImageResource(R.drawable.bl3)
        imageTintList = ColorStateList.valueOf(R.attr.a2j.resolve(context) ?: 0)
    }

    /**
     * The original price sits on the row below the barrier.
     */
    private val originalPriceView = TuxTextView(context).apply {
        id = View.generateViewId()
        applyLayoutParams(ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        gravity = Gravity.CENTER_VERTICAL
        paint.apply {
            // Assigning flags replaces the paint's flags with strike-through alone, so
            // anti-aliasing is switched back on right after.
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTuxFont(if(FeatureFlags74.isEnabled())61 else 71)
        setTextColorRes(R.attr.a2d)
    }

    /**
     * Barrier between the price row and the original-price row; layoutOrAmountDecimal shows it and
     * sets its bottom margin in wrap mode, and hides it otherwise.
     */
    val barrierLineWrap = BarrierLine(context).apply {
        id = View.generateViewId()
        applyBarrierLayoutParams(ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        type = 3
    }

    /**
     * Factory for the prefix and suffix symbol views; each result starts hidden until
     * bindPriceModel finds a symbol for it.
     */
    fun createPriceTextView(): TuxTextView = TuxTextView(context).apply {
        id = View.generateViewId()
        applyLayoutParams(ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTuxFont(if (FeatureFlags74.isEnabled()) 62 else 42)
        setTextColorRes(R.attr.a2j)
        hide()
    }

    /**
     * Last amount string shown, kept so realPriceOrAmountNumberViewMinWidth can measure it without
     * reading the view.
     */
    var realPriceOrAmountNumberText = ""
    /**
     * Decimal text from the last bind; it is reset to empty whenever the decimal view is hidden.
     */
    var realPriceOrAmountDecimalText:String? = ""
    /**
     * Current wrap policy, changed through setWrapMode; with AUTO_WRAP each bind re-checks the
     * width.
     */
    var wrapMode: WrapMode = WrapMode.AUTO_WRAP
    /**
     * Tracks the wrapped state so that the original price's start link is cleared only when that
     * state flips.
     */
    var forceWrapped: Boolean = false

    /**
     * Sums the estimated first-row widths of the visible children, with the amount always counted
     * and the original price left out. With enableFlexSize the amount counts at its minimum width
     * instead: discount 40, symbol 10, amount 80 (minimum 50) and coupon 20 give 150, or 120 when
     * flexed.
     */
    fun getTotalContentWidth(enableFlexSize:Boolean) : Int {
        return discountViewWidth +
                realPriceIntervalTipViewWidth +
                realPricePrefixCurrencySymbolViewWidth +
                (if(!enableFlexSize)realPriceOrAmountNumberViewWidth else this.realPriceOrAmountNumberViewMinWidth) +
                realPriceOrAmountDecimalNumberViewWidth+
                realPriceSuffixCurrencySymbolViewWidth +
                this.couponIconViewWidth
    }

    private val realPriceOrAmountNumberViewMinWidth: Int
        get() {
            // Measured with a fresh paint at a 15dp text size from the stored amount text, plus
            // the amount view's padding and margins.
            val paint: Paint = TuxTextPaint()
            paint.textSize = dpToPx(15f)
            return paint.measureText(realPriceOrAmountNumberText).toInt() + realPriceOrAmountNumberView.horizontalSpace
        }

    /**
     * Fills every child from the model and schedules the layout checks; a null model hides the
     * whole layout and leaves the children untouched.
     */
    fun bindPriceModel(priceData: PriceData?) {
        if (priceData == null) {
            this.hide()
            return
        }

        this.show()

        // Each optional label is hidden when its text is null or blank, so a hidden label adds 0
        // to the width sums.
        if (priceData.discountText.isNullOrBlank()) {
            discountView.hide()
        } else {
            discountView.text = priceData.discountText
            discountView.show()
        }
        if (priceData.intervalTipText.isNullOrBlank()) {
            realPriceIntervalTipView.hide()
        } else {
            realPriceIntervalTipView.text = priceData.intervalTipText
            realPriceIntervalTipView.show()
        }
        val priceText = priceData.priceText
        val priceDecimalText = priceData.decimalText
        // The decimal split needs both the flag and non-empty decimal text; otherwise the whole
        // price text goes to the amount view.
        val decimalFieldEnable = FeatureFlags74.isEnabled() && !priceDecimalText.isNullOrEmpty()
        val realText = if (decimalFieldEnable) {
            realPriceOrAmountDecimalNumberView.text = priceDecimalText
            realPriceOrAmountDecimalText = priceDecimalText
            realPriceOrAmountDecimalNumberView.show()
            // 小数部分单独展示，故需从价格文本中去除首次出现的小数部分。
            val decimalText = priceDecimalText ?: ""
            // Example: price "$12.50" with decimal ".50" gives index 3, so the amount text becomes
            // "$12". When the decimal text is not found, the price text is kept whole.
            val decimalIndex = if (priceText.isNullOrEmpty() || decimalText.isEmpty()) -1 else priceText.indexOf(decimalText)
            if (decimalIndex >= 0) {
                priceText?.removeRange(decimalIndex, decimalIndex + decimalText.length)
            } else {
                priceText
            }
        } else {
            realPriceOrAmountDecimalText = ""
            realPriceOrAmountDecimalNumberView.hide()
            priceText
        }
        // Blank or missing text shows "--", which also skips the symbol parsing below.
        val price = if (realText.isNullOrBlank()) "--" else realText

        // 拆分货币符号与金额：符号在前时取首个数字之前的部分，符号在后时取最后一个数字之后的部分。
        var hasPrefixCurrencySymbol = true
        // These defaults mean no symbol and the whole string as the amount; they apply to "--", to
        // all-digit prices and to prices that have no digits at all.
        var symbolStart = 0
        var symbolEnd = 0
        var numberStart = 0
        var numberEnd = price.length
        if (price != "--") {
            // A leading non-digit is a prefix: "$12.50" gives the symbol "$" from range 0..1 and
            // the amount "12.50".
            if (!Character.isDigit(price.first())) {
                val firstDigitIndex = price.indexOfFirst { Character.isDigit(it) }
                if (firstDigitIndex >= 0) {
                    symbolEnd = firstDigitIndex
                    numberStart = firstDigitIndex
                }
            } else if (!Character.isDigit(price.last())) {
                hasPrefixCurrencySymbol = false
                symbolEnd = price.length
                val lastDigitIndex = price.indexOfLast { Character.isDigit(it) }
                if (lastDigitIndex >= 0) {
                    symbolStart = lastDigitIndex + 1
                    numberEnd = lastDigitIndex + 1
                }
            }
        }
        // An empty symbol range yields no symbol, and an empty amount range falls back to "--".
        val realPriceSymbolText = if (symbolEnd > symbolStart) price.substring(symbolStart, symbolEnd) else ""
        val reinPrice = if (numberEnd > numberStart) price.substring(numberStart, numberEnd) else "--"

        // Only the side that matched gets the symbol; the other symbol view is hidden in every
        // branch, so a symbol from a previous bind cannot remain.
        if (hasPrefixCurrencySymbol) {
            if (realPriceSymbolText.isNullOrBlank()) {
                realPricePrefixCurrencySymbolView.hide()
            } else {
                realPricePrefixCurrencySymbolView.text = realPriceSymbolText
                realPricePrefixCurrencySymbolView.show()
            }
            realPriceSuffixCurrencySymbolView.hide()
        } else {
            if (realPriceSymbolText.isNullOrBlank()) {
                realPriceSuffixCurrencySymbolView.hide()
            } else {
                realPriceSuffixCurrencySymbolView.text = realPriceSymbolText
                realPriceSuffixCurrencySymbolView.show()
            }
            realPricePrefixCurrencySymbolView.hide()
        }
        realPriceOrAmountNumberView.text = reinPrice
        // Stored for the minimum-width measurement.
        realPriceOrAmountNumberText = reinPrice

        if (priceData.couponVisible) {
            couponIconView.show()
        } else {
            couponIconView.hide()
        }

        if (priceData.originalPriceText.isNullOrBlank()) {
            originalPriceView.hide()
        } else {
            originalPriceView.text = priceData.originalPriceText
            originalPriceView.show()
        }

        // Resets the amount view to bias 0 with constrained width and height before any later
        // resizing.
        this.updateConstraints {
            applyPriceConstraints(realPriceOrAmountNumberView)
        }
        // Through onLayout on the amount view, decimal sizing runs again after that view lays out.
        realPriceOrAmountNumberView.onLayout { this.onLayoutComplete() }
        // Auto mode re-checks wrapping once the layout has a width; the other modes keep their
        // forced state.
        if (wrapMode == WrapMode.AUTO_WRAP) {
            this.runWhenLaidOut { switchWrapModeIfNecessary() }
        }

        // Decimal sizing with a null index, which gives the 6dp barrier margin; it does nothing
        // unless the decimal view is visible.
        updateDecimalText(null)
    }

    /**
     * Public way to re-run decimal sizing. Index 1 gives the barrier an 8dp bottom margin in wrap
     * mode, and any other value or null gives 6dp. It is skipped when the flag is off or the
     * decimal part is hidden.
     */
    fun updateDecimalText(index: Int?) {
        if (FeatureFlags74.isEnabled() && realPriceOrAmountDecimalNumberView.visibility == View.VISIBLE) {
            runWhenLaidOut { layoutOrAmountDecimal(index) }
        }
    }

    /**
     * Sizes the amount view from the space left on the first row. Negative leftover means wrap
     * mode: the amount is narrowed, the decimal view's end link is dropped and the suffix's end
     * points at the amount's start. Otherwise the barrier is hidden and the amount is widened by
     * half the decimal width, or pushed to bias 1 when that width is 0.
     */
    private fun layoutOrAmountDecimal(index: Int?) {
        val priceNumberViewWidth = realPriceOrAmountNumberView.width
        // Available width minus the full-size content: width 320, padding 10 + 10 and content 330
        // give -30.
        val lineWidth = this.width -
            paddingStart -
            paddingEnd -
            this.getTotalContentWidth(false)
        val decimalNumberViewWidth = this.realPriceOrAmountDecimalNumberViewWidth

        // Content width with the amount at its minimum, used to decide how far to shrink it.
        val priceDecimalLineWidth = this.getTotalContentWidth(true)

        if (lineWidth < 0) {
            // 此处代表折行模式。
            barrierLineWrap.show()
            val overflowWidth = -lineWidth
            // When even the minimum does not fit, the amount shrinks by its whole full-to-minimum
            // gap: a laid-out width of 90, full 80 and minimum 50 give 60.
            if(priceDecimalLineWidth > this.width -
                paddingStart -
                paddingEnd){
                barrierLineWrap.show()

                val newFlexSizeWidth = priceNumberViewWidth -
                        (realPriceOrAmountNumberViewWidth - realPriceOrAmountNumberViewMinWidth)
                this.updateConstraints {
                    clear(realPriceOrAmountDecimalNumberView.id, ConstraintSet.END)
                    this.getConstraint(realPriceSuffixCurrencySymbolView.id).layout.endToStart =
                        realPriceOrAmountNumberView.id

                    applyPriceConstraints(realPriceOrAmountNumberView)
                    setHorizontalBias(0f, realPriceOrAmountNumberView.id)
                    // Writes an explicit pixel width for the amount into the cloned set in place
                    // of wrap-content.
                    this.getConstraint(realPriceOrAmountNumberView.id).layout.mWidth =
                        newFlexSizeWidth

                    // Index 1 gives the barrier an 8dp bottom margin and anything else gives 6dp;
                    // setBottomMargin skips the call when the margin is already that value.
                    when(index ?: 0){
                        1->setBottomMargin(roundToPx(dpToPx(8)),barrierLineWrap)
                        else-> setBottomMargin(roundToPx(dpToPx(6)),barrierLineWrap)
                    }
                }
            }else{
                this.updateConstraints {
                    clear(realPriceOrAmountDecimalNumberView.id, ConstraintSet.END)
                    this.getConstraint(realPriceSuffixCurrencySymbolView.id).layout.endToStart =
                        realPriceOrAmountNumberView.id

                    // The shrink is half the overflow scaled by the ratio of full to minimum
                    // content. Overflow 30 gives 15, and full 330 against minimum 300 gives 1.1,
                    // so an amount 100 wide becomes 83.5, truncated to 83.
                    val halfOverflowWidth = overflowWidth / 2
                    val onlyPriceNumberLineOfAllPricineDecimalLineWidth = (this@PriceLayout.getTotalContentWidth(false)/priceDecimalLineWidth.toFloat())
                    val newFlexSizeWidth = priceNumberViewWidth -
                            onlyPriceNumberLineOfAllPricineDecimalLineWidth*halfOverflowWidth
                    applyPriceConstraints(realPriceOrAmountNumberView)

                    setHorizontalBias(0f, realPriceOrAmountNumberView.id)
                    this.getConstraint(realPriceOrAmountNumberView.id).layout.mWidth =
                        newFlexSizeWidth.toInt()
                    when(index ?: 0){
                        1->setBottomMargin(roundToPx(dpToPx(8)),barrierLineWrap)
                        else-> setBottomMargin(roundToPx(dpToPx(6)),barrierLineWrap)
                    }
                }
            }
        } else {
            // 此处代表非折行模式。
            barrierLineWrap.hide()
            this.updateConstraints {
                // Bias 1 is set only by the zero-decimal-width case below. While it is set, the
                // suffix's end link is cleared and its endToStart is reset to -1, the unset value,
                // which also removes the link wrap mode aims at the amount.
                if (this.getConstraint(realPriceOrAmountNumberView.id).layout.horizontalBias == 1f) {
                    clear(realPriceSuffixCurrencySymbolView.id, ConstraintSet.END)
                    this.getConstraint(realPriceSuffixCurrencySymbolView.id).layout.endToStart = -1
                }
                // With no visible decimal width, the amount is pushed to the end of its chain
                // instead of being resized.
                if(decimalNumberViewWidth==0){
                    this.getConstraint(realPriceOrAmountNumberView.id).layout.horizontalBias = 1f
                }else{
                    // Example: a decimal width of 24 widens an amount 100 wide to 112.
                    val overflowWidth = decimalNumberViewWidth/2
                    clear(realPriceOrAmountDecimalNumberView.id, ConstraintSet.END)
                    val newFlexSizeWidth = priceNumberViewWidth + overflowWidth
                    applyPriceConstraints(realPriceOrAmountNumberView)
                    setHorizontalBias(0f, realPriceOrAmountNumberView.id)
                    this.getConstraint(realPriceOrAmountNumberView.id).layout.mWidth =
                        newFlexSizeWidth
                }

                // The single-row state uses no barrier margin.
                setBottomMargin(0,barrierLineWrap)

            }
        }
    }

    /**
     * Runs from the amount view's onLayout callback; it waits for a non-zero width, then sizes
     * with the default margin.
     */
    private fun onLayoutComplete() {
        this.runWhenLaidOut {
            layoutOrAmountDecimal(null)
        }
    }

    /**
     * Overrides colors only for non-null fields, so null fields keep the current colors; a null
     * style changes nothing. priceTextColor covers both symbol views and the decimal, while
     * amountTextColor covers only the amount.
     */
    fun applyPriceStyle(priceStyle: PriceStyle?) {
        priceStyle ?: return
        if (priceStyle.discountTextColor != null) {
            discountView.setTextColorRes(priceStyle.discountTextColor)
        }
        if (priceStyle.discountBackgroundAttr != null) {
            discountView.background = GradientDrawableBuilder().apply {
                cornerRadius = PriceLayout.cornerRadius
                colorAttr = priceStyle.discountBackgroundAttr
            }.build(this.context)
        }
        if (priceStyle.intervalTipTextColor != null) {
            realPriceIntervalTipView.setTextColorRes(priceStyle.intervalTipTextColor)
        }
        if (priceStyle.priceTextColor != null) {
            realPricePrefixCurrencySymbolView.setTextColorRes(priceStyle.priceTextColor)
            realPriceOrAmountDecimalNumberView.setTextColorRes(priceStyle.priceTextColor)
            realPriceSuffixCurrencySymbolView.setTextColorRes(priceStyle.priceTextColor)
        }
        if (priceStyle.amountTextColor != null) {
            realPriceOrAmountNumberView.setTextColorRes(priceStyle.amountTextColor)
        }
        if (priceStyle.couponIconColorAttr != null) {
            couponIconView.imageTintList = ColorStateList.valueOf(priceStyle.couponIconColorAttr.resolve(context) ?: 0)
        }
        if (priceStyle.originalPriceTextColor != null) {
            originalPriceView.setTextColorRes(priceStyle.originalPriceTextColor)
        }
    }

    /**
     * Applies the style on every call but changes the wrap state only when the mode differs. The
     * forced modes flip forceWrapped and clear the original price's start link at most once per
     * flip, while AUTO_WRAP hands off to switchWrapModeIfNecessary after layout.
     */
    fun setWrapMode(wrapMode: WrapMode, priceStyle: PriceStyle?) {
        if (this.wrapMode != wrapMode) {
            this.wrapMode = wrapMode
            when (wrapMode) {
                WrapMode.AUTO_WRAP -> {
                    this.runWhenLaidOut { switchWrapModeIfNecessary() }
                }
                WrapMode.FORCE_WRAP -> {
                    if (!forceWrapped) {
                        forceWrapped = true
                        this.updateConstraints {
                            clear(originalPriceView.id, ConstraintSet.START)
                        }
                    }

                }
                WrapMode.NO_WRAP -> {
                    if (forceWrapped) {
                        forceWrapped = false
                        this.updateConstraints {
                            clear(originalPriceView.id, ConstraintSet.START)
                        }

                    }
                }
            }
        }

        applyPriceStyle(priceStyle)
    }

    /**
     * Visible children count their text width plus padding and margins, and hidden ones count 0.
     */
    private val discountViewWidth get() = if (discountView.isVisible) discountView.textWidth().toInt() + discountView.horizontalSpace else 0
    private val realPriceIntervalTipViewWidth get() = if (realPriceIntervalTipView.isVisible) realPriceIntervalTipView.textWidth().toInt() + realPriceIntervalTipView.horizontalSpace else 0
    private val realPricePrefixCurrencySymbolViewWidth get() = if (realPricePrefixCurrencySymbolView.isVisible) realPricePrefixCurrencySymbolView.textWidth().toInt() + realPricePrefixCurrencySymbolView.horizontalSpace else 0
    /**
     * Unlike the other estimates, this one is counted even when hidden and is measured from the
     * view's current text with a fresh paint set to font 12, the amount's own font.
     */
    private val realPriceOrAmountNumberViewWidth: Int
        get() {
            val paint = TuxTextPaint()
            paint.setTuxFont(12)
            return paint.measureText(realPriceOrAmountNumberView.text.toString()).toInt() + realPriceOrAmountNumberView.horizontalSpace
        }
    private val realPriceOrAmountDecimalNumberViewWidth get() = if (realPriceOrAmountDecimalNumberView.isVisible) realPriceOrAmountDecimalNumberView.textWidth().toInt() + realPriceOrAmountDecimalNumberView.horizontalSpace else 0
    private val realPriceSuffixCurrencySymbolViewWidth get() = if (realPriceSuffixCurrencySymbolView.isVisible) realPriceSuffixCurrencySymbolView.textWidth().toInt() + realPriceSuffixCurrencySymbolView.horizontalSpace else 0
    /**
     * The coupon counts its fixed size instead of a measured image.
     */
    private val couponIconViewWidth get() = if (couponIconView.isVisible) PriceLayout.couponIconSize + couponIconView.horizontalSpace else 0
    private val originalPriceViewWidth get() = if (originalPriceView.isVisible) originalPriceView.textWidth().toInt() + originalPriceView.horizontalSpace else 0

    /**
     * Decides whether the first row overflows and flips forceWrapped to match. AUTO_WRAP compares
     * the full content width against the whole view width with padding included, so content of 330
     * in a 320 view means wrap. Constraints are touched only when the state changes.
     */
    private fun switchWrapModeIfNecessary() {

        val enableFlexSize = when (wrapMode) {
            WrapMode.AUTO_WRAP -> {
                this.getTotalContentWidth(false).toInt() > this.width
            }
            WrapMode.FORCE_WRAP -> {
                true
            }
            WrapMode.NO_WRAP -> {
                false
            }
        }

        val isWrapped = this.forceWrapped

        when {
            enableFlexSize && !isWrapped -> {
                forceWrapped = true
                this.updateConstraints {
                    clear(originalPriceView.id, ConstraintSet.START)
                }
            }
            !enableFlexSize && isWrapped -> {
                forceWrapped = false
                this.updateConstraints {
                    clear(originalPriceView.id, ConstraintSet.START)
                }
            }
        }
    }

    /**
     * Runs after every property initializer above it, because Kotlin initializes in declaration
     * order; view fields declared below this block would still be null here.
     */
    init {
        addView(discountView)
        addView(realPriceIntervalTipView)
        addView(realPricePrefixCurrencySymbolView)
        addView(realPriceOrAmountNumberView)
        addView(realPriceOrAmountDecimalNumberView)
        addView(realPriceSuffixCurrencySymbolView)
        addView(couponIconView)
        addView(originalPriceView)
        addView(barrierLineWrap)


        // The discount label sits above the interval tip at the start. Prefix, amount, decimal,
        // suffix and coupon are chained left to right up to the parent end, each between the
        // parent top and the barrier. The original price spans the full width below.
        this.updateConstraints {
            connect(
                discountView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                discountView.id,
                ConstraintSet.END,
                realPricePrefixCurrencySymbolView.id,
                ConstraintSet.START
            )
            connect(
                discountView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                discountView.id,
                ConstraintSet.BOTTOM,
                realPriceIntervalTipView.id,
                ConstraintSet.TOP
            )



            connect(
                realPriceIntervalTipView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                realPriceIntervalTipView.id,
                ConstraintSet.END,
                realPricePrefixCurrencySymbolView.id,
                ConstraintSet.START
            )
            connect(
                realPriceIntervalTipView.id,
                ConstraintSet.TOP,
                discountView.id,
                ConstraintSet.BOTTOM
            )
            connect(
                realPriceIntervalTipView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )



            connect(
                realPricePrefixCurrencySymbolView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                realPricePrefixCurrencySymbolView.id,
                ConstraintSet.END,
                realPriceOrAmountNumberView.id,
                ConstraintSet.START
            )
            connect(
                realPricePrefixCurrencySymbolView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                realPricePrefixCurrencySymbolView.id,
                ConstraintSet.BOTTOM,
                barrierLineWrap.id,
                ConstraintSet.TOP
            )

            connect(
                realPriceOrAmountNumberView.id,
                ConstraintSet.START,
                realPricePrefixCurrencySymbolView.id,
                ConstraintSet.END
            )
            connect(
                realPriceOrAmountNumberView.id,
                ConstraintSet.END,
                realPriceOrAmountDecimalNumberView.id,
                ConstraintSet.START
            )

            connect(
                realPriceOrAmountNumberView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                realPriceOrAmountNumberView.id,
                ConstraintSet.BOTTOM,
                barrierLineWrap.id,
                ConstraintSet.TOP
            )

            connect(
                realPriceOrAmountDecimalNumberView.id,
                ConstraintSet.START,
                realPriceOrAmountNumberView.id,
                ConstraintSet.END
            )
            connect(
                realPriceOrAmountDecimalNumberView.id,
                ConstraintSet.END,
                realPriceSuffixCurrencySymbolView.id,
                ConstraintSet.START
            )
            connect(
                realPriceOrAmountDecimalNumberView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                realPriceOrAmountDecimalNumberView.id,
                ConstraintSet.BOTTOM,
                barrierLineWrap.id,
                ConstraintSet.TOP
            )



            connect(
                realPriceSuffixCurrencySymbolView.id,
                ConstraintSet.START,
                realPriceOrAmountDecimalNumberView.id,
                ConstraintSet.END
            )
            connect(
                realPriceSuffixCurrencySymbolView.id,
                ConstraintSet.END,
                couponIconView.id,
                ConstraintSet.START
            )
            connect(
                realPriceSuffixCurrencySymbolView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                realPriceSuffixCurrencySymbolView.id,
                ConstraintSet.BOTTOM,
                barrierLineWrap.id,
                ConstraintSet.TOP
            )


            connect(
                couponIconView.id,
                ConstraintSet.START,
                realPriceSuffixCurrencySymbolView.id,
                ConstraintSet.END
            )
            connect(
                couponIconView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )

            connect(
                couponIconView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                couponIconView.id,
                ConstraintSet.BOTTOM,
                barrierLineWrap.id,
                ConstraintSet.TOP
            )



            connect(
                originalPriceView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            connect(
                originalPriceView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            connect(
                originalPriceView.id,
                ConstraintSet.TOP,
                barrierLineWrap.id,
                ConstraintSet.TOP
            )
            connect(
                originalPriceView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )



            // Wrap-content heights are set for the row children and the barrier.
            constrainHeight(
                discountView.id,
                ConstraintSet.WRAP_CONTENT
            )
            constrainHeight(
                realPriceIntervalTipView.id,
                ConstraintSet.WRAP_CONTENT
            )
            constrainHeight(
                realPricePrefixCurrencySymbolView.id,
                ConstraintSet.WRAP_CONTENT
            )
            constrainHeight(
                realPriceOrAmountNumberView.id,
                ConstraintSet.WRAP_CONTENT
            )
            constrainHeight(
                realPriceOrAmountDecimalNumberView.id,
                ConstraintSet.WRAP_CONTENT
            )
            constrainHeight(
                realPriceSuffixCurrencySymbolView.id,
                ConstraintSet.WRAP_CONTENT
            )
            constrainHeight(
                couponIconView.id,
                ConstraintSet.WRAP_CONTENT
            )
            constrainHeight(
                barrierLineWrap.id,
                ConstraintSet.WRAP_CONTENT
            )
        }
    }

    /**
     * Pixel sizes are computed once, when the companion is first used; cornerRadius fixes its
     * FeatureFlags74 choice at that moment.
     */
    companion object {
        @JvmField
        val horizontalGap = roundToPx(dpToPx(3))
        @JvmField
        val verticalGap = roundToPx(dpToPx(2))
        @JvmField
        val sideGap = roundToPx(dpToPx(4))
        @JvmField
        val verticalPadding = roundToPx(dpToPx(2))
        @JvmField
        val cornerRadius = if (FeatureFlags74.isEnabled()) dpToPx(6) else dpToPx(4)
        @JvmField
        val couponIconSize = roundToPx(dpToPx(16))

        /**
         * Runs the callback now if the view already has a width, and otherwise on its next layout
         * through onLayout; a width of 0 therefore always defers.
         */
        @JvmStatic
        fun View.runWhenLaidOut(callback: () -> Unit) {
            if (this.width > 0) {
                callback()
            } else {
                this.onLayout {
                    callback()
                }
            }
        }

        /**
         * Clones the current constraints from the children, edits the clone, then applies it, so
         * each call starts from the state the previous call left and edits build up.
         */
        @JvmStatic
        fun ConstraintLayout.updateConstraints(
            changedCz: ConstraintSetBuilder.() -> kotlin.Unit,
        ) {
            val cz = ConstraintSetBuilder()
            cz.clone(this)
            cz.changedCz()
            cz.applyTo(this)
        }

        /**
         * Padding plus start and end margins; the margins count as 0 when the layout params carry
         * none.
         */
        @JvmStatic
        val View.horizontalSpace: Int
            get() = paddingStart + paddingEnd + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                ?: 0) + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)

        // 宽高受约束限制，水平偏移归零并以紧凑链排列
        @JvmStatic
        fun ConstraintSetBuilder.applyPriceConstraints(view: View) {
            this.getConstraint(view.id).layout.constrainedWidth = true
            this.getConstraint(view.id).layout.constrainedHeight = true
            this.setHorizontalBias(0f, view.id)
            this.setHorizontalChainStyle(view.id, 2)
        }

        /**
         * Calls setMarginBottom only when the value differs, treating layout params without
         * margins as 0.
         */
        @JvmStatic
        fun setBottomMargin(margin: Int, view: View){
            val oldBottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            if(oldBottomMargin != margin){
                view.setMarginBottom(margin)
            }
        }
    }

}
