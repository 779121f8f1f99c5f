/*
 * Collects the source in a way chosen by type. Types 0–2 and 4–8 cast source to a single flow and
 * collect it through an EmitDispatcher built with a number fixed for that type. Types 3 and 9 cast
 * source to an array of flows and pass them to combineFlows with different transforms. Any other
 * type emits nothing and completes. The casts are unchecked, so source must have the shape its
 * type expects, or collect throws ClassCastException.
 */
package app.ui

import Y.EmitDispatcher
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 按 type 分派：经 EmitDispatcher 收集单个上游，或合并上游数组
@Suppress("UNCHECKED_CAST")
class SwitchingFlow(var source: Any?, val type: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            0 -> (source as Flow<Any?>).collect(EmitDispatcher(collector, 6))
            1 -> (source as Flow<Any?>).collect(EmitDispatcher(collector, 12))
            2 -> (source as Flow<Any?>).collect(EmitDispatcher(collector, 13))
            3 -> {
                val flows = source as Array<Flow<Any?>>
                combineFlows(AwS516S0100000_13_I1(flows, 143), CombinedArrayTransform(null), collector, flows)
            }
            4 -> (source as Flow<Any?>).collect(EmitDispatcher(collector, 20))
            5 -> (source as Flow<Any?>).collect(EmitDispatcher(collector, 21))
            6 -> (source as Flow<Any?>).collect(EmitDispatcher(collector, 34))
            7 -> (source as Flow<Any?>).collect(EmitDispatcher(collector, 37))
            8 -> (source as Flow<Any?>).collect(EmitDispatcher(collector, 44))
            9 -> {
                val flows = source as Array<Flow<Any?>>
                combineFlows(AwS516S0100000_13_I1(flows, 308), CombinedArrayEmitter(null), collector, flows)
            }
        }
    }
}
