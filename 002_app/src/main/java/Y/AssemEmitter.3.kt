/*
 * Routes values from flows into typed handlers. Each static emit method casts the emitter's shared
 * target to the receiver it expects. It then either passes a mapped value on to a downstream
 * collector, or updates typing indicators, live cards, chat-bot notices, prompts, focus or
 * entrance state. The target field is the only state here, so it must hold the matching object
 * type before a method runs; otherwise the cast throws ClassCastException.
 */
package Y

import X.AccountHelper
import X.CancellableContinuationRef
import X.ChannelCloser
import X.ChatNotice
import X.ContactApiProvider
import X.ContentRefresher
import X.ContentState
import X.ContentStates
import X.EntrancePanelState
import X.EntranceType
import X.EntranceUiState
import X.FlowCollector
import X.FormatUtils
import X.HiddenPanelState
import X.InputMode
import X.ListUtils3
import X.LiveCardEvent
import X.LiveCardHandler
import X.LiveCardInfo
import X.LongParser
import X.MutableStateFlow
import X.NoticeType
import X.PromptFrequencyControllerProvider
import X.PromptScene
import X.StringUtils4
import X.TypingEvent
import X.TypingStatusAnalyticsProvider
import X.TypingUser
import X.TypingUserMapper
import com.ss.android.ugc.aweme.chatroom.GroupChatPageLiveAssem
import com.ss.android.ugc.aweme.im.b2c.chatbot.BusinessLeadGenChatBotAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.messagelist.impl.GroupChatTypingIndicatorBubbleVM
import com.ss.android.ugc.aweme.im.messagelist.protocols.GroupTypingIndicatorPowerCell
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import com.ss.android.ugc.aweme.titlebar.viewmodel.GroupTitleBarViewModel
import kotlin.jvm.internal.AwS30S0010000_32_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.Pair

/**
 * The receiver is kept untyped so one collector class can serve many handlers; each companion
 * method decides how to read target.
 */
open class AssemEmitter : FlowCollector<Any?> {
    @JvmField
    var target: Any? = null

