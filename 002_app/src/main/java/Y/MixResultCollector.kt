/*
 * Consumes flow values for a mix page, with `kind` choosing between two uses of the same three
 * untyped fields. Kind 0 turns a `MixResult` into a success or error callback on a render
 * listener, keyed by the state key. Kind 1 treats the fields as an accumulator, an operation and a
 * downstream collector.
 */
package Y

import X._02y2
import X._03Fx
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import common.AccumulateOperation
import common.EmptyPageState
import app.ui.MixEmptyError
import common.MixPageData
import app.ui.MixResult
import app.ui.MixResultSuccess
import app.ui.MixStateKey
import common.RenderCallback

class MixResultCollector(
    var listener: Any?,
    var stateKey: Any?,
    var viewModel: Any?,
    val kind: Int,
) : _03Fx<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onResult(value as MixResult)
            1 -> collectWith(value)
        }
    }

    /**
     * Three outcomes are possible. A success whose data has non-empty items and tabs calls
     * `onSuccess`. A success with either list empty dispatches `EmptyPageState` and then calls
     * `onError`. Any other result calls `onError` only. For example, 3 items and 0 tabs takes the
     * empty path. A null listener skips the callbacks but not the dispatch.
     */
    private fun onResult(result: MixResult) {
        val callback = listener as RenderCallback?
        val data = (result as? MixResultSuccess)?.data as MixPageData?
        if (data != null) {
            if (data.items.isNotEmpty() && data.tabs.isNotEmpty()) {
                callback?.onSuccess(stateKey as MixStateKey, data)
            } else {
                (viewModel as MixPageViewModel).dispatchState(EmptyPageState)
                callback?.onError(stateKey as MixStateKey, MixEmptyError())
            }
        } else {
            callback?.onError(stateKey as MixStateKey, MixEmptyError())
        }
    }

    /**
     * The stored element is replaced by `operation(previous, value)`, and the new element is
     * emitted downstream. For an adding operation, a previous value of 2 and an incoming 3 emit 5.
     */
    private suspend fun collectWith(value: Any?) {
        val ref = listener as _02y2
        val element = ref.element
        val operation = stateKey as AccumulateOperation
        ref.element = operation.invoke(element, value)
        (viewModel as _03Fx<Any?>).emit((listener as _02y2).element)
    }
}
