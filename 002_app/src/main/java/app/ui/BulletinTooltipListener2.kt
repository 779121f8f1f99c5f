/*
 * Listens for H5 JS events and, for one event name only, shows a bubble tooltip on the bulletin
 * bar. Clicking the tooltip navigates to a tab, with the channel id from the event payload.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem

/**
 * H5 JS Bridge 监听回调。
 */
class BulletinTooltipListener2(private val barAssem: BaseBulletinBarAssem) : BattleStateListener {

    override fun onJsEvent(event: JsEvent) {
        // 1. 验证事件名称
        if (event.name != "bulletin_analysis_tooltip_js_event") {
            return
        }

        // 2. 尝试解析数据并弹出 tooltip
        try {
            // Logs the raw payload before the null check, so an event with no data is still
            // logged.
            Logger21.logInfo("bulletin_analysis_tooltip_js_event${event.data}")

            // 3. 提取 channel_id，没有数据时不弹出
            val data = event.data ?: return
            val eventChannelId = data.getString("channel_id")

            // If the bar has no tooltip ability, the call is skipped and nothing is shown.
            barAssem.getTooltipAbility()?.showTooltip(
                BulletinBubbleTooltipStrategy(
                    clickHandler = { _ ->
                        // 点击 tooltip 时按 channel_id 跳转
                        eventChannelId?.let { channelId ->
                            barAssem.navigateToTabWithChannel(
                                targetTab = 3,
                                channelIdForInboxTab = channelId,
                            )
                        }
                    },
                    dismissStrategy = barAssem,
                    checkCanShow = { assem -> !assem.state.isInBrowsingMode },
                ),
            )
        } catch (e: Exception) {
            Logger21.logInfo("bulletin_analysis_tooltip_js_event error: ${e.message}")
        }
    }
}
