/*
 * Supplies the wishes header row for the gift bar: it inflates a text holder, fits the label text
 * to the available width and opens the wish panel on click. The panel controller is looked up
 * through the DataChannel. Gift labels come from GiftPickFormatter, with empty results turned into
 * null.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class WishesGiftBarListener(
    val channel: DataChannel?
) : GiftBarListener {
    override fun createHolder(parent: ViewGroup): GiftTextHolder? = GiftTextHolder(
        ViewHooks.inflate(ViewHooks.layoutInflaterFrom(parent.context), R.layout.i6r, parent, false)
    )

    override fun onBindHolder(holder: RecyclerView.ViewHolder) {
        if (holder !is GiftTextHolder) return
        val holder2 = holder
        val openPanel = { openWishPanel(holder2.itemView.context, "gift_bar") }
        holder2.textView.apply {
            text = ResourceUtils.getString(2131854425)
            // Before layout the view width is 0, so the width falls back to the asg dimension
            // minus twice as3; for example, 120 px minus 2 × 12 px gives 96 px.
            var width = getWidth() - paddingLeft - paddingRight
            if (width <= 0) {
                width = ResourceUtils.getDimen(R.dimen.asg) -
                        ResourceUtils.getDimen(R.dimen.as3) * 2
            }

            val textSize = ResourceUtils.getDimen(R.dimen.b50)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            // Fall back to the smaller size when the text does not fit on one line
            if (paint.measureText(text.toString()) > width) {
                val textSize2 = ResourceUtils.getDimen(R.dimen.b52)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize2.toFloat()
                )
            }
            // Two lines are allowed only when even the smaller size still overflows the width.
            maxLines = if (paint.measureText(text.toString()) > width) 2 else 1
        }
        // A click on the row always opens the panel with source gift_bar, while contextAction
        // passes along the caller's source.
        ViewHooks.setOnClickListener(View.OnClickListener { openPanel() }, holder2.itemView)
    }

    override fun contextAction(context: Context): (String) -> Unit =
        { source -> openWishPanel(context, source) }

    override fun getGiftLabel(pick: GiftPickWithScore): String? {
        val value = GiftPickFormatter.format(pick.giftPick)
        return if (value.length <= 0) null else value
    }

    override fun reset() = Unit

    fun openWishPanel(context: Context, source: String) {
        val panelController = channel
            ?.let { DataChannelHelper.get(it, WishPanelController::class.java) }

        // Without a channel or a registered controller, the method only logs a warning.
        if (panelController != null) {
            panelController.showPanel(context, source)
        } else {
            Logger13.warn("ViewerWishesInteractiveGame", "panel controller missing")
        }
    }
}
