/*
 * A StyledText variant with no fields, where any two Custom instances compare as equal.
 */
package app.ui

class Custom : StyledText {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Custom) return false
        return true
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "Custom(view=null)"
}
