/*
 * Links a mention picker to a repost text input held by RepostMentionAssem. Picking a user turns
 * the text typed after '@' into a styled mention, and removing a user deletes that mention's text.
 * addUserMention and removeUserMention both raise assem.isUpdatingText while they edit and lower
 * it before they return. Changes that succeed are reported through assem.mentionListener, and an
 * added mention also logs an add_repost_mention event. Apart from onSelectionChange, the remaining
 * ListController callbacks are empty or return fixed values.
 */
package app.ui

import android.text.SpannableString
import android.text.TextUtils
import com.ss.android.ugc.aweme.comment.widgets.MentionSpan
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.upvote.detail.input.RepostMentionAssem
import java.util.Arrays
import online.lihon.tiktok.R

class RepostMentionCallback(private val assem: RepostMentionAssem) : ListController {
    /**
     * Any nonzero id closes the mention panel with updateMentionPanel(false), and id 0 leaves the
     * panel as it is.
     */
    override fun onSelectionChange(id: Int) {
        if (id != 0) {
            assem.updateMentionPanel(false)
        }
    }
    override fun onTextChanged(count: Int) {}

    override fun addUserMention(
        user: User,
        isFromTrending: Boolean,
        mobEnterFrom: String,
        actionType: String,
        position: Int
    ) {
        // Raised first so the assem treats the deletions and insertions below as its own edits;
        // the length-limit return and the normal end of the method both lower it again.
        assem.isUpdatingText = true

        val editText = assem.editText
        // With no edit text, cursorPos falls back to mentionStartIndex, so the range check below
        // fails and no keyword is taken.
        val cursorPos = editText?.selectionStart ?: assem.mentionStartIndex

        // The text typed after '@' is used as the search keyword and replaced by the mention.
        var filterKeyword = ""
        // This runs only when an '@' index was recorded (>= 0) and lies before the cursor.
        // Example: in 'hi @bo' with '@' at 3 and the cursor at 6, subSequence(4, 6) gives 'bo'.
        if (assem.mentionStartIndex in 0..cursorPos - 1) {
            filterKeyword = assem.editText?.let {
                MethodInterceptor.editableOrNull(
                    it,
                    CallInfo(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC3Gwm3zhiR1JwcxL/JumWwU3+jxqlEcX6qHt1fPr6oG1IFEaItTLaC2ieqzkTNpLFhtqYkcZaEPF0zAaSvbkdDf1Jpb22QDa0hPCqtqVazaD6R1W0/J8YURIEI/zvWZ0LarCvU9PC1N4kmNE6kQVydw/FR5/KvFJL4A==",
                        null
                    )
                )
            }?.subSequence(assem.mentionStartIndex + 1, cursorPos)?.toString() ?: ""
            // Deletes only the keyword and keeps the '@'. In the example, delete(4, 6) leaves 'hi
            // @', and the insertion step later drops an '@' that sits right before the cursor.
            assem.editText?.let {
                MethodInterceptor.editableOrNull(
                    it,
                    CallInfo(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC3Gwm3zhiR1JwcxL/JumWwU3+jxqlEcX6qHt1fPr6oG1IFEaItTLaC2ieqzkTNpLFhtqYkcZaEPF0zAaSvbkdDf1Jpb22QDa0hPCqtqVazaD6R1W0/J8YURIEI/zvWZ0LarCvU9PC1N4kmNE6kQVydw/FR5/KvFJL4A==",
                        null
                    )
                )
            }?.delete(assem.mentionStartIndex + 1, cursorPos)
        }

        val uid: String? = user.uid
        val nickname: String = user.nickname
        // The projected length is nickname plus current text plus one. Example: a 5-character
        // nickname with 20 characters of text gives 26, which is rejected when maxTextLength is
        // 25.
        val totalLen = nickname.length + (editText?.length() ?: 0) + 1

        // On overflow the limit callback fires and the listener gets onMentionRemoved for this
        // uid, or for an empty string if uid is null. The flag is lowered, but mentionStartIndex
        // keeps its value and the trending panel update is skipped.
        if (totalLen > assem.repostParams().maxTextLength) {
            assem.repostParams().onTextLimitExceeded?.invoke()
            assem.mentionListener?.onMentionRemoved(uid ?: "")
            assem.isUpdatingText = false
            return
        }

        // This is true only when the mention text was inserted. A missing edit text, a null
        // editable or an equal span that is already present all give false.
        val success = editText?.let { input ->
            val secUid = user.secUid
            // The selection is read here and is moved one place left when a typed '@' before it is
            // removed.
            var selection = input.selectionStart
            val editable = MethodInterceptor.editableOrNull(
                input,
                CallInfo(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWcgYRP2SN2SZLbzIpiZ8aDe3KIsNMPXurOXd8cmAbOaca+nDc2nyDFTDli/Qf6kv9sfAUCBAdUWmFBdw/G+bL9E1rcPfEFAmjSG",
                    null
                )
            )
            if (editable == null) {
                false
            } else {
                // Builds '@' plus nickname with the pooled builder, and both spans below cover
                // this whole string.
                val mention = SpannableString(
                    StringBuilderPool.release(StringBuilderPool.obtain().append("@").append(nickname))
                )
                val context = input.context
                // The color falls back to 0 when there is no context or the theme attribute does
                // not resolve.
                val color = if (context != null) ThemeUtils.resolveColor(R.attr.ba, context) ?: 0 else 0
                val span = MentionSpan(color, mention.toString(), uid, 0, secUid)
                try {
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays
                    // outside the span. If setSpan throws, the error is ignored and the mention is
                    // inserted without that span.
                    mention.setSpan(span, 0, mention.length, 33)
                } catch (e: Throwable) {
                }
                val marker = MentionMarkerSpan(32, false)
                try {
                    mention.setSpan(marker, 0, mention.length, 33)
                } catch (e: Throwable) {
                }
                val existing = input.mentionSpan
                // Insertion is skipped when the edit text already holds a span equal to the new
                // one, as judged by MentionSpan's equals.
                if (existing != null && Arrays.asList(*existing).contains(span)) {
                    false
                } else {
                    // When the text is empty, the mention goes at index 0 followed by a space, and
                    // the selection is ignored.
                    if (TextUtils.isEmpty(editable)) {
                        editable.insert(0, mention)
                        editable.append(" ")
                    } else {
                        var length = editable.length
                        // In non-empty text, only a selection within 0..length leads to an
                        // insertion.
                        if (selection >= 0 && selection <= length) {
                            // Drop a typed '@' right before the cursor, the mention brings its own.
                            if (selection > 0) {
                                val atIndex = selection - 1
                                if (TextUtils.equals(editable.subSequence(atIndex, selection), "@")) {
                                    editable.delete(atIndex, selection)
                                    length--
                                    selection = atIndex
                                }
                            }
                            // Clamped after the '@' removal. Example: in 'hi @' with the cursor at
                            // 4, the '@' is dropped, length becomes 3 and selection 3, so '@bo'
                            // goes in at 3 and the space at 6, giving 'hi @bo '.
                            val insertAt = Math.min(length, Math.max(0, selection))
                            editable.insert(insertAt, mention)
                            editable.insert(Math.min(insertAt + mention.length, editable.length), " ")
                        }
                    }
                    true
                }
            }
        } ?: false

        // Only a successful insertion notifies onMentionAdded and logs the event. Each Pair puts
        // the value first and the event key second.
        if (success) {
            assem.mentionListener?.onMentionAdded(uid ?: "")
            val page = assem.repostParams().enterFrom
            val groupId = assem.repostParams().groupId
            val followStatus = user.followStatus
            EventTracker2.logEvent(
                "add_repost_mention",
                Pair(page, "enter_from"),
                Pair(groupId, "group_id"),
                Pair(uid, "to_user_id"),
                Pair(followStatus, "follow_status"),
                Pair(actionType, "user_type"),
                Pair(filterKeyword, "search_keyword")
            )
        }

        // A trending pick reopens the panel whether or not the insertion succeeded.
        if (isFromTrending) {
            assem.updateMentionPanel(true)
        }

        assem.isUpdatingText = false
        // -1 marks that no '@' is pending, so later calls skip keyword extraction until the assem
        // records a new index.
        assem.mentionStartIndex = -1
    }

