/*
 * Backs the chat input box. The listener callbacks push send clicks, text changes, emoji updates
 * and reply events into single-slot channels, which collectors read through the public aliases.
 * checkInput runs a text filter over the typed text and publishes the verdict in checkResultState.
 * sendMessage reads that verdict, clears it and starts the send work in the background, so
 * checkInput should run before sendMessage if the verdict is to travel with the message.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg

import app.ui.ChannelFactory2
import app.ui.ChatMessage2
import app.ui.ChatRoomApiLocator
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.EmojiUpdateEvent
import app.ui.EmptySet
import app.ui.EventChannel
import app.ui.FeatureFlags52
import app.ui.InputActionListener
import app.ui.InputCheckResult
import app.ui.LazyFactory
import app.ui.MessageSendOptions
import app.ui.MutableStateFlow2
import app.ui.ReplyEvent
import app.ui.StateFlowFactory
import app.ui.StickerEventListener3
import app.ui.TextFilter2
import app.ui.TypedWrapper
import app.ui.ViewState

import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.TextContent

class SendMessageVM : AssemViewModel<ViewState>(), InputActionListener, StickerEventListener3 {
    override fun defaultState(): ViewState = TypedWrapper(15)

    /**
     * Each private channel is created with extraBufferCapacity = 1 and is written only through
     * tryEmit from plain, non-suspending callbacks. The public alias beside it exposes the same
     * object as an EventChannel.
     */
    private val sendTrigger = ChannelFactory2.create<Boolean>(extraBufferCapacity = 1)
    val sendTriggerAlias: EventChannel<Boolean> = sendTrigger

    private val inputChannel = ChannelFactory2.create<CharSequence>(extraBufferCapacity = 1)
    val inputChannelAlias: EventChannel<CharSequence> = inputChannel

    private val emojiChannel = ChannelFactory2.create<Any?>(extraBufferCapacity = 1)
    val emojiChannelAlias: EventChannel<Any?> = emojiChannel

    private val stickerChannel = ChannelFactory2.create<Any?>(extraBufferCapacity = 1)
    val stickerChannelAlias: EventChannel<Any?> = stickerChannel

    private val stateChannel = ChannelFactory2.create<EmojiUpdateEvent>(extraBufferCapacity = 1)
    val stateChannelAlias: EventChannel<EmojiUpdateEvent> = stateChannel

    private val replyChannel = ChannelFactory2.create<ReplyEvent>(extraBufferCapacity = 1)
    val replyChannelAlias: EventChannel<ReplyEvent> = replyChannel

    /**
     * Holds the verdict of the last checkInput call. Null means no verdict, either because none
     * was made or because the last one found nothing to report.
     */
    private val checkResultState: MutableStateFlow2<InputCheckResult?> = StateFlowFactory.create(null)
    val checkResultStateAlias: MutableStateFlow2<InputCheckResult?> = checkResultState

    override fun onSendClick() {
        sendTrigger.tryEmit(true)
    }

    // A negative mode resolves the text filter through a lazy value instead of caching it on first use.
    private val featureFlag = FeatureFlags52.initMode
    private var cachedChecker: TextFilter2? = null
    /**
     * This is non-null only when featureFlag < 0, which is the only branch where checkInput
     * dereferences it with !!.
     */
    private val lazyCachedChecker = if (featureFlag < 0)
        LazyFactory.create {
            ChatRoomApiLocator.get()?.createTextFilter()
        } else null

    override fun onInputChanged(sequence: CharSequence) {
        inputChannel.tryEmit(sequence)
    }

    override fun onEmojiUpdate(event: EmojiUpdateEvent) {
        stateChannel.tryEmit(event)
    }

    override fun onReplyEvent(event: ReplyEvent) {
        replyChannel.tryEmit(event)
    }

    fun checkInput(sequence: CharSequence) {
        // In the caching branch, a null from the locator is stored as null, so the next call asks
        // the locator again. If no filter can be had, the method returns and leaves any earlier
        // verdict untouched.
        val checker = run {
            if (featureFlag < 0)
                lazyCachedChecker!!.value
            else
                cachedChecker ?: ChatRoomApiLocator.get()?.createTextFilter().also {
                    cachedChecker = it
                }
        } ?: return

        val isOK = checker.matches(sequence)
        val suggest = checker.suggestion(sequence)
        // A result is published when the text matches or a suggestion exists. For example, isOK =
        // false with suggest = "x" gives InputCheckResult(false, "x"), while isOK = false with
        // suggest = null clears the state to null.
        checkResultState.value =
            if (isOK || suggest != null) {
                InputCheckResult(
                    isOK,
                    suggest
                )
            } else {
                null
            }
    }

    val emptyState = StateFlowFactory.create(EmptySet)

    fun sendMessage(
        text: List<*>,
        content: TextContent,
        conversationInfo: SessionInfo,
        replyMessage: ChatMessage2?,
        sendParams: MessageSendOptions?,
        enterMethod: String?,
        enterFrom: String?,
        payload: String?,
        baseParams: Map<String, String>?,
    ) {
        // The verdict is read before it is cleared so that this send carries it. A second send
        // without a new checkInput then gets null.
        val result = checkResultStateAlias.value

        checkResultState.value = null

        // The work runs on the background dispatcher within viewModelScope, so it is tied to this
        // view model's lifetime.
        CoroutineLauncher.launch(viewModelScope, Dispatchers2.background) {
            sendMessageWork(
                text,
                content,
                conversationInfo,
                replyMessage,
                sendParams,
                result,
                enterMethod,
                enterFrom,
                payload,
                baseParams
            )
        }
    }
}
