/*
 * Decides whether the bulletin bubble tooltip may appear and shows it under the bar's bubble
 * anchor. isAvailable requires the injected check to pass, no bulletin restriction, and bubble
 * data on the bar. show builds a bottom-placed popup that reports through onShow. It calls
 * onFallback when there is no anchor or when the popup is dismissed.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem

class BulletinBubbleTooltipStrategy(
    private val availabilityCheck: () -> Boolean,
    private val barAssem: BaseBulletinBarAssem,
    private val onShow: () -> Unit,
) : QuickPublishCallback {

    override fun isAvailable(): Boolean {
        return availabilityCheck() &&
            !BulletinRestriction.isRestricted() &&
            barAssem.bubbleStruct != null
    }

    override fun show(onFallback: () -> Unit) {
        val seeMoreView = barAssem.bubbleAnchor
        if (seeMoreView == null) {
            onFallback()
            return
        }

        // Falls back to the default tip text when the bubble has no content
        val tips = barAssem.bubbleStruct?.content?.takeIf { !it.isNullOrBlank() }
            ?: seeMoreView.context.getString(2131827568)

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
                onShow()
            }
            // onFallback runs on every dismissal as well as on a missing anchor, so callers hear
            // back in both outcomes.
            setOnDismissListener {
                onFallback.invoke()
            }
            config.duration = 5_000L
        }.build().show()
    }
}
