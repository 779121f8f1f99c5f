/*
 * A function object that, when invoked with a list state, asks the view model to reset that state
 * through `modifyListState`.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

class ResetListStateLambda(
    private val viewModel: AssemSingleListViewModel,
) : (ListStateHolder) -> Unit {
    override fun invoke(state: ListStateHolder) {
        viewModel.modifyListState(state) {
            resetListState()
        }
    }
}
