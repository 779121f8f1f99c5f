/*
 * Returns a coroutine block that, once launched, calls updateZoom(false) on the given widget and
 * nothing else.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewGuestLayoutZoomSurfaceWidget
import kotlinx.coroutines.CoroutineScope

fun previewZoomCheckNeedZoomOutJob(
    widget: PreviewGuestLayoutZoomSurfaceWidget
): suspend CoroutineScope.() -> Unit = {
    widget.updateZoom(false)
}
