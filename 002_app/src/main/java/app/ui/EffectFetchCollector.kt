/*
 * Collects panel results from an effect list flow and looks in the first panel for the effect
 * whose resource id matches the requested one. It reports that effect, or a failure, to a weakly
 * held callback and then cancels the given scope. An empty list, an empty first panel or no match
 * all count as failure. Results that are neither a list nor an error are ignored, and collection
 * goes on.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class EffectFetchCollector<T>(
    private val callbackRef: WeakReference<EffectCallback2>,
    private val scope: CoroutineScope,
    private val resourceId: String
) : FlowCollector<PanelResult<T>> {

    override suspend fun emit(value: PanelResult<T>) {
        when (value) {
            is LiveEffectPanelList<T> -> {
                if (value.effectPanelList.isEmpty() || ListProtector.get(value.effectPanelList, 0).items.isEmpty()) {
                    callbackRef.get()?.onFail()
                } else {
                    val effect = ListProtector.get(value.effectPanelList, 0).items.find {
                        (it as LiveEffect).resourceId == resourceId
                    } as LiveEffect?
                    if (effect == null) {
                        callbackRef.get()?.onFail()
                    } else {
                        callbackRef.get()?.onSuccess(effect)
                    }
                }
                // This cancel runs whether or not a match was found, so collection ends after the
                // first list result.
                scope.cancel()
            }
            is ErrorState2 -> {
                callbackRef.get()?.onFail()
                scope.cancel()
            }
        }
    }
}