    override fun onInputDismissed() {}

    override fun onMentionSelected(mention: String, info: MentionInfo) {}

    override fun onMentionSent(mention: String, activeMentionTerm: String, keyword: MentionInfo) {}

    override fun getMentionCount(): Int = 0

    override fun onMentionReset() {}

    override fun getCreationId(): String? = null

    override fun onMentionToggled(mentionString: String, enabled: Boolean) {}

    override fun removeUserMention(user: User) {
        assem.isUpdatingText = true

        val editText = assem.editText
        if (editText != null) {
            val uid = user.uid
            // run yields a pair of whether a mention was removed and how many mentions remain. It
            // gives (false, 0) when there is no mention list or the uid is null or empty.
            val result = run {
                val mentions = editText.mentionExtraStructList
                if (mentions == null || uid == null || uid.length == 0) {
                    return@run Pair(false, 0)
                }
                // Only the first mention whose userId matches is deleted, even if the same user
                // appears more than once.
                for (c in mentions) {
                    if (android.text.TextUtils.equals(uid, c.userId)) {
                        val start = c.start
                        // Example: in 'hi @bo x' the mention spans 3..6, end+1 is 7 and the
                        // character at 6 is a space, so delete(3, 7) leaves 'hi x'. The length
                        // check runs first, so editable[c.end] is read only when c.end is a valid
                        // index.
                        val end = c.end + 1
                        // Also remove the space that follows the mention, if there is one.
                        val endIndex = if (end <= MethodInterceptor.editable(
                                editText,
                                CallInfo(
                                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWcgchL/ag4V3MY48lg8HwRAKBSQece3+2ZaXw+us5akyCYvOQRgDOLCvCMjuB8cEaJ8VZMvmu79Nw8=",
                                    null
                                )
                            ).length && ' ' == MethodInterceptor.editable(
                                editText,
                                CallInfo(
                                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWcgchL/ag4V3MY48lg8HwRAKBSQece3+2ZaXw+us5akyCYvOQRgDOLCvCMjuB8cEaJ8VZMvmu79Nw8=",
                                    null
                                )
                            )[c.end]
                        ) {
                            end
                        } else {
                            c.end
                        }
                        MethodInterceptor.editable(
                            editText,
                            CallInfo(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWcgchL/ag4V3MY48lg8HwRAKBSQece3+2ZaXw+us5akyCYvOQRgDOLCvCMjuB8cEaJ8VZMvmu79Nw8=",
                                null
                            )
                        ).delete(start, endIndex)
                        // The remaining count is the list size read before the delete, minus the
                        // mention just removed.
                        return@run Pair(true, mentions.size - 1)
                    }
                }
                Pair(false, 0)
            }
            if (result.first) {
                assem.mentionListener?.onMentionRemoved(user.uid ?: "")
                // A count of zero means the last mention was removed, and then the panel is
                // reopened.
                if (result.second == 0) {
                    assem.updateMentionPanel(true)
                }
            }
        }

        // Lowered whether or not anything was removed.
        assem.isUpdatingText = false
    }
}
