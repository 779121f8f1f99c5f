/*
 * Wraps a no-argument callback so two wrappers compare equal exactly when their callbacks are
 * equal.
 */
package app.ui

class CallbackWrapper2(val callback: () -> Unit) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CallbackWrapper2) {
            return false
        }
        if (callback != other.callback) {
            return false
        }
        return true
    }
}
