/*
 * Picks a thumbnail, from the cache when the cached bitmap matches the requested size and
 * otherwise from the loader on the main dispatcher. It then extracts two main colors on the
 * default dispatcher and publishes both colors and bitmap to Compose state.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Loads main compose thumbnail and its two main colors, then updates UI state.
 */
suspend fun CoroutineScope.PurePreviewComposeThumbnailCoroutine(
    size: Size?,
    resource: SocMediaResource,
    engine: PurePreviewMediaEngine,
    context: Context,
    thumbnails: MutableState<List<Color>>,
    mainThumbnailBitmap: MutableState<Bitmap?>
) {
    val startTime = SystemClock.elapsedRealtime()
    // A null size falls back to a fixed 300 by 300 request.
    val thumbSize = if (size != null) engine.calculateThumbnailSize(size) else Size(300, 300)
    val thumbModel = resource.tiktokMediaModel
    val cachedThumb = if (ThumbnailCacheSettings.isEnabled()) ThumbnailCache.getCached(thumbModel, thumbSize) else null
    // A cached bitmap whose size does not match is ignored and reloaded.
    val allowedSize = cachedThumb?.let { ThumbnailCache.matchesSize(it, thumbSize) } == true

    val ok = (if (allowedSize) {
        cachedThumb
    } else {
        withContext(Dispatchers.Main) {
            ThumbnailLoader.loadVideoThumbnail(context, thumbModel, thumbSize)
        }
    }) ?: return

    ensureActive()
    val colors = withContext(Dispatchers.Default) {
        ChooseImagePureLoader.extractMainThumbnailColors(resource, ok)
    } ?: kotlin.Pair(0, 0)

    ensureActive()
    thumbnails.value = listOf(Color(colors.first), Color(colors.second))
    mainThumbnailBitmap.value = ok
    val monitor = engine.thumbnailLoadMonitor()
    // The reported duration runs from the start of this call, including the cache lookup and color
    // extraction.
    if (monitor != null) {
        monitor.reportLoadDuration(SystemClock.elapsedRealtime() - startTime)
    }
}
