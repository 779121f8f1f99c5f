/*
 * Runs as a callback that sets up a cell slot's background. For the bottom_banner cell type it
 * either zeroes the background width or updates a badge through the plugin service. For any other
 * type it applies the icon tag corner radius. The constructor flags and settings are read again on
 * each invoke.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ITakoService
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

class TagBottomBannerAction(
    private val cellType: String,
    private val useSetting: Boolean,
    private val cellComponent: BaseCellSlotComponent
) : () -> Unit {
    override fun invoke() {
        // Fallback only happens when useSetting is false and the panel is missing or not enabled
        // for this cell's feed parameters.
        if (cellType == "bottom_banner") {
            var fallback = false
            if (!useSetting) {
                val panel = pluggableSpi(ITakoService::class.java)?.getTakoPanel()
                // Comparing with true turns a null result into false, so a missing panel counts as
                // not enabled.
                val enabled = panel?.isEnabledFor(cellComponent.getHierarchyData()?.panelContext()?.feedParam) == true
                if (!enabled) {
                    fallback = true
                }
            }
            if (fallback) {
                BackgroundDrawables.setBackgroundWidth(0, cellComponent.getSlotView())
            } else {
                // If the service is absent, this branch does nothing.
                val svc = pluggableSpi(ITakoService::class.java)
                if (svc != null) {
                    val view = cellComponent.getSlotView()
                    val margin = SettingLazyHolderF.setting.value as Number
                    val enabled = if (useSetting) {
                        val e = SettingLazyHolderE.setting.value as Boolean
                        e
                    } else {
                        false
                    }
                    // The badge gets the margin as an Int only when useSetting and setting E are
                    // both true; otherwise it gets null. With useSetting false, this branch is
                    // reached only when the panel is enabled, and it always passes null.
                    val value = if (enabled) margin.toInt() else null
                    svc.updateBadge(view, value)
                }
            }
        } else {
            val margin = TagDimensProvider.tagDimens(TagLocation.ICON).tagCornerRadiusDp
            // -1 marks an unset radius, and 4 is used in its place. For example, -1 gives 4 and 6
            // gives 6.
            val corner = if (margin != -1) margin.toInt() else 4.toInt()
            BackgroundDrawables.setBackgroundWidth(corner, cellComponent.getSlotView())
        }
    }
}
