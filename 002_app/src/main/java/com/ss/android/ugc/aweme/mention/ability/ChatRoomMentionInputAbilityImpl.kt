/*
 * Connects mention insertion to one MentionEditText for one conversation: each entry point
 * resolves a display name, builds a mention span through the edit text and, for bot mentions,
 * records how the mention was entered. enterMethod is the shared state. It is set only after a bot
 * mention is actually added, read by appendMentionMethod to tag outgoing params with
 * mention_method, and cleared by resetEnterMethod. sendMentionEvent posts a click event only when
 * a mention went in, an enter method is known and the conversation ID is non-empty.
 */
package com.ss.android.ugc.aweme.mention.ability

import android.text.Editable
import android.text.SpannableStringBuilder
import app.ui.AbilityLocator
import app.ui.AccountService2
import app.ui.AssemHost
import app.ui.CharCase
import app.ui.ConversationChecker
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EnterMethod
import app.ui.MapUtils2
import app.ui.MathUtils2
import app.ui.MentionEditText
import app.ui.MentionParams
import app.ui.MentionSource
import app.ui.MentionSpan
import app.ui.MentionStyle
import app.ui.MentionUtils
import app.ui.RichTextType
import app.ui.SelectionRange
import app.ui.SelectionRangeFactory
import app.ui.SpanRange
import app.ui.ViewEffects
import com.bytedance.ies.im.core.api.model.RichTextInfo
import online.lihon.tiktok.R

