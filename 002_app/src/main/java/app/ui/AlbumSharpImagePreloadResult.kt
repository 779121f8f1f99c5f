/*
 * Pairs an optional preloaded bitmap with the time it became ready.
 */
package app.ui

import android.graphics.Bitmap

data class AlbumSharpImagePreloadResult(
    val bitmap: Bitmap?,
    val readyTimeMillis: Long
)
