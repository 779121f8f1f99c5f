/*
 * Fills a tax information sheet from a DialogContent. It sets the title, message and breakdown
 * heading texts, wires the close icon to onDismiss, adds one TaxPriceItemView for each breakdown
 * item, and shows an optional total row priced with PriceTextBuilder. The layout is inflated at
 * construction, and each setData call rebuilds the item list.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.DialogContent
import online.lihon.tiktok.R

@SuppressLint("ViewConstructor")
class TaxInfoSheetView(context: Context) : LinearLayout(context, null, 0) {

    init {
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.ebm, this, true)
    }

    private val viewBinding by ViewBindingDelegate(TaxInfoSheetBinding::bind)

    fun setData(model: DialogContent) {
        viewBinding.editExitApi.text = model.title ?: ""
        viewBinding.diContainer.text = model.message ?: ""
        viewBinding.avatarView.text = model.breakdownHeading ?: ""

        ViewUtils.setOnClickListener({ onDismiss() }, viewBinding.closeIcon)

        // Clearing the list first means repeated setData calls replace the items instead of
        // appending to them.
        ViewUtils.removeAllViews(viewBinding.editPreviewApi)
        model.breakdownItems?.forEach {
            viewBinding.editPreviewApi.addView(
                TaxPriceItemView(context).apply {
                    setData(it)
                }
            )
        }

        val totalItem = model.breakdownTotal
        // With no total, the total row is set to 8 (GONE). Otherwise it is set to 0 (VISIBLE) and
        // filled in.
        if (totalItem != null) {
            ViewUtils.setVisibility(0, viewBinding.aiLivePhotoApi)
            viewBinding.editStickerScene.text = totalItem.name ?: ""
            val builder = PriceTextBuilder()
            // A missing price or currency symbol becomes an empty string. The total uses size 22
            // for both the amount and the symbol, with no strike-through.
            builder.setPrice(0, totalItem.price ?: "", totalItem.currencySymbol ?: "", "")
            builder.textSize = 22
            builder.symbolSize = 22
            builder.color = R.attr.a2a
            builder.lineThrough = false
            viewBinding.changeAvatarApi.text = builder.build(context)
        } else {
            ViewUtils.setVisibility(8, viewBinding.aiLivePhotoApi)
        }
    }
}
