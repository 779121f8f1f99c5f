/*
 * The success outcome of a command, holding a ResultPayload. equals, hashCode and toString all
 * delegate to that payload, so two instances are equal exactly when their payloads are.
 */
package app.ui

class Success4(val result: ResultPayload) : CommandOutcome("success") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success4) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int = result.hashCode()

    override fun toString(): String = "Success(result=$result)"
}
