/*
 * Builds a sticker panel configuration from the current DM session state and asks the sticker
 * input panel service to show it. Each invocation reads the emoji types, session info and
 * first-switch flag from the assem's lazily held state, which may be null. It then fills a long
 * positional constructor and calls showPanel with targetAssem. Because it is a function with no
 * arguments, it can be passed wherever a () -> Unit callback is expected.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomPanelKnob
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

class StickerPanelLauncher(
    val fallbackIndex: Int,
    val assem: ChatroomEmojiPanelAssem,
    val isLazy: Boolean,
    val onDismiss: (View) -> Unit,
    val onEmojiClick: (View) -> Unit,
    val targetAssem: ChatroomEmojiPanelAssem
) : () -> Unit {

    override fun invoke() {
        val stickerApi = IMStickerApi.Companion
        val serviceEmojiTypes = stickerApi.get().getImStickerInputPanelService().getEmojiTypes()
        // An empty service list is replaced by the default emoji types.
        val stickerList = serviceEmojiTypes.ifEmpty { StickerDefaults.defaultEmojiTypes() }
        // True only for two or more types; for example, one type gives false.
        val hasMultiple = stickerList.size > 1

        val expEnabled = PanelStyleExperiment.isEnabled()
        // With the experiment on, fallbackIndex doubles as the view id; otherwise a fixed
        // attribute resource is used.
        val viewId = if (expEnabled) fallbackIndex else R.attr.a04

        val dmState = assem.stateLazy.value
        // A missing state or session yields an empty conversation id.
        val conversationId = dmState?.sessionInfo?.conversationId ?: ""
        // The EventBus lookup happens only in lazy mode; otherwise null is passed on.
        val emojiPanelEvent = if (isLazy) EventBus.getDefault().LJIJJLI(EmojiPanelEvent::class.java) else null

        val dmState1 = assem.stateLazy.value

        val dmState2: DmSessionState1? = assem.stateLazy.value
        val dmSessionInfo1: SessionInfo? = dmState2?.sessionInfo
        // Show the entrance only when the chat target can be resolved
        val sessionTarget = when(dmSessionInfo1) {
            null -> MixStudioEntranceDefaults.NONE
            else -> {
                 if(dmSessionInfo1.isGroupChat()) ShowAction2(GroupChatTarget(dmSessionInfo1.conversationId))
                 else {
                     val userId = dmSessionInfo1.singleChatFromUserId
                     if(userId != null) ShowAction2(SingleChatTarget(userId))
                     else MixStudioEntranceDefaults.NONE
                 }
            }
        }

        val loadMode = if (isLazy) LoadMode3.LAZY else LoadMode3.DEFAULT
        val dmState3 = assem.stateLazy.value
        // False when there is no state, so a missing session never counts as a first switch.
        val firstSwitch = dmState3 != null && dmState3.firstSwitch
        // Arguments are positional, so reordering them silently moves values between parameters of
        // the same type.
        val stickerConfig = StickerPanelConfig2(
            stickerList, false, false, fallbackIndex, viewId, null, onDismiss, onEmojiClick, null, conversationId,
            hasMultiple, false, null, null, ChatroomPanelKnob::class, true, emojiPanelEvent, null, dmState1, null,
            null, false, sessionTarget, null, null, null, null, null, null, null,
            null, null, null, false, loadMode, firstSwitch, null, null, null, null,
            "dm", true, false, null, null
        )

        // The panel is shown with targetAssem as host, while the state above was read from assem.
        stickerApi.get().getImStickerInputPanelService().showPanel(R.id.qso, null, targetAssem, stickerConfig)
    }
}
