/*
 * Keys a node by four strings and an optional index; two keys are equal only when all five fields
 * match, and a null index equals only another null index.
 */
package app.ui

class NodeKey2(
    val primaryKey: String,
    val secondaryKey: String,
    val tertiaryKey: String,
    val quaternaryKey: String,
    val index: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeKey2) return false
        if (primaryKey != other.primaryKey) return false
        if (secondaryKey != other.secondaryKey) return false
        if (tertiaryKey != other.tertiaryKey) return false
        if (quaternaryKey != other.quaternaryKey) return false
        if (index != other.index) return false
        return true
    }
}
