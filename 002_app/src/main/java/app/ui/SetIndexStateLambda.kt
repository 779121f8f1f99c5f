/*
 * A function object that applies `setIndexState` with the index and item fixed at construction to
 * the list state passed in, through `modifyListState`.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

class SetIndexStateLambda(
    private val viewModel: AssemSingleListViewModel,
    private val index: Int,
    private val item: Any?,
) : (ListStateHolder) -> Unit {
    override fun invoke(state: ListStateHolder) {
        viewModel.modifyListState(state) {
            setIndexState(index, item)
        }
    }
}
