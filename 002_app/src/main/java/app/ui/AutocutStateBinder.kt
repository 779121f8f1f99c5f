/*
 * Hands two IntSize values and an update callback to ValueHolder17, then adds a listener to the
 * shared progress state's listeners.
 */
package app.ui

import kotlin.Unit
import kotlin.jvm.internal.AwS603S0100000_38_I1

class AutocutStateBinder(
    x: IntSize,
    y: IntSize,
    update: (IntSize, IntSize) -> Unit,
    progressState: AutocutProgressState
) : ValueHolder17<IntSize>(update, x, y, x) {
    init {
        progressState.listeners.add(AwS603S0100000_38_I1(this, 34))
    }
}
