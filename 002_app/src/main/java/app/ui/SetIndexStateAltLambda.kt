/*
 * A function object that applies `setIndexStateAlt` with the index and item fixed at construction
 * to the list state passed in, through `modifyListState`.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

class SetIndexStateAltLambda(
    private val viewModel: AssemSingleListViewModel,
    private val index: Int,
    private val item: Any?,
) : (ListStateHolder) -> Unit {
    override fun invoke(state: ListStateHolder) {
        viewModel.modifyListState(state) {
            setIndexStateAlt(index, item)
        }
    }
}
