/*
 * Bundles what is needed to show one comment media item, with optional low-resolution settings.
 */
package app.ui

import android.util.Size

data class CommentMediaSpec(
    val scene: MediaScene,
    val source: MediaSource,
    val viewSize: Size?,
    val cidForMonitor: String?,
    val enableLowRes: Boolean = false,
    val lowResUri: String? = null
)
