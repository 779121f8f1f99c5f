/*
 * Turns Let's Dance preview CTA events into preview-state changes on guestController, caller
 * callbacks and events sent through channel.wI0. onCta2 picks a branch by CTA type, and for
 * ENTER_GAME also by role. Where a branch touches guestController, it does so before it fires
 * callbacks or channel events. onCtaReady works on its own and only fires the audience-ready
 * callback, gated by ctaSent.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.MultiGuestSelectedStickerEvent
import com.bytedance.android.livesdk.dataChannel.StickerModificationUploadEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceClosePreviewFragmentEvent

/**
 * 处理 Let's Dance 预览 CTA：按 CTA 类型与角色更新预览状态，并派发贴纸 / 关闭预览事件。
 */
internal class GuestCtaHandler(
    val channel: DataChannel,
    val guestController: GuestController,
    /**
     * 嘉宾在预览中进入游戏（cam ON / cam OFF）时回调。
     */
    val onCamToggled: () -> Unit,
    /**
     * 观众加入游戏或选择观看时回调；为 null 时交给 [guestController] 处理。
     */
    val onWatchChanged: ((Boolean) -> Unit)?,
    /**
     * 观众角色就绪时回调，以 ctaSent 去重，仅调一次。
     */
    val onAudienceReady: () -> Unit,
) : GuestCtaListener {

    /** 观众就绪回调去重。 */
    var ctaSent = false

    /**
     * All branches run inside one try block, and setPreviewing(true) comes first wherever it
     * appears. A throw partway through keeps the steps already done, is only logged with the type
     * and role, and is never rethrown.
     */
    override fun onCta2(event: CtaEvent2) {
        val role = event.role
        try {
            when (event.type) {
                CtaType.LETS_GO -> {
                    guestController.setPreviewing(true)
                    // The sticker upload event goes out only when an effect is current. With none,
                    // LETS_GO only enters preview.
                    CurrentEffectHolder.current?.let { entry ->
                        val wrapped = EffectWrapper(entry, ChannelKeys.stickerKey, "", false)
                        channel.wI0(StickerModificationUploadEvent::class.java, wrapped)
                    }
                }
                CtaType.ENTER_GAME -> when (role) {
                    CtaRole.GUEST_CAM_ON -> {
                        guestController.setPreviewing(true)
                        onCamToggled.invoke()
                        CurrentEffectHolder.current?.let { entry ->
                            val wrapped = EffectWrapper(
                                entry,
                                "liveinteract",
                                "",
                                false,
                            )
                            channel.wI0(MultiGuestSelectedStickerEvent::class.java, wrapped)
                        }
                    }
                    // Unlike GUEST_CAM_ON, this role also calls release() before onCamToggled.
                    // Both roles send the same selected-sticker event tagged liveinteract.
                    CtaRole.GUEST_CAM_OFF -> {
                        guestController.setPreviewing(true)
                        guestController.release()
                        onCamToggled.invoke()
                        CurrentEffectHolder.current?.let { entry ->
                            val wrapped = EffectWrapper(
                                entry,
                                "liveinteract",
                                "",
                                false,
                            )
                            channel.wI0(MultiGuestSelectedStickerEvent::class.java, wrapped)
                        }
                    }
                    CtaRole.ANCHOR -> {
                        guestController.setPreviewing(true)
                    }
                    // Releases like GUEST_CAM_OFF does. It then passes event.watching to
                    // onWatchChanged, or to guestController.setWatchAudience when the callback is
                    // null, and only afterwards closes the preview with the join-game source
                    // string.
                    CtaRole.AUDIENCE -> {
                        guestController.setPreviewing(true)
                        guestController.release()
                        (onWatchChanged ?: { guestController.setWatchAudience(it) }).invoke(event.watching)
                        channel.wI0(
                            MultiLetsDanceClosePreviewFragmentEvent::class.java,
                            "lets_dance_audience_cta_join_game",
                        )
                    }
                }
                // Only logs: no preview state, release or channel event.
                CtaType.SIT_OUT_AS_GUEST -> {
                    LLog.i("LetsDanceJoinExecutor", "SIT_OUT_AS_GUEST: guest sits out from preview, skip server quit")
                }
                // Unlike the AUDIENCE role under ENTER_GAME, this branch neither sets previewing
                // nor releases. It only reports watching and closes the preview with the watch
                // source string.
                CtaType.WATCH_AS_GUEST -> {
                    (onWatchChanged ?: { guestController.setWatchAudience(it) }).invoke(event.watching)
                    channel.wI0(MultiLetsDanceClosePreviewFragmentEvent::class.java, "lets_dance_audience_cta_watch")
                }
            }
        } catch (e: Throwable) {
            LLog.e(
                "LetsDanceJoinExecutor",
                "onCta(${event.type}/$role) failed: ${e.message}",
            )
        }
    }

    /**
     * Only the first AUDIENCE ready event fires onAudienceReady, and other roles never touch
     * ctaSent. Because ctaSent is a public var, setting it back to false re-arms the callback.
     */
    override fun onCtaReady(event: CtaEvent2) {
        if (event.role == CtaRole.AUDIENCE && !ctaSent) {
            ctaSent = true
            onAudienceReady.invoke()
        }
    }
}
