/*
 * Watches message events in a chat room and, when a reply arrives while the conversation is still
 * a message request, denies the pending request locally and accepts it on the server in the
 * background. When the parent is set, it registers itself with the located host as an
 * IMessageEventProtocol and unregisters when its own lifecycle reaches ON_DESTROY. canHandle
 * always returns false, so the work happens in onMessageEvent.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.StrangerViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import support.AbilityLocator
import support.AssemHost
import support.AssemStateLazy
import support.AssemStateProvider
import app.ui.ChatContext
import support.ChatDispatcher
import support.ChatEvent
import app.ui.LazyAbilityDelegate
import app.ui.MessageExtraAbility
import app.ui.ProtocolRegistry
import app.ui.ReplyEvent
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import java.util.ArrayList

class StrangerConversationAssem : AssemHost(), IMessageEventProtocol, ScopeProvider {

    private val sessionState = AssemStateLazy<ChatContext>(
        checkSupervisorPrepared(),
        AssemStateProvider(this, ChatContext::class.java, null)
    )
    /**
     * May yield null, in which case onMessageEvent ignores every event.
     */
    private val strangerVm = lazy<StrangerViewModel?> { viewModel<StrangerViewModel>() }
    override val dispatcher: ChatDispatcher = ChatDispatcher.IO

    private val chatConversationEventAbility by LazyAbilityDelegate<MessageExtraAbility>(MessageExtraAbility::class.java)

    override suspend fun canHandle(event: ChatEvent): Boolean = false

    override fun checkParentScope() {
        ScopeChecker.checkScopes(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun onMessageEvent(event: ChatEvent) {
        val vm = strangerVm.value
        if (vm != null && event is ReplyEvent) {
            val message = event.message
            // Example: a ReplyEvent whose message has msgStatus 1 passes through with no effect,
            // as does any event once the state is no longer a message request.
            if (vm.requestState.isMessageRequest() && message.msgStatus == 2) {
                vm.requestAction.deny()
                // The empty exception handler absorbs any failure of the server call, so the local
                // deny stays in place and nothing retries.
                vm.viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                    vm.acceptRequestInServer()
                }
            }
        }
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    override fun onParentSet() {
        super.onParentSet()
        // The same host is used for unregistering, so the observer below captures it.
        val context = AbilityLocator.locateHost(this)
        ProtocolRegistry.register(
            context, IMessageEventProtocol::class.java, listOf<IMessageEventProtocol>(this)
        )
        // 宿主销毁时注销协议
        val lifecycle: Lifecycle? = (this as LifecycleOwner).lifecycle
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(
                        context, IMessageEventProtocol::class.java, this@StrangerConversationAssem
                    )
                }
            }
        })

        // Resolves the view model now, so it is already created when the first event arrives.
        strangerVm.value
        chatConversationEventAbility.attach(this) { }
    }
}