class ChatRoomMentionInputAbilityImpl(val editText: MentionEditText, val conversationId: String?, val chatInputAssem: AssemHost) : ChatRoomMentionInputAbility {
    /**
     * An empty string means no bot mention method has been recorded; otherwise this holds an
     * EnterMethod value.
     */
    private var enterMethod: String = ""
    override fun onMentionTextChanged(s: String?, mentionId: String?, spanStyle: MentionParams) {
        // The query of the selection range at the cursor, or an empty string when there is none,
        // is passed to addMention along with the resolved name.
        val firstUid = SelectionRangeFactory.create(editText.selectionStart, EditTextUtils.getEditable(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOetbYvH0zxdkD5FL9YT14rfeFPkN7uhZD8pMc4Q+ZANC4r6oThxUURIlpqfPb9djxIyaRhJ6/grG9fZKxvzpvLw7Hmayf/y0exshcLRW0aXv6xUfB14dI1iMcwXbxCHDegrUraCJimZs0zFlk6610w0IqnH3Pv0tO7QG7HTD+svbkFhXZ/r/hg9oISumOPLRF3WubglkPI+BMDwHS8l3g2maL3GsXs=", null))).query?: ""

        // A null name stops the method before anything is added.
        val targetName = resolveTargetName(s, mentionId) ?: return
        val isBotMentioned = MentionUtils.isBotMention(conversationId, s)
        val shouldSendEvent = editText.addMention(targetName, s, firstUid, R.attr.ba, isBotMentioned, spanStyle, MentionStyle.NORMAL_AT.value)
        // Only a bot mention that addMention reports as added records DM_MENTION_LIST and sends
        // the event.
        if(isBotMentioned && shouldSendEvent) {
            val enterMethodType = EnterMethod.DM_MENTION_LIST
            sendMentionEvent(enterMethodType, shouldSendEvent)
            enterMethod = enterMethodType.value
        }
    }

    override fun createMentionEditable(s: String?, mentionId: String?): Editable? {
        val targetName = resolveTargetName(s, mentionId) ?: return null
        // The value 1 marks a bot mention span and 0 a regular one, following the isBotMention
        // result.
        return SpannableStringBuilder(editText.createMentionSpan(if(MentionUtils.isBotMention(conversationId, s)) 1 else 0, targetName, s, R.attr.ba, null, MentionStyle.NORMAL_AT.value)).apply {
            // Each MentionSpan's range is set to its actual offsets inside this new builder, so
            // the recorded positions match this editable.
            getSpans(0, length, MentionSpan::class.java)?.forEach {
                it.range = SpanRange(getSpanStart(it), getSpanEnd(it))
            }
        }
    }

    override fun getSelectionRange(): SelectionRange? {
        val selectionStart = editText.selectionStart
        // Returns null when the editable is unavailable; otherwise the range is built from the
        // cursor start.
        val secondUid = EditTextUtils.getEditable(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOetbYvH0zxdkD5FL9YT14rfeFPkN7uhZD8pMc4Q+ZANC4r6oThxUURIlpqfPb9bjgIyaRhJ6/i0qyStbY97awtJ13ONxx4G3uLpiqoZZgwnEWx6hGsrLYIX6t0SrYsTThD1v5oAtFtR81fh+8ZJQYwSiZXQjfaajJMr6qgG01g=", null))?: return null
        return SelectionRangeFactory.create(selectionStart, secondUid)
    }

    override fun insertMention(s: String?, mentionId: String?, enterMethod: EnterMethod?, spanStyle: MentionStyle) {
        val targetName = resolveTargetName(s, mentionId)?: return
        val isBotMentioned = MentionUtils.isBotMention(conversationId, s)
        val thirdUid = EditTextUtils.getEditable(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMebi9KwVJ9hnTfeY9hZr7VmF5TkTvIGNTtrQ84XQqAuzgA8Be/mCuwJUtcuRKzgOfgEA1SP+2Ksp84i/YDSKp4WMPJ3kZHi4iZUtZa6Rjn2z76S4KGT4FBs25TblmgC6+Ja6SAdk=", null))
        val isMentionInserted = thirdUid?.let {
            // The insertion point is the later of selectionStart and selectionEnd, clamped into
            // the text. For example, a selection of 8..3 in a 5-character text inserts at 5.
            val cursor = MathUtils2.clamp(maxOf(editText.selectionStart, editText.selectionEnd), 0, it.length)
            val mentionUserSpan = editText.createMentionSpan(if(isBotMentioned) 1 else 0, targetName, s, R.attr.ba, MentionParams(MentionSource.INSERT, 0, false, false), spanStyle.value)
            // Separate the mention from a preceding non-whitespace character
            val spanToInsert = if(cursor > 0 && !CharCase.isSpace(it[cursor - 1])) SpannableStringBuilder(" ").append(mentionUserSpan) else mentionUserSpan
            it.insert(cursor, spanToInsert)
            ViewEffects.refresh(editText)
            // Any ChatRoomMentionPanelAbility found on the host is told which mention was picked;
            // if none is found, this step is skipped.
            AbilityLocator.findAbility(AbilityLocator.getHost(chatInputAssem), ChatRoomMentionPanelAbility::class.java, null)?.onMentionSelected(s)
            true
        }?: false
        // The event goes out for any inserted mention that has an enter method, bot or not; only
        // the enterMethod recording below is limited to bots.
        sendMentionEvent(enterMethod, isMentionInserted)
        if(isBotMentioned && isMentionInserted) enterMethod?.value?.let {
            this@ChatRoomMentionInputAbilityImpl.enterMethod = it
        }
    }

    override fun appendMentionMethod(mentionedUsers: List<RichTextInfo>?, params: MutableMap<String, String>): MutableMap<String, String> {
        // Only message lists containing a MENTION_BOT rich text get mention_method, which is empty
        // if no bot mention was recorded. params is changed in place and returned.
        if(!mentionedUsers.isNullOrEmpty() && mentionedUsers.any { it.type == RichTextType.MENTION_BOT.value })
            params["mention_method"] = enterMethod
        return params
    }

    override fun resetEnterMethod() {
        enterMethod = ""
    }

    private fun sendMentionEvent(enterMethod: EnterMethod?, isMentionInserted: Boolean) {
        // The event needs an inserted mention, a known enter method and a non-empty conversation
        // ID.
        if(!isMentionInserted || enterMethod == null || conversationId.isNullOrEmpty()) return
        AccountService2.getEventSender().sendEvent("ttsocial_mention_streak_bot_click", MapUtils2.mapOf(
                "enter_from" to "chat",
                "enter_method" to enterMethod.value,
                "conversation_id" to conversationId,
                "conversation_type" to "${ConversationChecker.getConversationType(conversationId)}"
        ))
    }

    private fun resolveTargetName(mentionId: String?, s: String?): String? {
        // When mentionId is "0", the name comes from a string resource of the host context, or
        // null if there is no context; otherwise s is returned unchanged, null included.
        return if(mentionId == "0") chatInputAssem.context?.getString(2131832203) else s
    }
}
