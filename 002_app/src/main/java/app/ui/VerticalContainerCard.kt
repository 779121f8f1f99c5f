/*
 * Stacks child cards vertically in a LinearLayout. Each child in cardList with cardShow "1" is
 * built through CardFactory5.createCardView and appended in order, with itemSpaceVertical added
 * above every view after the first.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import online.lihon.tiktok.R

class VerticalContainerCard : BaseCard2() {

    override fun getLayoutId(): Int {
        return R.layout.ae1
    }

    override fun bindView(view: View, data: Any?, bindContext: BindContext) {
        // Throws if data is null or not a ContainerCardDO.
        val containerData = data as ContainerCardDO
        super.bindView(view, containerData, bindContext)

        val root = view.findViewById<LinearLayout>(R.id.vertical_scroll_root)
        root.requestLayout()
        root.orientation = LinearLayout.VERTICAL

        // Horizontal Alignment Support
        val style = containerData.layoutParam
        if (style != null) {
            // Any value other than the two listed, "left" included, maps to START. A null gravity
            // leaves the layout's current gravity.
            style.gravity?.let { alignment ->
                root.gravity = when (alignment) {
                    "center_horizontal" -> Gravity.CENTER_HORIZONTAL
                    "right" -> Gravity.END
                    else -> Gravity.START
                }
            }
        }

        root.requestLayout()

        containerData.cardList?.let { cards ->
            var index = 0
            cards.filter { it.cardShow == "1" }.forEach { cardData ->
                val cardView = CardFactory5.createCardView(view.context, featureContext, cardData, null)
                cardView?.rootView?.let { itemView ->

                    // Vertical Spacing Support
                    if (index > 0) {
                        val spacing = CardStyleUtils.toPixels(
                            view.context,
                            containerData.layoutParam?.itemSpaceVertical
                        )
                        // The spacing is added to the child's existing top margin, e.g. a 4 px
                        // margin plus 8 px spacing gives 12 px.
                        val newTopMargin = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                        itemView.setMargins(top = newTopMargin + spacing)
                    }

                    root.addView(itemView)
                }
                index++
            }
        }
    }
}
