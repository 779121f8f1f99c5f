/*
 * A function object that applies `setCountState` with the count captured at construction to a
 * given list state via the view model.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

class SetCountStateLambda(
    private val viewModel: AssemSingleListViewModel,
    private val count: Int,
) : (ListStateHolder) -> Unit {
    override fun invoke(state: ListStateHolder) {
        viewModel.modifyListState(state) {
            setCountState(count)
        }
    }
}
