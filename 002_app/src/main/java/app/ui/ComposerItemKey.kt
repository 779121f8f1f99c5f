/*
 * Holds the fields that identify one composer node (name, panel, source, effect id) and defines
 * equality over those fields, so two separately built instances with matching values count as the
 * same node.
 */
package app.ui

class ComposerNode(
    val name: String,
    val panel: String,
    val source: String = "",
    val effectId: Int = -1
) {

    /**
     * Two nodes are equal only when all four fields match. For example, the same name and panel
     * but effect ids 3 and -1 compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ComposerNode) {
            return false
        } else if (this.name != other.name) {
            return false
        } else if (this.panel != other.panel) {
            return false
        } else if (this.source != other.source) {
            return false
        } else if (this.effectId != other.effectId) {
            return false
        } else {
            return true
        }
    }
}
