/*
 * Relation label variant with display text; toString prints it as IMRelationLabel.
 */
package app.ui

data class RelationLabelText(val text: String) : ProfileRelationLabel() {
    override fun toString(): String = "IMRelationLabel(text=$text)"
}
