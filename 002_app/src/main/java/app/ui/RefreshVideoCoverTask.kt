/*
 * Loads the cover image at a path on the IO dispatcher, then shows it in the fragment's cover view
 * as a drawable with 4 dp rounded corners.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ftc.pages.FTCVideoPublishFragment
import kotlinx.coroutines.CoroutineScope

class RefreshVideoCoverTask(
    private val fragment: FTCVideoPublishFragment,
    private val coverPath: String
) {
    suspend fun CoroutineScope.run() {
        TraceLogger.begin("FTCVideoPublishFragment@5dbf.refreshVideoCover\$1")
        val loadCoroutine = CoverLoadCoroutine(path = coverPath)
        val deferred = CoroutineLauncher.launchAsync(this, block = loadCoroutine, context = Dispatchers2.io)
        val resources = fragment.resources
        // Suspends until loading finishes; a null or non-bitmap result fails this cast and throws
        // before the view is touched.
        val bitmap = deferred.await() as Bitmap
        val drawable = ResourceBitmapDrawable(resources, bitmap).apply {
            setCornerRadius(ViewVisibility.dpToPx(4.0f, fragment.context))
        }
        fragment.coverView().setImageDrawable(drawable)
        TraceLogger.end("FTCVideoPublishFragment@5dbf.refreshVideoCover\$1")
    }
}
