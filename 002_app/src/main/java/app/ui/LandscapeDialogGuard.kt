/*
 * Closes game-landscape panels and blocks messages through a DataChannel, with each panel gated by
 * its own GameLandscapeExperienceConfigSetting switch. dismissLandscapeDialogs first calls
 * suppressBlockMessage, which may set pendingBlock, then sends dismiss events for the visible
 * panels that the arguments and settings allow. dispatchDialogDismiss later reads pendingBlock,
 * and once isAnyLandscapeDialogVisible reports no gated panel open, it posts a
 * DialogDismissRunnable toward the main-thread handler. Visibility comes from channel values,
 * where a null value counts as not visible.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.ShareDialogDismissEvent
import com.bytedance.android.live.ToolBarShareVisibleChannel
import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.livesdk.BlockMessageEvent
import com.bytedance.android.livesdk.api.revenue.starcomment.StarCommentPaymentDialogDismissEvent
import com.bytedance.android.livesdk.api.revenue.starcomment.StarCommentPaymentDialogVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.DefinitionDialogDismissEvent
import com.bytedance.android.livesdk.dataChannel.DefinitionDialogVisibilityChannel
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 横屏体验下的对话框关闭与消息屏蔽工具。
 */

object LandscapeDialogGuard {

    /** 已发出 BlockMessageEvent 的标记 */
    @Volatile
    var pendingBlock = false

    @Volatile
    var pendingDismiss = false

    val lock = Any()

    /** 主线程 Handler */
    val handler = BPEAHandler(Looper.getMainLooper())

    // ================================================================
    // 消息屏蔽
    // ================================================================
    /** 尚未屏蔽时标记并发出 BlockMessageEvent */
    fun suppressBlockMessage(dataChannel: DataChannel) {
        // The event is sent only when BlockMessageState is not already active. Calls made while it
        // is active send nothing and leave pendingBlock unchanged.
        if (!BlockMessageState.isActive()) {
            pendingBlock = true
            dataChannel.y53(BlockMessageEvent::class.java)
        }
    }

    // ================================================================
    // 视频画面尺寸适配
    // ================================================================
    fun adaptVideoSurface(dataChannel: DataChannel?) {
        if (!GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()) return
        dataChannel ?: return
        // When ChannelLookup finds no LandscapeVideoAdapter for the channel, nothing is adjusted.
        val handler = ChannelLookup.find(dataChannel, LandscapeVideoAdapter::class.java) ?: return
        handler.adjust()
    }

    // ================================================================
    // 分享面板
    // ================================================================
    fun dismissShareDialog(dataChannel: DataChannel?) {
        if (!GameLandscapeExperienceConfigSetting.isLandShareExp()) return
        dataChannel ?: return
        val isVisible = dataChannel.Rk0(ToolBarShareVisibleChannel::class.java)
        // Only an explicit true leads to a dismiss, so a null visibility value is treated as
        // hidden.
        if (isVisible == true) {
            dataChannel.wI0(ShareDialogDismissEvent::class.java, false)
        }
    }

    // ================================================================
    // 公聊付费评论面板
    // ================================================================
    fun dismissPublicChatDialog(dataChannel: DataChannel?) {
        if (!GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) return
        dataChannel ?: return
        val isVisible = dataChannel.Rk0(StarCommentPaymentDialogVisibilityChannel::class.java)
        if (isVisible == true) {
            dataChannel.wI0(StarCommentPaymentDialogDismissEvent::class.java, false)
        }
    }

    // ================================================================
    // 是否有横屏对话框可见
    // ================================================================
    fun isAnyLandscapeDialogVisible(dataChannel: DataChannel): Boolean {
        // 清晰度面板
        if (GameLandscapeExperienceConfigSetting.isLandDefinitionExp()) {
            val isVisible = dataChannel.Rk0(DefinitionDialogVisibilityChannel::class.java)
            if (isVisible == true) return true
        }
        // 礼物面板
        if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) {
            val isVisible = dataChannel.Rk0(GiftDialogVisibilityChannel::class.java)
            if (isVisible == true) return true
        }
        // 分享面板
        if (GameLandscapeExperienceConfigSetting.isLandShareExp()) {
            val isVisible = dataChannel.Rk0(ToolBarShareVisibleChannel::class.java)
            if (isVisible == true) return true
        }
        // 适配 Web 面板
        if (GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()) {
            // The web panel check is delegated to WebAdaptHelper and is gated by the video-surface
            // setting, not by a panel-specific one.
            if (WebAdaptHelper.isAdaptVisible(dataChannel)) return true
        }
        // 公聊付费评论面板
        val isVisible = if (GameLandscapeExperienceConfigSetting.isLandPublicChatExp()) {
            // This is the last check and its result is returned directly, so false means no gated
            // panel is visible.
            dataChannel.Rk0(StarCommentPaymentDialogVisibilityChannel::class.java) == true
        } else false
        return isVisible
    }

    // ================================================================
    // 分发
    // ================================================================
    /** 已屏蔽消息且没有横屏对话框可见时，向主线程投递任务 */
    fun dispatchDialogDismiss(dataChannel: DataChannel?) {
        dataChannel ?: return
        // Nothing is posted unless suppressBlockMessage has set pendingBlock, and nothing is
        // posted while any gated panel is still visible. In either case this call does nothing.
        if (!pendingBlock) return

        if (!isAnyLandscapeDialogVisible(dataChannel)) {
            // The runnable goes to handler, which is bound to the main looper.
            ViewUtils.postToHandler(
                handler,
                DialogDismissRunnable(dataChannel)
            )
            return
        }
    }

    /** 屏蔽消息，并按参数关闭各横屏对话框 */
    fun dismissLandscapeDialogs(
        dataChannel: DataChannel,
        dismissDefinition: Boolean,
        dismissGift: Boolean,
        dismissShare: Boolean,
        adaptVideo: Boolean
    ) {
        // Messages are blocked before any dismiss event is sent. The public chat panel has no
        // argument and is always attempted last, subject only to its own setting.
        suppressBlockMessage(dataChannel)

        // 清晰度面板
        if (dismissDefinition) {
            // The definition and gift panels are gated here only by the arguments. The share and
            // video steps also pass their setting checks inside their helpers.
            val isVisible = dataChannel.Rk0(DefinitionDialogVisibilityChannel::class.java)
            if (isVisible == true) {
                dataChannel.wI0(DefinitionDialogDismissEvent::class.java, false)
            }
        }

        // 礼物面板
        if (dismissGift) {
            val isVisible = dataChannel.Rk0(GiftDialogVisibilityChannel::class.java)
            if (isVisible == true) {
                dataChannel.wI0(GiftDialogDismissEvent::class.java, false)
            }
        }

        // 分享面板
        if (dismissShare) {
            dismissShareDialog(dataChannel)
        }

        // 视频画面适配
        if (adaptVideo) {
            adaptVideoSurface(dataChannel)
        }

        // 公聊付费评论面板
        dismissPublicChatDialog(dataChannel)
    }
}
