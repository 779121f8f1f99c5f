/*
 * A function object that, despite the file name, defines `SetItemStateLambda` and applies
 * `setItemState` with its captured item.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

class SetItemStateLambda(
    private val viewModel: AssemSingleListViewModel,
    private val item: Any?,
) : (ListStateHolder) -> Unit {
    override fun invoke(state: ListStateHolder) {
        viewModel.modifyListState(state) {
            setItemState(item)
        }
    }
}
