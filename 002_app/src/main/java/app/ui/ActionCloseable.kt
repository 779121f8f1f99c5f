/*
 * Wraps a callback as an AutoCloseable so that closing it runs the callback.
 */
package app.ui

private class ActionCloseable(
    private val onClose: () -> Unit
) : java.lang.AutoCloseable {
    override fun close() {
        onClose()
    }
}
