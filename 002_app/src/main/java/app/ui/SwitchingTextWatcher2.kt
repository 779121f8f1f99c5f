/*
 * Routes the three Android TextWatcher callbacks to many unrelated screens from a single class.
 * The constructor's variant number selects one branch in each of beforeTextChanged, onTextChanged
 * and afterTextChanged, and each branch casts target to the type it expects. Variants 10, 11 and
 * 15 record values in beforeTextChanged that their later callbacks read. Android calls before, on
 * and after in that order for each edit, so those values describe the same edit. If target has the
 * wrong type for its variant, the first cast throws ClassCastException, and a variant with no
 * branch does nothing.
 */
package app.ui

import Y.ACallableS20S1000000_13_I1
import Y.ARunnableS132S0100000_36_I1
import Y.ARunnableS27S1100000_36_I1
import Y.ARunnableS87S0200000_36_I1
import Y.AfS193S0100000_36_I1
import Y.AkS470S0100000_36_I1
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.MentionSuggestHelper
import com.ss.android.ugc.aweme.shortvideo.image.ImageCaptionPanel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel
import com.ss.android.ugc.aweme.upvote.detail.input.RepostMentionAssem
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui.ProfileEditPronounsSearchAndDisplayAssem
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioAssem
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioViewModel
import com.ss.android.ugc.tiktok.tns.commentsafety.creator.commentfilter.toolkit.keywords.CommentFilterKeywordsPageV2
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS60S1000000_36_I1
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * target is a var, so the owner can point an existing watcher at another object, while variant
 * stays fixed for the watcher's lifetime. The class is open, but all three callbacks are final, so
 * a subclass cannot change how a variant is dispatched.
 */
