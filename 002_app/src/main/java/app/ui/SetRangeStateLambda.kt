/*
 * A function object that applies `setRangeState` with the start and end fixed at construction
 * through `modifyListState`.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

class SetRangeStateLambda(
    private val viewModel: AssemSingleListViewModel,
    private val start: Int,
    private val end: Int,
) : (ListStateHolder) -> Unit {
    override fun invoke(state: ListStateHolder) {
        viewModel.modifyListState(state) {
            setRangeState(start, end)
        }
    }
}
