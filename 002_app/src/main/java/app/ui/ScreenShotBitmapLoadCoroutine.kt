package app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

/**
 * Loads screenshot bitmap on background dispatcher and updates UI state.
 *
 * Type: ScreenShotBitmapLoadCoroutine
 * Location: com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFloatingViewKt$ScreenShotImageView$3$1$1
 */
suspend fun ScreenShotBitmapLoadCoroutine(
    capturePath: String?,
    screenshotBitmap: MutableState<Bitmap?>
) {
    // The bitmap is loaded off the main thread, and the state is written from that IO thread.
    withContext(kotlinx.coroutines.Dispatchers.IO) {
        screenshotBitmap.value = loadScreenShotBitmap(capturePath)
    }
}
