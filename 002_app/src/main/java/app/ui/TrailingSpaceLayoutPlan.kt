/*
 * Holds the trailing-space start index and a per-character flag telling which indices read as a
 * line break.
 */
package app.ui

class TrailingSpaceLayoutPlan(
    val trailingStart: Int,
    val lineBreaks: BooleanArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrailingSpaceLayoutPlan) return false

        // lineBreaks is compared by reference, so plans with equal but separate arrays are
        // unequal, while hashCode uses the array contents.
        return trailingStart == other.trailingStart && lineBreaks === other.lineBreaks
    }

    override fun hashCode(): Int {
        return 31 * trailingStart + lineBreaks.contentHashCode()
    }

    override fun toString(): String {
        return buildString {
            append("TrailingSpaceLayoutPlan(trailingStart=")
            append(trailingStart)
            append(", lineBreaks=")
            append(lineBreaks.contentToString())
            append(')')
        }
    }

    companion object {
        /**
         * The plan used before any buildPlan call. Its empty array marks no breaks.
         */
        val EMPTY = TrailingSpaceLayoutPlan(
            trailingStart = 0,
            lineBreaks = BooleanArray(0)
        )
    }
}
