package app.ui

import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import online.lihon.tiktok.R

object ShareItemStyler {

    /**
     * Converted once, when the object is first used, so 56dp is turned into pixels a single time.
     */
    @JvmStatic
    val iconSizePx: Int = ScreenUtils.dpToPx(56.0)

    /**
     * Applies item styles based on the item type.
     *
     * @param itemView The root view of the share item.
     * @param itemSp Data object defining the item properties (specifically [SharePackage.itemType]).
     */
    fun applyStyle(itemView: View, itemSp: SharePackage) {
        val icon = itemView.findViewById<AvatarImageView>(R.id.pfs)
        val sticker = itemView.findViewById<ImageView>(R.id.mif)
        // The 4dp corner radius applies to both types; only "good_window" switches to a circle.
        val params = ImageRoundingOptions().apply { setCornerRadius(DpUtils.dp(4)) }

        val type = itemSp.itemType
        // Any type other than these two leaves the icon size, rounding and sticker as they already
        // are.
        if (type == "good_window") {
            // Forces the icon to a 56dp square before it is rounded as a circle.
            val p0 = icon.layoutParams
            p0.height = iconSizePx
            p0.width = iconSizePx
            ViewUtils.updateLayoutParams(icon, p0)
            params.asCircle = true
            ViewUtils.setVisibilityOf(0, sticker)
            icon.hierarchy.setRoundingOptions(params)
        } else if (type == "good") {
            sticker.setImageResource(R.drawable.ce5)
            ViewUtils.setVisibilityOf(0, sticker)
            icon.hierarchy.setRoundingOptions(params)
        }
    }
}
