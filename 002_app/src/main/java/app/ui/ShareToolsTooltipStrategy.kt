/*
 * Shows the share-tools tooltip under the page bar's see-more view when the feature flag is on and
 * has_show_share_tools is unset. It shares hasShownTip with the page bar assem, so only the first
 * tip on a page shows immediately and a later one waits five seconds. Showing clears
 * shareToolsTipPending and reports share_tools_show. Dismissal notifies the assem, then calls
 * onFallback.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageBarAssem

class ShareToolsTooltipStrategy(
    private val pageBarAssem: BulletinPageBarAssem,
) : QuickPublishCallback {

    override fun isAvailable(): Boolean {
        // The Keva read comes first, so the feature flag is consulted only when the tip is not
        // recorded as shown.
        return !ArchiveKevaHolder.keva().getBoolean("has_show_share_tools", false) &&
            FeatureFlags.shareToolsEnabled()
    }

    override fun show(onFallback: () -> Unit) {
        val seeMoreView = pageBarAssem.navBar?.LJII("bulletin_see_more_bar")
        if (seeMoreView == null) {
            onFallback()
            return
        }

        val tips = seeMoreView.context.getString(2131828439)
        PopupBuilder(seeMoreView.context).apply {
            text = tips
            config.apply {
                anchorView = seeMoreView
                placement = PopupPosition.BOTTOM
                autoDismiss = true
            }
            config.xOffset = DimenUtils.round(DpUtils.dp(5))
            config.yOffset = -DimenUtils.round(DpUtils.dp(8))
            setOnShowListener {
                // This runs when the popup actually appears, so on the delayed path
                // shareToolsTipPending stays true until the posted Runnable fires.
                pageBarAssem.shareToolsTipPending = false
                pageBarAssem.reportTipEvent("share_tools_show")
            }
            setOnTipClickListener(View.OnClickListener { pageBarAssem.onTipClicked() }, true)
            setOnDismissListener {
                pageBarAssem.onTipDismissed()
                onFallback.invoke()
            }
            config.duration = 5_000L
        }.build().also { tooltip ->
            // Another tip was already shown on this page, so wait before showing this one
            if (pageBarAssem.hasShownTip) {
                // On this path hasShownTip is already true and is left unchanged.
                HandlerHook.viewPostDelay(seeMoreView, Runnable { tooltip.show() }, 5_000L)
            } else {
                pageBarAssem.hasShownTip = true
                tooltip.show()
            }
        }
    }
}
