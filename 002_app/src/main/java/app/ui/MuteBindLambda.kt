/*
 * Binds a switch view model to the conversation flow: each conversation goes through
 * ConversationMapFlow with 76, repeats are dropped, and AssemEmitter delivers the rest to the view
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import Y.AssemEmitter

object MuteBindLambda : (ActionHost3, BaseSwitchActionViewModel<*>) -> (suspend CoroutineScope.() -> Unit) {
    /**
     * The block is lazy; launching it starts collection.
     */
    override fun invoke(
        provider: ActionHost3,
        vm: BaseSwitchActionViewModel<*>
    ): suspend CoroutineScope.() -> Unit = {
        val conversations = provider.getConversationSource().getConversationFlow()
        ConversationMapFlow(conversations, 76)
            .distinctUntilChanged()
            .collect(AssemEmitter(vm, 201))
    }
}
