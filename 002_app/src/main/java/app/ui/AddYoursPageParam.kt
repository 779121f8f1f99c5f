/*
 * Optional page parameters for add-yours pages, with field-by-field equals, a 31-based hashCode
 * and a readable toString.
 */
package app.ui

class AddYoursPageParam(
    val enterFrom: String? = null,
    val categoryName: String? = null,
    val enterMethod: String? = null
) : DramaBlockHierarchy {

    /**
     * This is not a constructor parameter and is fixed at null, so it never differs between
     * instances and always adds 0 to hashCode.
     */
    val previousPage: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddYoursPageParam) return false

        if (enterFrom != other.enterFrom) return false
        if (categoryName != other.categoryName) return false
        if (enterMethod != other.enterMethod) return false
        if (previousPage != other.previousPage) return false

        return true
    }

    override fun hashCode(): Int {
        // A default-constructed instance hashes to 0, since each null field contributes 0 at every
        // step.
        var result = enterFrom.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + enterMethod.hashCode()
        result = 31 * result + previousPage.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("AddYoursPageParam(")
            append("enterFrom=$enterFrom, ")
            append("categoryName=$categoryName, ")
            append("enterMethod=$enterMethod, ")
            append("previousPage=$previousPage")
            append(")")
        }
    }
}
