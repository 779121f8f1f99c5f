/*
 * Exposes a no-argument lambda as a Function0 whose invoke runs it.
 */
package app.ui

import kotlin.jvm.functions.Function0

class UnitFunctionWrapper(
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
