/*
 * Wraps a given action object as a one-argument callback; type is always 0.
 */
package app.ui

import kotlin.jvm.internal.AwS564S0100000_30_I1

class ActionItem(action: AwS564S0100000_30_I1) {
    val type: Int = 0

    @Suppress("UNCHECKED_CAST")
    val action: (Any?) -> Unit = action as (Any?) -> Unit
}