    companion object {

        /**
         * Turns a count into whether it is positive: 3 emits true, while 0 or -1 emits false; the
         * value must be a Number.
         */
        @JvmStatic
        suspend fun emit132(emitter: AssemEmitter, value: Any?) {
            (emitter.target as FlowCollector<Boolean>).emit(((value as Number).toInt() > 0));
        }

        @JvmStatic
        suspend fun emit133(emitter: AssemEmitter, value: Any?) {
            val hasTyping = value as Boolean;
            val targetThis = emitter.target as SingleTitleBarCenterAssem;
            val chatParams = targetThis.getSessionInfo();
            // Report pages and message requests leave the title bar untouched, so no typing state
            // is set and no analytics are sent for them.
            if (chatParams != null && chatParams.isReportPage) {
                return;
            };
            val chatParams2 = targetThis.getSessionInfo();
            if (chatParams2 != null && chatParams2.isMessageRequest) {
                return;
            };
            targetThis.getTitleBarViewModel().setState(AwS30S0010000_32_I1(hasTyping, 5));
            // Only a true value reports the indicator as shown, using -1 for the count in this
            // private chat; false still updates the title bar state.
            if (hasTyping) {
                TypingStatusAnalyticsProvider.getInstance()?.reportOnTypingIndicatorShown(1, "private", targetThis.getSessionInfo()?.conversationId ?: "", -1, AccountHelper.getCurrentUserId());
            };
        }

        @JvmStatic
        suspend fun emit134(emitter: AssemEmitter, value: Any?) {
            (emitter.target as FlowCollector<Boolean>).emit(((value as Number).toInt() > 0));
        }

        @JvmStatic
        suspend fun emit135(emitter: AssemEmitter, value: Any?) {
            (emitter.target as CancellableContinuationRef).complete(value);
            ChannelCloser.close(emitter.target as CancellableContinuationRef);
        }

        @JvmStatic
        suspend fun emit136(emitter: AssemEmitter, value: Any?) {
            val ids = value as List<*>;
            val targetThis = emitter.target as GroupTypingIndicatorPowerCell;
            // An empty list leaves the indicator view as it is; a non-empty list is mapped to
            // typing users through TypingUserMapper.DEFAULT.
            if (!ids.isEmpty()) {
                targetThis.indicatorView?.state?.update(ListUtils3.mapList(TypingUserMapper.DEFAULT, ids), null);
            };
            val vm = (emitter.target as GroupTypingIndicatorPowerCell).bubbleVMLazy.value as GroupChatTypingIndicatorBubbleVM;
            // Lists are compared by equality, so emitting [a, b] twice stores and reports only
            // once, with a count of 2; an empty list is stored but never reported.
            if (vm.typingUsers != ids) {
                vm.typingUsers = ids;
                if (!ids.isEmpty()) {
                    vm.sessionInfo?.let { info ->
                        TypingStatusAnalyticsProvider.getInstance()?.reportOnTypingIndicatorShown(0, "group", info.conversationId, ids.size, AccountHelper.getCurrentUserId());
                    };
                };
            };
        }

        @JvmStatic
        suspend fun emit137(emitter: AssemEmitter, value: Any?) {
            val typingUserId = value as String?;
            val targetThis = emitter.target as GroupTitleBarViewModel;
            // An id that cannot be parsed gives null, which matches no member, so the early return
            // below applies.
            val parsedId = if (typingUserId != null) LongParser.parseLongOrNull(typingUserId) else null;
            if (typingUserId != null) {
                // Only members of this group get a typing text; otherwise the state is left untouched.
                val memberId = targetThis.getGroupInfo()?.memberIds?.firstOrNull { it == parsedId } ?: return;
                // A member with no nickname in the local contact store also returns early, leaving
                // typingText and the state unchanged.
                val nickName = ContactApiProvider.getInstance()?.getContactRepository()
                    ?.findContact(memberId.toString(), null, "im_local_db")?.nickName ?: return;
                targetThis.typingText = FormatUtils.format(targetThis.getContext().getString(2131836127), *arrayOf<Any?>(nickName));
                TypingStatusAnalyticsProvider.getInstance()?.reportOnTypingIndicatorShown(1, "group", targetThis.conversationId, -1, AccountHelper.getCurrentUserId());
            } else {
                // A null id clears the text; both this path and a found nickname then push the new
                // state below.
                targetThis.typingText = null;
            };
            targetThis.setState(AwS555S0100000_21_I1(targetThis, 578));
        }

        @JvmStatic
        suspend fun emit138(emitter: AssemEmitter, value: Any?) {
            (emitter.target as FlowCollector<String?>).emit((ListUtils3.getOrNull(0, value as List<*>) as TypingUser?)?.uid);
        }

        @JvmStatic
        suspend fun emit139(emitter: AssemEmitter, value: Any?) {
            val temp = value as Boolean;
            if (temp) {
                // Only true registers a LOAD_ROOM prompt for this session's uuid; false does
                // nothing.
                PromptFrequencyControllerProvider.getInstance().addPrompt((emitter.target as SessionInfo).uuid, PromptScene.LOAD_ROOM);
            };
        }

        @JvmStatic
        suspend fun emit14(emitter: AssemEmitter, value: Any?) {
            val (updateCard, card) = value as Pair<*, *>;
            // Only the two listed events act, and nothing happens when the lazy card handler is
            // null.
            when (updateCard as LiveCardEvent) {
                LiveCardEvent.CARD_EXPOSURE_ONCE -> ((emitter.target as GroupChatPageLiveAssem).cardHandlerLazy.value as LiveCardHandler?)?.onCardExposed(card as LiveCardInfo)
                LiveCardEvent.CLICK -> ((emitter.target as GroupChatPageLiveAssem).cardHandlerLazy.value as LiveCardHandler?)?.onCardClicked(card as LiveCardInfo)
            };
        }

        @JvmStatic
        suspend fun emit140(emitter: AssemEmitter, value: Any?) {
            (emitter.target as FlowCollector<Any?>).emit(ContentStates.resolve(value as ContentState));
        }

        @JvmStatic
        suspend fun emit141(emitter: AssemEmitter, value: Any?) {
            (emitter.target as FlowCollector<Any?>).emit((value as ContentState).resolved());
        }

        @JvmStatic
        suspend fun emit142(emitter: AssemEmitter, value: Any?) {
            val event = value as TypingEvent;
            val targetThis = emitter.target as BusinessLeadGenChatBotAssem;
            // With typing notices disabled, every event is ignored, including ones that would
            // dismiss a notice.
            if (!targetThis.typingNoticeEnabled) {
                return;
            };
            // The shown flag makes the notice send once per burst: texts a then ab send one
            // notice; empty text dismisses it and resets the flag, so the next text sends again.
            if (StringUtils4.isNotEmpty(event.text)) {
                if (!targetThis.typingNoticeShown) {
                    (targetThis.chatNoticeViewModelLazy.value as ICommonChatNoticeViewModel).sendNotice(ChatNotice(NoticeType.CHAT_BOT_TYPING_NOTICE));
                    (emitter.target as BusinessLeadGenChatBotAssem).typingNoticeShown = true;
                }
            } else {
                ((emitter.target as BusinessLeadGenChatBotAssem).chatNoticeViewModelLazy.value as ICommonChatNoticeViewModel).dismissNotice(NoticeType.CHAT_BOT_TYPING_NOTICE);
                (emitter.target as BusinessLeadGenChatBotAssem).typingNoticeShown = false;
            };
        }

        @JvmStatic
        suspend fun emit143(emitter: AssemEmitter, value: Any?) {
            (emitter.target as ContentRefresher).refresh();
        }

        @JvmStatic
        suspend fun emit144(emitter: AssemEmitter, value: Any?) {
            (emitter.target as ContentRefresher).refresh();
        }

        @JvmStatic
        suspend fun emit145(emitter: AssemEmitter, value: Any?) {
            val valueThis = emitter.target as MutableStateFlow<Any?>;
            // Compare-and-set retry loop: if another writer changes the state between the read and
            // the write, the loop reads again so neither update is lost.
            while (true) {
                val current = valueThis.value;
                val state = current as EntranceUiState;
                // The value is compared by equals with a newly built imagine entrance state; only
                // a match sets the flag to true, and any other value, including null, sets it to
                // false.
                if (value == EntrancePanelState(EntranceType.IMAGINE_ENTRANCE)) {
                    if (valueThis.compareAndSet(current, state.copy(true))) {
                        return;
                    };
                } else if (valueThis.compareAndSet(current, state.copy(false))) {
                    return;
                };
            };
        }

        @JvmStatic
        suspend fun emit146(emitter: AssemEmitter, value: Any?) {
            (emitter.target as FlowCollector<Boolean>).emit((value !== null));
        }

        @JvmStatic
        suspend fun emit147(emitter: AssemEmitter, value: Any?) {
            // Null and DRAFT leave focus alone; any other input mode calls requestFocus(false).
            if (value !== null && !(value === (InputMode.DRAFT))) {
                (emitter.target as InputFieldVM).requestFocus(false);
            };
        }

        @JvmStatic
        suspend fun emit148(emitter: AssemEmitter, value: Any?) {
            (emitter.target as FlowCollector<Boolean>).emit((value != HiddenPanelState));
        }

        @JvmStatic
        suspend fun emit149(emitter: AssemEmitter, value: Any?) {
            (emitter.target as FlowCollector<String?>).emit((value as TypingEvent).text);
        }
    }
}
