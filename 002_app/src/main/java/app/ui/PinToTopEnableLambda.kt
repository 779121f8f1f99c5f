/*
 * Drives a switch view model from EnableFromSpamStatusFlow, which is given the host's
 * conversations, the action item and both flags; only changed values reach AssemEmitter.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import Y.AssemEmitter

object PinToTopEnableLambda : (ActionHost3, SwitchActionBase, Boolean, Boolean, BaseSwitchActionViewModel<*>) -> (suspend CoroutineScope.() -> Unit) {
    /**
     * spamStatus and isSubscribe are captured when invoke is called, so the running block keeps
     * those values, and changing them needs a new block.
     */
    override fun invoke(
        provider: ActionHost3,
        item: SwitchActionBase,
        spamStatus: Boolean,
        isSubscribe: Boolean,
        vm: BaseSwitchActionViewModel<*>
    ): suspend CoroutineScope.() -> Unit = {
        val conversations = provider.getConversationSource().getConversationFlow()
        EnableFromSpamStatusFlow(conversations, item, spamStatus, isSubscribe)
            .distinctUntilChanged()
            .collect(AssemEmitter(vm, 197))
    }
}
