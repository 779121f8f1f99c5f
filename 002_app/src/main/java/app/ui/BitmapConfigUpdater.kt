/*
 * Copies each image request event's decode choice into the shared PhotoDecodeConfig fields.
 */
package app.ui

import android.graphics.Bitmap

class BitmapConfigUpdater : Function1<ImageRequestEvent, Unit> {
    override fun invoke(event: ImageRequestEvent) {
        // The timestamp moves only for a named config, while the bitmap config and flag below are
        // overwritten on every event.
        if (event.configName != null) {
            PhotoDecodeConfig.lastUpdateTime = System.currentTimeMillis()
        }
        // Only the exact name "ARGB8888" selects ARGB_8888; null or any other name gives RGB_565.
        PhotoDecodeConfig.bitmapConfig = if (event.configName == "ARGB8888") {
            Bitmap.Config.ARGB_8888
        } else {
            Bitmap.Config.RGB_565
        }
        PhotoDecodeConfig.flag = event.flag
    }
}
