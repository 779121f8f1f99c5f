/*
 * Maps the host's conversation stream to a collection enable status for the given flag and pushes
 * each distinct value into the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun BaseActionViewModel<*>.updateEnable(actionHost: ActionHost, enable: Boolean) {
    actionHost.conversationSource
        .conversations()
        .collectionEnableStatus(enable)
        .distinctUntilChanged()
        .collect { status ->
            this.setStatus { status }
        }
}
