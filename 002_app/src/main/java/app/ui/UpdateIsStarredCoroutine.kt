/*
 * Pushes the starred status derived from each conversation on the host's stream into the view
 * model, skipping consecutive repeats, until cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun BaseActionViewModel<*>.updateIsStarred(actionHost: ActionHost) {
    actionHost.conversationSource
        .conversations()
        .isStarred()
        .distinctUntilChanged()
        .collect { status ->
            this.setStatus { status }
        }
}
