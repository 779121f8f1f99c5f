/*
 * Video payload holding a local file path, printed as Video(localPath=...).
 */
package app.ui

/**
 * 视频内容
 */
data class VideoContent(
    val localPath: String,
) : ContentPayload {
    override fun toString(): String = "Video(localPath=$localPath)"
}
