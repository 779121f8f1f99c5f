/*
 * Holds a font's optional name and id, and compares two instances by these values, field by field.
 */
package app.ui

class FontIdentity(
    val fontName: String? = null,
    val fontId: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontIdentity) {
            return false
        }
        // Kotlin's != calls equals, so two null names count as a match.
        if (fontName != other.fontName) {
            return false
        }
        if (fontId != other.fontId) {
            return false
        }
        return true
    }
}
