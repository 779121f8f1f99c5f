/*
 * Shows one tax breakdown line in a layout inflated at construction: the item name and its price,
 * formatted by PriceTextBuilder at size 51.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem
import online.lihon.tiktok.R

@SuppressLint("ViewConstructor")
class TaxPriceItemView(context: Context) : LinearLayout(context, null, 0) {

    init {
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.ebl, this, true)
    }

    private val viewBinding by ViewBindingDelegate(TaxPriceItemBinding::bind)

    fun setData(item: PriceItem) {
        viewBinding.diContainer.text = item.name ?: ""
        // A discount puts a minus before the symbol, so "$" becomes "-$", and uses a different
        // color attribute. A null isDiscount counts as not a discount.
        val symbol = if (item.isDiscount() == true) "-${item.currencySymbol ?: ""}" else item.currencySymbol ?: ""
        val color = if (item.isDiscount() == true) R.attr.a2j else R.attr.a2a
        val builder = PriceTextBuilder()
        // A missing price becomes an empty string; strike-through stays off for both discounts and
        // regular items.
        builder.setPrice(0, item.price ?: "", symbol, "")
        builder.textSize = 51
        builder.symbolSize = 51
        builder.color = color
        builder.lineThrough = false
        viewBinding.priceText.text = builder.build(context)
    }
}
