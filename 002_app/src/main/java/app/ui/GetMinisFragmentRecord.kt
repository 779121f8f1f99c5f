/*
 * Value record of one call: an optional client key, a timestamp and a captured call stack, with
 * equality, hash and string form over all three fields.
 */
package app.ui

internal class GetMinisFragmentRecord(
    val clientKey: String?,
    val timestamp: Long,
    val callStack: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMinisFragmentRecord) return false

        if (clientKey != other.clientKey) return false
        if (timestamp != other.timestamp) return false
        if (callStack != other.callStack) return false

        return true
    }

    override fun hashCode(): Int {
        // A null clientKey hashes as 0; equals treats two null keys as equal, so hash and equals
        // agree.
        var result = clientKey?.hashCode() ?: 0
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + callStack.hashCode()
        return result
    }

    override fun toString(): String {
        // The timestamp is printed under the shorter label ts.
        return "GetMinisFragmentRecord(clientKey=$clientKey, ts=$timestamp, callStack=$callStack)"
    }
}
