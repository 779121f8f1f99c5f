/*
 * Returns a coroutine block that, once launched, calls updateZoom(false) on the widget, just as
 * previewZoomCheckNeedZoomOutJob does.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewGuestLayoutZoomSurfaceWidget
import kotlinx.coroutines.CoroutineScope

fun previewZoomWidgetCreatedJob(
    widget: PreviewGuestLayoutZoomSurfaceWidget
): suspend CoroutineScope.() -> Unit = {
    widget.updateZoom(false)
}
