/*
 * Shows the order-submit price summary from one PriceBreakdownData. This covers the total's name
 * and price, plus an optional struck-through original price, tax note and savings amount. Each
 * optional part is shown or hidden on every call, so the view can be rebound with new data.
 * Separately, an expand icon can be toggled and rotated to reflect whether the details are open.
 * setExpandState skips the rotation while the icon's visibility is GONE.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceBreakdownData
import online.lihon.tiktok.R

/**
 * 订单提交页 - 价格汇总 View
 */
class PoiSubmitSummaryView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Two-argument constructor, as used for XML inflation, which delegates with a zero default
     * style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val viewBinding by viewBinding<PoiOrderSubmitSummaryViewBinding>()

    init {
        LayoutInflater.from(context).inflate(R.layout.ebi, this, true)
    }

    fun setPriceBreakdown(priceBreakdown: PriceBreakdownData) {
        // A null totalPrice does not fail; the name and price both fall back to empty strings.
        viewBinding.animTextStickerView.text = priceBreakdown.totalPrice?.name.orEmpty()

        val priceSpannable = PriceTextBuilder().apply {
            setPriceParts(
                0,
                priceBreakdown.totalPrice?.price.orEmpty(),
                priceBreakdown.totalPrice?.currencySymbol.orEmpty(),
                ""
            )
            sizeStart = 22
            sizeEnd = 22
            colorAttr = R.attr.a2a
            isStrikethrough = false
        }.build(context)

        viewBinding.beforeEdit.text = priceSpannable

        // The original price appears, struck through, only when it is non-empty; otherwise its
        // view is hidden.
        if (!priceBreakdown.totalPrice?.originalPrice.isNullOrEmpty()) {
            viewBinding.activityDelegate.show()
            val totalPrice = priceBreakdown.totalPrice
            val originalPriceSpannable = PriceTextBuilder().apply {
                setPriceParts(0, totalPrice.originalPrice, totalPrice.currencySymbol.orEmpty(), "")
                sizeStart = 91
                sizeEnd = 91
                colorAttr = R.attr.a2d
                isStrikethrough = true
            }.build(context)
            viewBinding.activityDelegate.text = originalPriceSpannable
        } else {
            viewBinding.activityDelegate.hide()
        }

        if (!priceBreakdown.totalPrice?.taxAmountDesc.isNullOrEmpty()) {
            viewBinding.coroutineLabel.show()
            // The tax description is wrapped in parentheses, so a value X is shown as "(X)".
            viewBinding.coroutineLabel.text = "(${priceBreakdown.totalPrice.taxAmountDesc})"
        } else {
            viewBinding.coroutineLabel.hide()
        }

        // saveAmount drives two views together: dataChannel shows the amount, and adapter is shown
        // or hidden alongside it.
        if (!priceBreakdown.saveAmount.isNullOrEmpty()) {
            viewBinding.dataChannel.show()
            viewBinding.adapter.show()
            viewBinding.dataChannel.text = priceBreakdown.saveAmount
        } else {
            viewBinding.dataChannel.hide()
            viewBinding.adapter.hide()
        }
    }

    fun setExpandIconVisible(isVisible: Boolean) {
        if (isVisible) {
            viewBinding.expandIcon.show()
        } else {
            viewBinding.expandIcon.hide()
        }
    }

    fun setExpandState(isExpanded: Boolean) {
        if (viewBinding.expandIcon.getVisibility() == View.GONE) return
        // 180 degrees flips the icon for the expanded state, and 0 restores its resting
        // orientation.
        val targetRotation = if (isExpanded) 180f else 0f
        viewBinding.expandIcon.rotation = targetRotation
    }
}
