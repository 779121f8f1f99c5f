/*
 * Collects the presenter's task state flow, and returns at once if the view model or its state is
 * null.
 */
package app.ui

import Y.AgS284S0100000_23_I1

class AsyncTasksCollectJob(private val presenter: SpeedTask) {
    suspend operator fun invoke() {
        val vm = presenter.getViewModel() ?: return
        val tasksState = vm.tasksState ?: return
        tasksState.collect(AgS284S0100000_23_I1(presenter, 9))
    }
}
