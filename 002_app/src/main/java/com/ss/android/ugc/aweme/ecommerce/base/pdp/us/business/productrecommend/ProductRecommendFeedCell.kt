/*
 * Binds one recommended product into a feed card: cover image, title, logistics label, promotion
 * text or flash-sale countdown, prices, cart button, and click and impression tracking.
 * onBindItemView does all of this in a fixed order. Its promotion step does one of three things:
 * it shows a plain promotion text, starts a CountDownState whose ticks call
 * updateFlashSaleCountdown, or falls back to bindTagTexts for price tags. countDownState is the
 * only state that outlives a bind. Each bind resets the previous timer before a new one may be
 * stored, and onDestroy can release it.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.ui.ButtonStatus
import app.ui.CharSequenceUtils
import app.ui.ClickTracker
import app.ui.CountDownState
import app.ui.CountdownTextView
import app.ui.DensityConverter
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventParams
import app.ui.FlashSaleCountdownView
import app.ui.GradientDrawableBuilder
import app.ui.GsonProvider
import app.ui.IconResolver
import app.ui.ImageLoader
import app.ui.ImageProviderConfig
import app.ui.ImpressionTracker
import app.ui.LaneParamsReader
import app.ui.LogisticsLabelView
import app.ui.PaymentLogger
import app.ui.PdpResourcePreloader
import app.ui.PdpSettings
import app.ui.PriceLabelLayout
import app.ui.PriceTextBuilder
import app.ui.ProductRecommendItem
import app.ui.ProductRecommendShowCallback
import app.ui.ProductRecommendTracker
import app.ui.PromotionLabelUtils
import app.ui.ProtectorSettingsManager
import app.ui.RichTextBinder
import app.ui.ScaleType2
import app.ui.StringUtils
import app.ui.TextStyleSpan
import app.ui.ThemeUtils
import app.ui.TimerCalculator
import app.ui.TrackClickOptions
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TagInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import provider.PdpDataProvider
import slot.AigcSlotHelper
import online.lihon.tiktok.R

/**
 * A cell is reused across items, so every view it may have shown for an earlier item is set back
 * to visible or gone during each bind.
 */
class ProductRecommendFeedCell : PowerCell<ProductRecommendItem>() {

    /**
     * Holds the loader built by getImageLoader when featureFlag is zero or more, so later calls
     * reuse the same instance.
     */
    var fallbackImageLoader: AigcSlotHelper? = null
    /**
     * This is the timer started for the current item's flash-sale label. It stays null when no
     * countdown was set up, and a later bind or onDestroy resets it.
     */
    var countDownState: CountDownState? = null
    /**
     * Refreshed on each bind from the lane context attached to itemView; it is null when itemView
     * has no such context.
     */
    var laneParams: LaneParams? = null
    /**
     * Read once when the cell is built, so a later change to ImageProviderConfig.mode does not
     * switch the loader strategy of an existing cell.
     */
    val featureFlag: Int = ImageProviderConfig.mode
    /**
     * Each lazy view lookup runs findViewById at most once, on first access, which is after
     * onCreateItemView has inflated itemView.
     */
    val flashSaleViewLazy: Lazy<FlashSaleCountdownView> = lazy { itemView.findViewById<FlashSaleCountdownView>(R.id.flash_sale_countdown) }
    val productImageLazy: Lazy<SmartImageView> = lazy { itemView.findViewById<SmartImageView>(R.id.product_cover_image) }
    val titleViewLazy: Lazy<TuxTextView> = lazy { itemView.findViewById<TuxTextView>(R.id.product_title) }
    val cartButtonLazy: Lazy<TuxIconView> = lazy { itemView.findViewById<TuxIconView>(R.id.add_to_cart_button) }
    val placeholderLazy: Lazy<SmartImageView> = lazy { itemView.findViewById<SmartImageView>(R.id.product_placeholder_image) }
    val countDownIconLazy: Lazy<TuxIconView> = lazy { itemView.findViewById<TuxIconView>(R.id.ta5) }
    val dividerLazy: Lazy<View> = lazy { itemView.findViewById<View>(R.id.product_card_divider) }
    /**
     * This is non-null exactly when featureFlag is negative; getImageLoader relies on that to use
     * the non-null assertion safely.
     */
    val imageLoaderLazy: Lazy<PdpDataProvider>? = if (featureFlag < 0) lazy<PdpDataProvider> { AigcSlotHelper() } else null

