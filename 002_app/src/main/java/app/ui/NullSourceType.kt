/*
 * A source with no root class, so sourceType is always null. Any two instances compare equal.
 */
package app.ui

class NullSourceType<CURRENT_TYPE> : SourceType<CURRENT_TYPE> {
    override val sourceType: Class<*>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        throw java.lang.NullPointerException()
    }
}
