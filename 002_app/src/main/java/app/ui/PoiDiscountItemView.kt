/*
 * Shows one discount line of the retention dialog, with the item name and its price shown as a
 * deduction. The price is built by PriceTextBuilder with the same size at both ends and no
 * strikethrough, and a missing price or symbol falls back to an empty string.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem
import online.lihon.tiktok.R

/**
 * 订单提交页 - 保留折扣项 item View
 */
class PoiDiscountItemView(context: Context) : FrameLayout(context) {

    private val viewBinding by viewBinding<PoiOrderSubmitRetentionDialogDiscountItemViewBinding>()

    init {
        LayoutInflater.from(context).inflate(R.layout.eb9, this, true)
    }

    fun setData(item: PriceItem) {
        viewBinding.dataChannel.text = item.name

        val priceSpannable = PriceTextBuilder().apply {
            // The prefix puts a minus and a space before the symbol; for example, symbol "$" and
            // price "5" pass prefix "- $" with price "5".
            setPriceParts(0, item.price.orEmpty(), "- ${item.currencySymbol.orEmpty()}", "")
            sizeStart = 61
            sizeEnd = 61
            colorAttr = R.attr.a2k
            isStrikethrough = false
        }.build(context)

        viewBinding.amountText.text = priceSpannable
    }
}