    fun getFlashSaleView(): FlashSaleCountdownView {
        return flashSaleViewLazy.value
    }

    fun getTitleView(): TuxTextView {
        return titleViewLazy.value
    }

    /**
     * Both branches hand out one loader per cell: either the lazy value or the cached
     * fallbackImageLoader, which is created on the first call.
     */
    fun getImageLoader(): PdpDataProvider {
        if (this.featureFlag < 0) {
            return imageLoaderLazy!!.value
        }

        var imageLoader = this.fallbackImageLoader
        if (imageLoader == null) {
            imageLoader = AigcSlotHelper()
            this.fallbackImageLoader = imageLoader
        }

        return imageLoader
    }

    /**
     * The view model is scoped to the current fragment and keyed by its class name, so cells under
     * the same fragment share one PdpViewModel. The result is null when no fragment is found, and
     * then onBindItemView passes null page values to tracking.
     */
    fun getPdpViewModel(): PdpViewModel? {
        val fragment = getCurrentFragment()
        if (fragment != null) {
            return ViewModelProviders.of(fragment).get(
                PdpViewModel::class.java.name,
                PdpViewModel::class.java)
        }
        return null
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setupClickTrack(productItem: ProductRecommendItem, enablePlayButton: Boolean, pageValues: Map<String, Any?>?) {
        val tile = productItem.tile
        val revertExtra = tile?.logExtra

        try {
            val gson = GsonProvider.getGson()
            val protectorSettings = ProtectorSettingsManager.getSettings()
            // The protector setting chooses how the map type is described to Gson: through Kotlin
            // reflection when useKotlinType is set, otherwise through an anonymous TypeToken
            // subclass.
            val typeToken: Type = if (protectorSettings != null && protectorSettings.useKotlinType) {
                typeOf<Map<String, Any>>().javaType
            } else {
                object : TypeToken<Map<String, Any>>() {}.type
            }
            // Any exception of type s raised while parsing logExtra is swallowed, so malformed
            // JSON never stops the click binding below it.
            GsonProtectorUtils.fromJson<Any>(gson, revertExtra, typeToken) as? Map<*, *>
        } catch (e: s) {
        }

        ClickTracker.bind(this.itemView, TrackClickOptions()) {
            ProductRecommendTracker.onClick(tile, productItem, this, pageValues, enablePlayButton)
        }
    }

    /**
     * This is the listener for every CountDownState tick and is also called once right after the
     * timer starts. Only currentState 2 with at most 86400000 ms left (24 hours) shows the
     * countdown. A state of 2 with more time left returns with nothing changed, and any other
     * state hides the flash sale and falls back to price tags.
     */
    fun updateFlashSaleCountdown(currentState: Int,
                                 remainingTime: Long,
                                 countdownTextAlign: Int?) {
        if (2 == currentState) {
            if (remainingTime <= 86400000L) {
                ViewUtils.setFlashSaleVisibility(getFlashSaleView(), View.VISIBLE)
                val saleView = getFlashSaleView()
                // The countdown text is created lazily with a width that fits "23:59:59"
                if (saleView.countdownTextView == null) {
                    // Built only once per flash-sale view; later ticks reuse the same text view
                    // and only rewrite its text.
                    val countdownText = CountdownTextView(saleView.context, null, 6)
                    countdownText.setTuxFont(saleView.countdownFont)
                    countdownText.setTextColorRes(R.attr.a2j)
                    countdownText.setMaxLines(1)
                    val padding: Int? = 4
                    if (countdownTextAlign != null) {
                        // This sizing runs only when an alignment is supplied, which
                        // onBindItemView always does by passing 0.
                        countdownText.setupWidth(countdownTextAlign, DimenUtils.round(DpConverter.toPx(padding!!)), "23:59:59")
                    }
                    saleView.countdownTextView = countdownText
                    val paint = countdownText.paint
                    // The width is the measured width of the widest time string plus 4 dp of
                    // padding, so the text view does not resize as digits change. It falls back to
                    // just the padding when there is no paint.
                    val width = (if (paint != null) paint.measureText("23:59:59").toInt() else 0) +
                        DimenUtils.round(DpConverter.toPx(padding!!))
                    val addedView = saleView.countdownTextView
                    // The -1 is MATCH_PARENT for height. The width stays fixed at the value
                    // measured above.
                    val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(width, -1)
                    params.marginStart = DensityConverter.dpToPx(2)
                    saleView.addView(addedView, params)
                }
                // Inside this branch remainingTime is already at most 24 hours, so newState is 1
                // only when the time has gone negative.
                val newState = if (remainingTime <= 86400000L && remainingTime >= 0L) 2 else 1
                // onBindItemView sets countdownState to 0, so the first tick always takes this
                // path and applies the countdown's visibility.
                if (saleView.countdownState != newState) {
                    saleView.countdownState = newState
                    val countdownText = saleView.countdownTextView
                    if (countdownText != null) {
                        ViewUtils.setCountdownVisibility(countdownText, if (2 == newState) View.VISIBLE else View.GONE)
                    }
                }
                val countdownView: View? = saleView.countdownTextView
                if (countdownView != null && countdownView.visibility == View.VISIBLE) {
                    // While the countdown shows, the info text is limited to 72 dp. The bind step
                    // sets 132 dp while the countdown is hidden.
                    saleView.infoTextView?.setMaxWidth(DimenUtils.round(DpConverter.toPx(72)))
                }
                val countdownText: TextView? = saleView.countdownTextView
                if (countdownText != null) {
                    val textAlign = countdownTextAlign ?: 0
                    // Example: 3725000 ms gives 3725 s, 62 total minutes and 1 total hour, so
                    // hours 1, minutes 2, seconds 5 become "01:02:05". With textAlign 1 and 125000
                    // ms, the hours are dropped and the result is "02:05".
                    val totalSeconds = remainingTime / 1000
                    val totalMinutes = totalSeconds / 60
                    val totalHours = totalMinutes / 60
                    val seconds = totalSeconds % 60
                    val minutes = totalMinutes % 60
                    val hours = totalHours % 24
                    val builder = StringBuilder()
                    // Hours are left out only when textAlign is 1 and no full hour remains
                    if (textAlign != 1 || hours > 0L) {
                        builder.append(if (hours < 10L) "0$hours" else hours.toString())
                        builder.append(':')
                    }
                    countdownText.text = builder
                        .append(if (minutes < 10L) "0$minutes" else minutes.toString())
                        .append(':')
                        .append(if (seconds < 10L) "0$seconds" else seconds.toString())
                        .toString()
                }
            }
            return
        }
        // This is reached for any state other than 2. The card goes back to the tag-based price
        // layout of the current item.
        PaymentLogger.log("no need to show flash sale, currentState = $currentState")
        ViewUtils.setFlashSaleVisibility(getFlashSaleView(), View.GONE)
        ViewUtils.setIconVisibility(countDownIconLazy.value, View.GONE)
        val tags = getItem()?.tile?.tagList
        bindTagTexts(itemView, tags)
    }

    /**
     * The order matters. Page values and lane params come first, then the old timer is reset, and
     * only then can the promotion step start a new one. The cover, title, logistics label,
     * promotion, price, click, cart and impression are bound afterwards.
     */
    override fun onBindItemView(item: ProductRecommendItem, payloads: List<Any>) {
        val productRecommendItem = item

        val pageValue: Map<String, Any?>? = getPdpViewModel()?.valueSource
            ?.getValues(EventParams(productRecommendItem.trackInfo.params, null))
        val laneContext = LaneParamsReader.getLaneContext(this.itemView)
        this.laneParams = if (laneContext != null) {
            LaneParamsReader.getLaneParams(laneContext, "lib_track_builtin_lane_business")
        } else {
            null
        }

        // This stops the timer of the item this cell showed before. Without it, its ticks would
        // keep writing into this reused card.
        this.countDownState?.reset()
        val product = productRecommendItem.tile

        val imageRequest = ImageLoader.fromImage(product.cover)
        imageRequest.scaleType = ScaleType2.FIT_CENTER
        imageRequest.placeholderResId = R.drawable.b7_
        imageRequest.placeholderScaleType = ScaleType2.CENTER
        // Every cover request carries the same tag string, which marks requests from this cell
        // type.
        imageRequest.setTag("PdpProductRecommendVH")

        val imageLoader = getImageLoader()
        this.itemView.context
        // The placeholder color comes from the loader picked by getImageLoader, so it follows
        // featureFlag.
        imageRequest.placeholderColor = imageLoader.getPlaceholderColor()
        imageRequest.into(productImageLazy.value)

        ViewUtils.loadImage(imageRequest)

        ThemeUtils.applyColors(productImageLazy.value, this.getImageLoader().getThemeColor(),
            this.getImageLoader().getThemeColor())
        // This lays a black overlay with alpha 7 out of 255 over the cover using SRC_OVER, a faint
        // tint on top of the image.
        productImageLazy.value.setColorFilter(Color.argb(7, 0, 0, 0), PorterDuff.Mode.SRC_OVER)

        // A rich-text title takes precedence over the plain title. When both are null, the title
        // keeps whatever text it had from an earlier bind.
        if (product.richTextTitle != null) {
            RichTextBinder.bind(getTitleView(), product.richTextTitle,
                "${productRecommendItem.titlePrefix} + ${productRecommendItem.titleSuffix}", null)
        } else if (product.title != null) {
            this.getTitleView().text = product.title
        }

        this.getTitleView().setTuxFont(61)
        this.getTitleView().setTextColorRes(R.attr.a2a)
        // The line count falls back to 2 when there is no feedUiConfig or no titleMaxLine.
        this.getTitleView().setMaxLines(product.feedUiConfig?.titleMaxLine ?: 2)

        // The minimum height follows the line setting: 17 for single-line titles, 32 otherwise,
        // passed without dp conversion.
        if (product.feedUiConfig?.titleMaxLine == 1) {
            this.getTitleView().setMinimumHeight(17)
        } else {
            this.getTitleView().setMinimumHeight(32)
        }

        val divider = dividerLazy.value
        ViewUtils.setViewVisibility(if (productRecommendItem.dividerVisible) View.VISIBLE else View.GONE, divider)

        val labels = product.placementLabels
        val coverLabel = product.coverLabel
        val logisticsLabelView = itemView.findViewById<LogisticsLabelView>(R.id.of6)

        // The logistics label shows only when some placement label has placement 3 and the cover
        // label carries ecRichText. Every other case hides it and notifies VisibilityAnimator of
        // the change.
        val richTextPresent = labels != null && labels.isNotEmpty() && labels.any { it.placement == 3 }

        if (!richTextPresent) {
            val visibility = logisticsLabelView.visibility
            logisticsLabelView.visibility = View.GONE
            VisibilityAnimator.onVisibilityChanged(visibility, View.GONE, logisticsLabelView)
        } else {
            val richText = coverLabel?.ecRichText
            if (coverLabel != null && richText != null) {
                val visibility = logisticsLabelView.visibility
                logisticsLabelView.visibility = View.VISIBLE
                VisibilityAnimator.onVisibilityChanged(visibility, View.VISIBLE, logisticsLabelView)
                RichTextBinder.bind(logisticsLabelView.richTextView, richText, "pdp_recommend_logistics", null)

                val backgroundColor = coverLabel.backgroundColor
                val cornerModel = coverLabel.corner

                if (backgroundColor != null) {
                    val token = backgroundColor.token
                    // A theme token, when present, is resolved first. The raw color strings are
                    // used only when that yields nothing.
                    val colorRes = if (token != null) {
                        IconResolver.resolveColorRes(logisticsLabelView.context, token)
                    } else {
                        null
                    }
                    val bgColor: Int? = colorRes ?: run {
                        val colorStr = if (ThemeUtils.isDarkMode(logisticsLabelView.context, null)) {
                            backgroundColor.darkColor
                        } else {
                            backgroundColor.color
                        }
                        // The dark-mode string is picked when the theme is dark. A string that
                        // Color.parseColor rejects becomes null, and then the label gets no
                        // background.
                        runCatching { Color.parseColor(colorStr) }.getOrNull()
                    }
                    if (bgColor == null) {
                        logisticsLabelView.setBackground(null)
                    } else {
                        val radius = cornerModel?.radius ?: 0f
                        val radiusPx = DpConverter.toPx(radius)
                        // Position flags are ordered top-left, top-right, bottom-right, bottom-left
                        val positions = cornerModel?.position ?: listOf(0, 0, 0, 0)
                        val drawableBuilder = GradientDrawableBuilder()
                        drawableBuilder.color = bgColor
                        // Example: position [1, 1, 0, 0] with radius 4 rounds only the top two
                        // corners by the pixel value of 4 dp. A shorter list leaves the missing
                        // corners square, because getOrNull returns null.
                        drawableBuilder.topLeftRadius = if (positions.getOrNull(0) == 1) radiusPx else 0f
                        drawableBuilder.topRightRadius = if (positions.getOrNull(1) == 1) radiusPx else 0f
                        drawableBuilder.bottomRightRadius = if (positions.getOrNull(2) == 1) radiusPx else 0f
                        drawableBuilder.bottomLeftRadius = if (positions.getOrNull(3) == 1) radiusPx else 0f
                        logisticsLabelView.setBackground(drawableBuilder.build(logisticsLabelView.context))
                    }
                } else {
                    logisticsLabelView.setBackground(null)
                }
            } else {
                val visibility = logisticsLabelView.visibility
                logisticsLabelView.visibility = View.GONE
                VisibilityAnimator.onVisibilityChanged(visibility, View.GONE, logisticsLabelView)
            }
        }

        // The labeled run lets any branch below leave with return@promotion. That skips the
        // fallback at the end, which hides the flash sale and binds tag texts, so that fallback
        // runs only when no placement label qualifies.
        run promotion@{
            val promotionPlacements = product.placementLabels
            if (promotionPlacements != null && promotionPlacements.isNotEmpty()) {
                for (info in promotionPlacements) {
                    // Only the first placement-1 entry whose promotion labels pass
                    // PromotionLabelUtils.isValid is handled. The loop always ends after handling
                    // it.
                    if (info.placement != 1) continue
                    val infoPromotionLabels = info.promotionLabels
                    if (infoPromotionLabels == null || !PromotionLabelUtils.isValid(infoPromotionLabels)) continue

                    val anchorView = itemView
                    val placementLabels = product.placementLabels
                    val textView = anchorView.findViewById<TuxTextView>(R.id.tan)
                    val iconViewLeft = anchorView.findViewById<TuxIconView>(R.id.x2p)
                    val tvPriceOrigin = anchorView.findViewById<TuxTextView>(R.id.v24)
                    val tvPrice = anchorView.findViewById<TuxTextView>(R.id.ts4)
                    val tvPriceCombined = anchorView.findViewById<TuxTextView>(R.id.uj6)
                    val vDivider = anchorView.findViewById<View>(R.id.gaq)
                    // Before the label is chosen, the price tag views are hidden and the promotion
                    // text view is shown. If a lookup below returns early, the card keeps this
                    // state.
                    ViewUtils.setTextVisibility(textView, View.VISIBLE)
                    ViewUtils.setTextVisibility(tvPrice, View.GONE)
                    ViewUtils.setIconVisibility(iconViewLeft, View.GONE)
                    ViewUtils.setTextVisibility(tvPriceCombined, View.GONE)
                    ViewUtils.setViewVisibility(View.GONE, vDivider)
                    ViewUtils.setTextVisibility(tvPriceOrigin, View.GONE)
                    if (placementLabels == null) return@promotion
                    // This search starts again from the first placement-1 entry, which may differ
                    // from the entry that passed validation in the loop.
                    val placementLabel = placementLabels.firstOrNull { it.placement == 1 } ?: return@promotion
                    val promotionLabels = placementLabel.promotionLabels ?: return@promotion
                    val promotionLabel = promotionLabels.firstOrNull { it.text != null } ?: return@promotion
                    // Type 4 turns the label into a flash sale: its text becomes the countdown
                    // info, the countdown icon shows, and the promotion text hides.
                    if (promotionLabel.type == 4) {
                        val currentItem = getItem() ?: return@promotion
                        ViewUtils.setTextVisibility(anchorView.findViewById<TuxTextView>(R.id.tan), View.GONE)
                        ViewUtils.setIconVisibility(anchorView.findViewById<TuxIconView>(R.id.ta5), View.VISIBLE)
                        ViewUtils.setFlashSaleVisibility(this.getFlashSaleView(), View.VISIBLE)
                        getFlashSaleView().setCountDownInfo(promotionLabel.text)
                        val saleView = getFlashSaleView()
                        // Resetting the state to 0 forces the first updateFlashSaleCountdown call
                        // to apply visibility. Until then the countdown text stays hidden and the
                        // info text may take 132 dp.
                        saleView.countdownState = 0
                        saleView.infoTextView?.setMaxWidth(DimenUtils.round(DpConverter.toPx(132)))
                        val countdownText = saleView.countdownTextView
                        if (countdownText != null) {
                            ViewUtils.setCountdownVisibility(countdownText, View.GONE)
                        }
                        val countdownStart = currentItem.countdownStart
                        val countdownEnd = currentItem.countdownEnd
                        val countdownTextAlign: Int? = 0
                        if (getItem() != null) {
                            val state = CountDownState()
                            val countdown = promotionLabel.countdown
                            // The item's countdown bounds are combined with the label's own start
                            // and end times. A null result leaves the flash sale in its initial
                            // state, and the unstarted state is still stored.
                            val timerInfo = TimerCalculator.calculate(countdownStart, countdownEnd,
                                countdown?.startTime, countdown?.endTime)
                            if (timerInfo != null) {
                                state.update(timerInfo)
                                if (state.isRunning()) {
                                    state.update(timerInfo)
                                    if (state.isRunning()) {
                                        // From here on, every tick re-enters
                                        // updateFlashSaleCountdown with alignment 0, so hours are
                                        // always shown.
                                        state.setListener { currentState: Int, remainingTime: Long ->
                                            updateFlashSaleCountdown(currentState, remainingTime, countdownTextAlign)
                                        }
                                        CountDownState.start(state)
                                        PaymentLogger.log("count down first show state = ${state.currentState}")
                                        updateFlashSaleCountdown(state.currentState, state.remainingTime, countdownTextAlign)
                                    } else {
                                        PaymentLogger.log("count down is out of time")
                                    }
                                } else {
                                    // A timer that is not running after the first update means the
                                    // sale has ended, so the card falls back to the tag-based
                                    // price layout.
                                    ViewUtils.setFlashSaleVisibility(getFlashSaleView(), View.GONE)
                                    ViewUtils.setIconVisibility(countDownIconLazy.value, View.GONE)
                                    val tags = getItem()?.tile?.tagList
                                    bindTagTexts(this.itemView, tags)
                                    PaymentLogger.log("count down is out of time")
                                }
                            }
                            // The state is kept even when it was not started, so the next bind or
                            // onDestroy can reset it.
                            this.countDownState = state
                        }
                    } else {
                        // Any other label type is shown as plain text with no flash sale and no
                        // countdown icon.
                        textView.setText(promotionLabel.text)
                        ViewUtils.setFlashSaleVisibility(getFlashSaleView(), View.GONE)
                        ViewUtils.setIconVisibility(anchorView.findViewById<TuxIconView>(R.id.ta5), View.GONE)
                    }
                    return@promotion
                }
            }
            ViewUtils.setFlashSaleVisibility(getFlashSaleView(), View.GONE)
            bindTagTexts(itemView, product.tagList)
        }

        val price = product.price
        if (price != null) {
            // The price line is built as the optional prefix with its own font weight, then a
            // space, then the formatted current price, then a trailing space. Example: prefix
            // "From" gives "From " followed by the price and " ".
            val displayPrice = SpannableStringBuilder()
            val discount = price.pricePrefix
            if (discount != null && StringUtils.hasText(discount)) {
                displayPrice.append(discount)
                val span = TextStyleSpan(
                    fontWeight = 82,
                    shouldFakeBold = false
                )
                val length = discount.length
                try {
                    // A failure while setting the span is ignored, so the prefix still shows, just
                    // unstyled.
                    displayPrice.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
                displayPrice.append(" ")
            }
            val currencyPrice = price.buildPrice(82, 22, 82)
            if (CharSequenceUtils.isNotEmpty(currencyPrice) && currencyPrice != null) {
                displayPrice.append(currencyPrice)
                displayPrice.append(" ")
            }
            // The origin price goes into one of two text views depending on whether the layout is
            // COMBINED.
            val textView = if (product.feedUiConfig?.priceLabelLayout != PriceLabelLayout.COMBINED.value)
                itemView.findViewById<TuxTextView>(R.id.xgc)
            else itemView.findViewById<TuxTextView>(R.id.xgd)
            ViewUtils.setTextVisibility(textView, View.GONE)
            // The origin price view is hidden first and shown only when the bound item sets
            // priceVisible.
            if (getItem()?.priceVisible == true) {
                ViewUtils.setTextVisibility(textView, View.VISIBLE)
            }
            val originPriceBuilder = PriceTextBuilder()
            // The first argument is 0 when symbolPosition is 1 and 1 in every other case. Missing
            // format or symbol strings become empty strings.
            originPriceBuilder.setPrice(
                if (price.symbolPosition == 1) 0 else 1,
                price.originPriceFormat ?: "",
                price.currencySymbol ?: "",
                "",
            )
            originPriceBuilder.priceFont = 71
            originPriceBuilder.symbolFont = 71
            originPriceBuilder.textColorAttr = R.attr.a2d
            originPriceBuilder.strikeThrough = true
            val originPrice = originPriceBuilder.build(itemView.context)
            // An empty origin price leaves the text view's earlier content in place.
            if (CharSequenceUtils.isNotEmpty(originPrice) && originPrice != null) {
                textView.text = originPrice
            }
            itemView.findViewById<TextView>(R.id.t0c).text = displayPrice
        }

        // The click listener is set again on every bind, so it always tracks the current item and
        // its pageValue.
        ViewUtils.setOnClick({ _ ->
            setupClickTrack(productRecommendItem, false, pageValue)
        }, this.itemView)

        // A null skuIds list counts as 0 SKUs in the impression callback.
        val skuCount = product.skuIds?.size ?: 0
        val cartButton = productRecommendItem.tile.cartButton
        val hasVisibleCartButton = cartButton != null && cartButton.buttonStatus == ButtonStatus.ENABLE.value
        // The cart button is hidden first and shown only when its status equals ENABLE. Only then
        // does it get its click tracker, so a reused card cannot keep the previous item's visible
        // button.
        ViewUtils.setIconVisibility(cartButtonLazy.value, View.GONE)
        if (hasVisibleCartButton) {
            ViewUtils.setIconVisibility(cartButtonLazy.value, View.VISIBLE)
            ViewUtils.setOnClick({ _ ->
                ProductRecommendTracker.onCartClick(this, productRecommendItem, product)
            }, cartButtonLazy.value)
        }
        // logExtra is passed as a lambda, so it is read when the impression fires rather than at
        // bind time.
        ImpressionTracker.observe(this.itemView, { product.logExtra },
            ProductRecommendShowCallback(this, productRecommendItem, product, hasVisibleCartButton, pageValue, skuCount))
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The view is inflated without attaching it to parent; the list adds it itself.
        return PdpResourcePreloader.inflate(parent.context, R.layout.atx, parent, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is released on destroy only when the setting allows it. Otherwise the last
        // countDownState stays referenced.
        if (PdpSettings.releaseCountdownOnDestroy()) {
            countDownState?.reset()
            countDownState = null
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
    }

    /**
     * These helpers take itemView explicitly, so they work from the bind path and from the
     * countdown listener alike.
     */
    companion object {
        // Tag type 302 fills the price text, tag type 301 the origin price text
        @JvmStatic
        fun bindTagTexts(itemView: View, tags: List<TagInfo>?) {
            // After this runs, the promotion text and the right icon are always hidden. The left
            // icon shows only with a 302 text, and the divider only when both 302 and 301 texts
            // exist. The combined price view is hidden when there is no 302 text and otherwise
            // keeps its current visibility.
            val ivLeft = itemView.findViewById<TuxIconView>(R.id.x2p)
            val tvPriceOrigin = itemView.findViewById<TuxTextView>(R.id.v24)
            val tvPrice = itemView.findViewById<TuxTextView>(R.id.ts4)
            val tvPriceCombined = itemView.findViewById<TuxTextView>(R.id.uj6)
            val vDivider = itemView.findViewById<View>(R.id.gaq)
            val ivRight = itemView.findViewById<TuxIconView>(R.id.ta5)

            ViewUtils.setTextVisibility(tvPrice, View.VISIBLE)
            ViewUtils.setIconVisibility(ivLeft, View.VISIBLE)
            ViewUtils.setViewVisibility(View.VISIBLE, vDivider)
            ViewUtils.setTextVisibility(tvPriceOrigin, View.VISIBLE)
            // Both texts are cleared first, so a tag missing for this item never leaves the
            // previous item's text behind.
            tvPrice.setText("")
            tvPriceOrigin.setText("")
            ViewUtils.setTextVisibility(itemView.findViewById<TuxTextView>(R.id.tan), View.GONE)
            ViewUtils.setIconVisibility(ivRight, View.GONE)
            val priceTagStyleInfo = tags?.find { it.tagType == 302 }
            // A tag whose text is null or empty counts as absent. Only the first tag of each type
            // is used.
            val hasPriceTagStyleText = priceTagStyleInfo?.text?.isNotEmpty() == true

            val priceTagUnderlineInfo = tags?.find { it.tagType == 301 }
            val hasPriceTagUnderlineText = priceTagUnderlineInfo?.text?.isNotEmpty() == true
            if (hasPriceTagStyleText) {
                tvPrice.setText(priceTagStyleInfo?.text)
                tvPrice.setTuxFont(72)
                tvPrice.setTextColorRes(R.attr.a2a)
            } else {
                ViewUtils.setTextVisibility(tvPrice, View.GONE)
                ViewUtils.setIconVisibility(ivLeft, View.GONE)
                ViewUtils.setTextVisibility(tvPriceCombined, View.GONE)
                ViewUtils.setViewVisibility(View.GONE, vDivider)
            }
            if (hasPriceTagUnderlineText) {
                tvPriceOrigin.setText(priceTagUnderlineInfo?.text)
                tvPriceOrigin.setTuxFont(71)
                tvPriceOrigin.setTextColorRes(R.attr.a2a)
                return
            }
            ViewUtils.setViewVisibility(View.GONE, vDivider)
            ViewUtils.setTextVisibility(tvPriceOrigin, View.GONE)
        }
    }
}
