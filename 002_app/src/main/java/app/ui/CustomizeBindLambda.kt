/*
 * Turns the host's conversation flow into a mapped stream (ConversationMapFlow with 73) and feeds
 * each distinct value into the action view model through AssemEmitter.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import Y.AssemEmitter

object CustomizeBindLambda : (ActionHost3, BaseActionViewModel<*>) -> (suspend CoroutineScope.() -> Unit) {
    /**
     * Nothing is collected until the returned block is launched in a coroutine scope.
     */
    override fun invoke(
        provider: ActionHost3,
        vm: BaseActionViewModel<*>
    ): suspend CoroutineScope.() -> Unit = {
        val conversations = provider.getConversationSource().getConversationFlow()
        ConversationMapFlow(conversations, 73)
            .distinctUntilChanged()
            .collect(AssemEmitter(vm, 193))
    }
}
