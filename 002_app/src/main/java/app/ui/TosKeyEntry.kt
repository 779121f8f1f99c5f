/*
 * Wraps a tosKey together with the time, in milliseconds, at which the entry was built.
 */
package app.ui

internal class TosKeyEntry(val tosKey: String) {
    /**
     * Set at construction rather than passed in, so two entries for one key built in different
     * milliseconds are unequal.
     */
    val timestamp: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TosKeyEntry) return false

        if (tosKey != other.tosKey) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tosKey.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Entry(tosKey=$tosKey, ts=$timestamp)"
    }
}
