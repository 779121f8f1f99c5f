package app.ui

// Holds no state: every instance equals every other one, and hashing is unsupported.
class SchedulingDiff {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchedulingDiff) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        // Both fields always print as null.
        return "SchedulingDiff(slotIdsToRestart=null, slotIdsToCancelOnly=null)"
    }
}
