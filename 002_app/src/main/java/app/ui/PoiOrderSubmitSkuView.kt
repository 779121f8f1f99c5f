/*
 * Shows one SKU as a full row: title, subtitle, image, price, struck-through price, price range,
 * limit and quantity hints, an exclusive-deal label and a guideline strip. Quantity, range, id and
 * listener calls go to the counter in binding.addStylesApi. Three methods share one piece of
 * state: setSkuLimitHint shows binding.playlistDetailsApiParams, refreshQuantity hides it, and
 * isQuantityEditable reports whether it is visible. setGuidelines turns the guideline items into
 * one spanned string and wires the strip's click to the sheet callback.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.poi.osp.repo.model.Guidelines

import online.lihon.tiktok.R

import unnamed.LsResourceTokenMapSettings

class PoiOrderSubmitSkuView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr), SkuItemView {
    private val binding: AiLensDetailBinding by ViewBindingDelegate(AiLensDetailBinding::bind)

    override fun getInputView(): EditText {
        return binding.addStylesApi.inputView
    }

    override fun getSkuCounterView(): ImageSlot {
        return binding.addStylesApi
    }

    override fun setSkuLimitHint(hint: String?) {
        // Only a non-empty hint changes anything. A null or empty one leaves the limit label as it
        // was, so an earlier hint stays until refreshQuantity hides it.
        if (hint.isNotNullOrEmpty()) {
            binding.playlistDetailsApiParams.show()
            binding.playlistDetailsApiParams.text = hint
        }
    }

    override fun setClickProductQuantityListener(listener: ((Int?, String?) -> Unit)) {
        binding.addStylesApi.setClickProductQuantityListener(listener)
    }

    override fun setExclusiveDealText(text: String?) {
        // With a deal label, wannaCryIndicator is limited to one line; without one, it gets two.
        if (!text.isNullOrEmpty()) {
            binding.editImageApi.text = text
            binding.editImageApi.show()
            binding.wannaCryIndicator.maxLines = 1
        } else {
            binding.editImageApi.hide()
            binding.wannaCryIndicator.maxLines = 2
        }
    }

    /**
     * Follows the limit label's visibility, which setSkuLimitHint turns on and refreshQuantity
     * turns off.
     */
    override fun isQuantityEditable(): Boolean = binding.playlistDetailsApiParams.isVisible

    override fun refreshQuantity() {
        binding.playlistDetailsApiParams.hide()
    }

    override fun setUIForSheet(isSheet: Boolean) {
        // The fourth padding value keeps its default
        binding.translateApi.applyPadding(0, 0, (if (isSheet) 32 else 16).dp.px)
        // A sheet keeps the title to one line and uses 32 dp for the third padding value;
        // otherwise the title gets two lines and 16 dp.
        binding.translateApi.maxLines = if (isSheet) 1 else 2
    }

    override fun setGuidelines(guidelines: Guidelines?, callback: SheetCallback) {
        // Null guidelines or an empty item list fall through to hiding the strip at the end.
        if (guidelines != null) {
            val infoItems = guidelines.infoItems
            if (!infoItems.isNullOrEmpty()) {
                binding.translateApiBg.show()
                val text = SpannableStringBuilder()
                // One tag view is inflated here and shared by every separator span.
                val tag = CallProxies.inflateView(R.layout.eay, CallProxies.layoutInflater(context), null)

                guidelines.infoItems.forEachIndexed { index, infoItem ->
                    if (index > 0) {
                        text.append(" ")
                        val separatorSpan = NicknameTextSpan(tag)
                        // Span errors are ignored so the remaining items still render
                        try {
                            text.setSpan(
                                separatorSpan,
                                text.length - 1,
                                text.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                        }
                    }
                    // When no token is found for the icon URL, the item gets no icon and none of
                    // its padding spaces.
                    val token = LsResourceTokenMapSettings.resolveToken(
                        context,
                        infoItem.iconUrl.orEmpty(),
                        "poi-osp_guideline_sheet"
                    )
                    if (token != null) {
                        text.append(" ")
                        val iconBuilder = IconSpanBuilder()
                        iconBuilder.icon = token.icon
                        // colorType 2 selects tint a2l, which is also used for the value color
                        // below; any other type uses a2c.
                        iconBuilder.tintColorAttr = if (infoItem.colorType == 2) R.attr.a2l else R.attr.a2c
                        iconBuilder.width = 16.dp.px
                        iconBuilder.height = 16.dp.px
                        val iconSpan = iconBuilder.build(2, context)
                        try {
                            text.setSpan(
                                iconSpan, text.length - 1, text.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                        }
                        // This space separates the icon from the value text.
                        text.append(" ")
                    }
                    text.append(infoItem.value)
                    if (infoItem.colorType == 2) {
                        // Falls back to white when the attribute does not resolve.
                        val colorSpan = ForegroundColorSpan(resolveColor(R.attr.a2l, context) ?: Color.WHITE)
                        // The start is counted back from the end by the value's length. A null
                        // value gives length 0, so the span covers nothing.
                        val start = text.length - infoItem.value?.length.orZero()
                        try {
                            text.setSpan(
                                colorSpan,
                                start,
                                text.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                        }
                    }
                }

                binding.guidelineText.text = text
                // Clicking the strip calls callback.back(). The return skips the hide below.
                CallProxies.setOnClickListener(View.OnClickListener { callback.back() }, binding.translateApiBg)
                return
            }
        }
        binding.translateApiBg.hide()
    }

    override fun setQuantityHint(hint: String) {
        // An empty hint hides the label.
        if (hint.isNotNullOrEmpty()) {
            binding.share.text = hint
            binding.share.show()
        } else {
            binding.share.hide()
        }
    }

    override fun setPriceText(price: String?, originPrice: String?) {
        val builder = PriceTextBuilder()
        // Price and original price are built into one styled text. strikeThrough stays off here,
        // unlike in setStrikePriceText.
        builder.setPrices(0, price, originPrice, "")
        builder.priceFont = 72
        builder.secondaryFont = 32
        builder.textColorAttr = R.attr.a2a
        builder.strikeThrough = false
        binding.mediaImportApi.text = builder.build(context)
    }

    override fun setQuantityHitLimitListener(listener: ((quantityLimit: QuantityLimit) -> Unit)) {
        binding.addStylesApi.setQuantityHitLimitListener(listener)
    }

    override fun setQuantityChangeListener(listener: ((quantity: Int?, reason: String?) -> Unit)) {
        binding.addStylesApi.setQuantityChangeListener(listener)
    }

    /**
     * The trailing Unit makes the expression body return Unit whatever setCounterEnabled returns.
     */
    override fun setSkuEnabled(quantity: Int, enabled: Boolean) = binding.addStylesApi.run {
        this.quantity = quantity
        setCounterEnabled(enabled)
        Unit
    }

    override fun setQuantityRange(min: Int, max: Int, step: Int) = binding.addStylesApi.run {
        // Uses the same normalization as the flat view: the step is at least 1, the minimum is
        // rounded toward zero to a step multiple, and the maximum is at least one step. For
        // example, min -7 with step 5 gives minValue -5.
        this.step = step.takeIf { it > 0 } ?: 1
        minValue = min / this.step * this.step
        maxValue = max.takeIf { it >= this.step } ?: this.step
    }

    override fun setSkuId(skuId: String?) {
        binding.addStylesApi.skuId = skuId
    }

    override fun setSkuImage(imageModel: UrlModel?) {
        val color = resolveColor(R.attr.c7, context)
        // If the placeholder color does not resolve, no image is loaded into binding.syncAudio.
        if (color == null) return

        val request = ImageLoader.load(UrlModelConverter.convert(imageModel))
        request.placeholder = ColorDrawable(color)
        ImageRequestDefaults.configure(request)
        request.into(binding.syncAudio)
        CallProxies.display(request)
    }

    override fun setSkuPriceRange(priceText: String?, limitText: String?) {
        // A limit text wins over a price text. A limit of "5" shows syncLabel, sets priceLimitText
        // to "-5" and hides the price text. Otherwise a price text is shown alone, and with
        // neither, both views are hidden.
        when {
            limitText.isNotNullOrEmpty() -> {
                binding.syncLabel.show()
                // The builder comes from a pool and is handed back by release, whose result
                // becomes the label text.
                binding.priceLimitText.text = StringBuilderPool.release(
                    StringBuilderPool.obtain()
                        .append('-')
                        .append(limitText)
                )
                binding.translateApiContainer.hide()
            }

            priceText.isNotNullOrEmpty() -> {
                binding.translateApiContainer.text = priceText
                binding.translateApiContainer.show()
                binding.syncLabel.hide()
            }

            else -> {
                binding.syncLabel.hide()
                binding.translateApiContainer.hide()
            }
        }
    }

    override fun setSkuSubtitle(subtitle: String) {
        binding.wannaCryIndicator.text = subtitle
    }

    override fun setSkuTitle(title: String?) {
        binding.translateApi.text = title
    }

    override fun setStrikePriceText(price: String?, originPrice: String?) {
        val builder = PriceTextBuilder()
        builder.setPrices(0, price, originPrice, "")
        builder.priceFont = 71
        builder.secondaryFont = 71
        builder.textColorAttr = R.attr.a2i
        builder.strikeThrough = true
        // The same prices as setPriceText, but struck through and colored a2i, go into a separate
        // view, binding.addFilter.
        binding.addFilter.text = builder.build(context)
    }

    override fun getItemView(): View = this

    init {
        // Inflates layout ebd into this view and attaches it.
        CallProxies.inflate(CallProxies.layoutInflater(context), R.layout.ebd, this, true)
    }
}
