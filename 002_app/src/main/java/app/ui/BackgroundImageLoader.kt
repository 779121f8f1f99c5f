/*
 * Loads three background bitmaps one after another through loadGeckoBitmap, storing each in its
 * own state right after it loads, so readers can see the first image before the later loads
 * finish.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

internal class BackgroundImageLoader(
    private val bitmapStyle1: MutableState<Bitmap?>,
    private val bitmapStyle2: MutableState<Bitmap?>,
    private val bitmapStyle3: MutableState<Bitmap?>
) {
    suspend fun load() {
        val style1 = loadGeckoBitmap("profile_background_style_01.webp")
        bitmapStyle1.value = style1
        val style2 = loadGeckoBitmap("profile_background_style_02.webp")
        bitmapStyle2.value = style2
        val style3 = loadGeckoBitmap("profile_background_style_03.webp")
        bitmapStyle3.value = style3
    }
}
