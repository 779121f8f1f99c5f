/*
 * Wraps a thrown error as a ResultBase, printed as Failed(error=...).
 */
package app.ui

data class FailedResult5(override val error: Throwable) : ResultBase() {
    override fun toString(): String = "Failed(error=$error)"
}
