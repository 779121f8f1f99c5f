/*
 * Adapts flow values into chat-room UI actions by wrapping a single untyped target that each
 * handler casts to the type it needs. Some handlers treat the target as a downstream collector and
 * emit a boolean derived from the value. Others treat it as a view model, an assem or a session
 * and change state on it directly. State carried between calls lives only on those targets, such
 * as the pending flags on the long-press assem and the text-watcher flag on the emoji panel assem.
 * Each handler must be paired with a target of the right type, or its cast throws
 * ClassCastException.
 */
package Y

import app.ui.AbilityLocator
import app.ui.AccountService2
import app.ui.AiMojiFeature
import app.ui.AiSuggestionState
import app.ui.AvatarClickHelper
import app.ui.CertToken
import app.ui.ChatMessage2
import app.ui.ChatMessagesEvent
import app.ui.ContactListWrapper
import app.ui.ConversationModelImpl
import app.ui.DraftModel
import app.ui.DraftRichText
import app.ui.EditTextUtils
import app.ui.EffectActionApply
import app.ui.EffectResult2
import app.ui.EffectState8
import app.ui.EmojiAllowed
import app.ui.EmojiButtonState
import app.ui.EmojiIdMapper
import app.ui.EmptyList
import app.ui.ExperimentGate4
import app.ui.FeatureStatus
import app.ui.FlowCollector
import app.ui.FragmentOwners
import app.ui.FragmentUtils3
import app.ui.InputPanelState
import app.ui.InputState
import app.ui.InvisibleReason
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.LoadCallback2
import app.ui.MentionRange
import app.ui.PanelStateCheck
import app.ui.ProtocolRegistry
import app.ui.ReplyMessageType
import app.ui.ReplyMsgData
import app.ui.ScopeChecker
import app.ui.SearchTextWatcher5
import app.ui.StringBuilderUtils
import app.ui.TextCopiedEvent
import app.ui.TextEvent
import app.ui.TextSelectedEvent
import android.text.SpannableStringBuilder
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.emoji.common.emojipagev2.EmojiPanelShowingStateVM
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IMEditTextAbility
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessagePanelContainerAssem
import com.ss.android.ugc.aweme.im.saas.host.api.feature.sticker.SocialAvatarFeature
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.effect.CategoryEffectViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.MessageListLongPressAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.draft.MessageDraftAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager

