/*
 * Routes values collected from flows into UI components and view models. An AssemEmitter holds a
 * target object, and each static emitCase function takes the emitter plus one collected value,
 * casts target to the type that case expects, and either updates that object's state or calls emit
 * on it with a value derived from the input. The cases share no state except target, and none
 * reads index. Each case casts both target and value without checks, so a case paired with the
 * wrong target or value type throws ClassCastException.
 */
package Y

import X.AlphaSpec
import X.BooleanWrapper2
import X.ChatRoomState
import X.ChatBubbleItem
import X._038C
import X.EmojiNotAllowed
import X.EmojiButtonState
import X.FakeMsgBuilder
import X._03Fx
import X.FortuneCookieAnim
import X.InputPanelState
import X.InputState
import X.LocalFile
import X.LogConfig
import X.PanelState2
import X.PushStatus
import X.StringBuilderUtils
import X.TimedItem
import X.ToggleState3
import X.ActionBarData
import X.ActionBarEvent
import X.ActionBarRequest
import X.ActionBarDefaults
import X.NotificationPermissionUtils
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem
import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarUIAssem
import com.ss.android.ugc.aweme.im.actionbar.viewmodel.ActionBarViewModelImpl
import com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel
import com.ss.android.ugc.aweme.im.messagelist.impl.GroupChatTypingIndicatorBubbleVM
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.suggestedreply.IMSuggestedReplyAssem

/**
 * Each emitCase handles one kind of collected value for [target].
 */
