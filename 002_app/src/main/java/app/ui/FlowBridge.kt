/*
 * Adapts a stored source into a Flow whose collect behaviour is picked by an integer kind fixed at
 * construction. For most kinds, collect casts the source to a single flow and collects it through
 * an AssemEmitter built around the downstream collector, with a second argument chosen per kind;
 * one kind uses CollectorWrapper instead. Kind 55 treats the source as an array of flows and
 * forwards each combined snapshot of their latest values. Nothing is cached between calls, so each
 * collect reads the source afresh.
 */
package app.ui

import Y.AssemEmitter
import Y.CollectorWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The source is a var that is read only inside collect, so reassigning it before a later collect
 * changes what that collection sees. It must match the shape the kind expects: an Array of flows
 * for kind 55 and a single Flow for every other kind, or the cast throws ClassCastException when
 * collection starts.
 */
class FlowBridge(
    var source: Any?,
    val kind: Int
) : Flow<Any?> {

    // Each kind wraps the collector in a different emitter before collecting the source flow;
    // kind 55 holds an array of flows and combines them instead.
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The kind is the case label, not the number handed to the wrapper, and the two differ:
        // kind 3 builds AssemEmitter(collector, 7) and kind 8 builds AssemEmitter(collector, 16).
        // A kind with no branch, such as a negative value or 83, matches nothing, so collect
        // returns at once without emitting or touching the source.
        when (kind) {
            0 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 4))
            1 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 5))
            2 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 6))
            3 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 7))
            4 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 8))
            5 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 9))
            6 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 10))
            7 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 13))
            8 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 16))
            9 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 17))
            10 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 21))
            11 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 22))
            12 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 26))
            13 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 28))
            14 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 29))
            15 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 31))
            16 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 33))
            17 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 35))
            18 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 37))
            19 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 39))
            20 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 41))
            21 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 43))
            22 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 44))
            23 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 46))
            24 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 47))
            25 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 50))
            26 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 51))
            27 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 52))
            28 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 54))
            // Kind 29 is the only branch that wraps with CollectorWrapper instead of AssemEmitter,
            // passing 0 as its second argument.
            29 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 0))
            30 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 64))
            31 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 65))
            32 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 79))
            33 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 80))
            34 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 98))
            35 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 103))
            36 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 106))
            37 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 107))
            38 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 109))
            // The numbers are not strictly ascending here, since kind 39 passes 111 while kind 40
            // passes 110, so keep each kind and its number together exactly as written when
            // editing branches.
            39 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 111))
            40 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 110))
            41 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 112))
            42 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 118))
            43 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 119))
            44 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 120))
            45 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 121))
            46 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 122))
            47 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 123))
            48 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 124))
            49 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 125))
            50 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 126))
            51 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 127))
            52 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 132))
            53 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 134))
            54 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 138))
            // This is the only branch that neither wraps the collector nor treats the source as
            // one Flow; the whole array goes to the private combine below together with the
            // untouched downstream collector.
            55 -> combine(source as Array<Flow<Any?>>, collector)
            56 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 140))
            57 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 141))
            58 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 146))
            59 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 148))
            60 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 149))
            61 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 150))
            62 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 161))
            63 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 162))
            64 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 164))
            65 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 165))
            66 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 167))
            67 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 169))
            68 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 172))
            69 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 177))
            70 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 183))
            71 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 185))
            72 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 190))
            73 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 194))
            74 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 196))
            75 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 200))
            76 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 202))
            77 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 204))
            78 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 206))
            79 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 208))
            80 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 224))
            81 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 225))
            82 -> (source as Flow<Any?>).collect(AssemEmitter(collector, 226))
        }
    }

    /**
     * Collects every part concurrently and suspends until all parts complete. Nothing reaches emit
     * until each part has emitted at least once; after that, every new value from any part sends
     * one array holding the latest value of each part, in the order of parts. Example: with parts
     * A and B, if A emits 1, B emits "x", then A emits 2, emit receives [1, "x"] and then [2,
     * "x"].
     */
    private suspend fun combine(parts: Array<Flow<Any?>>, emit: FlowCollector<Any?>) {
        // The full package name sends the call to the library operator rather than to this class's
        // own combine. The transform returns the values array unchanged, so downstream receives an
        // Array<Any?> rather than a list.
        kotlinx.coroutines.flow.combine(*parts) { values ->
            values
        }.collect { values ->
            emit.emit(values)
        }
    }
}
