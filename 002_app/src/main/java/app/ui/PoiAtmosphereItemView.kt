/*
 * Binds one atmosphere expression as a text line plus a logo area, which is either a single logo
 * image matching the current theme or an avatar row, chosen by how many logos the item carries.
 * The layout is inflated once at construction. Each setData call then sets the visibility of both
 * logo views again, so it does not depend on what an earlier call left showing.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.ProductAtmosphereExpression
import online.lihon.tiktok.R

/**
 * 订单提交页 - 氛围 item View
 */
class PoiAtmosphereItemView(context: Context) : LinearLayout(context) {

    private val viewBinding by viewBinding<PoiOrderSubmitAtmosphereItemBinding>()

    init {
        LayoutInflater.from(context).inflate(R.layout.eas, this, true)
    }

    fun setData(item: ProductAtmosphereExpression) {
        viewBinding.adapter.text = item.text

        val logos = item.logos
        // A null logo list hides both logo views, while the text set above stays.
        if (logos == null) {
            viewBinding.dataChannel.hide()
            viewBinding.avatarRow.hide()
            return
        }
        when {
            // With exactly one logo, only the image view is shown, and it is loaded from the dark
            // or light URL depending on whether the context is in dark mode.
            logos.size == 1 -> {
                viewBinding.dataChannel.show()
                viewBinding.avatarRow.hide()

                val logoModel = logos.getOrNull(0)
                if (logoModel == null) {
                    viewBinding.dataChannel.hide()
                    viewBinding.avatarRow.hide()
                    return
                }
                val isDarkTheme = context?.isDarkMode() == true
                val imageUrl =
                    if (isDarkTheme) logoModel.logoDark else logoModel.logo

                val request = ImageLoadRequest(
                    "poi_order_submit",
                    "poi_order_submit_atmosphere_icon",
                    null
                ).url(imageUrl.toRequestUrl())
                // The request is bound to the image view first and only then started.
                request.into(viewBinding.dataChannel)
                request.load()
            }

            // For several logos only the avatar row is shown, at extra small size, and it gets the
            // full logo count; for example, three logos set a total count of three.
            logos.size.toCount() > 1 -> {
                viewBinding.dataChannel.hide()
                viewBinding.avatarRow.show()
                viewBinding.avatarRow.setTotalCount(logos.size)
                viewBinding.avatarRow.setSize(AvatarSize.X_SMALL)
            }

            else -> {
                viewBinding.dataChannel.hide()
                viewBinding.avatarRow.hide()
            }
        }
    }
}
