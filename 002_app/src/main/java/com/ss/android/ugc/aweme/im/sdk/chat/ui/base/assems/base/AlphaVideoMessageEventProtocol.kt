/*
 * Passes new, pending and replied chat messages of the current conversation to the chat room alpha
 * video view model so it can play alpha videos for them. For each event it reads the conversation
 * id from the view model, checks that alpha video is enabled through AlphaVideoSwitch or else the
 * light interaction service, reduces the event to a message list, and tests one message against
 * the conversation. On a match it stores that message's order index as the latest one and posts
 * playback to the view model's scheduler, together with the index that was stored before the
 * update. Handling runs on the worker dispatcher and intercepts nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import shared.AlphaVideoStateFactory
import shared.AlphaVideoSwitch
import shared.AssemVMHelper
import shared.ChatEvent
import app.ui.ChatMessagesEvent
import app.ui.ChatPendingEvent
import shared.CustomScopeVMLazy
import shared.CustomVMScope
import shared.DefaultVMFactory
import shared.DefaultVMScope
import shared.FragmentContextProducer
import shared.FragmentHostProducer
import shared.FragmentLifecycleProducer
import shared.FragmentOwnerProducer
import shared.FragmentStoreProducer
import app.ui.LightInteractionService
import shared.ListUtils
import shared.MessageDispatcher
import app.ui.MessageUtils
import app.ui.ReplyEvent
import shared.SharedVMScope
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoViewModel

class AlphaVideoMessageEventProtocol(fragment: Fragment): IMessageEventProtocol {

    // Picks the view model lazy that matches the scope the view model is bound to.
    private val alphaVideoViewModel: ChatRoomAlphaVideoViewModel by run {
        // The scope is set to DefaultVMScope.INSTANCE, so the final branch builds the lazy with
        // the helper's owner and store producers and the non-shared fragment producers.
        val scope: Any = DefaultVMScope.INSTANCE
        // Every branch shares this producer, so the view model gets the fragment's arguments as
        // they are when it is created.
        val argumentsProducer = { fragment.arguments }
        val viewModelClass = ChatRoomAlphaVideoViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateFactory = AlphaVideoStateFactory.INSTANCE
        if (scope == SharedVMScope.INSTANCE) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                FragmentOwnerProducer(fragment, true),
                FragmentStoreProducer(fragment, true),
                argumentsProducer,
                stateFactory,
                FragmentLifecycleProducer(fragment, true),
                FragmentContextProducer(fragment, true),
                FragmentHostProducer(fragment, true)
            )
        } else if (scope is CustomVMScope) {
            CustomScopeVMLazy.create(
                fragment,
                scope,
                AssemVMHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                argumentsProducer,
                stateFactory,
                null,
                null,
                null
            )
        } else {
            // Any other scope throws while the protocol is being built, because the run block
            // executes during construction.
            if (scope != DefaultVMScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                AssemVMHelper.ownerProducer(fragment),
                AssemVMHelper.storeProducer(fragment),
                argumentsProducer,
                stateFactory,
                FragmentLifecycleProducer(fragment, false),
                FragmentContextProducer(fragment, false),
                FragmentHostProducer(fragment, false)
            )
        }
    }

    override val dispatcher: MessageDispatcher
        get() = MessageDispatcher.WORKER

    override suspend fun shouldIntercept(event: ChatEvent): Boolean = false

    override fun onEvent(event: ChatEvent) {
        // With a null conversation id, every event is dropped.
        val conversationId = alphaVideoViewModel.conversationId

        if (conversationId != null) {

            // The service is asked only when the switch is off; a missing service, or one that
            // reports alpha video as disabled, ends handling here.
            if (!AlphaVideoSwitch.isEnabled()) {
                val service = LightInteractionService.get()
                if (service == null || !service.isAlphaVideoEnabled()) {
                    return
                }
            }

            // Pending messages drop those that MessageUtils.isExcluded flags, delivered messages
            // pass through whole, a reply becomes a one-item list, and any other event returns
            // early.
            val chatMessages = when (event) {
                is ChatPendingEvent -> event.messages.filterNot { MessageUtils.isExcluded(it) }
                is ChatMessagesEvent -> event.messages
                is ReplyEvent -> listOf(event.message)
                else -> return
            }

            // This single element decides whether the list belongs to this conversation, yet the
            // whole list is still passed to playback; a null result skips playback.
            val message = ListUtils.elementOrNull(chatMessages)

            if (message != null && message.conversationId == conversationId) {
                // The old latest index is read before it is overwritten, so playback gets the
                // previous boundary while the view model already holds the new one; for example,
                // with an old index of 10 and a message at 15, 15 is stored and playback receives
                // 10.
                val temp = alphaVideoViewModel.latestOrderIndex()
                alphaVideoViewModel.updateLatestOrderIndex(message.orderIndex)
                // Posting defers playback to the scheduler instead of running it on the worker
                // thread that delivered the event.
                alphaVideoViewModel.scheduler.post {
                    alphaVideoViewModel.playAlphaVideo(chatMessages, temp)
                }
            }
        }
    }
}
