/*
 * Holds a popup's schema and optional template string as a value type whose equality, hash code
 * and text form depend only on those two nullable fields.
 */
package app.ui

class LynxPopupData(val schema: String?, val templateStr: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LynxPopupData) return false

        if (schema != other.schema) return false
        if (templateStr != other.templateStr) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two instances with both fields null are equal and share
        // hash 0.
        var result = schema?.hashCode() ?: 0
        result = 31 * result + (templateStr?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LynxPopupData(schema=$schema, templateStr=$templateStr)"
    }
}
