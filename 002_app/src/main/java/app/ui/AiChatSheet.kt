/*
 * Builds and shows a full-screen, draggable bottom sheet for the AI chat feature on the host
 * activity. It inflates a content view, titles it from the feature service's config, and adds a
 * navigation bar with a close icon. The sheet is shown through the host's fragment manager under
 * the tag "AiChat".
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService
import online.lihon.tiktok.R

object AiChatSheet {
    @JvmStatic
    fun show(host: HostActivity) {
        val ctx = ViewUtils.context(host)
        // The title comes from the plugged-in service's feature config. If the service, config or
        // info is missing, it falls back to an empty string.
        val content = ViewUtils.inflate(ctx, R.layout.ou, null as ViewGroup?, false)
        (content.findViewById(R.id.sj0) as TextView).text =
            pluggableSpi<IAiChatFeatureService>()?.featureConfig()?.info()?.title() ?: ""

        val closeIcon = NavBarIconConfig().apply {
            init()
            this.iconRes = R.raw.icon_x_mark_small
        }
        val navActions = NavActions().apply {
            val leftItem = NavBarItemModel()
            // The left item's label is set from the config's icon URL, with the same empty-string
            // fallback.
            leftItem.label = pluggableSpi<IAiChatFeatureService>()
                ?.featureConfig()
                ?.info()
                ?.iconUrl()
                ?: ""
            this.leftItem = leftItem
            addIcon(closeIcon)
            closeEnabled = true
        }
        val sheetBuilder = SheetBuilder(false)
        sheetBuilder.sheet.apply {
            titleBar = navActions
            headerView = null
            contentView = content
            draggable = true
        }
        sheetBuilder.setStyle(1)
        val sheet = sheetBuilder.sheet.apply {
            dismissOnOutside = true
            fullScreen = true
            backgroundColor = AttrResolver.resolveColor(R.attr.a1z, host)
        }
        sheet.show(host.supportFragmentManager, "AiChat")
        // The close icon's click handler is attached after show, so it can refer to the created
        // sheet and dismiss it.
        closeIcon.setOnClick { sheet.dismiss() }
    }
}
