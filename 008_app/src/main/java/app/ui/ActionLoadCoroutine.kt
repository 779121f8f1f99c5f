/*
 * Asks an ActionToggle2 service, found through ServiceManager, to enable with the given flag and
 * posts Fail or Success on loadState. On success, it filters the returned items against the
 * provider's actions on the IO dispatcher and stores the result in actions.
 */
package app.ui

import com.bytedance.effectcreatormobile.behaviour.viewmodel.ActionViewModel
import com.bytedance.effectcreatormobile.infrastructure.utils.StateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActionViewModel.load(param: Boolean?, paramProvider: ActionHolder9) {
    val actionToggle = ServiceManager.get()?.getService(ActionToggle2::class.java)
        ?: run { StateViewModel.postState(this.loadState, LoadStatus.Fail); return }
    val result = actionToggle.enable(param)
    if (result == null) {
        StateViewModel.postState(this.loadState, LoadStatus.Fail)
    } else if (!result.success) {
        StateViewModel.postState(this.loadState, LoadStatus.Fail)
    } else {
        StateViewModel.postState(this.loadState, LoadStatus.Success)
        val actionsState = this.actions
        val items = result.items
        val supportedActions = paramProvider.getActions()
        StateViewModel.setState(actionsState, withContext(Dispatchers.IO) { filterNotSupported(items, supportedActions) })
    }
}
