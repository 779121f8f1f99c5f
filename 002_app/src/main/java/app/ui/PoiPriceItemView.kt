/*
 * Renders one row of the order-submit price list in one of three modes that share a single
 * inflated layout: a quantity row, a total-price row and a general breakdown row. Prices are
 * formatted through PriceTextBuilder. activityDelegate holds the current value, and
 * animTextStickerView holds an optional struck-through original price. In every price mode,
 * infoIcon opens PoiPriceDialogHelper's dialog. In breakdown mode, dataChannel also forwards taps
 * to the supplied EstimatedTaxesClickAction.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem
import online.lihon.tiktok.R

/**
 * 订单提交页 - 价格项 item View
 */
class PoiPriceItemView(context: Context) : FrameLayout(context) {

    private val viewBinding by viewBinding<PoiOrderPrcieItemBinding>()

    // 绑定视图
    init {
        LayoutInflater.from(context).inflate(R.layout.ear, this, true)
    }

    /**
     * 设置数量数据
     */
    fun setQuantityData(quantity: Int) {
        // The label comes from a fixed string resource, and all optional children are hidden,
        // leaving only the label and the plain quantity number.
        viewBinding.adapter.text = context.getString(2131829224)
        viewBinding.infoIcon.setVisibility(View.GONE)
        viewBinding.dataChannel.setVisibility(View.GONE)
        viewBinding.animTextStickerView.setVisibility(View.GONE)
        viewBinding.activityDelegate.text = quantity.toString()
    }

    /**
     * 设置总价数据
     */
    fun setTotalPriceData(item: PriceItem) {
        viewBinding.adapter.text = item.name

        val priceSpannable = PriceTextBuilder().apply {
            setPriceParts(0, item.price.orEmpty(), item.currencySymbol.orEmpty(), "")
            sizeStart = 52
            sizeEnd = 52
            colorAttr = R.attr.a2a
            isStrikethrough = false
        }.build(context)

        viewBinding.infoIcon.apply {
            setVisibility(if (item.dialogInfo != null) View.VISIBLE else View.GONE)
            // The listener is attached even when the icon is hidden; for items without dialogInfo
            // the helper shows nothing.
            setOnClickListener {
                PoiPriceDialogHelper.showPriceDialog(context, item)
            }
        }

        // A non-empty original price adds a struck-through second price. A null or empty one hides
        // that view, so a reused row does not keep an older value.
        if (!item.originalPrice.isNullOrEmpty()) {
            val originalPriceSpannable = PriceTextBuilder().apply {
                setPriceParts(0, item.originalPrice.orEmpty(), item.currencySymbol.orEmpty(), "")
                sizeStart = 51
                sizeEnd = 51
                colorAttr = R.attr.a2d
                isStrikethrough = true
            }.build(context)

            viewBinding.animTextStickerView.setVisibility(View.VISIBLE)
            viewBinding.animTextStickerView.text = originalPriceSpannable
        } else {
            viewBinding.animTextStickerView.setVisibility(View.GONE)
        }

        viewBinding.activityDelegate.text = priceSpannable
    }

    /**
     * 绑定价格项数据
     * @param item 价格项数据
     * @param clickAction 点击回调
     */
    fun bindPriceItem(item: PriceItem, clickAction: EstimatedTaxesClickAction) {
        viewBinding.adapter.text = item.name

        // Items whose isDiscount() returns true, or whose key is one of the four discount keys,
        // get a minus directly before the symbol with no space, so "$" becomes "-$". A null
        // isDiscount result counts as not a discount.
        val price = if (item.isDiscount() == true || item.key == "coupon_discount"
                || item.key == "seller_discount" || item.key == "payment_method_discount"
                || item.key == "tiktok_discount"
        ) {
            "-${item.currencySymbol.orEmpty()}"
        } else {
            item.currencySymbol.orEmpty()
        }

        val priceSpannable = PriceTextBuilder().apply {
            setPriceParts(0, item.price.orEmpty(), price, "")
            sizeStart = 51
            sizeEnd = 51
            colorAttr = R.attr.a2b
            isStrikethrough = false
        }.build(context)

        viewBinding.infoIcon.apply {
            setVisibility(if (item.dialogInfo != null) View.VISIBLE else View.GONE)
            setOnClickListener {
                PoiPriceDialogHelper.showPriceDialog(context, item)
            }
        }

        viewBinding.dataChannel.apply {
            // The taxes entry appears only when estimatedTaxesModal is present, and a tap hands
            // the whole item to clickAction.
            setVisibility(if (item.estimatedTaxesModal == null) View.GONE else View.VISIBLE)
            setOnClickListener {
                clickAction.onClickFlow(item)
            }
        }

        // Breakdown rows never show an original price.
        viewBinding.animTextStickerView.setVisibility(View.GONE)
        viewBinding.activityDelegate.text = priceSpannable
    }
}
