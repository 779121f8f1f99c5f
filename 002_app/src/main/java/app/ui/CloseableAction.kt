/*
 * Wraps a block so that closing this object runs it.
 */
package app.ui

import kotlin.jvm.internal.AwS529S0100000_26_I1

class CloseableAction(block: AwS529S0100000_26_I1) : AutoCloseable {
    val block: () -> Unit = block

    override fun close() {
        this.block()
    }
}
