/*
 * Mirrors the manage provider's enable status into the view model until cancelled, skipping
 * consecutive duplicates.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun BaseActionViewModel<*>.updateEnable(manageProvider: ManageProvider) {
    manageProvider.enableEvents().manageEnableStatus().distinctUntilChanged().collect { status -> this.setStatus { status } }
}