open class SwitchingTextWatcher2(
    @JvmField var target: Any,
    @JvmField val variant: Int,
) : TextWatcher {

    /**
     * These constants are read only as the first argument of EncodedText, which is handed to the
     * EditTextUtils text getters in variants 6, 10 and 11. No other code in the class uses their
     * contents.
     */
    companion object {
        private const val ENC_6 = "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhscfLnYUSB8/r0rqBKo/wKwDxcw5vZ6CetzBpl5fNlWq0JuTpmmh0W1s5WPMI5HxnZ3Z/CPKlEhOoPDNcB7vDZBMUcSjEw6dGF/BbeiFaP1s="
        private const val ENC_10A = "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUKFwR0riBatCDgVPjNGrE6oYxOcXHcsUw5UDnJFonzxMNjQYE/yzGLHSMYEqvLcL06E2iO8Z+reGdA4NgmXBMp5ZH6HxcqfLWxvNdLZMbC"
        private const val ENC_10B = "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZg5EKSXAW4Hbwlm35EMqfsYzQUSYGfWeEAVf5S7w/t7xoB2U43v/+fTwJqMVoiTiWj7JGS1g1KGf"
        private const val ENC_11 = "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC3Gwm3zhiR1JwcxL/Ju+Lw0bdnh2+Fv/nnnlHevOKj9OB"
    }

    /**
     * Runs after the editable has already changed. Several branches (10, 13, 14 and 25) write back
     * into the text through setText, replace or delete, and those writes make the widget call this
     * watcher again before the outer call finishes. Each such branch therefore needs a guard or an
     * early exit, or it must be harmless to run twice.
     */
    final override fun afterTextChanged(e: Editable?) {
        when (variant) {
            // Mention sticker name edit. Work happens only when the typed text differs from the
            // model's showName, so an edit that leaves the same name creates no user and sends no
            // state updates.
            0 -> {
                val mentionText = e.toString()
                val p0 = target as MentionHolder
                if ((p0.stateContainer.state as MentionStickerModel).showName != mentionText) {
                    val user = User()
                    // A fresh User is given the typed name before the sticker listener and both
                    // state containers see it, so every consumer receives the same object.
                    p0.applyShowName(user, mentionText)
                    val mentionSticker = p0.stickerListener
                    mentionSticker?.onUserCreated(user)
                    p0.stateContainer.setState(AwS570S0100000_36_I1(user, 7), true)
                    // mentionStateContainer is force-unwrapped after stateContainer has already
                    // been updated. If it is null, the first container keeps the new user and the
                    // listener is never told about the name change.
                    p0.mentionStateContainer!!.setState(AwS570S0100000_36_I1(user, 8), true)
                    val mentionView = p0.stickerListener
                    mentionView?.onShowNameChanged(mentionText)
                }
            }
            // Three display states: empty, valid and invalid. isValidShown makes showValidState
            // and showInvalidState fire only when the state changes. For example, typing a second
            // valid character does not call showValidState again.
            1 -> {
                val e = e.toString()
                val l = target as ViewHolderView
                if (e.length == 0) {
                    // The empty case does not reset isValidShown, so after clearing, valid input
                    // only calls showValidState if the flag was already false.
                    l.showEmptyState()
                } else if (ViewHolderView.isValidInput(e)) {
                    if (!(target as ViewHolderView).isValidShown) {
                        (target as ViewHolderView).showValidState()
                        (target as ViewHolderView).isValidShown = true
                    }
                } else {
                    if ((target as ViewHolderView).isValidShown) {
                        (target as ViewHolderView).showInvalidState()
                        (target as ViewHolderView).isValidShown = false
                    }
                }
                // refreshState runs on every edit, including the empty case, so state that depends
                // on the view is recomputed even when no transition happened.
                ViewHolderView.refreshState(target as ViewHolderView)
            }
            2 -> Unit
            // Chat input. The trim lambda removes every character up to and including space, so
            // text such as "  \n" counts as empty and disables send. The editable is
            // force-unwrapped, so a null editable throws here.
            3 -> {
                val editable = e
                if (TextUtils.isEmpty(editable!!.toString().trim { it <= ' ' })) {
                    (target as ClickTarget3).onInputEmpty()
                    (target as ClickTarget3).setSendEnabled(false)
                } else {
                    // onFirstInput fires once per pendingFirstInput cycle, and only while
                    // FeatureSwitch is off. While the switch is on, the flag stays true and the
                    // first-input hook is deferred to a later edit.
                    if ((target as ClickTarget3).pendingFirstInput &&
                        !FeatureSwitch.isEnabled()
                    ) {
                        (target as ClickTarget3).onFirstInput()
                        (target as ClickTarget3).pendingFirstInput = false
                    }
                    (target as ClickTarget3).setReadTextIcon(
                        (target as ClickTarget3).readTextIcon,
                    )
                    (target as ClickTarget3).setSendEnabled(true)
                }
                // The runnable is posted to inputContainer, so it runs on the view's message queue
                // after this callback returns. It is only posted when the panel, the container and
                // the text input all exist.
                if ((target as ClickTarget3).inputPanel != null &&
                    (target as ClickTarget3).inputContainer != null &&
                    (target as ClickTarget3).textInput != null
                ) {
                    HandlerHook.viewPost(
                        (target as ClickTarget3).inputContainer,
                        ARunnableS132S0100000_36_I1(target, 11),
                    )
                }
            }
            // Clear-icon and send-button refresh. The string form of the text reaches the
            // controller separately in onTextChanged for this variant.
            4 -> {
                (target as PreviewController6).updateClearIcon()
                (target as PreviewController6).updateSendButton(true, true)
            }
            // Template title edit. A non-null editable becomes the title. The same string is then
            // written to the view, the model's templateTitle and the changed flag, and the publish
            // button is refreshed.
            5 -> {
                var str = ""
                if (e == null) {
                    if (StringChecks.isEmptyText(str)) {
                        return
                    }
                } else {
                    str = e.toString()
                }
                (target as PublishEditPresenter).updateTitle(str)
                val publishEditPresenter = target as PublishEditPresenter
                // publishEditModel is force-unwrapped after updateTitle has already run, so a null
                // model leaves the view title updated while the model is not.
                publishEditPresenter.publishEditModel!!.creativeModel.pugcTemplateData.templateTitle = str
                publishEditPresenter.publishStateListener?.setChanged(true)
                (target as PublishEditPresenter).updatePublishButton()
                (target as PublishEditPresenter).titleEditView?.setEditTextFilters(
                    arrayOf<InputFilter>(
                        (target as PublishEditPresenter).titleLengthFilter,
                        (target as PublishEditPresenter).emojiFilter,
                    ),
                )
            }
            // Mention suggestion query. obj stays null unless an '@' is found before the cursor
            // without a stop character in between. null hides the suggestions, while an empty or
            // non-empty string drives a search.
            6 -> {
                val nn = ((target as MentionSuggestHelper).inputBinding)?.editText
                var obj: String? = null
                l1@ run {
                    if (nn != null) {
                        // A selection start of 0 or -1 makes the loop below run zero times, so obj
                        // stays null and suggestions are hidden.
                        val selectionStart = nn.selectionStart
                        val ik = EditTextUtils.getText(
                            nn,
                            EncodedText(
                                ENC_6,
                                null,
                            ),
                        )
                        val replace = ik.toString()
                        // Walk back from the cursor to the '@' that starts the current mention
                        for (index in selectionStart - 1 downTo 0) {
                            val c2 = replace[index]
                            if (c2 == '@') {
                                // When the cursor sits right after the '@', the query is the empty
                                // string. Example: text "hi @" with the cursor at 4 finds '@' at
                                // index 3, which equals 4 - 1, so obj = "".
                                if (index == selectionStart - 1) {
                                    obj = ""
                                    return@l1
                                }
                                // obj is built from the text and the range from just after the '@'
                                // up to the cursor. Example: "hi @bo" with the cursor at 6 finds
                                // '@' at 3 and passes the range 4 until 6.
                                obj = b0.LJJLJLI(
                                    replace,
                                    MathUtils2.until(index + 1, selectionStart),
                                )
                                return@l1
                            } else if ((target as MentionSuggestHelper).stopChars.contains(c2)) {
                                return@l1
                            }
                        }
                    }
                }
                val query = obj
                // No active mention: the stored query is cleared and both the suggestion view and
                // its listener are hidden.
                if (query == null) {
                    (target as MentionSuggestHelper).currentQuery = ""
                    (target as MentionSuggestHelper).showSuggestions(false)
                    (target as MentionSuggestHelper).suggestionListener.setVisible(false)
                } else {
                    val suggestionView = (target as MentionSuggestHelper).suggestionView
                    // Visibility 0 is View.VISIBLE. A found query only triggers a search while the
                    // suggestion view is showing; otherwise currentQuery keeps its old value.
                    if (suggestionView != null && suggestionView.visibility == 0) {
                        (target as MentionSuggestHelper).currentQuery = query
                        (target as MentionSuggestHelper).suggestionListener.search(query)
                    }
                }
            }
            // Link search debounce. Any pending query runnable is removed, the new text goes into
            // sticker state, and a new runnable is scheduled for 500 ms later. When typing "abc"
            // quickly, only the runnable posted after "c" survives.
            7 -> {
                val editable = e
                val presenter = target as LinkStickerPresenter
                val pending = presenter.pendingQueryRunnable
                if (pending != null) {
                    presenter.queryHandler.removeCallbacks(pending)
                }
                (target as LinkStickerPresenter).stickerState!!.setState(AwS570S0100000_36_I1(editable, 443), true)
                // Empty or null text skips the delay and refreshes suggestions at once. The
                // previous runnable was already removed above, so no stale query runs afterwards.
                if (e != null && e.length != 0) {
                    val handler = (target as LinkStickerPresenter).queryHandler
                    val runnable = ARunnableS132S0100000_36_I1(target, 91)
                    // The runnable is stored after posting so that the next edit can remove it
                    // from queryHandler.
                    ViewUtils.postDelayed(500L, handler, runnable)
                    (target as LinkStickerPresenter).pendingQueryRunnable = runnable
                } else {
                    (target as LinkStickerPresenter).refreshSuggestions()
                }
            }
            // onTextChanged has already pushed the new text into sticker state for this variant,
            // so suggestions are refreshed from the updated state.
            8 -> (target as LinkStickerPresenter).refreshSuggestions()
            // The input is refreshed before the callback receives the text. The editable is
            // force-unwrapped, so a null editable throws.
            9 -> {
                (target as TextStickerEditFragment2).refreshInput()
                ((target as TextStickerEditFragment2).callbacks() as TextStickerCallbacks).onTextChanged.invoke(e!!.toString())
            }
            // "Add yours" title editor. In order, the branch: reports emptiness, handles topic
            // mode, strips line breaks, handles the first edit of a prefilled text, truncates to
            // 40 characters, reports emptiness again, updates the topic, then restores the cursor.
            // It uses changeStart and changeAfterCount, which beforeTextChanged records for this
            // variant.
            10 -> {
                val str2 = ""
                val addYoursEditorPresenter = target as AddYoursEditorPresenter
                // Whether the hint bubble was showing is read before any callback runs, because
                // the first-use prefill logic below only applies when it was not.
                val wasShown = addYoursEditorPresenter.editor.hintBubble?.isShowing() == true
                addYoursEditorPresenter.editor.callbacks.onEmptyChanged.invoke(e == null || e.length == 0)
                if ((target as AddYoursEditorPresenter).stickerState.state.addYoursEnterMethod == "edit_page_text_entrance") {
                    (target as AddYoursEditorPresenter).editor.callbacks.onTextEdited.invoke()
                }
                // Topic mode updates the topic and the layout and returns, so the stripping,
                // truncation and cursor restore below are skipped in this mode.
                if ((target as AddYoursEditorPresenter).editor.isTopicMode) {
                    (target as AddYoursEditorPresenter).topicEditor()?.updateTopic(b0.LJLJI(e.toString()).toString())
                    (target as AddYoursEditorPresenter).refreshLayout()
                    return
                }
                var wasShown2 = false
                // Every "\n" is removed. Example: "a\nb" becomes "ab", so setText is called and
                // wasShown2 becomes true. setText notifies this watcher again, so the nested call
                // handles the stripped text, and this outer call later skips its own topic update.
                val trim = Regex("\n").replace(e.toString(), str2)
                if (trim == e.toString()) {
                    wasShown2 = false
                } else {
                    wasShown2 = true
                    (target as AddYoursEditorPresenter).inputLayout().getContentEditText().setText(trim)
                    (target as AddYoursEditorPresenter).editor.callbacks.onEmptyChanged.invoke(trim.isEmpty())
                }
                // Only the first edit of a prefilled, first-use editor takes this path. It needs
                // the bubble not to have been showing, non-empty text and the static isFirstUse
                // flag.
                if (!wasShown && e != null && e.length != 0 && AddYoursStickerEditView.isFirstUse) {
                    if ((target as AddYoursEditorPresenter).editor.isPrefilled) {
                        if ((target as AddYoursEditorPresenter).editor.awaitingFirstEdit) {
                            (target as AddYoursEditorPresenter).editor.awaitingFirstEdit = false
                            (target as AddYoursEditorPresenter).editor.isPrefilled = false
                            // Both flags are cleared before the null check, so a null prefillText
                            // ends the branch and the first-edit handling is already consumed.
                            val prefillText = (target as AddYoursEditorPresenter).editor.prefillText
                            prefillText ?: return
                            // The manual topic is whatever follows the prefill length. The check
                            // uses only length, not the prefix itself. Example: prefill "Add
                            // yours" (9 chars) and text "Add yours cats" give " cats"; text of 9
                            // chars or fewer gives "".
                            val str3 = if (e.length > prefillText.length) {
                                e.toString().substring(prefillText.length)
                            } else {
                                str2
                            }
                            if ((target as AddYoursEditorPresenter).stickerState.state.topicText != str3) {
                                (target as AddYoursEditorPresenter).stickerState.setState(AwS60S1000000_36_I1(str3, 13), true)
                                (target as AddYoursEditorPresenter).editor.topicSource =
                                    TopicSource.MANUAL
                            }
                        }
                        // Any prefilled editor returns here, whether or not awaitingFirstEdit was
                        // set, so truncation and cursor restore do not run for it.
                        return
                    }
                }
                var z3 = false
                val inputEditTextLayout = (target as AddYoursEditorPresenter).inputLayout()
                val editText = inputEditTextLayout.getContentEditText()
                // maxLineWidth may be null, in which case the EditText's own max width is used as
                // the line width for counting.
                val maxLine = (target as AddYoursEditorPresenter).maxLineWidth()
                if (editText != null) {
                    val charSequence = EditTextUtils.getText(
                        editText,
                        EncodedText(
                            ENC_10A,
                            null,
                        ),
                    )
                    if (charSequence == null || charSequence.length == 0) {
                        z3 = false
                    } else {
                        val num = maxLine
                        val intValue = num ?: editText.getMaxWidth()
                        // A negative width is rejected with IllegalArgumentException before line
                        // counting.
                        if (intValue < 0) {
                            throw IllegalArgumentException("params of function limitLine2 can not < 0")
                        }
                        // Text is cut when it wraps to more than 3 lines at that width or is
                        // longer than 40 characters. A 35-character text that wraps to 4 lines is
                        // cut as well, but since it is already within 40 it keeps its length.
                        if (TextLineCounter.countLines(editText, intValue) > 3 ||
                            EditTextUtils.getText(
                                editText,
                                EncodedText(
                                    ENC_10A,
                                    null,
                                ),
                            ).length > 40
                        ) {
                            val textStr = EditTextUtils.getText(
                                editText,
                                EncodedText(
                                    ENC_10A,
                                    null,
                                ),
                            ).toString()
                            // The inner min evaluates to 40, so the cut length is the smaller of
                            // the text length and 40. Example: 50 characters give minOf = 40 and
                            // lastIndex = 39.
                            val minOf = kotlin.math.min(
                                textStr.length,
                                kotlin.math.min(120, 40),
                            )
                            var i: Int
                            val lastIndex = minOf - 1
                            // Do not cut a surrogate pair in half
                            run {
                                i = lastIndex
                                // If index 39 is a high surrogate, it is dropped and end becomes
                                // 39, so the emoji is not split and 39 characters remain.
                                while (i >= 0 && Character.isHighSurrogate(textStr.get(i))) {
                                    i--
                                }
                            }
                            val end = i + 1
                            val substring = textStr.substring(0, end)
                            // setText makes this watcher run again on the shortened text. That
                            // nested run sees 40 or fewer characters, so it does not cut again.
                            editText.setText(substring)
                            z3 = true
                        } else {
                            z3 = false
                        }
                    }
                } else {
                    z3 = false
                }
                (target as AddYoursEditorPresenter).editor.callbacks.onEmptyChanged.invoke(
                    EditTextUtils.getEditable(editText, EncodedText(ENC_10B, null)).isNullOrEmpty(),
                )
                if (z3) {
                    val addYoursEditorPresenter2 = target as AddYoursEditorPresenter
                    addYoursEditorPresenter2.editor.callbacks.onTitleTruncated.invoke(addYoursEditorPresenter2.stickerState.state)
                }
                // The topic is updated here only when this call neither stripped nor truncated. In
                // those cases the nested call started by setText has already updated it from the
                // final text.
                if (!wasShown2 && !z3) {
                    (target as AddYoursEditorPresenter).topicEditor()?.updateTopic(
                        b0.LJLJI(
                            EditTextUtils.getEditable(
                                editText,
                                EncodedText(
                                    ENC_10B,
                                    null,
                                ),
                            ).toString(),
                        ).toString(),
                    )
                }
                // start plus after from beforeTextChanged is where the inserted text ends.
                // Example: inserting 3 characters at index 5 puts the cursor at 8.
                val i2 = (target as AddYoursEditorPresenter).changeStart + (target as AddYoursEditorPresenter).changeAfterCount
                if (i2 >= 0) {
                    val current = EditTextUtils.getEditable(
                        editText,
                        EncodedText(
                            ENC_10B,
                            null,
                        ),
                    )
                    // The cursor is moved only if that position still exists. After truncation to
                    // 40 characters, a target of 45 is skipped. editText is force-unwrapped here
                    // even though it is null-checked above.
                    if (i2 <= (current?.length ?: 0)) {
                        editText!!.setSelection(i2)
                    }
                }
                (target as AddYoursEditorPresenter).refreshLayout()
            }
            // Repost mention tracking. The first part drops remembered user ids whose mention span
            // is gone. The second part, which only runs on deletions, decides whether to reopen or
            // hide the mention panel.
            11 -> {
                val repostMentionAssem = target as RepostMentionAssem
                if (!(repostMentionAssem.mentionedUids as ArrayList<String>).isEmpty()) {
                    val inputView = repostMentionAssem.inputView
                    // With no input view or no spans, mentionedSet stays empty, so every
                    // remembered id is removed and reported to the listener.
                    var mentionedSet: Set<String> = EmptySet.INSTANCE
                    val spans = inputView?.getMentionSpan()
                    if (spans != null) {
                        val ids = ArrayList<String>()
                        for (span in spans) {
                            val id = span.mentionedUid()
                            if (id != null) {
                                ids.add(id)
                            }
                        }
                        mentionedSet = ListUtils3.toSet(ids) ?: EmptySet.INSTANCE
                    }
                    // Forget mentions whose span is no longer in the text
                    val iterator = (repostMentionAssem.mentionedUids as ArrayList<String>).iterator()
                    var atName: String
                    while (iterator.hasNext()) {
                        atName = iterator.next()
                        if (!mentionedSet.contains(atName)) {
                            repostMentionAssem.mentionListener?.onMentionRemoved(atName)
                            // Removal goes through the iterator so that the list can shrink while
                            // it is being walked.
                            iterator.remove()
                        }
                    }
                }
                // Only deletions made by the user reach this path. Programmatic text sets are
                // excluded, and the length must be below lengthBeforeChange, which
                // beforeTextChanged records.
                if (!(target as RepostMentionAssem).isSettingText &&
                    e != null &&
                    e.length < (target as RepostMentionAssem).lengthBeforeChange
                ) {
                    val repostMentionAssem2 = target as RepostMentionAssem
                    val selectionEnd = repostMentionAssem2.inputView?.getSelectionEnd() ?: 0
                    val mentionInput = repostMentionAssem2.inputView
                    // True when the cursor sits just after a space that directly follows the
                    // previous mention span. Example: a span ending at 6 and a space at index 6
                    // put the cursor at 7, which equals 6 + 1.
                    val deletingPatternSpace = mentionInput != null &&
                        mentionInput.getSelectionEnd() == mentionInput.getPrevMentionSpanEndPosition() + 1 &&
                        mentionInput.getSelectionEnd() > 0 &&
                        EditTextUtils.getContent(
                            mentionInput,
                            EncodedText(
                                ENC_11,
                                null,
                            ),
                        )[mentionInput.getSelectionEnd() - 1] == ' '
                    // After a deletion, the panel may reopen if text remains and the deleted text
                    // was not "@", or if the cursor is at a space that follows a mention. Deleting
                    // the last character or an "@" hides it instead.
                    if ((e.length != 0 && repostMentionAssem2.deletedText != "@") || deletingPatternSpace) {
                        // A negative mentionStart means no mention is in progress, so there is
                        // nothing to reopen.
                        if (repostMentionAssem2.mentionStart < 0) {
                            repostMentionAssem2.hideMentionPanel(true)
                            return
                        }
                        if (selectionEnd > 0) {
                            val before = StringUtils3.getOrNull(selectionEnd - 1, e)
                            // If the character before the cursor is '@', mentionStart moves to it,
                            // so a query started there is tracked.
                            if (before != null && before == '@') {
                                repostMentionAssem2.mentionStart = selectionEnd - 1
                            }
                        }
                        // No query at the cursor hides the panel and stops.
                        val query = MentionSpanTracker.findMentionQuery(selectionEnd, e, true) ?: run {
                            repostMentionAssem2.hideMentionPanel(true)
                            return
                        }
                        // Finds the last '@' before the cursor. Example: "hi @al @bo" with the
                        // cursor at 10 visits '@' at 3 and 7, and keeps 7.
                        val positions = MathUtils2.until(0, selectionEnd).iterator()
                        var lastAt: Int? = null
                        while (positions.hasNextValue) {
                            val index = positions.next() as Int
                            if (e.get(index) == '@') {
                                lastAt = index
                            }
                        }
                        // If no '@' was found, the stored mentionStart is kept. The chosen
                        // position is stored and the panel opens there.
                        val startPosition = lastAt ?: repostMentionAssem2.mentionStart
                        repostMentionAssem2.mentionStart = startPosition
                        repostMentionAssem2.showMentionPanel(startPosition)
                        repostMentionAssem2.mentionListener?.onMentionQuery(query, null, false)
                        return
                    } else {
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("afterTextChanged hide mention: empty=")
                                .append(e.length == 0).append(", deleteAt=")
                                .append(repostMentionAssem2.deletedText == "@"),
                        )
                        // The text is now empty, or an "@" was deleted, so any open mention panel
                        // is closed.
                        repostMentionAssem2.hideMentionPanel(true)
                        return
                    }
                }
            }
            // Search input. The editable is force-unwrapped. Visibility 0 shows the clear icon for
            // non-empty text and 8 (gone) hides it.
            12 -> {
                val str4 = e!!.toString()
                if (!TextUtils.isEmpty(str4)) {
                    val clearIcon = (target as SearchInputScene).clearIcon
                    if (clearIcon != null) {
                        ViewUtils.setIconVisibility(clearIcon, 0)
                    }
                } else {
                    val clearIcon = (target as SearchInputScene).clearIcon
                    if (clearIcon != null) {
                        ViewUtils.setIconVisibility(clearIcon, 8)
                    }
                }
                // The runnable captures the text as it was at this edit, so each scheduled search
                // uses its own snapshot.
                val searchRunnable = ARunnableS27S1100000_36_I1(target, str4, 1)
                (target as SearchInputScene).searchHandler.removeCallbacksAndMessages(null)
                ViewUtils.postDelayed(500L, (target as SearchInputScene).searchHandler, searchRunnable)
            }
            // Prompt filter. isFiltering blocks the nested call that e.replace causes below, so
            // the filtered text is not filtered again in the middle of the replace.
            13 -> {
                val fragment = target as EditTextFragment
                if (fragment.isFiltering) {
                    return
                }
                if (e != null) {
                    // Keep only characters the prompt accepts
                    val regex = Regex("[\\p{L}\\p{N}\\p{P}\\p{Z}\\p{M}\\p{S}\\uD83C-\\uDBFF\\uDC00-\\uDFFF\\n\\r]")
                    val cachedText = e.toString()
                    val builder = StringBuilder()
                    for (ch in cachedText) {
                        if (regex.matches(ch.toString())) {
                            builder.append(ch)
                        }
                    }
                    val filteredText = builder.toString()
                    if (cachedText != filteredText) {
                        var selectionStart = fragment.promptEditText().getSelectionStart()
                        var selectionEnd = fragment.promptEditText().getSelectionEnd()
                        // A negative selection, meaning no cursor, is treated as the end of the
                        // filtered text.
                        if (selectionStart < 0) {
                            selectionStart = filteredText.length
                        }
                        if (selectionEnd < 0) {
                            selectionEnd = filteredText.length
                        }
                        fragment.isFiltering = true
                        try {
                            e.replace(0, e.length, filteredText)
                            val length = filteredText.length
                            // Both ends are clamped to the new length and then ordered, because
                            // removed characters can leave the old offsets past the end. Example:
                            // a cursor at 5 in text filtered to 3 characters moves to 3.
                            val start = MathUtils2.coerceIn(selectionStart, 0, length)
                            val end = MathUtils2.coerceIn(selectionEnd, 0, length)
                            fragment.promptEditText().setSelection(kotlin.math.min(start, end), kotlin.math.max(start, end))
                        } finally {
                            // finally clears the guard even if replace or setSelection throws, so
                            // later edits are still handled.
                            fragment.isFiltering = false
                        }
                    }
                    // Over 2000 characters a limit toast is shown, but the text itself is not
                    // shortened here.
                    if (filteredText.length > 2000) {
                        val activity = fragment.requireActivity()
                        val ik = AigcResultInfo(-5, null, 2000, null, null, 21)
                        AiTransitionLauncher.showLimitToast(activity, ik)
                    }
                    // The callback fires only when the filtered text differs from the stored
                    // state. This skips the nested call's repeat and edits that filter back to the
                    // same text.
                    if ((fragment.stateHolder().state as PromptTextState).text != filteredText) {
                        (fragment.callbacks() as PromptTextCallbacks).onTextChanged.invoke(filteredText)
                    }
                    // Any earlier scroll runnable is removed before a new one is posted, so only
                    // one is pending per view.
                    if (ProtectorFlags.isEnabled()) {
                        val pending = fragment.pendingScrollRunnable
                        if (pending != null) {
                            HandlerHook.viewRemoveCallbacks(fragment.promptEditText(), pending)
                        }
                        fragment.pendingScrollRunnable = ARunnableS132S0100000_36_I1(fragment, 112)
                        HandlerHook.viewPost(fragment.promptEditText(), fragment.pendingScrollRunnable)
                    }
                }
            }
            // Prompt filter without a re-entry guard. Unlike variant 13, "\n" and "\r" are not in
            // the class, so line breaks are removed. Example: "a\nb" becomes "ab".
            14 -> {
                if (e != null) {
                    val presenter = target as ChatListPresenter2
                    // Keep only characters the prompt accepts
                    val regex = Regex("[\\p{L}\\p{N}\\p{P}\\p{Z}\\p{M}\\p{S}\\uD83C-\\uDBFF\\uDC00-\\uDFFF]")
                    val text = e.toString()
                    val builder = StringBuilder()
                    for (ch in text) {
                        if (regex.matches(ch.toString())) {
                            builder.append(ch)
                        }
                    }
                    val textRows = builder.toString()
                    if (e.toString() != textRows) {
                        // replace notifies this watcher again. The nested call finds nothing to
                        // remove and runs the callback and skip logic on the filtered text.
                        e.replace(0, e.length, textRows)
                    }
                    // skipNextChange is a one-shot flag. The first call to reach this point
                    // consumes it and reports nothing.
                    if (presenter.skipNextChange) {
                        presenter.skipNextChange = false
                        return
                    }
                    (presenter.callbacks() as PromptActions).onPromptEdited.invoke(
                        PromptEditResult(
                            0,
                            textRows,
                        ),
                    )
                    // The presenter's prompt is updated after the callback receives the same
                    // filtered text.
                    presenter.updatePrompt(textRows)
                }
            }
            // Pronoun search. beforeTextChanged and onTextChanged for this variant prepare and
            // emit the query, and this call hands the final editable over and refreshes the save
            // state.
            15 -> {
                (target as ProfileEditPronounsSearchAndDisplayAssem).onQueryEdited(e)
                (target as ProfileEditPronounsSearchAndDisplayAssem).updateSaveState()
            }
            16 -> {
                // Only edits made by the user with a non-null editable are processed. Text set
                // programmatically through textChangeGuard is ignored.
                if (!(target as ProfileEditBioAssem).textChangeGuard.isSettingText && e != null) {
                    val model = (target as ProfileEditBioAssem).bioViewModel()
                    val selectionStart = (target as ProfileEditBioAssem).bioEditText!!.getSelectionStart()
                    val countValidation = AwS570S0100000_36_I1(target, 740)
                    // Mention handling runs only when the view model enables mentions. The
                    // character count update below runs either way.
                    if (model.isMentionEnabled()) {
                        model.handleMentionInput(e, selectionStart, countValidation)
                    }
                    (target as ProfileEditBioAssem).bioViewModel().onTextUpdated(
                        (target as ProfileEditBioAssem).bioEditText!!.getSelectionStart(),
                        ProfileEditBioViewModel.countCharacters(e),
                        false,
                    )
                }
            }
            17 -> Unit
            // AI prompt input with a 300-character limit. The text is passed through b0.LJLJLLL
            // first and is then filtered with the same character class as variant 14, so line
            // breaks are removed.
            18 -> {
                if (e != null) {
                    val promptView = target as AigcPromptView
                    // Keep only characters the prompt accepts
                    val regex = Regex("[\\p{L}\\p{N}\\p{P}\\p{Z}\\p{M}\\p{S}\\uD83C-\\uDBFF\\uDC00-\\uDFFF]")
                    val text = b0.LJLJLLL(e.toString()).toString()
                    val builder = StringBuilder()
                    for (ch in text) {
                        if (regex.matches(ch.toString())) {
                            builder.append(ch)
                        }
                    }
                    val filteredText = builder.toString()
                    // The editable is rewritten only when filtering removed something. The nested
                    // call this causes then finds nothing to change.
                    if (e.toString() != filteredText) {
                        e.replace(0, e.length, filteredText)
                    }
                    (promptView.callbacks() as PromptInputCallbacks).onTextChanged.invoke(filteredText)
                    // Over the limit the text is kept, but submit is disabled. Example: 301
                    // characters show "301" and "/300".
                    if (filteredText.length > 300) {
                        (promptView.countView.value as TextView).setText(filteredText.length.toString())
                        (promptView.limitView.value as TextView).setText("/300")
                        // The toast appears only while the tip layout is gone (8). The first edit
                        // over 300 shows it, and later edits find the tip visible and stay quiet.
                        if ((promptView.limitTipLayout.value as View).getVisibility() == 8) {
                            val activity = promptView.requireActivity()
                            val ik = AigcResultInfo(-5, null, 300, null, null, 21)
                            AiTransitionLauncher.showLimitToast(activity, ik)
                        }
                        val submitButton = promptView.submitButton.value as ActionButton2
                        submitButton.setEnabled(false)
                        submitButton.setClickable(false)
                        ViewUtils.setLayoutVisibility(0, promptView.limitTipLayout.value as LinearLayout)
                    } else {
                        // At or under the limit, canSubmit decides whether submit is enabled, and
                        // the tip layout is hidden.
                        val isSubmitButtonEnabled = promptView.canSubmit()
                        val submitButton = promptView.submitButton.value as ActionButton2
                        submitButton.setEnabled(isSubmitButtonEnabled)
                        submitButton.setClickable(isSubmitButtonEnabled)
                        ViewUtils.setLayoutVisibility(8, promptView.limitTipLayout.value as LinearLayout)
                    }
                }
            }
            // Point-of-view text. lastText makes a repeated callback with the same text do
            // nothing, and it is updated before any other work.
            19 -> {
                val text = e?.toString() ?: ""
                if (text == (target as TextPovPresenter).lastText) return
                val oldText = (target as TextPovPresenter).lastText ?: ""
                (target as TextPovPresenter).lastText = text
                // When b0.LJJJJIZL returns false for the new text, the selected suggestion is
                // cleared.
                if (!b0.LJJJJIZL(text)) {
                    val editor1 = (target as TextPovPresenter).povEditor
                    if (editor1 != null) {
                        editor1.selectedSuggestion = null
                    }
                }
                val editor2 = (target as TextPovPresenter).povEditor
                if (editor2 != null && editor2.isMultiline) {
                    // Only the change in the number of line breaks matters. Example: old "a\nb"
                    // (1) and new "a\nb\nc\n" (3) give addedLines = 2.
                    var newNewlineCount = 0
                    for (j in 0 until text.length) {
                        if (text.get(j) == '\n') {
                            newNewlineCount++
                        }
                    }
                    var oldNewlineCount = 0
                    for (j in 0 until oldText.length) {
                        if (oldText.get(j) == '\n') {
                            oldNewlineCount++
                        }
                    }
                    val addedLines = newNewlineCount - oldNewlineCount
                    if (addedLines > 0) {
                        editor2.onLinesAdded(addedLines)
                    } else {
                        // When no lines were added, a runnable is posted on the editor's text view
                        // so that it runs after the view has processed the change.
                        val textView = editor2.viewProvider.invoke()
                        if (textView != null) {
                            HandlerHook.viewPost(
                                textView,
                                ARunnableS87S0200000_36_I1(editor2, textView, 31),
                            )
                        }
                    }
                }
                // Text set by the presenter itself neither dismisses suggestions nor marks the
                // text as edited. The panel's change listener is still told about every change.
                if (!(target as TextPovPresenter).isSettingText) {
                    if ((target as TextPovPresenter).suggestion != null) {
                        (target as TextPovPresenter).suggestionDismissed = true
                        (target as TextPovPresenter).povEditor?.dismissSuggestions(false, false)
                    }
                    (target as TextPovPresenter).isEdited = true
                    (target as TextPovPresenter).notifyTextChanged()
                }
                (target as TextPovPresenter).panel.changeListener?.onChanged()
            }
            20 -> Unit
            // Prompt with a 1500-character limit. Over the limit it shows a count, a toast and a
            // shrunken container; at or under the limit it hides the count and restores the
            // height. Every change also reaches onPromptChanged as a user edit.
            21 -> {
                val text = e.toString()
                val scene = target as PanelArgsScene
                val length = text.length
                if (length > 1500) {
                    // Example: 1523 characters give "1523/1500", and only the first 4 characters,
                    // the current count, are colored.
                    val countText = StringBuilderUtils.release(StringBuilderUtils.obtain().append(length).append("/1500"))
                    val spannable = SpannableString(countText)
                    val limitIk = AigcResultInfo(-5, null, 1500, null, null, 21)
                    val activity = scene.mActivity
                    if (activity != null) {
                        val message = ToneInfo.getLimitMessage(activity, limitIk)
                        // The toast is shown on every edit above the limit, as long as the
                        // activity exists and is not finishing.
                        if (!activity.isFinishing) {
                            val toastBuilder = ToastBuilder(activity)
                            toastBuilder.setText(message)
                            toastBuilder.setCancelable(false)
                            toastBuilder.show()
                        }
                    }
                    val countStr = length.toString()
                    val sceneContext = scene.getSceneContext()
                    if (sceneContext != null) {
                        val color = AttrResolver.resolveColor(R.attr.a2e, sceneContext)
                        // If the theme attribute does not resolve, opaque red (-65536) is used.
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                        val colorSpan = ForegroundColorSpan(color ?: -65536)
                        try {
                            spannable.setSpan(colorSpan, 0, countStr.length, 33)
                        } catch (thr: Throwable) {
                        }
                    }
                    (scene.limitCountView.value as TextView).setText(spannable)
                    ViewUtils.setTextVisibility(scene.limitCountView.value as TuxTextView, 0)
                    // The container shrinks by 17 dp only once. isShrunk stays true until the text
                    // falls back within the limit.
                    if (!scene.isShrunk && scene.adjustHeight) {
                        val sceneArgs = scene.stateHolder().state as PanelArgs
                        val availableHeight = scene.promptContainer().getHeight() - DimenUtils.roundToPx(DpConverter.dpToPx(17))
                        val anchor = scene.promptContainer()
                        val params = anchor.getLayoutParams() as ViewGroup.LayoutParams
                        params.height = availableHeight
                        ViewUtils.setLayoutParams(anchor, params)
                        scene.isShrunk = true
                    }
                } else {
                    ViewUtils.setTextVisibility(scene.limitCountView.value as TuxTextView, 8)
                    // The height is restored only when the container was shrunk: 80 dp for
                    // image-to-video and AI transition, and defaultHeight otherwise.
                    if (scene.isShrunk && scene.adjustHeight) {
                        val generationType = (scene.stateHolder().state as PanelArgs).generationType
                        val targetHeight = if (generationType == AIGenerationType.IMAGE_TO_VIDEO || generationType == AIGenerationType.AI_TRANSITION) {
                            DimenUtils.roundToPx(DpConverter.dpToPx(80))
                        } else {
                            scene.defaultHeight
                        }
                        val anchor = scene.promptContainer()
                        val params = anchor.getLayoutParams() as ViewGroup.LayoutParams
                        params.height = targetHeight
                        ViewUtils.setLayoutParams(anchor, params)
                        scene.isShrunk = false
                    }
                }
                val flag = scene.isFromPreset
                (scene.callbacks() as ActionCallbacks4).onPromptChanged.invoke(PromptSelection(text, AIPlaygroundPromptScene.BY_USER), flag)
            }
            // Article link input. The URL and its callback are updated first. When an editor
            // exists, pending parse and preview work is disposed, and a new parse is scheduled for
            // non-empty text.
            22 -> {
                val linkText = e.toString()
                val sheet = target as ArticleLinkEditorSheet
                sheet.linkInput.url = linkText
                sheet.onLinkChanged.invoke(sheet.linkInput)
                val linkEditor = (target as ArticleLinkEditorSheet).linkEditor
                if (linkEditor == null) {
                    (target as ArticleLinkEditorSheet).isInitialText = false
                    return
                }
                val starting = (target as ArticleLinkEditorSheet).isInitialText
                linkEditor.inputTracker.record(linkText)
                // The result of b0.LJJJJIZL for the link text chooses InputSource.PASTE or NONE
                // for the state update.
                val isPasted = b0.LJJJJIZL(linkText)
                linkEditor.errorText.postValue("")
                linkEditor.updateState(false, ClearMode.NONE, if (isPasted) InputSource.PASTE else InputSource.NONE, null)
                // Disposing both earlier subscriptions keeps results for older text from arriving
                // after this change.
                linkEditor.parseDisposable?.dispose()
                linkEditor.previewDisposable?.dispose()
                if (linkText.length == 0) {
                    (target as ArticleLinkEditorSheet).isInitialText = false
                    return
                }
                val observable = Observable2.fromCallable(
                    ACallableS20S1000000_13_I1(linkText, 6),
                )
                // The first change, the initial text, is parsed at once. Later changes wait 500
                // ms, and any edit in that window disposes this chain.
                val delayMillis = if (starting) 0L else 500L
                val resultTransform = observable
                    .delay(delayMillis, TimeUnit.MILLISECONDS)
                    .doOnNext(AfS193S0100000_36_I1(linkEditor, 38))
                    .flatMap(AkS470S0100000_36_I1(linkEditor, 5), false)
                    .flatMap(AkS470S0100000_36_I1(linkEditor, 6), false)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(IoScheduler.scheduler())
                val onSuccess = AfS193S0100000_36_I1(linkEditor, 39)
                val onError = AfS193S0100000_36_I1(linkEditor, 37)
                // The subscription is kept so that the next edit can cancel it. isInitialText is
                // cleared afterwards, so only the first change skips the delay.
                linkEditor.parseDisposable = resultTransform.subscribe(onSuccess, onError) as Disposable2
                (target as ArticleLinkEditorSheet).isInitialText = false
            }
            // Article title input. The title is always stored, but validation only runs after the
            // initial text. Each change resets the error, marks the title invalid and cancels the
            // previous request.
            23 -> {
                val title = e.toString()
                val sheet = target as ArticleTitleEditorSheet
                sheet.onTitleChanged.invoke(title)
                val titleEditor = sheet.titleEditor
                if (titleEditor != null) {
                    val isInitial = sheet.isInitialText
                    titleEditor.title.set(title)
                    if (!isInitial) {
                        titleEditor.errorMessage.postValue(null)
                        titleEditor.isValid.postValue(false)
                        titleEditor.validationDisposable?.dispose()
                        // An empty title stays invalid and starts no request. Otherwise validation
                        // is started with a 500 ms delay.
                        if (title.length != 0) {
                            titleEditor.validationDisposable = TextValidationRequest.start(
                                title,
                                500L,
                                AwS570S0100000_36_I1(titleEditor, 1105),
                                AwS570S0100000_36_I1(titleEditor, 1106),
                                8,
                            )
                        }
                    }
                }
                (target as ArticleTitleEditorSheet).isInitialText = false
            }
            // Counter and save button updates are skipped while lyrics are being set
            // programmatically.
            24 -> {
                val lyricsEditorScene = target as LyricsEditorScene
                if (!lyricsEditorScene.isSettingLyrics) {
                    lyricsEditorScene.updateCounter()
                    lyricsEditorScene.updateSaveButton()
                }
            }
            // Caption input. At most one trailing "\n" is removed per call. Example: "hi\n"
            // becomes "hi", and the panel receives length 2.
            25 -> {
                val str = e
                if (str != null) {
                    val length = str.length
                    // Drop a trailing line break
                    if (length > 0 && str.get(length - 1) == '\n') {
                        str.delete(length - 1, length)
                    }
                }
                (target as ImageCaptionPanel).onTextLengthChanged(str?.length ?: 0)
            }
            // Same empty, valid and invalid flow as variant 1, for ClickableView, with show calls
            // made only when isValidShown changes.
            26 -> {
                val x = e.toString()
                if (x.length == 0) {
                    (target as ClickableView).showEmptyState()
                } else {
                    if (ClickableView.isValidInput(x)) {
                        if (!(target as ClickableView).isValidShown) {
                            (target as ClickableView).showValidState()
                            (target as ClickableView).isValidShown = true
                        }
                    } else {
                        if ((target as ClickableView).isValidShown) {
                            (target as ClickableView).showInvalidState()
                            (target as ClickableView).isValidShown = false
                        }
                    }
                }
                ClickableView.refreshState(target as ClickableView)
                return
            }
        }
    }

    /**
     * Runs before the change is applied, so s still holds the old text. The start, count and after
     * values describe the range about to be replaced.
     */
    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (variant) {
            10 -> {
                val presenter = target as AddYoursEditorPresenter
                // start plus after is the end of the new text. afterTextChanged for variant 10
                // uses it to put the cursor back.
                presenter.changeStart = start
                presenter.changeAfterCount = after
            }
            11 -> {
                val assem = target as RepostMentionAssem
                // Programmatic sets are ignored, so lengthBeforeChange and deletedText only
                // reflect user edits.
                if (assem.isSettingText) return
                assem.lengthBeforeChange = s!!.length
                // Only edits that remove characters update deletedText. A pure insertion leaves
                // the previous value. Example: removing the "@" at index 3 of "hi @" stores "@".
                if (count > 0) {
                    val reNewStr = s.subSequence(start, start + count).toString()
                    (target as RepostMentionAssem).deletedText = reNewStr
                    return
                }
            }
            15 -> {
                val assem = target as ProfileEditPronounsSearchAndDisplayAssem
                assem.onBeforeQueryChange(start, count, after)
                // The query input is forced to a single line with a visible cursor before each
                // change.
                if ((target as ProfileEditPronounsSearchAndDisplayAssem).queryInput().getMaxLines() != 1) {
                    (target as ProfileEditPronounsSearchAndDisplayAssem).queryInput().setMaxLines(1)
                }
                if (!(target as ProfileEditPronounsSearchAndDisplayAssem).queryInput().isCursorVisible()) {
                    (target as ProfileEditPronounsSearchAndDisplayAssem).queryInput().setCursorVisible(true)
                }
            }
        }
    }

    /**
     * Runs after the new text is in place but before afterTextChanged. count new characters now
     * start at start, and they replaced before old ones.
     */
    final override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (variant) {
            // Global hashtag sticker. Empty text shows the hint resource with gravity START
            // (8388611). Typed text clears the hint and centers it with gravity 17.
            2 -> {
                val text = s ?: return
                val stickerView = target as HashtagStickerView
                if (text.length == 0) {
                    stickerView.getContentEditText().setHint(
                        (target as HashtagStickerView).getContext().getText(2131830243),
                    )
                    (target as HashtagStickerView).getContentEditText().gravity = 8388611
                } else {
                    (target as HashtagStickerView).getContentEditText().setHint("")
                    (target as HashtagStickerView).getContentEditText().gravity = 17
                }
                val stickerModel = (target as HashtagStickerView).stickerState!!.state as GlobalHashTagStickerModel
                // State is only set when the content differs, so a change that keeps the same text
                // sends no update.
                if (stickerModel.contentText != text.toString()) {
                    (target as HashtagStickerView).stickerState!!.setState(AwS570S0100000_36_I1(text, 37), true)
                }
            }
            4 -> {
                (target as PreviewController6).onTextChanged.invoke(s?.toString() ?: "")
            }
            8 -> {
                (target as LinkStickerPresenter).stickerState!!.setState(AwS570S0100000_36_I1(s, 444), true)
            }
            // Repost mention typing. Only net insertions with at least one new character are
            // examined. A change that leaves the text empty hides the panel.
            11 -> {
                val inputAssem = target as RepostMentionAssem
                if (inputAssem.isSettingText) return
                if (count >= before && s!!.length > 0 && count > 0) {
                    // afterEndAt is the end of the inserted text and atIndex its last character.
                    // Example: typing "@" at 3 gives afterEndAt 4 and atIndex 3.
                    val afterEndAt = count + start
                    val atIndex = afterEndAt - 1
                    // A freshly typed '@' opens the panel with an empty query, unless the mention
                    // permission check intercepts.
                    val startsMention = s.toString()[atIndex] == '@' &&
                        !ExperimentManager3.DEFAULT.mentionPermission().intercept(
                            AwS564S0100000_30_I1(target as RepostMentionAssem, 311),
                        )
                    var query = ""
                    if (startsMention) {
                        (target as RepostMentionAssem).showMentionPanel(atIndex)
                        val mentionListener = (target as RepostMentionAssem).mentionListener
                        mentionListener?.onMentionQuery("", null, false)
                    } else {
                        // Two spaces or a line break end the mention
                        if (afterEndAt >= 2) {
                            // Two spaces at the end of the inserted text, or a final inserted
                            // "\n", close the panel.
                            val doubleSpace = s.toString().substring(afterEndAt - 2, afterEndAt) == "  "
                            val lineBreak = s.toString().substring(atIndex, afterEndAt) == "\n"
                            if (doubleSpace || lineBreak) {
                                (target as RepostMentionAssem).hideMentionPanel(true)
                                return
                            }
                        }
                        val mentionStart = (target as RepostMentionAssem).mentionStart
                        // An edit at or before the mention's '@', or no mention in progress (-1),
                        // closes the panel.
                        if (start <= mentionStart || mentionStart == -1) {
                            (target as RepostMentionAssem).hideMentionPanel(true)
                            return
                        }
                        if (mentionStart >= 0) {
                            // The query runs from after the '@' to the end of the insertion.
                            // Example: mentionStart 3 in "hi @bo" gives substring(4, 6) = "bo".
                            query = s.toString().substring((target as RepostMentionAssem).mentionStart + 1, afterEndAt)
                        }
                        // The panel and listener are updated only when b0.LJLJI of the query has a
                        // non-zero length.
                        if (b0.LJLJI(query).toString().length > 0) {
                            (target as RepostMentionAssem).showMentionPanel((target as RepostMentionAssem).mentionStart)
                            val mentionListener = (target as RepostMentionAssem).mentionListener
                            mentionListener?.onMentionQuery(query, null, false)
                        }
                    }
                } else if (s!!.length == 0) {
                    (target as RepostMentionAssem).hideMentionPanel(true)
                }
            }
            // Pronoun query emission. While the view is updating its own query nothing is emitted.
            // An empty query also shows every pronoun, and the extracted query, even an empty one,
            // is always sent to querySubject.
            15 -> {
                if ((target as ProfileEditPronounsSearchAndDisplayAssem).isUpdatingQuery()) return
                val str = (target as ProfileEditPronounsSearchAndDisplayAssem).extractQuery(s)
                if (str.length == 0) {
                    (target as ProfileEditPronounsSearchAndDisplayAssem).showAllPronouns()
                }
                (target as ProfileEditPronounsSearchAndDisplayAssem).querySubject().onNext(str)
            }
            // Same hint and gravity handling as variant 2, for a single hashtag sticker.
            17 -> {
                val text = s ?: return
                val stickerView = target as StickerEditorView
                if (text.length == 0) {
                    stickerView.getContentEditText().setHint(
                        (target as StickerEditorView).getContext().getText(2131830243),
                    )
                    (target as StickerEditorView).getContentEditText().gravity = 8388611
                } else {
                    (target as StickerEditorView).getContentEditText().setHint("")
                    (target as StickerEditorView).getContentEditText().gravity = 17
                }
                val stickerModel = (target as StickerEditorView).stickerState!!.state as SingleHashTagStickerModel
                if (stickerModel.contentText != text.toString()) {
                    (target as StickerEditorView).stickerState!!.setState(AwS570S0100000_36_I1(text, 761), true)
                }
            }
            // Visibility 8 hides the clear icon for null or empty text, and 0 shows it otherwise.
            20 -> {
                val clearIcon = (target as CommentFilterKeywordsPageV2).clearIcon
                if (clearIcon != null) {
                    ViewUtils.setIconVisibility(clearIcon, if (s == null || s.length == 0) 8 else 0)
                }
            }
        }
    }
}
