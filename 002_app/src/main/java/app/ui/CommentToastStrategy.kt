/*
 * Shows a comment tooltip under the page bar's see-more view while the has_show_comment_toast flag
 * is unset. Clicks and dismissals are forwarded to the page bar assem. The assem's hasShownTip is
 * shared with other strategies on the same page: the first tip shows at once and sets it. Later
 * tips are posted with a five-second delay.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageBarAssem

class CommentToastStrategy(
    private val pageBarAssem: BulletinPageBarAssem,
) : QuickPublishCallback {

    override fun isAvailable(): Boolean {
        return !ArchiveKevaHolder.keva().getBoolean("has_show_comment_toast", false)
    }

    override fun show(onFallback: () -> Unit) {
        val seeMoreView = pageBarAssem.navBar?.LJII("bulletin_see_more_bar")
        if (seeMoreView == null) {
            onFallback()
            return
        }

        val tips = seeMoreView.context.getString(2131828261)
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
                finishShowDmtTooltipReportEvent(it)
            }
            setOnTipClickListener(View.OnClickListener { pageBarAssem.onTipClicked() }, true)
            // onTipDismissed runs before onFallback, so the assem updates its own state before the
            // caller continues.
            setOnDismissListener {
                pageBarAssem.onTipDismissed()
                onFallback.invoke()
            }
            config.duration = 5_000L
        }.build().also { tooltip ->
            // Another tip was already shown on this page, so wait before showing this one
            if (pageBarAssem.hasShownTip) {
                // The delay equals the five-second popup duration set above. The posted Runnable
                // keeps the tooltip and view referenced until it runs.
                HandlerHook.viewPostDelay(seeMoreView, Runnable { tooltip.show() }, 5_000L)
            } else {
                pageBarAssem.hasShownTip = true
                tooltip.show()
            }
        }
    }
}
