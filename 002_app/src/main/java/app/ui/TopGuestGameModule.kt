/*
 * Registers the top-guest play widget as an IM-channel link feature named top_guests. The widget
 * is loaded into the widget manager on initialize and unloaded on release. Which instance is used
 * depends on loadMode, read once from TopGuestGameSettings when the module is built: negative
 * values use lazyWidget, and other values use the widget cached in guestWidget.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.topguest.guest.TopGuestGamePlayGuestWidget
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.ss.ugc.live.sdk.message.data.IMessage
import webcast.im.MultiGuestTopGuestMessage

class TopGuestGameModule(
    val widgetManager: RecyclableWidgetManager,
    val dataChannel: DataChannel
) : BaseLinkFeature("top_guests", setOf(ChannelType.IM)) {

    val loadMode = TopGuestGameSettings.loadMode

    /**
     * Built only when loadMode is negative, otherwise null. The widget itself is created on the
     * first read of value and reused after that.
     */
    val lazyWidget = loadMode.takeIf { it < 0 }?.let {
        lazy {
            TopGuestGamePlayGuestWidget(dataChannel)
        }
    }
    var guestWidget: TopGuestGamePlayGuestWidget? = null

    val TOP_GUEST_MESSAGES = listOf(MessageType.MULTI_GUEST_TOP_GUEST_MESSAGE.intType)

    override fun getDefaultCodes(): List<Int> {
        return TOP_GUEST_MESSAGES
    }

    override fun isInitRequired(): Boolean {
        return dataChannel.isInitOrderQueueEnable()
    }

    override fun doInitialize() {
        widgetManager.load(
            if (loadMode < 0) lazyWidget?.value else guestWidget ?: run {
                TopGuestGamePlayGuestWidget(dataChannel).also {
                    guestWidget = it
                }
            },
            true
        )
    }

    override fun doRelease() {
        widgetManager.unload(
            if (loadMode < 0) lazyWidget?.value else guestWidget ?: run {
                TopGuestGamePlayGuestWidget(dataChannel).also {
                    guestWidget = it
                }
            }
        )
    }

    override fun acceptsMessage(message: IMessage): Boolean {
        // Only a MultiGuestTopGuestMessage whose messageType is 1 is accepted. Other types, and
        // any other message class, are rejected.
        return if (message is MultiGuestTopGuestMessage) {
            when (message.messageType) {
                1 -> true
                else -> false
            }
        } else false
    }
}
