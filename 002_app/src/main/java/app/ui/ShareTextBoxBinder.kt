/*
 * Binds a share panel's text box to a LiveEventContext. The constructor sets up the input field,
 * checkbox text, hint, send button and an optional share-and-invite row, and subscribes observers
 * to the context's component LiveData. After that, setContacts pushes the selection into the view
 * model and the context's controller and shows or hides the box. onTextChanged writes incoming
 * text and its rich-text ranges through the controller's watcher, and release detaches that
 * watcher and clears hint state. Most paths go through a controller that may be null; when it is
 * null, text changes fall back to a plain setText.
 */
package app.ui

import Y.ACListenerS110S0200000_29_I1
import Y.AObserverS212S0100000_24_I1
import Y.AObserverS217S0100000_29_I1
import android.text.InputFilter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ies.im.core.api.model.RichTextInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.textbox.ShareTextBoxViewModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor
import online.lihon.tiktok.R
import java.util.ArrayList

public class ShareTextBoxBinder(
    public val rootView: View,
    public val viewModel: ShareTextBoxViewModel,
    contacts: Set<IMContact>?,
    sendSuccess: Boolean,
    liveEventContext: LiveEventContext,
) : BoxViewModel {

    public val context: LiveEventContext

    init {
        this.context = liveEventContext
        val isEmpty: Boolean
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. isEmpty records a null or empty contact
        // set and is passed to updateLayout at the end of the constructor.
        if (contacts == null || contacts.isEmpty()) {
            ViewUtils.setVisibility(8, rootView)
            isEmpty = true
        } else {
            ViewUtils.setVisibility(0, rootView)
            isEmpty = false
        }
        if (ExperimentGate4.isHintEnabled()) {
            val inputText = liveEventContext.inputText
            // The helper is attached only when the input is not already a MentionEditText.
            if (!(inputText is MentionEditText)) {
                val mentionRegex = RegexPatterns.mentionRegex
                EditFieldHelper.attach(inputText)
            }
        }
        val controller = liveEventContext.controller()
        if (controller != null) {
            val watcher = controller.watcher
            // The attached flag keeps the same TextWatcher from being added twice. release()
            // clears the flag when it removes the listener, so a later attach works again.
            if (!watcher.attached) {
                watcher.editText.addTextChangedListener(watcher.textWatcher)
                watcher.attached = true
                watcher.refresh()
            }
        }
        // getInt returns 0 for an absent key, so zero selects the default checkbox text. Any other
        // value is resolved through the context as text to show.
        val shareTextDirectShowText = liveEventContext.sharePackage.extras.getInt("key_share_checkbox_direct_show_text")
        if (shareTextDirectShowText != 0) {
            liveEventContext.checkboxText.setText(liveEventContext.resolveText(shareTextDirectShowText))
        } else {
            val checkboxText = liveEventContext.checkboxText
            val defaultCheckboxText = StringResolver.resolve(2131836251)
            if (defaultCheckboxText != null) {
                checkboxText.setText(defaultCheckboxText)
            }
        }
        val inputText2 = liveEventContext.inputText
        val keyboardCallback = KeyboardCallback(liveEventContext)
        // Keyboard monitoring is bound to the context's lifecycle owner, so its lifetime follows
        // that owner.
        KeyBoardMonitor(liveEventContext.lifecycleOwner).bind(inputText2, keyboardCallback)
        val hintTarget = liveEventContext.inputText
        val hint = StringResolver.resolve(2131837139)
        if (hint != null) {
            hintTarget.setHint(hint)
        }
        val inputText3 = liveEventContext.inputText
        // This replaces any filters already on the field with a single ShareTextFilter.
        inputText3.setFilters(arrayOf<InputFilter>(ShareTextFilter(inputText3)))
        // Only the "share_more_panel" source gets a touch listener that uses the context. Every
        // other source gets the shared empty listener.
        if (liveEventContext.source == "share_more_panel") {
            liveEventContext.inputText.setOnTouchListener(ShareMorePanelTouchListener(liveEventContext))
        } else {
            liveEventContext.inputText.setOnTouchListener(EmptyTouchListener.INSTANCE)
        }
        InputMethodHelper.getCompositeInputMethodManager(liveEventContext.context, liveEventContext.inputText)
        val sendButton = liveEventContext.sendButton
        val sendText = StringResolver.resolve(R.string.u2j)
        if (sendText != null) {
            sendButton.setText(sendText)
        }
        ViewUtils.setClickListener(liveEventContext.sendButton, GroupHintClickListener(liveEventContext, sendSuccess))
        ViewUtils.bindClickListener(NoOpClickListener.INSTANCE, liveEventContext.contentView)
        liveEventContext.contentView.setEnabled(false)
        liveEventContext.updateLayout(isEmpty)
        // All observers are registered against the same lifecycle owner. Only the dismiss stream
        // uses ShareTextObserver, which also receives sendSuccess.
        liveEventContext.components.contactsLiveData.observe(liveEventContext.lifecycleOwner, AObserverS217S0100000_29_I1(liveEventContext, 66))
        liveEventContext.components.textLiveData.observe(liveEventContext.lifecycleOwner, AObserverS217S0100000_29_I1(liveEventContext, 67))
        liveEventContext.components.selectionLiveData.observe(liveEventContext.lifecycleOwner, AObserverS217S0100000_29_I1(liveEventContext, 68))
        liveEventContext.components.sharePackageLiveData.observe(liveEventContext.lifecycleOwner, AObserverS212S0100000_24_I1(liveEventContext, 57))
        liveEventContext.components.hintLiveData.observe(liveEventContext.lifecycleOwner, AObserverS212S0100000_24_I1(liveEventContext, 58))
        liveEventContext.components.dismissLiveData.observe(liveEventContext.lifecycleOwner, ShareTextObserver(liveEventContext, sendSuccess))
        liveEventContext.components.errorLiveData.observe(liveEventContext.lifecycleOwner, AObserverS212S0100000_24_I1(liveEventContext, 59))
        liveEventContext.components.inviteLiveData.observe(liveEventContext.lifecycleOwner, AObserverS217S0100000_29_I1(liveEventContext, 65))
        val inviteRow: View? = liveEventContext.contentView.findViewById(R.id.w2e)
        if (inviteRow != null) {
            val shareAndInviteCheckboxText = liveEventContext.sharePackage.extras.getString("key_share_and_invite_checkbox_text")
            // The row stays hidden unless an invite entry exists and the extras carry a non-empty
            // checkbox label.
            if (liveEventContext.inviteEntry == null || shareAndInviteCheckboxText == null || shareAndInviteCheckboxText.length == 0) {
                ViewUtils.setVisibility(8, inviteRow)
            } else {
                val checkBox = liveEventContext.contentView.findViewById<CheckableView2>(R.id.w2d)
                val tvShareAndInvite = liveEventContext.contentView.findViewById<TextView>(R.id.tv_share_and_invite)
                val shareAndInviteChecked = liveEventContext.sharePackage.extras.getBoolean("key_share_and_invite_checked", false)
                if (checkBox != null) {
                    checkBox.setChecked(shareAndInviteChecked)
                }
                tvShareAndInvite?.setText(shareAndInviteCheckboxText)
                ViewUtils.setVisibility(0, inviteRow)
                // The checked state is written back into the extras, so the key is present
                // afterwards even when it defaulted to false.
                liveEventContext.sharePackage.extras.putBoolean("key_share_and_invite_checked", shareAndInviteChecked)
                ViewUtils.bindClickListener(ACListenerS110S0200000_29_I1(checkBox, liveEventContext, 58), inviteRow)
                liveEventContext.refreshInvite()
            }
        }
    }

    override fun onTextChanged(text: String) {
        val liveEventContext: LiveEventContext = this.context

        val last = liveEventContext.richTextInfos
        val resultText: MentionTextResult
        // Both branches produce a MentionTextResult. The rich-text branch pairs the built text
        // with the previous ranges as they are. The other branch remaps each previous range into
        // the parsed text.
        if (ExperimentGate4.isRichTextEnabled()) {
            val emojiIdRichText = EmojiIdMapper.buildRichText(liveEventContext.inputText.getContext(), text)
            resultText = MentionTextResult(emojiIdRichText, last)
        } else {
            val parseText = EmojiIdMapper.parseText(text)
            val mappedRichTextInfos = ArrayList<RichTextInfo>(
                CollectionUtils.capacityFor(last, 10))
            for (richTextInfo in last) {
                // shift each range into the parsed text's index space
                val start = parseText.mapIndex(richTextInfo.position)
                // Both ends of the range are mapped and the length is recomputed. For example,
                // position 5 and length 3 with mapIndex(5)=4 and mapIndex(8)=6 give position 4 and
                // length 2. All other fields are copied unchanged.
                mappedRichTextInfos.add(
                    richTextInfo.copy(start,
                        parseText.mapIndex(richTextInfo.position + richTextInfo.length) - start,
                        richTextInfo.type, richTextInfo.mentionedUid, richTextInfo.link,
                        richTextInfo.status, richTextInfo.emojiId, richTextInfo.mentionMethod))
            }
            resultText = MentionTextResult(parseText.text, mappedRichTextInfos)
        }

        val controller = liveEventContext.controller()
        if (controller != null) {
            val displayText = resultText.text
            val displayInfos = resultText.richTextInfos
            // After the first application, later calls write the text with no ranges. isUpdating
            // is set for the duration of applyText and reset in finally even if applyText throws,
            // so the flag cannot stay stuck at true.
            if (controller.hasAppliedText) {
                try {
                    controller.isUpdating = true
                    controller.watcher.applyText(displayText, emptyList())
                } finally {
                    controller.isUpdating = false
                }
                return
            }
            // The flag is set before applying, so only this first pass can carry rich-text ranges.
            controller.hasAppliedText = true
            // rich text is kept only when the current conversation is among the selected contacts
            var inConversation = false
            val conversationId = controller.conversationId
            if (conversationId != null) {
                val updatedList = ArrayList<IMConversation>()
                for (contact in controller.contacts) {
                    if (contact is IMConversation) updatedList.add(contact)
                }
                // inConversation is true only when the controller has a conversation id and one of
                // the IMConversation contacts has that same id. Plain contacts never count.
                if (updatedList.isNotEmpty()) {
                    inConversation = updatedList.any { it.conversationId == controller.conversationId }
                }
            }
            var applied: List<RichTextInfo>
            try {
                controller.isUpdating = true
                applied = controller.watcher.applyText(displayText,
                    if (inConversation) displayInfos else emptyList())
            } finally {
                controller.isUpdating = false
            }

            val hasNewKeywords = displayInfos.isNotEmpty()
            val matchedKeywords = applied.isNotEmpty()
            // A hint is shown when the incoming text had ranges but the watcher applied none. For
            // example, ranges passed in while inConversation is false are replaced by an empty
            // list, so applied is empty and showHint becomes true.
            controller.showHint = hasNewKeywords && !matchedKeywords

            val sn = controller.conversationId
            val hasInfos = displayInfos.isNotEmpty()
            val matched = applied.isNotEmpty()
            val hasKeywords = HintStateHelper.hasSpans(controller.watcher.getSpans())
            // Outside the conversation the selection is cleared. Inside it, the id is kept if any
            // range was applied, or if no ranges came in but the watcher already has spans. For
            // example, matched=false, hasInfos=false and hasKeywords=true keep sn, while
            // matched=false and hasInfos=true clear it.
            controller.selectedConversationId = if (inConversation) {
                if (!matched && (hasInfos || !hasKeywords)) null else sn
            } else null
            if (controller.showHint) {
                controller.updateHint(false)
            }
            return
        }

        // fallback when controller is null
        liveEventContext.inputText.setText(resultText.text)
        val inputText = liveEventContext.inputText
        // After replacing the text, the caret is moved to its end.
        inputText.setSelection(inputText.length())
    }

    /**
     * setContacts calls this before changing rootView's visibility. So the reset-and-refresh
     * branch runs only when the box goes from hidden (GONE) to shown, not when it is already
     * visible.
     */
    public fun onInviteHintStateChanged(isVisible: Boolean) {
        val liveEventContext: LiveEventContext = this.context
        if (isVisible) {
            if (liveEventContext.sharePackage.extras.getBoolean("key_hide_create_group_chat_hint")) {
                ViewUtils.setLayoutVisibility(8, liveEventContext.contentView.findViewById<LinearLayout>(R.id.jn9))
            }
        }
        if (rootView.getVisibility() == 8 && isVisible) {
            liveEventContext.reset()
            liveEventContext.refreshInvite()
        }
    }

    /**
     * Swapping the package also makes the hint container visible and lays out as if the box were
     * empty.
     */
    override fun setSharePackage(sharePackage: SharePackage) {
        val liveEventContext: LiveEventContext = this.context
        liveEventContext.sharePackage = sharePackage
        ViewUtils.applyVisibility(liveEventContext.hintContainer, 0)
        liveEventContext.updateLayout(true)
    }

    override fun setContacts(contacts: List<IMContact>) {
        // The view model always receives the contacts. Controller state is updated only when a
        // controller exists, and box visibility follows the list either way.
        viewModel.setContacts(contacts)
        val controller = context.controller()
        if (controller != null) {
            controller.contacts = contacts
            val updatedList = ArrayList<IMConversation>()
            for (contact in contacts) {
                if (contact is IMConversation) updatedList.add(contact)
            }
            var conversationIds = ArrayList<String>()
            for (group in updatedList) {
                val conversationId = group.conversationId
                if (conversationId != null) {
                    conversationIds.add(conversationId)
                }
            }
            val updatedConvId = controller.selectedConversationId
            // The context is invalidated when a previously selected conversation is no longer
            // among the selected conversations' ids.
            val contextChanged = updatedConvId != null && !conversationIds.contains(updatedConvId)
            // A conversation is bound only when exactly one contact is selected and that contact
            // is a conversation with a non-null id. One group yields its id; two contacts, or one
            // plain contact, yield null.
            var singleConvId: String? = ListUtils3.firstOrNull(conversationIds) as String?
            if (singleConvId == null || contacts.size != 1) {
                singleConvId = null
            }
            // This teardown clears spans, the hint presenter and data, the selection and the
            // animator, hides the container, and restores the container to containerHeight.
            if (contextChanged) {
                controller.showHint = HintStateHelper.transition(
                    controller.showHint, HintState.CONTEXT_INVALIDATED)
                controller.watcher.clearSpans()
                val hintPresenter = controller.hintPresenter
                if (hintPresenter != null) {
                    hintPresenter.detach()
                }
                controller.hintPresenter = null
                controller.hintData = null
                controller.selectedConversationId = null
                controller.hintAttached = false
                val animator = controller.animator
                if (animator != null) {
                    animator.cancel()
                }
                controller.animator = null
                controller.resetState()
                ViewUtils.setGroupVisibility(8, controller.container)
                val container = controller.container
                val layoutParams = container.getLayoutParams()
                layoutParams.height = controller.containerHeight
                ViewUtils.setLayoutParams(layoutParams, container)
            }
            // Without a single conversation, any existing presenter is hidden and the hint is
            // updated without being shown again.
            if (singleConvId == null) {
                val hintPresenter2 = controller.hintPresenter
                if (hintPresenter2 != null) {
                    hintPresenter2.hide()
                }
                controller.updateHint(false)
            } else {
                controller.selectedConversationId = singleConvId
                controller.bindConversation(singleConvId)
            }
        }

        // An empty list hides the box. Any other list shows it, with the hint state change
        // signalled first.
        if (contacts.isEmpty()) {
            onInviteHintStateChanged(false)
            ViewUtils.setVisibility(8, rootView)
        } else {
            onInviteHintStateChanged(true)
            ViewUtils.setVisibility(0, rootView)
        }
    }

    /**
     * This removes the text watcher only if it is attached, cancels any animator and clears the
     * hint state. Unlike the teardown in setContacts, it leaves spans and the container height
     * untouched.
     */
    override fun release() {
        val controller = context.controller()
        if (controller != null) {
            val watcher = controller.watcher
            if (watcher.attached) {
                watcher.editText.removeTextChangedListener(watcher.textWatcher)
                watcher.attached = false
            }
            val animator = controller.animator
            if (animator != null) {
                animator.cancel()
            }
            controller.animator = null
            controller.resetState()
            val hintPresenter = controller.hintPresenter
            if (hintPresenter != null) {
                hintPresenter.detach()
            }
            controller.hintPresenter = null
            controller.hintData = null
            controller.selectedConversationId = null
            controller.hintAttached = false
            ViewUtils.setGroupVisibility(8, controller.container)
        }
    }

    public companion object {
        public const val DEFAULT_STATE: Int = 0
    }
}
