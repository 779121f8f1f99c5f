/*
 * A function object that looks up an item's index in the view model and, only when it is found,
 * updates that index within the list state.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

class UpdateItemIndexLambda(
    private val viewModel: AssemSingleListViewModel,
    private val item: Any?,
) : (ListStateHolder) -> Unit {
    override fun invoke(state: ListStateHolder) {
        val index = viewModel.listIndexOf(item)
        // A negative index such as -1 skips `modifyListState` entirely, leaving the state
        // unchanged.
        if (index >= 0) {
            viewModel.modifyListState(state) {
            updateItemIndex(index, item)
            }
        }
    }
}
