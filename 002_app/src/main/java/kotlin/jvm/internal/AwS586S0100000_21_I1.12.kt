/*
 * Bundles many unrelated two-argument callbacks for a chat and quick-message input screen into one
 * function type. Each instance holds a `target` and an integer `adapterId`, and `invoke` sends
 * both arguments to the static body chosen by that id. Each body casts `target` to the one type it
 * expects and reads `p1` as a host or view and `p2` as a payload. The bodies set up the
 * quick-message edit field, handle emoji and sticker panel events, show toasts, and request or
 * insert activity-status notices. Creating an instance with an id whose body expects a different
 * `target` type throws a cast exception on its first call.
 */
package kotlin.jvm.internal

import shared.AbilityLocator
import shared.ActionType
import shared.ActiveStatusApiProvider
import shared.ActiveStatusController
import shared.ActiveStatusListener
import shared.ActiveStatusMessage
import app.ui.ActiveStatusScene
import shared.ArityLambda
import shared.AssemHost
import shared.BooleanHolder
import shared.ConsumableEvent
import shared.ContextUtils
import shared.ConversationIdUtils
import app.ui.ConversationWidgetFactory
import shared.EditFieldHelper
import app.ui.EditTextView
import shared.EmojiExperimentGate
import app.ui.EmojiIdMapper
import shared.EmojiMessageContent
import shared.EmojiPanelEvents
import shared.EmojiSelectedEvent
import app.ui.EmojiSendTracker
import shared.EmojiUpdateEvent
import shared.EmptyItemList
import shared.EmptyTextState
import app.ui.EventBusRegistry
import app.ui.FakeMsgBuilder
import shared.FakeMsgServiceProvider
import shared.FragmentScopes
import shared.FragmentUtils
import app.ui.GuideActivityStatusSwitch
import shared.InputContentType
import shared.LazyFactory
import app.ui.NoticeType
import shared.ObjectHolder
import shared.PanelState
import shared.QuickChatEntryInfo
import shared.RangedText
import shared.RecommendationEvent
import app.ui.RecordInputUiKt
import shared.RegexPatterns
import shared.SessionInfoKey
import app.ui.StickerConfigAction
import shared.StickerRecommendationSwitch
import shared.StickerSendRequest
import shared.StringResourceState
import shared.ToastBuilder
import shared.TypingRecommendationEvent
import shared.TypingRecommendationStatus
import listener.LayoutChangeListener
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.emoji.model.Emoji
import com.ss.android.ugc.aweme.im.ability.SuppressPanelAutoSwitchAbility
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IMEditTextAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.`RecordInputUiExtKt$observePauseEvent$observer$1`
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.quickchat.ui.IMUnifiedQuickInputDialogFragment
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputAssem
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.`IMQuickMessageInputAssem$requestFocusOnResume$1`
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.`IMQuickMessageInputAssem$resetInputOnTextCameraEventAndClosePanelOnCameraEvent$observer$1`
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessagePanelContainerAssem
import com.ss.android.ugc.aweme.im.saas.host.api.feature.favorite.FavoriteFeature
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.`CommonMessageListConfigKt$insertExplainPublicActivityStatusConfig$1$2`
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.`CommonMessageListConfigKt$preshownStickerConfig$2$1`
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.BaseSingleChatNoticeAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerSceneConfig
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import java.util.Collections

/**
 * `target` is mutable and nullable, but every body casts it without a null check, so a missing or
 * wrong target fails only when the lambda is called; the 2 passed to `ArityLambda` matches the two
 * parameters of `invoke`.
 */
public class AwS586S0100000_21_I1(@JvmField var target: Any?, @JvmField val adapterId: Int) : ArityLambda(2), (Any?, Any?) -> Any? {

