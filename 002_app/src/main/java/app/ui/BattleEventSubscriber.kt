/*
 * Holds a data channel and layout together with two callbacks, one for user state change events
 * and one for battle messages, and a flag that records whether it is subscribed.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.biz.lynx.InteractionLynxContainerLayout
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.EventParams
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 事件订阅管理器：持有用户状态变化与对战消息的回调。
 */
class BattleEventSubscriber(
    val dataChannel: DataChannel,
    val layout: InteractionLynxContainerLayout,
    val onUserStateChanged: (EventParams.UserStateChanged) -> Unit,
    val onBattleMessage: (LinkMicBattleMessage) -> Unit
) {

    var subscribed: Boolean = false


}
