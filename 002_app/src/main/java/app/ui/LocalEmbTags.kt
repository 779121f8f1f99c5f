/*
 * Holds a scan's tag list, printed under a c1500 label.
 */
package app.ui

internal data class EmbTags(
    val tags: List<EmbTag>,
) {
    override fun toString(): String = "LocalEmb(c1500=$tags)"
}
