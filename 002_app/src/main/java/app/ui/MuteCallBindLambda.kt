/*
 * Feeds a switch view model from UserStateFlow, which is built from the call id and the host's
 * conversation flow, and passes on only values that differ from the previous one.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import Y.AssemEmitter

object MuteCallBindLambda : (ActionHost3, String, BaseSwitchActionViewModel<*>) -> (suspend CoroutineScope.() -> Unit) {
    /**
     * flowOn(Dispatchers.IO) moves the upstream state flow and deduplication onto the IO
     * dispatcher, while AssemEmitter still receives values in the launching scope's context.
     */
    override fun invoke(
        provider: ActionHost3,
        callId: String,
        vm: BaseSwitchActionViewModel<*>
    ): suspend CoroutineScope.() -> Unit = {
        val conversations = provider.getConversationSource().getConversationFlow()
        UserStateFlow(callId, conversations)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .collect(AssemEmitter(vm, 209))
    }
}
