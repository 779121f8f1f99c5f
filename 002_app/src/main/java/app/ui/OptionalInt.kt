/*
 * Wraps a nullable Int with value equality, so wrappers holding the same number, or both null,
 * compare and hash equal.
 */
package app.ui

class OptionalInt(val value: Int? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionalInt) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
