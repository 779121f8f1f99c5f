/*
 * Collects flow emissions of action items and turns each non-empty list into the slot's group-shot
 * start UI. It resolves template items, loads three cover images and binds the start button and
 * action icon clicks, all against the view passed in.
 */
package app.ui

import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotGetStartedReusedUISlot
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector<T>(
    val slot: AIGroupShotGetStartedReusedUISlot,
    val sessionInfo: SessionInfo,
    val view: View
) : FlowCollector<T> {

    /**
     * Every emitted value is cast to List<ActionItem> without a check and handed to updateActions.
     */
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        updateActions(value as List<ActionItem>)
    }

    suspend fun updateActions(actions: List<ActionItem>) {
        // An empty list, or no activity found for the slot, ends the update early and leaves
        // earlier images and listeners as they were.
        if (actions.isEmpty()) return
        
        val activity = UISlotUtils.findActivity(slot) ?: return
        // Only group chats pass a resolved conversation id
        val conversationShortId = if (sessionInfo.isGroupChat) {
            ConversationIdResolver.resolve(sessionInfo.conversationId).shortId
        } else {
            null
        }

        // For a one-to-one chat, conversationShortId is null here.
        val templateItems = slot.resolveTemplateItems(conversationShortId, actions)
        val groupShotStartHandler = GroupShotStartHandler(sessionInfo, slot, activity)

        slot.loadCoverImage(templateItems.firstImage, slot.firstImageView)
        slot.loadCoverImage(templateItems.secondImage, slot.secondImageView)
        slot.loadCoverImage(templateItems.thirdImage, slot.thirdImageView)

        // The start button's listener gets the same template items that supplied the cover images.
        ViewUtils.bindActionButtonClick(
            view.findViewById<ActionButton2>(R.id.start_button),
            ClickListener8(
                groupShotStartHandler,
                templateItems
            )
        )

        ViewUtils.bindIconClick(
            view.findViewById<TuxIconView>(R.id.action_icon),
            IconClickListener(slot)
        )
    }
}