    // Routes the call to the body registered under this instance's adapter id
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Id 8 and ids 75 through 87 are the only handled values; any other id, for example 74,
        // reaches the else branch and throws an `IllegalStateException` with no message.
        return when (this.adapterId) {
            8 -> `invoke$8`(this, p1, p2)
            75 -> `invoke$75`(this, p1, p2)
            76 -> `invoke$76`(this, p1, p2)
            77 -> `invoke$77`(this, p1, p2)
            78 -> `invoke$78`(this, p1, p2)
            79 -> `invoke$79`(this, p1, p2)
            80 -> `invoke$80`(this, p1, p2)
            81 -> `invoke$81`(this, p1, p2)
            82 -> `invoke$82`(this, p1, p2)
            83 -> `invoke$83`(this, p1, p2)
            84 -> `invoke$84`(this, p1, p2)
            85 -> `invoke$85`(this, p1, p2)
            86 -> `invoke$86`(this, p1, p2)
            87 -> `invoke$87`(this, p1, p2)
            else -> throw IllegalStateException()
        }
    }

    companion object {

        /**
         * Sets up the quick-message edit view once it exists, in this order: font, hint from the
         * latest message, AI draft prefill, optional input formatting, record-mode input blocking,
         * a camera-event subscriber, focus now or after layout, and a re-focus observer for
         * resume; `p1` must be a `UIAssem` and `target` an `IMQuickMessageInputAssem`.
         */
        @JvmStatic
        fun `invoke$75`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val host = p1 as UIAssem
            val view = p2 as EditTextView
            view.setTuxFont(101)
            val inputFieldVM = (handler.target as IMQuickMessageInputAssem).getInputFieldVM()
            // A null entry, a null latest message or a null hint all give a null `hint`, which
            // falls through to the null branch below.
            val hint = ((handler.target as IMQuickMessageInputAssem).entryInfoState.value as QuickChatEntryInfo?)?.latestMessage?.textHint
            // A missing hint becomes an empty string, an `EmptyTextState` becomes null, and a
            // `StringResourceState` has its `value` formatted into a fixed string resource; so
            // setHintText sees null and "" in different cases.
            val hintText = when (hint) {
                is EmptyTextState -> null
                is StringResourceState -> view.context.getString(2131831230, hint.value)
                null -> ""
            }
            inputFieldVM.setHintText(hintText)
            val aiDraftText = ((handler.target as IMQuickMessageInputAssem).entryInfoState.value as QuickChatEntryInfo?)?.latestMessage?.aiDraftText
            // Both null and whitespace-only drafts, such as "  ", leave the view's text untouched.
            if (!aiDraftText.isNullOrBlank()) {
                // The experiment gate picks the parser: the context-aware parse returns text
                // directly, while the plain parse returns an object whose `text` is used.
                val transformedText = if (EmojiExperimentGate.isContextParseEnabled()) {
                    EmojiIdMapper.parseWithContext(view.context, aiDraftText)
                } else {
                    EmojiIdMapper.parse(aiDraftText).text
                }
                view.setText(transformedText)
                // Moving the selection to the text length puts the cursor after the draft; a
                // five-character draft gives selection 5.
                view.setSelection(view.length())
            }
            if (EmojiExperimentGate.isInputFormatEnabled()) {
                val regex = RegexPatterns.inputRegex
                EditFieldHelper.attach(view)
            }
            // Record wiring is skipped entirely when recording is disabled; otherwise input is
            // blocked according to the controller's record state and a pause observer is attached
            // to the host's lifecycle, not the input assem's.
            if ((handler.target as IMQuickMessageInputAssem).getRecordVM().getRecordController().isRecordEnabled()) {
                RecordInputUiKt.blockUserInputWhenRecordActivated(
                    host,
                    view,
                    (handler.target as IMQuickMessageInputAssem).getRecordVM().getRecordController().getRecordState()
                )
                val lifecycle = host.lifecycle
                val onPause = AwS417S0200000_21_I1(handler.target as IMQuickMessageInputAssem, view, 9)
                lifecycle.addObserver(`RecordInputUiExtKt$observePauseEvent$observer$1`(lifecycle, onPause))
            }
            val sessionId = (handler.target as IMQuickMessageInputAssem).sessionState.value?.sessionId
            // Without a session id no camera-event subscriber is created, so camera events never
            // reset this input.
            if (sessionId != null) {
                val target = (handler.target as IMQuickMessageInputAssem)
                val subscriber = `IMQuickMessageInputAssem$resetInputOnTextCameraEventAndClosePanelOnCameraEvent$observer$1`(sessionId, view, target)
                // The same subscriber object is registered on the event bus and added as a
                // lifecycle observer of the input assem.
                EventBusRegistry.register(subscriber)
                target.lifecycle.addObserver(subscriber)
            }
            // Focus is requested at once only when the view is laid out with no layout pending;
            // otherwise it is deferred to a layout-change listener.
            if (view.isLaidOut && !view.isLayoutRequested) {
                view.requestFocus()
            } else {
                view.addOnLayoutChangeListener(LayoutChangeListener(0))
            }
            val self = (handler.target as IMQuickMessageInputAssem)
            // The holder starts empty and is handed to the resume observer together with the view
            // and the assem.
            val observerRef = ObjectHolder<LifecycleObserver>()
            self.lifecycle.addObserver(`IMQuickMessageInputAssem$requestFocusOnResume$1`(view, observerRef, self))
            return Unit
        }

        /**
         * Reports one emoji-input event using the session's logging fields when `p2` is true; `p1`
         * is ignored, false or a missing session does nothing, and a null `p2` fails the non-null
         * Boolean cast.
         */
        @JvmStatic
        fun `invoke$76`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val isFromEmoticon = p2 as Boolean
            if (isFromEmoticon) {
                val session = (handler.target as IMQuickMessageInputAssem).sessionState.value
                if (session != null) {
                    val logUser = session.logUser
                    val logEntrance = session.logEntrance
                    val logScene = session.logScene
                    val logSource = session.logSource
                    val logConfig = session.logConfig
                    val logPosition = session.logPosition
                    val logExtra = session.logExtra
                    // The seven session log values are passed in the same order they are read,
                    // with `InputContentType.EMOJI` placed just before `logExtra`.
                    EmojiSendTracker.report(logUser, logEntrance, logScene, logSource, logConfig, logPosition, InputContentType.EMOJI, logExtra)
                }
            }
            return Unit
        }

        /**
         * Takes a sticker send request from the consumable event, sends it through the target
         * panel container's sticker panel, then dismisses the quick-input dialog; a null event or
         * null consumed payload ends the call with nothing sent or dismissed.
         */
        @JvmStatic
        fun `invoke$77`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val host = p1 as AssemHost
            val event = p2 as ConsumableEvent<*>?
            if (event != null) {
                val eventArgs = event.consume() as StickerSendRequest?
                if (eventArgs != null) {
                    val emoji = eventArgs.sticker
                    if (emoji is SetSticker) {
                        val sticker = emoji as? SetSticker
                        if (sticker != null) {
                            val panelContainerAssem = (handler.target as IMQuickMessagePanelContainerAssem).getStickerPanel()
                            if (panelContainerAssem != null) {
                                panelContainerAssem.sendSetSticker(sticker)
                            }
                        }
                    }
                    // The two type checks run independently; a sticker that is neither a
                    // `SetSticker` nor a `VideoSticker`, or a null sticker panel, sends nothing.
                    if (emoji is VideoSticker) {
                        val videoSticker = emoji as? VideoSticker
                        if (videoSticker != null) {
                            val panelContainerAssem = (handler.target as IMQuickMessagePanelContainerAssem).getStickerPanel()
                            if (panelContainerAssem != null) {
                                panelContainerAssem.sendVideoSticker(videoSticker)
                            }
                        }
                    }
                    // Dismissal happens for any non-null request, whether or not a sticker was
                    // sent, but only when the host's fragment is an
                    // `IMUnifiedQuickInputDialogFragment`.
                    val fragment = FragmentUtils.findFragment(host)
                    if (fragment is IMUnifiedQuickInputDialogFragment) {
                        val dialogFragment = fragment as? IMUnifiedQuickInputDialogFragment
                        dialogFragment?.dismissByAction(ActionType.ACTION_SEND_STICKER)
                    }
                }
            }
            return Unit
        }

        /**
         * Shows a toast anchored on the target view, but only while the view's context is alive;
         * `p1` is a numeric reason and `p2` the message text.
         */
        @JvmStatic
        fun `invoke$78`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val reason = (p1 as Number).toInt()
            val toastMessage = p2 as String
            if (ContextUtils.isAlive((handler.target as View).context)) {
                // Reason 0 shows the given message; any other reason, for example 3, shows a fixed
                // string resource and ignores `toastMessage`.
                if (reason == 0) {
                    val builder = ToastBuilder(handler.target as View)
                    builder.setText(toastMessage)
                    builder.show()
                } else {
                    val builder = ToastBuilder(handler.target as View)
                    builder.setTextRes(2131836296)
                    builder.show()
                }
            }
            return Unit
        }

        /**
         * Adds an observer wrapping the target `AssemVMLazy` to the host's lifecycle; `p2` is
         * ignored, and each call adds a further observer.
         */
        @JvmStatic
        fun `invoke$79`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val host = p1 as AssemHost
            val assemVMLazy = handler.target as AssemVMLazy<*>
            host.lifecycle.addObserver(`CommonMessageListConfigKt$preshownStickerConfig$2$1`(assemVMLazy))
            return Unit
        }

        /**
         * Builds a conversation widget for a text view from the target's text and range, returning
         * the factory's result; this is the only body that does not return Unit.
         */
        @JvmStatic
        fun `invoke$8`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val view = p1 as TuxTextView
            val textSize = (p2 as Number).toInt()
            val hashtagRange = (handler.target as RangedText).range
            val edgeStart = hashtagRange.first
            val edgeEnd = hashtagRange.second
            // The range is kept only if it is non-empty and lies inside the text: for text "abc",
            // (0,3) gives one pair, while (2,2), (-1,2) or (1,5) give the empty list.
            val edgeRanges = if (edgeStart >= 0 && edgeEnd > edgeStart && edgeEnd <= (handler.target as RangedText).text.length) {
                Collections.singletonList(Pair(edgeStart, edgeEnd))
            } else {
                EmptyItemList
            }
            return ConversationWidgetFactory.create(
                view,
                (handler.target as RangedText).text,
                textSize,
                0,
                edgeRanges,
                42
            )
        }

        /**
         * Hands the host and the message list straight to the target `FavoriteFeature`; the list's
         * element type is not checked here.
         */
        @JvmStatic
        fun `invoke$80`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val host = p1 as AssemHost
            val messages = p2 as List<*>
            (handler.target as FavoriteFeature).bind(host, messages)
            return Unit
        }

        /**
         * Requests the activity status of the conversation's peer for the message list and ties
         * the status controller to the host's lifecycle; `target` must be a `SessionInfo`.
         */
        @JvmStatic
        fun `invoke$81`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val host = p1 as UIContentAssem
            val sessionId = ConversationIdUtils.toUid((handler.target as SessionInfo).conversationId)
            // A uid of -1 stops the call before any controller is created or observer added.
            if (sessionId != -1L) {
                // The uid is used as its decimal string, so 12345 becomes "12345".
                val conversationId = sessionId.toString()
                if (conversationId != null) {
                    val activeStatusPanel = ActiveStatusApiProvider.get().createController(ActiveStatusScene.MESSAGE_LIST, false) as ActiveStatusController?
                    val noticeShowing = BooleanHolder()
                    // The listener, which shares a fresh `BooleanHolder` with nothing else, is
                    // added before `requestStatus`, so it is already in place for any result the
                    // request produces.
                    if (activeStatusPanel != null) {
                        activeStatusPanel.addStatusListener(true, ActiveStatusListener(noticeShowing, conversationId, handler.target as SessionInfo, host, activeStatusPanel))
                        activeStatusPanel.requestStatus(Collections.singletonList(ActiveStatusMessage(conversationId)))
                    }
                    // The lifecycle observer is added even when `createController` returned null,
                    // in which case it receives null.
                    host.lifecycle.addObserver(`CommonMessageListConfigKt$insertExplainPublicActivityStatusConfig$1$2`(activeStatusPanel))
                }
            }
            return Unit
        }

        /**
         * When the guide switch is on and the notice store agrees, inserts a local fake message
         * into the conversation as an inline activity-status notice; the host supplies the
         * builder's context.
         */
        @JvmStatic
        fun `invoke$82`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val host = p1 as AssemHost
            if (GuideActivityStatusSwitch.isEnabled()) {
                // A new value holder is made on every call, and its value is read only after the
                // store check passes.
                val showNoticeDelayed = LazyFactory.create(AwS524S0100000_21_I1(handler.target as SessionInfo, 300))
                val store = ActiveStatusApiProvider.get().getNoticeStore()
                if (store != null && store.shouldShowNotice((handler.target as SessionInfo).conversationId)) {
                    if (showNoticeDelayed.value as Boolean) {
                        // The unique key is the fixed prefix plus the conversation id;
                        // conversation "c1" gives "active_status_inline_notice_c1".
                        val noticeId = "active_status_inline_notice_" + (handler.target as SessionInfo).conversationId
                        val fakeMsgService = FakeMsgServiceProvider.get()
                        if (fakeMsgService != null) {
                            val conversationId = (handler.target as SessionInfo).conversationId
                            val builder = FakeMsgBuilder()
                            builder.setMsgType(4)
                            builder.uniqueKey = noticeId
                            builder.putExt(SessionInfoKey, handler.target as SessionInfo)
                            builder.setContext(host.getHostContext())
                            // The message is inserted into the conversation under the session's
                            // uuid, with the last two arguments left null; with no fake-message
                            // service nothing is inserted.
                            fakeMsgService.insertFakeMessage(
                                conversationId,
                                builder,
                                (handler.target as SessionInfo).uuid,
                                null,
                                null
                            )
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Dispatches a sticker config action to the target notice assem's view model; a null
         * config is ignored and `p1` is unused.
         */
        @JvmStatic
        fun `invoke$83`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val config = p2 as PreshownStickerSceneConfig?
            if (config != null) {
                (handler.target as BaseSingleChatNoticeAssem).getNoticeVM().dispatch(StickerConfigAction(config))
            }
            return Unit
        }

        /**
         * Handles one bundle of emoji panel events by checking each sub-event in a fixed order and
         * consuming its payload; several sub-events can act in one call, and the edit-text ability
         * is looked up again in the host's scope each time, with a missing ability silently
         * skipping that action.
         */
        @JvmStatic
        fun `invoke$84`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val host = p1 as AssemHost
            val event = p2 as EmojiPanelEvents
            val deleteEvent = event.keyEvent
            if (deleteEvent != null) {
                val keyEvent = deleteEvent.consume()
                // Only a consumed key event with code 67 makes a new delete key event, which is
                // dispatched to the edit-text ability; other key codes are consumed and dropped.
                if (keyEvent != null && keyEvent.keyCode == 67) {
                    val deleteKeyEvent = KeyEvent(0, KeyEvent.KEYCODE_DEL)
                    val editText = AbilityLocator.find(AbilityLocator.scopeOf(host), IMEditTextAbility::class.java, null)
                    if (editText != null) {
                        editText.dispatchKeyEvent(deleteKeyEvent)
                    }
                }
            }
            val insertTextEvent = event.insertTextEvent
            if (insertTextEvent != null) {
                val text = insertTextEvent.consume()
                if (text != null) {
                    val editText = AbilityLocator.find(AbilityLocator.scopeOf(host), IMEditTextAbility::class.java, null)
                    if (editText != null) {
                        val realEditText = editText.editText
                        // When the ability exposes its underlying edit text, the text goes through
                        // `EmojiIdMapper.insertText`; otherwise the ability inserts it itself.
                        if (realEditText != null) {
                            EmojiIdMapper.insertText(realEditText, text)
                        } else {
                            editText.insertText(text)
                        }
                    }
                }
            }
            val sendStickerEvent = event.sendStickerEvent
            if (sendStickerEvent != null) {
                val stickerRequest = sendStickerEvent.consume()
                if (stickerRequest != null) {
                    val sendMessageVM = (handler.target as ChatroomEmojiPanelAssem).getSendMessageVM()
                    // The sticker request is rewrapped as an `EmojiSelectedEvent` with the same
                    // sticker, scene and extra and posted to the send view model's sticker
                    // channel.
                    val changeEvent = EmojiSelectedEvent(stickerRequest.sticker, stickerRequest.scene, stickerRequest.extra)
                    sendMessageVM.stickerChannel.post(changeEvent)
                    // Comparing with `== true` treats a null `clearInput` as false, so the input
                    // is kept.
                    if (stickerRequest.clearInput == true) {
                        val editText = AbilityLocator.find(AbilityLocator.scopeOf(host), IMEditTextAbility::class.java, null)
                        if (editText != null) {
                            editText.clearText()
                        }
                    }
                }
            }
            val sendEmojiEvent = event.sendEmojiEvent
            if (sendEmojiEvent != null) {
                val emojiRequest = sendEmojiEvent.consume()
                // The emoji request's content, scene, extra, position and source are copied into
                // an `EmojiUpdateEvent` in that order.
                if (emojiRequest != null) {
                    (handler.target as ChatroomEmojiPanelAssem).getSendMessageVM().sendEmoji(
                        EmojiUpdateEvent(
                            emojiRequest.content,
                            emojiRequest.scene,
                            emojiRequest.extra,
                            emojiRequest.position,
                            emojiRequest.source
                        )
                    )
                    // As for stickers, only an explicit true `clearInput` clears the input after
                    // sending.
                    if (emojiRequest.clearInput == true) {
                        val editText = AbilityLocator.find(AbilityLocator.scopeOf(host), IMEditTextAbility::class.java, null)
                        if (editText != null) {
                            editText.clearText()
                        }
                    }
                }
            }
            val emojiClickEvent = event.emojiClickEvent
            if (emojiClickEvent != null && emojiClickEvent.consume() != null) {
                (handler.target as ChatroomEmojiPanelAssem).getSendMessageVM()
                EmojiMessageContent()
                Emoji()
                // This path always ends in a NullPointerException
                throw NullPointerException()
            }
            val suppressAutoSwitchEvent = event.suppressAutoSwitchEvent
            if (suppressAutoSwitchEvent != null) {
                val suppressAutoSwitch = suppressAutoSwitchEvent.consume()
                if (suppressAutoSwitch != null) {
                    // The suppress-auto-switch ability is looked up in the host fragment's scope
                    // rather than the host's own scope, so nothing happens when no fragment is
                    // found.
                    val fragment = FragmentUtils.findFragment(host)
                    if (fragment != null) {
                        val panelAbility = AbilityLocator.find(FragmentScopes.scopeOf(fragment, null), SuppressPanelAutoSwitchAbility::class.java, null)
                        if (panelAbility != null) {
                            panelAbility.setAutoSwitchSuppressed(suppressAutoSwitch)
                        }
                    }
                }
            }
            val resetEvent = event.resetEvent
            // Reset runs only when the consumed payload is non-null.
            if (resetEvent != null && resetEvent.consume() != null) {
                (handler.target as ChatroomEmojiPanelAssem).getSendMessageVM().reset()
            }
            return Unit
        }

        /**
         * Handles a reply-sticker trigger: only a consumed payload equal to true acts, so false or
         * null do nothing, and the recommendation switch picks between a typing-model request and
         * a chat notice.
         */
        @JvmStatic
        fun `invoke$85`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val sugarEvent = p2 as ConsumableEvent<*>
            if (sugarEvent.consume() == true) {
                if (StickerRecommendationSwitch.isEnabled()) {
                    (handler.target as SuggestedEmojiAssem).getTypingVM().requestReplyRecommendation()
                } else {
                    (handler.target as SuggestedEmojiAssem).getChatNoticeVM().showNotice(NoticeType.REPLY_STICKER_RECOMMENDATION)
                }
            }
            return Unit
        }

        /**
         * Returns focus to the input field, passing false, when the consumed payload is true and a
         * panel other than `PanelState.DEFAULT` is selected; false or null payloads do nothing.
         */
        @JvmStatic
        fun `invoke$86`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val shouldRequestFocus = (p2 as ConsumableEvent<*>).consume() as Boolean?
            if (shouldRequestFocus != null && shouldRequestFocus) {
                val selectedPanel = (handler.target as SuggestedEmojiAssem).getPanelStateVM().panelState.value
                if (selectedPanel != PanelState.DEFAULT) {
                    (handler.target as SuggestedEmojiAssem).getInputFieldAbility().requestFocus(false)
                }
            }
            return Unit
        }

        /**
         * Shows a typing sticker recommendation only for a `TypingRecommendationEvent` while the
         * input panel is showing; other events, null, or a hidden panel are ignored.
         */
        @JvmStatic
        fun `invoke$87`(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val recommendationEvent = p2 as RecommendationEvent?
            if (recommendationEvent is TypingRecommendationEvent
                && ((handler.target as SuggestedEmojiAssem).panelSizeVMLazy.value as InputPanelSizeViewModel).panelSizeState.showing.value as Boolean
            ) {
                // With the switch on, the typing view model shows the query and stickers directly;
                // with it off, the notice is shown first and its status then updated with the
                // event's source, query and stickers.
                if (StickerRecommendationSwitch.isEnabled()) {
                    val typingVM = (handler.target as SuggestedEmojiAssem).getTypingVM()
                    val typingEvent = recommendationEvent as TypingRecommendationEvent
                    typingVM.showTypingRecommendation(typingEvent.query, typingEvent.stickers)
                } else {
                    (handler.target as SuggestedEmojiAssem).getChatNoticeVM().showNotice(NoticeType.TYPING_RECOMMENDATION)
                    val typingEvent = recommendationEvent as TypingRecommendationEvent
                    (handler.target as SuggestedEmojiAssem).getChatNoticeVM().updateStatus(TypingRecommendationStatus(typingEvent.source, typingEvent.query, typingEvent.stickers))
                }
            }
            return Unit
        }
    }
}
