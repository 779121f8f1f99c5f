/*
 * The failed outcome of a command, wrapping a Throwable. equals and hashCode delegate to that
 * Throwable, and a Throwable that does not override equals compares by identity.
 */
package app.ui

class Failed3(val error: Throwable) : CommandOutcome("failed") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failed3) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "Failed(error=$error)"
}
