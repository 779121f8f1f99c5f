/*
 * Handles a tap on a quick-reply emoji. It picks the text to insert, inserts it into the
 * conversation, records a send event, asks the hosting chat fragment to act, and starts the send
 * animation.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickEmojiPanelAssem
import kotlin.jvm.internal.AwS532S0100000_29_I1

class EmojiPanelListener(
    private val assem: QuickEmojiPanelAssem,
) : BaseClickListener() {
    override fun onEmojiSelected(position: Int, emojiView: View, emojiText: String) {
        super.onEmojiSelected(position, emojiView, emojiText)
        // When shouldShowNewBadge() is true, the emoji is looked up and replaced by its mapped
        // stable id. If findEmoji returns null, the raw emojiText is kept.
        val emojiUnicode = if (!assem.shouldShowNewBadge()) {
            emojiText
        } else {
            val id = EmojiText2.findEmoji(emojiText)?.let {
                EmojiIdMapper.toStableId(it.id)
            } ?: emojiText
            id
        }
        // A null config skips only the insert. Tracking and the animation below still run.
        assem.getConversationConfig()?.insertEmoji(emojiUnicode, true)

        // The send event is recorded only when session data is present.
        assem.getQuickChatState()?.sessionData?.let {
            EmojiSendTracker.track(
                it.eventType,
                it.imContent,
                it.sourceType,
                it.entranceType,
                it.emojiContext,
                it.imSender,
                position,
                MessageSource4.EMOJI,
                null,
                MessageSource4.EMOJI,
                it.keyword
            )
        }

        (AssemHelper.getFragment(assem) as? ChatFragment)?.performAction(ActionType17.ACTION_SEND_QUICK_EMOJI)

        // The value passed here is the same one inserted above. The session index may be null.
        IMServiceProvider.getInstance().getQuickDmService().onQuickReplyEmojiSendAnimations(
            emojiView,
            emojiUnicode,
            assem.getQuickChatState()?.sessionData?.index,
            AwS532S0100000_29_I1(assem, 370),
        )
    }

    /**
     * Overridden so a press start on this panel triggers nothing.
     */
    override fun onPressStart() {
        // do nothing
    }
}
