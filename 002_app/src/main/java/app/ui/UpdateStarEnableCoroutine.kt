/*
 * Maps the host's conversation stream to a star enable status for the given flag and writes each
 * distinct value into the view model until cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun BaseActionViewModel<*>.updateEnable(actionHost: ActionHost, enable: Boolean) {
    actionHost.conversationSource
        .conversations()
        .starEnable(enable)
        .distinctUntilChanged()
        .collect { status ->
            this.setStatus { status }
        }
}
