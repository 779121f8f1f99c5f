/*
 * Pairs a carousel index with the texture view and video URL to play.
 */
package app.ui

import android.view.TextureView

data class StagePlaybackTarget(
    val index: Int,
    val surface: TextureView,
    val videoUrl: String,
)
