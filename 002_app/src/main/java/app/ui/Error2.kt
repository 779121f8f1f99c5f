/*
 * The error outcome of a command, carrying an optional rejection reason. error is the same
 * constant for every instance, so equality comes down to rejectionReason, with two null reasons
 * counting as equal.
 */
package app.ui

class Error2(val rejectionReason: String?) : CommandOutcome("error") {
    val error: String = "Unknown error"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error2) return false
        if (error != other.error) return false
        if (rejectionReason != other.rejectionReason) return false
        return true
    }

    override fun hashCode(): Int {
        val result = error.hashCode() * 31
        // A null rejectionReason adds 0, so the hash is then just error.hashCode() * 31.
        return result + (rejectionReason?.hashCode() ?: 0)
    }

    override fun toString(): String = "Error(reason=$error, rejectionReason=$rejectionReason)"
}
