/*
 * An immutable value holding a video file's path, width and height.
 */
package app.ui

data class VideoInfo(val path: String,val width: Int,val height: Int)
