/*
 * Identifies one version of a media item for use as a map key.
 */
package app.ui

data class MediaKey(
    val id: String,
    val modifyTime: Long,
) {
    override fun toString(): String = "Key(id=$id, modifyTime=$modifyTime)"
}
