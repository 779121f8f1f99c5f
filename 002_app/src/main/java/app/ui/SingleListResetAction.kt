/*
 * Reset callback that runs SingleListResetAction2 through the view model's withState.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel
import kotlin.jvm.functions.Function0

class SingleListResetAction(private val model: AssemSingleListViewModel) : Function0<Unit> {
    override fun invoke() {
        model.withState(SingleListResetAction2(model))
    }
}
