/*
 * Binds one prompt chip. It picks the label, colours the text and background by selection, loads
 * an optional tilted icon and wires a debounced click that passes the model to the select
 * callback.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import online.lihon.tiktok.R

class PromptChipViewHolder(
    itemView: View,
    private val onItemClick: (AiThemePromptUiModel) -> Unit
) : BaseViewHolder8<AiThemePromptChipItem>(itemView) {

    private val icon: AnimatedImageView = itemView.findViewById(R.id.axs)
    private val text: AnimatedTextView = itemView.findViewById(R.id.axt)

    override fun bind(position: Int, item: Any) {
        val data = item as AiThemePromptChipItem

        // A blank tip falls back to the full prompt text.
        val tipText = data.model.tip.takeIf { it.isNotBlank() } ?: data.model.prompt
        text.text = tipText
        val textColorRes = if (data.selected) R.attr.f3t else R.attr.f4u
        text.setTextColor(ColorUtils3.getColor(textColorRes, itemView.context))

        // Padding is captured before setBackgroundResource because setting a background can
        // replace the view's padding with the drawable's; it is restored right after.
        val paddingStart = itemView.paddingStart
        val paddingTop = itemView.paddingTop
        val paddingEnd = itemView.paddingEnd
        val paddingBottom = itemView.paddingBottom
        itemView.setBackgroundResource(if (data.selected) R.drawable.do4 else R.drawable.do3)
        itemView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)

        val iconUrl = data.model.imageUrl
        val itemRotation = data.iconRotationDegrees
        ViewUtils2.prepare(icon)
        // Rotation is set on every bind so a recycled holder does not keep a previous row's tilt.
        icon.rotation = itemRotation
        // Clearing the drawable stops a recycled holder from showing the previous row's icon.
        if (iconUrl.isNullOrEmpty()) {
            icon.setImageDrawable(null)
        } else {
            val request = LiveImageLoader.get().setUrl(iconUrl)
            // Requests a 20 x 22 dp size, converted to pixels, with centre-crop scaling.
            val width = ResourceUtils.dpToPx(20f).toInt()
            val height = ResourceUtils.dpToPx(22f).toInt()
            request.width = width
            request.height = height
            request.scaleType = ImageView.ScaleType.CENTER_CROP
            request.into(icon)
        }

        // The click reports the model rather than the row, so the callback receives the prompt
        // itself.
        ClickUtils.debounceClick(500L, itemView) {
            onItemClick(data.model)
        }
    }
}