// Emit handlers that forward mapped flow values to the wrapped collector
// or apply them to the target's chat UI state.
class AssemEmitter(
    @JvmField var target: Any?,
) : FlowCollector<Any?> {
    /**
     * Handlers take the emitter as an explicit first argument rather than using this, so each
     * reads target through emitter.target and casts it itself.
     */
    companion object {
        /**
         * Emits true when the input panel is closed: an open panel maps to false and a closed one
         * to true.
         */
        suspend fun emitNotPanelOpen(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            (emitter.target as FlowCollector<Any>).emit(!PanelStateCheck.isOpen(value as InputPanelState))
        }

        /**
         * Emits true when the input text is null or blank; emitInputNotBlank emits the exact
         * opposite for the same input.
         */
        suspend fun emitInputEmpty(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            // A null text counts as empty here, so a state with no text yet still yields true.
            val text = (value as InputState).text
            (emitter.target as FlowCollector<Any>).emit(text == null || text.isBlank())
        }

        /**
         * Emits true only for the EmojiAllowed button state; every other state, including null,
         * yields false.
         */
        suspend fun emitEmojiAllowed(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            (emitter.target as FlowCollector<Any>).emit(value is EmojiAllowed)
        }

        /**
         * Emits nothing downstream; the boolean is passed straight to the quick-message panel view
         * model's clearPanel, and a null value fails the cast.
         */
        suspend fun emitQuickPanelVisibility(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            (emitter.target as IMQuickMessagePanelContainerAssem).getViewModel().clearPanel(
                value as Boolean,
            )
        }

        /**
         * Whitespace-only text counts as blank, so "  " emits false here and true in
         * emitInputEmpty.
         */
        suspend fun emitInputNotBlank(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            val text = (value as InputState).text
            (emitter.target as FlowCollector<Any>).emit(text != null && !text.isBlank())
        }

        /**
         * Only an EffectResult2 state turns into an apply action; every other EffectState8 is
         * ignored.
         */
        suspend fun emitEffectResult(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            // The cast comes first, so a value that is not an EffectState8 throws instead of being
            // skipped.
            val effectState = value as EffectState8
            if (effectState !is EffectResult2) {
                return
            }
            (emitter.target as CategoryEffectViewModel).effectActionState.setValue(EffectActionApply(effectState.result))
        }

        /**
         * Keeps the selection event protocol registration in step with text selection:
         * pendingDismiss tracks whether the protocol is registered, and pendingScroll whether a
         * scroll request is waiting.
         */
        suspend fun emitTextEvent(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            // Events that are neither selected nor copied match no branch and are dropped.
            when (val event = value as TextEvent) {
                is TextSelectedEvent -> {
                    val assem = emitter.target as MessageListLongPressAssem
                    // A prior copy event left the protocol registered, so it is unregistered and
                    // the flag cleared, keeping register and unregister paired.
                    if (assem.pendingDismiss) {
                        FragmentUtils3.findFragment(assem)?.let { fragment ->
                            ProtocolRegistry.unregister(
                                FragmentOwners.ownerOf(fragment, null),
                                IMessageEventProtocol::class.java,
                                (emitter.target as MessageListLongPressAssem).selectionMessageEventProtocol,
                            )
                        }
                        (emitter.target as MessageListLongPressAssem).pendingDismiss = false
                    }
                    // Only the TAP_SCROLL_BOTTOM reason counts as a request to follow the bottom
                    // of the list.
                    val autoListening = event.reason == InvisibleReason.TAP_SCROLL_BOTTOM
                    val target = emitter.target as MessageListLongPressAssem
                    // A pending scroll is used once: it is cleared before the event is posted. If
                    // no chat-room scope or event ability is found, the event is silently skipped
                    // but the flag stays cleared.
                    if (target.pendingScroll) {
                        target.pendingScroll = false
                        // 16 when the tap asked to scroll to the bottom, -1 otherwise
                        (ScopeChecker.findScope(
                            AbilityLocator.getHost(emitter.target as MessageListLongPressAssem),
                            ChatRoomScope::class.java,
                        )?.getAbility(ChatroomEventAbility::class.java) as? ChatroomEventAbility)?.postEvent(
                            ChatMessagesEvent(
                                EmptyList,
                                if (autoListening) 16 else -1,
                                LoadCallback2(),
                            ),
                        )
                    } else if (autoListening) {
                        // With no pending scroll but a bottom-tap reason, the list itself is
                        // handled directly through its recycler view instead of through a posted
                        // event.
                        val recyclerView =
                            AbilityLocator.findAbility(
                                AbilityLocator.getHost(emitter.target as MessageListLongPressAssem),
                                MessagePowerListAbility::class.java,
                                null,
                            )?.getRecyclerView()
                        // The layout manager must be a ChatLinearLayoutManager; any other manager,
                        // or a missing ability or recycler view, makes this branch do nothing.
                        val layoutManager = recyclerView?.layoutManager as? ChatLinearLayoutManager
                        if (recyclerView != null && layoutManager != null) {
                            layoutManager.previewMedia(recyclerView)
                        }
                    }
                }

                is TextCopiedEvent -> {
                    // A copy cancels any waiting scroll before anything else, even when the early
                    // return below is taken.
                    val assem = emitter.target as MessageListLongPressAssem
                    assem.pendingScroll = false
                    // Already registered, so registering again would add a duplicate entry; the
                    // handler leaves instead.
                    if (assem.pendingDismiss) {
                        return
                    }
                    // If the assem has no fragment, nothing is registered, yet pendingDismiss is
                    // still set below, so the next selection event will find no fragment to
                    // unregister from either.
                    FragmentUtils3.findFragment(assem)?.let { fragment ->
                        ProtocolRegistry.register(
                            FragmentOwners.ownerOf(fragment, null),
                            IMessageEventProtocol::class.java,
                            ListUtils.listOf(assem.selectionMessageEventProtocol),
                        )
                    }
                    // Marks the protocol as registered so the next TextSelectedEvent unregisters
                    // it.
                    assem.pendingDismiss = true
                }
            }
        }

        /**
         * Refreshes the action bar only once the conversation state is a ConversationModelImpl
         * with non-null info; the incoming value itself is not read.
         */
        suspend fun emitRefreshActionBar(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            val assem = emitter.target as SocialActionBarDataFetchAssem
            val state = assem.getViewModel().conversationState.value
            // An unloaded or different conversation state ends the call without a refresh.
            if (state !is ConversationModelImpl) {
                return
            }
            // The state is read a second time, so a change between the two reads can still end the
            // call here.
            val it = (assem.getViewModel().conversationState.value as? ConversationModelImpl) ?: return
            // A conversation with no info is not ready for the action bar and is skipped.
            if (it.info == null) {
                return
            }
            // The three nulls and 7 are passed to refresh exactly as written; refresh receives no
            // data taken from the conversation.
            SocialActionBarLightInteractionViewModel.refresh(
                assem.getViewModel(),
                null,
                null,
                null,
                7,
            )
        }

        /**
         * Same checks and refresh call as emitRefreshActionBar, for a second flow feeding the same
         * assem.
         */
        suspend fun emitRefreshActionBarAgain(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            val assem = emitter.target as SocialActionBarDataFetchAssem
            val state = assem.getViewModel().conversationState.value
            if (state !is ConversationModelImpl) {
                return
            }
            val it = (assem.getViewModel().conversationState.value as? ConversationModelImpl) ?: return
            if (it.info == null) {
                return
            }
            SocialActionBarLightInteractionViewModel.refresh(
                assem.getViewModel(),
                null,
                null,
                null,
                7,
            )
        }

        /**
         * Forwards every feature status except FEATURE_STATUS_HIDE to the media bridge for the
         * session held in the target.
         */
        suspend fun emitFeatureStatusSend(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            val status = value as FeatureStatus
            // A hidden status is never sent, so callers see no report for it.
            if (status == FeatureStatus.FEATURE_STATUS_HIDE) {
                return
            }
            // If the bridge is unavailable, get() yields null and the status is dropped without an
            // error.
            IMMediaServiceInternalBridge.Companion.get()?.sendFeatureStatus(
                emitter.target as SessionInfo,
                status,
                AccountService2.currentAccount(),
            )
        }

        /**
         * Emits whether a value is present, so any non-null value, even false or an empty list,
         * yields true.
         */
        suspend fun emitNotNull(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            (emitter.target as FlowCollector<Any>).emit(value != null)
        }

        /**
         * Same HIDE filter as emitFeatureStatusSend, but it reports through the sticker variant
         * with three null arguments.
         */
        suspend fun emitFeatureStatusSendSticker(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            val status = value as FeatureStatus
            if (status == FeatureStatus.FEATURE_STATUS_HIDE) {
                return
            }
            IMMediaServiceInternalBridge.Companion.get()?.sendStickerFeatureStatus(
                emitter.target as SessionInfo,
                status,
                null,
                null,
                null,
                AccountService2.currentAccount(),
            )
        }

        /**
         * Restores a saved draft into the mention edit text, then moves the cursor to the end and
         * marks the draft view model's flags true. A null value returns before any of this, so the
         * flags stay unchanged.
         */
        suspend fun emitDraftContent(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            // The nullable cast lets a missing draft end the call quietly instead of throwing.
            val draftModel = value as DraftModel? ?: return
            val messageEdit = (emitter.target as MessageDraftAssem).getMentionEdit()
            val draftContent = draftModel.draftContent
            // Null or empty content skips the rich-text and mention processing and is set as it
            // is.
            if (draftContent == null || draftContent.length == 0) {
                messageEdit.setText(draftContent)
            } else {
                // Rebuilds the text with its rich-text spans from the saved rich-text info before
                // any emoji handling.
                var safeEncodedText =
                    DraftRichText.build(
                        (emitter.target as MessageDraftAssem).context,
                        draftContent,
                        draftModel.richTextInfoList,
                    )
                // When the experiment gate is on, emoji handling is handed entirely to schedule;
                // otherwise the ranges are replaced inline below.
                safeEncodedText =
                    if (ExperimentGate4.isEnabled()) {
                        EmojiIdMapper.schedule(
                            messageEdit.context,
                            safeEncodedText,
                        )
                    } else {
                        // Empty or null rebuilt text skips scanning, and null becomes "" so
                        // setText never receives null from this path.
                        if (safeEncodedText != null && !safeEncodedText.isEmpty()) {
                            // Ranges come from the rebuilt text; with none found, the text is used
                            // unchanged.
                            val list = EmojiIdMapper.findMentions(safeEncodedText)
                            if (list.isEmpty()) {
                                safeEncodedText
                            } else {
                                // Edits go into a copy so the rebuilt text itself is not changed
                                // by the replacements.
                                val spannableStringBuilder = SpannableStringBuilder(safeEncodedText)
                                ContactListWrapper(list).iterator()
                                    .forEach({ iterator ->
                                        val range = iterator as MentionRange
                                        val mentionName =
                                            EmojiIdMapper.mentionName(
                                                range.id,
                                            )
                                        // A known id becomes its name in brackets, anything else is removed
                                        val replacement =
                                            if (mentionName.length <= 0) {
                                                ""
                                            } else {
                                                (
                                                    StringBuilderUtils.toStringAndRelease(
                                                        StringBuilderUtils.obtain().append('[').append(mentionName).append(']'),
                                                    ) ?: ""
                                                )
                                            }
                                        // Each range is replaced in the order the wrapper's
                                        // iterator yields. For example, a range covering positions
                                        // 5 to 9 with name "smile" becomes "[smile]" in that span.
                                        spannableStringBuilder.replace(
                                            range.start,
                                            range.end,
                                            replacement,
                                        )
                                    })
                                // The edited builder becomes the text shown in the edit field.
                                spannableStringBuilder
                            }
                        } else {
                            // Only reached when the rebuilt text is null or empty, giving the edit
                            // field an empty string instead.
                            safeEncodedText ?: ""
                        }
                    }
                messageEdit.setText(safeEncodedText)
                // Collects the mentioned user ids from the rich-text info and drops entries
                // without one.
                val mentionUids =
                    draftModel.richTextInfoList?.map { info ->
                        info.mentionedUid
                    }?.filterNotNull()
                // Mentions are restored only when rich-text info exists; an empty list is still
                // passed on.
                if (mentionUids != null) {
                    IMGroupChatApi.Companion.get()?.restoreMentions(
                        AbilityLocator.getHost((emitter.target as MessageDraftAssem)),
                        mentionUids,
                    )
                }
            }
            // Places the cursor after the restored text, which also covers the empty-draft path.
            messageEdit.setSelection(messageEdit.length())
            val draftVm = (emitter.target as MessageDraftAssem).getDraftVm()
            // Both flags are set true on every non-null draft, whether its content was empty or
            // not.
            draftVm.aiLivePhotoApi.setValue(true)
            draftVm.draftSaved.setValue(true)
        }

        /**
         * Puts the saved reply target back into reply mode; a null value does nothing.
         */
        suspend fun emitDraftReply(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            // A non-null value must be a ChatMessage2, or the cast throws.
            value?.let {
                val message = value as ChatMessage2
                val replyMsgData =
                    ReplyMsgData(
                        message,
                        ReplyMessageType.DRAFT,
                    )
                (
                    ((emitter.target as MessageDraftAssem)
                        .replyVm as LazyValue<*>).value as MessageReplyVM
                ).startReply(replyMsgData)
            }
        }

        /**
         * Syncs the emoji panel to the emoji button state. The showing state, the visibility and
         * the keyboard divider are updated for every state; the edit-text hookup and AI panel
         * start happen only when emoji is allowed.
         */
        suspend fun emitEmojiPanelState(
            emitter: AssemEmitter,
            value: Any?,
        ) {
            val buttonState = value as EmojiButtonState
            val showingStateVm =
                (emitter.target as ChatroomEmojiPanelAssem).emojiPanelShowingStateVMLazy
                    .getValue() as EmojiPanelShowingStateVM
            // Only EmojiAllowed counts; any other button state hides the panel.
            val emojiAllowed = buttonState is EmojiAllowed
            // Sets both the internal state and the visible state so readers of either see the same
            // value.
            showingStateVm.setState { emojiAllowed }
            showingStateVm.visibleState().setValue(emojiAllowed)
            (emitter.target as ChatroomEmojiPanelAssem).updateKeyboardDivider(buttonState)
            if (emojiAllowed) {
                val editText =
                    AbilityLocator.findAbility(
                        AbilityLocator.getHost((emitter.target as ChatroomEmojiPanelAssem)),
                        IMEditTextAbility::class.java,
                        null,
                    )?.getEditText()
                // With no edit text ability, input tracking is skipped but the AI steps below
                // still run.
                if (editText != null) {
                    val requireContext =
                        (
                            (emitter.target as ChatroomEmojiPanelAssem).stickerPanelEventVMLazy as LazyValue<*>
                        ).value as IMStickerPanelEventViewModel
                    // Reports input as present only for a non-null, non-blank editable; a null
                    // editable counts as blank, so hasInput is false.
                    requireContext.setHasInput(
                        !(
                            EditTextUtils.getEditable(
                                editText,
                                CertToken(
                                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG6KMeay1PRdJ2g/OBTJHB+FOsnwyXeuhFPADtiFnKq1A5pBULCBz6hYjpTX8+355gP3D+PfCH++mojBhbxwX/afZXYLF1ekMWKP3WVHVUCAN",
                                    null,
                                ),
                            )?.isBlank() ?: true
                        ),
                    )
                    // The flag keeps a second allowed state from adding a second watcher to the
                    // same edit text.
                    if (!(emitter.target as ChatroomEmojiPanelAssem).textWatcherAdded) {
                        ((emitter.target as ChatroomEmojiPanelAssem)).textWatcherAdded = true
                        editText.addTextChangedListener(
                            SearchTextWatcher5(
                                emitter.target as ChatroomEmojiPanelAssem,
                                4,
                            ),
                        )
                    }
                }
                // Preloading runs only while the AI emoji feature is in its suggestion state and
                // both the activity and the avatar feature are available.
                if (AiMojiFeature.instance().observeState(null, false).value is AiSuggestionState) {
                    FragmentUtils3.getActivity((emitter.target as ChatroomEmojiPanelAssem))?.let { activity ->
                        SocialAvatarFeature.Companion.get()?.let { feature ->
                            AvatarClickHelper()
                            feature.preload(activity)
                        }
                    }
                }
                // Without a context, the AI panel is not started, though the earlier state updates
                // have already been applied.
                val context = (emitter.target as ChatroomEmojiPanelAssem).context ?: return
                AiMojiFeature.instance().startPanel(context, null, "sticker_panel")
            }
        }
    }
}
