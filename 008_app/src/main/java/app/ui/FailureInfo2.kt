/*
 * Holds a failure's message and reason, with value equality over type, message and reason. type is
 * always null, because nothing in this class assigns it.
 */
package app.ui

public class FailureInfo2(
    public val message: String? = null,
    public val reason: String? = null,
) {
    public val type: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FailureInfo2) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.message != other.message) {
            return false
        }
        if (this.reason != other.reason) {
            return false
        }
        return true
    }

    /**
     * Folds the three fields with the 31 multiplier, counting null as 0, so equal instances get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed name is ErrorDetail, not the class name, which matters when searching logs.
        return "ErrorDetail(type=${type}, message=${message}, reason=${reason})"
    }
}
