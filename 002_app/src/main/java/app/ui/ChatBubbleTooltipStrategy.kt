/*
 * Shows a chat tooltip under the bulletin bar's see-more view. It is offered only when skin-unlock
 * creation is enabled, the bar supports chat and the has_show_chat_bubble_tooltip flag is unset.
 * show builds a bottom-placed, five-second popup and calls onFallback on dismissal or when no
 * anchor is found.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem

class ChatBubbleTooltipStrategy(
    private val barAssem: BaseBulletinBarAssem,
) : QuickPublishCallback {

    override fun isAvailable(): Boolean {
        // The checks short-circuit left to right, so the navBar lookup runs only once the flags
        // already allow the tooltip.
        return BulletinSkinUnlockFlag.isSkinUnlockCreatorEnabled() &&
            barAssem.barConfig().supportsChat() &&
            !ArchiveKevaHolder.keva().getBoolean("has_show_chat_bubble_tooltip", false) &&
            barAssem.navBar?.LJII("bulletin_see_more_bar") != null
    }

    override fun show(onFallback: () -> Unit) {
        // The anchor is looked up again because isAvailable only saw it at that moment, and it may
        // be null here.
        val seeMoreView = barAssem.navBar?.LJII("bulletin_see_more_bar")
        if (seeMoreView == null) {
            onFallback()
            return
        }

        val tips = seeMoreView.context.getString(2131828320)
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
            setOnDismissListener {
                onFallback.invoke()
            }
            config.duration = 5_000L
        }.build().show()
    }
}
