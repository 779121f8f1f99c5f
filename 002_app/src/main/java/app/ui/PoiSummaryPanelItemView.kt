/*
 * Renders one price line of the order-page summary panel, choosing text size, color and sign from
 * the item's key and discount flag. The total_payment key gets its own size and color. Discount
 * items get another color and a "- " prefix before the currency symbol. The icon opens the item's
 * price dialog when dialogInfo is present.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem
import online.lihon.tiktok.R

/**
 * 下单页-弹窗-价格项
 */
class PoiSummaryPanelItemView(context: Context) : FrameLayout(context) {

    private val viewBinding by viewBinding<PoiOrderSummaryPanelItemBinding>()

    // 绑定视图
    init {
        LayoutInflater.from(context).inflate(R.layout.ebk, this, true)
    }

    /**
     * 设置价格数据
     */
    fun setData(item: PriceItem) {
        viewBinding.adapter.text = item.name

        // Key "total_payment" yields 42 and any other key yields 41; both ends of the price use
        // the same value.
        val font = if (item.key == "total_payment") 42 else 41

        // total_payment is checked first, so it keeps its own color even if the item is also
        // flagged as a discount, though the sign check below would still add a minus.
        val colorAttr = if (item.key == "total_payment") {
            R.attr.a2b
        } else if (item.isDiscount() == true || item.key == "coupon_discount"
            || item.key == "seller_discount"
            || item.key == "payment_method_discount"
            || item.key == "tiktok_discount"
        ) {
            R.attr.a2k
        } else {
            R.attr.a2c
        }

        // This uses the same discount test as the color but adds "- " with a space, so "$" becomes
        // "- $"; non-discount items use the bare symbol.
        val price = if (item.isDiscount() == true || item.key == "coupon_discount"
            || item.key == "seller_discount"
            || item.key == "payment_method_discount"
            || item.key == "tiktok_discount"
        ) {
            "- ${item.currencySymbol.orEmpty()}"
        } else {
            item.currencySymbol.orEmpty()
        }

        val priceSpan = PriceTextBuilder().apply {
            setPriceParts(0, item.price.orEmpty(), price, "")
            sizeStart = font
            sizeEnd = font
            this.colorAttr = colorAttr
            isStrikethrough = false
        }.build(context)

        viewBinding.icon.apply {
            setVisibility(if (item.dialogInfo == null) View.GONE else View.VISIBLE)
            setOnClickListener {
                PoiPriceDialogHelper.showPriceDialog(context, item)
            }
        }

        viewBinding.dataChannel.text = priceSpan
    }
}
