/*
 * Shows one SKU as a compact row: a title, an optional subtitle, an image and a quantity counter
 * in binding.importAudioApi, which receives every quantity, range, id and listener call. Limit
 * hints appear as a toast rather than a label, and the quantity hint goes to binding.syncLabel,
 * which is hidden when the hint is empty. The price, guideline, sheet and deal setters have empty
 * bodies here, and isQuantityEditable always returns false. The layout is inflated in init, and
 * the counter is then styled through binding.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.poi.osp.repo.model.Guidelines

import online.lihon.tiktok.R

class PoiOrderSubmitSkuFlatView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr), SkuItemView {
    private val binding: AiStickerCardBinding by ViewBindingDelegate(AiStickerCardBinding::bind)

    override fun getInputView(): EditText {
        return binding.importAudioApi.inputView
    }

    override fun getSkuCounterView(): ImageSlot {
        return binding.importAudioApi
    }

    override fun setSkuLimitHint(hint: String?) {
        // A null or empty hint shows nothing. Any other hint builds and shows a new toast on each
        // call.
        if (hint.isNullOrEmpty()) return
        AwemeToastBuilder(this).apply {
            setMessage(hint)
            show()
        }
    }

    override fun setClickProductQuantityListener(listener: ((Int?, String?) -> Unit)) {
        binding.importAudioApi.setClickProductQuantityListener(listener)
    }

    override fun setExclusiveDealText(text: String?) {
    }

    override fun isQuantityEditable(): Boolean = false

    override fun refreshQuantity() {
    }

    override fun setUIForSheet(isSheet: Boolean) {
    }

    override fun setGuidelines(guidelines: Guidelines?, callback: SheetCallback) {
    }

    override fun setQuantityHint(hint: String) {
        binding.syncLabel.text = hint
        // An empty hint hides the label with GONE, so it takes no space in the layout.
        CallProxies.setVisibility(if (hint.isEmpty()) View.GONE else View.VISIBLE, binding.syncLabel)
    }

    override fun setPriceText(price: String?, originPrice: String?) {
    }

    override fun setStrikePriceText(price: String?, originPrice: String?) {
    }

    override fun setQuantityChangeListener(listener: ((quantity: Int?, reason: String?) -> Unit)) {
        binding.importAudioApi.setQuantityChangeListener(listener)
    }

    override fun setQuantityHitLimitListener(listener: ((quantityLimit: QuantityLimit) -> Unit)) {
        binding.importAudioApi.setQuantityHitLimitListener(listener)
    }

    /**
     * The trailing Unit makes the expression body return Unit whatever setCounterEnabled returns.
     * The quantity is assigned before the enabled state is set.
     */
    override fun setSkuEnabled(quantity: Int, enabled: Boolean) = binding.importAudioApi.run {
        this.quantity = quantity
        setCounterEnabled(enabled)
        Unit
    }


    override fun setQuantityRange(min: Int, max: Int, step: Int) = binding.importAudioApi.run {
        // A zero or negative step becomes 1. The minimum is rounded toward zero to a multiple of
        // the step, and the maximum is raised to at least one step: min 7, max 3, step 5 gives
        // minValue 5 and maxValue 5.
        this.step = step.takeIf { it > 0 } ?: 1
        minValue = min / this.step * this.step
        maxValue = max.takeIf { it >= this.step } ?: this.step
    }

    override fun setSkuId(skuId: String?) {
        binding.importAudioApi.skuId = skuId
    }

    override fun setSkuImage(imageModel: UrlModel?) {
        val color = resolveColor(R.attr.c7, context)
        // If the placeholder color does not resolve, no request is made and the current image
        // stays.
        if (color == null) return

        val request = ImageLoader.load(UrlModelConverter.convert(imageModel))
        request.placeholder = ColorDrawable(color)
        ImageRequestDefaults.configure(request)
        request.into(binding.translateApi)
        // The request gets its defaults and its target, binding.translateApi, before display is
        // called.
        CallProxies.display(request)
    }

    override fun setSkuPriceRange(priceText: String?, limitText: String?) {
    }

    override fun setSkuSubtitle(subtitle: String) {
        binding.translateApiContainer.text = subtitle
        // An empty subtitle hides its view with GONE.
        CallProxies.setVisibility(if (subtitle.isEmpty()) View.GONE else View.VISIBLE, binding.translateApiContainer)
    }

    override fun setSkuTitle(title: String?) {
        binding.wannaCryIndicator.text = title
    }

    override fun getItemView(): View {
        return this;
    }

    init {
        // Inflates layout ebb into this view and attaches it, before the counter is styled through
        // binding below.
        CallProxies.inflate(CallProxies.layoutInflater(context), R.layout.ebb, this, true)

        binding.importAudioApi.let {
            it.setBackgroundResource(R.drawable.czs)
            it.setPadding(2.dp.px, 0, 2.dp.px, 0)
            it.binding.editImageApi.setTuxFont(52)
        }
    }
}