open class AssemEmitter<T>(
    @JvmField var target: Any?,
    @JvmField val index: Int,
) : _03Fx<T> {

    /**
     * The cases take the emitter as a parameter instead of being instance methods, so each reads
     * target through owner.
     */
    companion object {
        /**
         * Updates the action bar with a zero AlphaSpec and the default setting, passing the
         * negated Boolean: a collected true passes false, and false passes true.
         */
        @JvmStatic
        suspend fun emitCase0(owner: AssemEmitter<*>, value: Any?) {
            ((owner.target as ActionBarCommonDisplayManagerAssem).getActionBarViewModel() as ActionBarViewModelImpl).updateActionBar(
                ActionBarRequest(
                    AlphaSpec(0),
                    ActionBarDefaults.DEFAULT,
                ),
                (value as Boolean).not(),
            )
        }

        @JvmStatic
        suspend fun emitCase1(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as ActionBarCommonDisplayManagerAssem).onToggleStateChanged(value as ToggleState3)
        }

        /**
         * The collected value is ignored; every collection emits Unit, so this case only signals
         * that something arrived.
         */
        @JvmStatic
        suspend fun emitCase10(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as _03Fx<Any?>).emit(Unit)
        }

        @JvmStatic
        suspend fun emitCase100(owner: AssemEmitter<*>, value: Any?) {
            // Only true triggers a report; false does nothing.
            if (value as Boolean) {
                (owner.target as CommonChatNoticeAssem).noticeController().reportPushStatus(
                    if (NotificationPermissionUtils.areNotificationsEnabled((owner.target as CommonChatNoticeAssem).getAssemContext())) {
                        // The status is chosen from the notification permission read through the
                        // assem's context at the time of emission.
                        PushStatus.PUSH_STATUS_ON
                    } else {
                        PushStatus.PUSH_STATUS_OFF
                    },
                    (owner.target as CommonChatNoticeAssem).noticeKey(),
                    (owner.target as CommonChatNoticeAssem).noticeScene(),
                    0L,
                )
            }
        }

        @JvmStatic
        suspend fun emitCase101(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as CommonChatNoticeAssem).apply {
                // The button state is applied first; the notice is then shown whenever the panel
                // state is anything other than NONE.
                applyButtonState(value as EmojiButtonState)
                noticeController().setNoticeVisible(panelViewModel().panelState.value != PanelState2.NONE)
            }
        }

        @JvmStatic
        suspend fun emitCase102(owner: AssemEmitter<*>, value: Any?) {
            // True hides the notice; false re-applies the panel view model's current state value
            // as the button state.
            if (value as Boolean) {
                (owner.target as CommonChatNoticeAssem).noticeController().hideNotice()
            } else {
                (owner.target as CommonChatNoticeAssem).apply {
                    applyButtonState(panelViewModel().panelState.value as EmojiButtonState)
                }
            }
        }

        /**
         * Maps the input panel state to a Boolean: PRESSED, LOCKED and RECORD_FINISHED emit true,
         * and HIDDEN, NORMAL and DISABLED emit false.
         */
        @JvmStatic
        suspend fun emitCase103(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as _03Fx<Any?>).emit(
                when (value as InputPanelState) {
                    // The when is used as an expression with no else branch, so it must cover
                    // every constant; a new InputPanelState constant needs a branch here.
                    InputPanelState.HIDDEN -> false
                    InputPanelState.NORMAL -> false
                    InputPanelState.DISABLED -> false
                    InputPanelState.PRESSED -> true
                    InputPanelState.LOCKED -> true
                    InputPanelState.RECORD_FINISHED -> true
                },
            )
        }

        @JvmStatic
        suspend fun emitCase104(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as IMSuggestedReplyAssem).suggestedReplyViewModel().apply {
                val draftText = (value as InputState).text
                // Null or whitespace-only text counts as no input; for example "  " sets hasInput
                // to false.
                hasInput = !draftText.isNullOrBlank()
                // Listeners get the raw text, including blank or null text, before any refresh
                // starts.
                listeners.forEach {
                    it.onInputChanged(draftText)
                }
                // Only non-blank input cancels the pending suggestion job and requests fresh
                // suggestions with 0, so clearing the draft leaves the last suggestions in place.
                if (hasInput) {
                    suggestionJob?.cancel(null)
                    refreshSuggestions(0)
                }
            }
        }

        @JvmStatic
        suspend fun emitCase105(owner: AssemEmitter<*>, value: Any?) {
            // A null path and a path with no existing file both clear both animations and return
            // early, so the animations below are built only from an existing path.
            val path = value as String?
            if (path == null) {
                (owner.target as InteractionCardViewModel).setStateImmediate {
                    copy(senderAnimation = null, receiverAnimation = null)
                }
                return
            }
            if (!LocalFile(path).exists()) {
                (owner.target as InteractionCardViewModel).setStateImmediate {
                    copy(senderAnimation = null, receiverAnimation = null)
                }
                return
            }
            // Each animation is built from three names resolved against the same path: a
            // before-animation webp, an after name with no extension, and an after png.
            val senderColors = FortuneCookieAnim(
                InteractionCardViewModel.resolvePath(
                    path,
                    "fortunecookie_sender_color_before_anim.webp"
                ),
                InteractionCardViewModel.resolvePath(
                    path,
                    "fortunecookie_sender_color_after"
                ),
                InteractionCardViewModel.resolvePath(
                    path,
                    "fortunecookie_sender_color_after.png"
                ),
            )
            val receiverColors = FortuneCookieAnim(
                InteractionCardViewModel.resolvePath(
                    path,
                    "fortunecookie_receiver_color_before_anim.webp"
                ),
                InteractionCardViewModel.resolvePath(
                    path,
                    "fortunecookie_receiver_color_after"
                ),
                InteractionCardViewModel.resolvePath(
                    path,
                    "fortunecookie_receiver_color_after.png"
                ),
            )
            (owner.target as InteractionCardViewModel).setStateImmediate {
                // Both animations are replaced in one copy call.
                copy(senderAnimation = senderColors, receiverAnimation = receiverColors)
            }
        }

        @JvmStatic
        suspend fun emitCase106(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as _03Fx<Any?>).emit(_038C.LJJJLL(value as List<*>))
        }

        /**
         * Wraps a nullable value in a list: null emits an empty list, and x emits a one-element
         * list [x].
         */
        @JvmStatic
        suspend fun emitCase107(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as _03Fx<Any?>).emit(if (value == null) {
                emptyList<Any?>()
            } else {
                listOf(value)
            })
        }

        @JvmStatic
        suspend fun emitCase108(owner: AssemEmitter<*>, value: Any?) {
            val users = value as List<*>
            // The list is non-empty when someone is typing; this decides both the bubble list and
            // whether the fake typing message is added or removed.
            users.isNotEmpty().let { hasActiveTypers ->
                if (hasActiveTypers) {
                    (owner.target as GroupChatTypingIndicatorBubbleVM).typingStateFlow.value =
                        users.mapIndexed { index, timedUser ->
                            ChatBubbleItem(
                                (timedUser as TimedItem).userId,
                                index != 0,
                            )
                        }
                } else {
                    (owner.target as GroupChatTypingIndicatorBubbleVM).typingStateFlow.value =
                        emptyList<ChatBubbleItem>()
                }
                (owner.target as GroupChatTypingIndicatorBubbleVM).apply {
                    // typingFlag still holds the previous state here, because it is only updated
                    // at the end of this case; a change from empty to non-empty adds the fake
                    // message once, and later non-empty lists skip adding it.
                    if (hasActiveTypers) {
                        if (!typingFlag.get()) {
                            val operator = fakeMsgOperator
                            // The typing placeholder is a fake message of type 9 with key
                            // "typing", kept in typingIndicatorState so the same object can be
                            // removed later.
                            val fakeMsgBuilder = FakeMsgBuilder()
                            fakeMsgBuilder.setMessageType(9)
                            fakeMsgBuilder.messageKey = "typing"
                            typingIndicatorState = fakeMsgBuilder
                            operator.addFakeMessage(fakeMsgBuilder, null)
                        }
                    } else {
                        // It is removed only when the previous list was non-empty, so repeated
                        // empty lists do nothing.
                        if (typingFlag.get()) {
                            typingIndicatorState?.let {
                                fakeMsgOperator.removeFakeMessage(it, null)
                            }
                            typingIndicatorState = null
                            typingFlag.set(false)
                        }
                    }
                }
            }
            (owner.target as GroupChatTypingIndicatorBubbleVM).typingFlag.set(users.isNotEmpty())
        }

        /**
         * Emits true for every panel state other than NONE, including null.
         */
        @JvmStatic
        suspend fun emitCase109(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as _03Fx<Any?>).emit(value != PanelState2.NONE)
        }

        @JvmStatic
        suspend fun emitCase11(owner: AssemEmitter<*>, value: Any?) {
            // When the panel opens, the input is expanded only if debugScoreView allows it; a null
            // view or null flag leaves the state unchanged.
            if (value != PanelState2.NONE) {
                (owner.target as BaseQuickChatRoomFragment).run {
                    val canExpandFullScreen = debugScoreView?.quickChatInputCanExpandFullScreen
                    // Skipping when the state is already expanded avoids a redundant state update.
                    if (canExpandFullScreen == true &&
                        !(inputViewModel().getCurrentState() as ChatRoomState).isExpanded) {
                        inputViewModel().setState {
                            copy(isExpanded = true)
                        }
                    }
                }
            }
        }

        /**
         * Emits the Boolean held inside the wrapper.
         */
        @JvmStatic
        suspend fun emitCase110(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as _03Fx<Any?>).emit((value as BooleanWrapper2).value)
        }

        /**
         * Emits true for any non-null value.
         */
        @JvmStatic
        suspend fun emitCase111(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as _03Fx<Any?>).emit(value != null)
        }

        /**
         * Emits true only when the value is an EmojiNotAllowed instance.
         */
        @JvmStatic
        suspend fun emitCase112(owner: AssemEmitter<*>, value: Any?) {
            (owner.target as _03Fx<Any?>).emit(value is EmojiNotAllowed)
        }

        @JvmStatic
        suspend fun emitCase113(owner: AssemEmitter<*>, value: Any?) {
            with(value as ActionBarEvent) {
                // Only ActionBarData events are handled; every other ActionBarEvent is ignored.
                if (this is ActionBarData) {
                    val items = data
                    if (items.isEmpty()) {
                        LogConfig.level
                    }
                    LogConfig.level
                    // Pooled builders are obtained and released for the received list and for each
                    // item's hash code and text.
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("data received=").append(items))
                    for (item in items) {
                        LogConfig.level
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("itemHashCode=").append(item.hashCode())
                                .append(", item=").append(item)
                        )
                    }
                    (owner.target as ActionBarUIAssem).powerList?.state?.submitItems(
                        items,
                        null,
                    )
                    (owner.target as ActionBarUIAssem).run {
                        // These fields are set even when powerList or its state is null and no
                        // items were submitted.
                        dataReceived = true
                        actionBarItems = items
                    }
                }
            }
        }
    }
}
