/*
 * Maps each conversation from the host's stream through the repository to a show-on-profile status
 * and writes each distinct change into the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun BaseActionViewModel<*>.updateShowOnProfile(actionHost: ActionHost, repository: ActionRepository) {
    actionHost.conversationSource
            .conversations()
            .showOnProfileToStatus(repository)
            .distinctUntilChanged()
            .collect { status ->
                this.setStatus { status }
            }
}
