/*
 * Reacts to each value a flow emits in one of three ways chosen by `kind`, and each branch casts
 * the five constructor slots to different types. Kind 0 keeps only the most recently launched
 * toggle task: it cancels the task stored in `callback` and then stores a new one there. Kind 1
 * passes the value, with three helpers, into a `LaunchBody` that runs undispatched in the context
 * held by `source`. Kind 2 handles scroll-settle triples: it stores a bounded index, logs it and
 * reports it. Any other `kind` does nothing.
 */
package Y

import X.CancellableTask
import X.ClipActionSpec
import X.ContextScopedRunner
import X.CoroutineLauncher
import X.EmitCollector
import X.EmitTransform
import X.IntBoxer
import X.KeyedItem
import X.LaunchBody
import X.LaunchScope
import X.ListUtils
import X.MathUtils2
import X.ObservableValue
import X.SettleHandler
import X.StringBuilderUtils
import X.ToggleLaunchBlock
import X.ValueHolder
import X.ValueTriple
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1

// Flow collector whose reaction to each emitted value is picked by `kind`.
class ScrollStateCollector(
    @JvmField val source: Any?,
    @JvmField val callback: Any?,
    @JvmField val secondCallback: Any?,
    @JvmField val stateHolder: Any?,
    @JvmField val listHolder: Any?,
    @JvmField val kind: Int,
) : EmitCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val visible = value as Boolean
                val holder = callback as ObservableValue<CancellableTask?>
                // Cancel the previously launched task before starting a new one.
                holder.value?.cancel(null)

                // The new task is written back into the same holder, so the next emission can
                // cancel it.
                holder.value = CoroutineLauncher.launch(
                    source as LaunchScope,
                    block = ToggleLaunchBlock(
                        visible,
                        secondCallback as ObservableValue<*>,
                        stateHolder as ValueHolder,
                        listHolder as ObservableValue<*>,
                        null,
                    ),
                )
            }

            1 -> {
                ContextScopedRunner.runUndispatched(
                    source as CoroutineContext,
                    Unit,
                    callback,
                    LaunchBody(
                        secondCallback as SettleHandler,
                        stateHolder as EmitCollector<Any?>,
                        listHolder as EmitTransform,
                        value,
                        null,
                    ),
                )
            }

            2 -> {
                // The triple carries a stopped flag, an item index and a pixel offset, and both
                // numbers are narrowed to Int.
                val triple = value as ValueTriple<Boolean, Number, Number>
                val stopped = triple.first
                val index = triple.second.toInt()
                val offset = triple.third.toInt()
                if (stopped) return

                val list = source as List<Any?>
                // The list check runs before the bound is taken, so the upper bound passed on the
                // next lines is always a real index.
                if (list.isEmpty()) return
                val active = stateHolder as ObservableValue<*>
                // Nothing is recorded while the flag in `stateHolder` is true.
                if (active.value as Boolean) return

                val userState = listHolder as ClipActionSpec
                // The index is bounded by 0 and the list's last index, so for a 3-item list the
                // bounds are 0 and 2, and the lookup below uses the stored value.
                userState.selectedIndex = MathUtils2.clamp(index, 0, ListUtils.lastIndex(list))

                // The log line puts the stored index, the raw offset and the key of the item at
                // that index into one string.
                val logFn = callback as Function1<Any?, Any?>
                logFn.invoke(
                    StringBuilderUtils.toStringAndRelease(
                        StringBuilderUtils.newBuilder()
                            .append("history_scroll_settled index=")
                            .append(userState.selectedIndex)
                            .append(" offset=")
                            .append(offset)
                            .append(" key=")
                            .append((ListProtector.get(list, userState.selectedIndex) as KeyedItem).getKey())
                    )
                )

                // The callback gets the stored index, not the raw index from the triple.
                val currentFn = secondCallback as Function1<Any?, Any?>
                currentFn.invoke(IntBoxer.box(userState.selectedIndex))
            }
        }
    }
}
