/*
 * Immutable value for one portrait album entry: media URL, video flag, dimensions and creation
 * time in milliseconds.
 */
package app.ui

public data class AiPortraitAlbumItem(
    public val id: String,
    public val taskId: String,
    public val mediaUrl: String,
    public val isVideo: Boolean,
    public val width: Int,
    public val height: Int,
    public val createTimeMs: Long,
)
