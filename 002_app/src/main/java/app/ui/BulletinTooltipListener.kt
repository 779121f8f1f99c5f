/*
 * Handles bulletin tooltip events sent from JS and may show a chat-bubble tooltip on the bulletin
 * bar. Besides the guards listed, the skin unlock creator flag must be enabled. Any exception
 * raised while reading params or showing the tooltip is logged and not rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility

/**
 * bulletin_tooltip_js_event JS→Native 桥监听器。
 *
 * 收到此事件后，仅在满足所有以下条件时展示聊天气泡 tooltip：
 * 1. tooltip_type == "chat_bubble"
 * 2. location == "bar_more"
 * 3. channel_id == 当前频道
 * 4. 未展示过
 */
internal class BulletinTooltipListener(
    private val barAssem: BaseBulletinBarAssem,
) : BattleStateListener {

    /**
     * All other event names are ignored at once.
     */
    override fun onEvent(event: JsEvent) {
        if (event.name != "bulletin_tooltip_js_event") return
        // The feature gate is checked before any params are read.
        if (!BulletinSkinUnlockFlag.isSkinUnlockCreatorEnabled()) return
        try {
            // An event without params ends silently.
            val p = event.params ?: return
            val tooltipType = p.getString("tooltip_type")
            val location = p.getString("location")
            val channelId = p.getString("channel_id")

            // 守卫1：tooltip_type 必须为 chat_bubble
            if (tooltipType != "chat_bubble") return

            // 守卫2：location 必须为 bar_more
            if (location != "bar_more") return

            // 守卫3：channel_id 必须是当前频道
            if (channelId != barAssem.currentChannel()?.channelId) return

            // 守卫4：未展示过
            val hasShown = ArchiveKevaHolder.getKeva()
                .getBoolean("has_show_chat_bubble_tooltip", false)
            // This listener only reads the flag; nothing in this class sets it.
            if (hasShown) return

            // If tooltipAbility returns null, nothing is shown.
            barAssem.tooltipAbility()?.showTooltip(ChatBubbleTooltipStrategy(barAssem))
        } catch (e: Exception) {
            Logger21.error("bulletin_tooltip_js_event error: ${e.message}")
        }
    }
}
