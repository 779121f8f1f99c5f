/*
 * Builds one item view for the "more" menu in an ad web page's bottom bar, keyed by an element id.
 * It returns a bare view when the id or spark context is missing, or when a gated item (history,
 * browser setting, report) is unavailable. Otherwise it sets an icon chosen by id and attaches a
 * click listener built from the spark context, view and id. Availability comes from pluggable
 * services; if a service is absent, its gate counts as closed.
 */
package com.ss.android.ugc.aweme.commercialize.hybrid.impl.framework

import Y.ACListenerS48S1200000_24_I1
import app.ui.AdContext
import app.ui.AdWebSettings
import app.ui.AdWebShareInfo
import app.ui.BottomBarMoreItemView
import app.ui.TuxIconParams
import app.ui.ViewUtils
import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commercialize.hybrid.api.share.service.IAdWebShareService
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.ui.IAdWebBottomBarMoreService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import online.lihon.tiktok.R

class AdWebBottomBarMoreService : IAdWebBottomBarMoreService {
    override fun createItemView(context: Context, elementId: String?, sparkContext: SparkContext?): BottomBarMoreItemView {
        val itemView = BottomBarMoreItemView(context)
        // Without both inputs no availability check can run, so the caller gets a view with no
        // icon or listener.
        if (elementId == null || sparkContext == null) {
            return itemView
        }
        val adContext = sparkContext.LJFF(
            AdContext::class.java
        )
        val iService = pluggableSpi(IAdWebUIUtils::class.java)
        // When the UI utils service is absent, this falls back to false, which hides the history
        // item.
        val isDetail = iService?.isAdHistoryEnabled(adContext) ?: false
        val isBrowserSettingsEnable = AdWebSettings.isBrowserSettingEnabled()
        // The share service is set up with the spark context before the report check below queries
        // it, whatever the element id.
        pluggableSpi(IAdWebShareService::class.java)?.setUp(sparkContext)
        val serviceReport = pluggableSpi(IAdWebShareService::class.java)
        val isReportAdValid = serviceReport?.isReportAvailable(sparkContext.LJFF(AdWebShareInfo::class.java)) ?: false
        // Items that are not available stay without an icon
        if (elementId == "ad_history" && !isDetail) {
            return itemView
        }
        if (!isBrowserSettingsEnable && elementId == "browser_setting") {
            return itemView
        }
        if (!isReportAdValid && elementId == "ad_report") {
            return itemView
        }
        // The icon view is looked up only for items that passed every gate above.
        itemView.iconView = itemView.findViewById<TuxIconView>(R.id.kgk)
        val iconRes = TuxIconParams()
        iconRes.tintColorAttr = R.attr.a2a
        // Icon for each menu item
        iconRes.iconResId = when (elementId) {
            "ad_history" -> R.raw.icon_watch_history

            "ad_web_refresh" -> R.raw.icon_arrow_clockwise

            "ad_share_link" -> R.raw.icon_arrow_turn_up_right

            "ad_copy_link" -> R.raw.icon_link

            "ad_open_in_browser" -> R.raw.icon_compass

            "browser_setting" -> R.raw.icon_gear

            "ad_report" -> R.raw.icon_flag

            else -> -1
        }
        // For an id outside the table, the icon resource passed here is -1.
        itemView.iconView?.setTuxIcon(iconRes)

        // The listener is attached only when the icon view was found; unknown ids still get one.
        itemView.iconView?.run {
            ViewUtils.setClickListener(
                this,
                ACListenerS48S1200000_24_I1(
                    sparkContext, itemView, elementId, 3
                )
            )
        }
        return itemView
    }
}
