/*
 * Bundles the camera layout's surface, paging, scrolling, scaling, delete/copy and visible-rect
 * callbacks as plain function fields; LayoutGestureListener casts the holder's gesture callbacks
 * to this type and invokes them.
 */
package app.ui

import android.graphics.Rect
import android.view.ScaleGestureDetector
import android.view.Surface

class CameraGestureCallbacks(
    val onSurfaceChanged: (Surface) -> Unit,
    val onSurfaceDestroyed: () -> Unit,
    val onPageMoved: (Int, Int) -> Unit,
    val onPageIndexChanged: (Int) -> Unit,
    val onPageChanged: (Int) -> Unit,
    val onPageSelected: (Int) -> Unit,
    val onScrollChanged: (Boolean, Int) -> Unit,
    val onScale: (ScaleGestureDetector) -> Unit,
    val onScaleEnd: () -> Unit,
    val onDeleteIndex: (Int) -> Unit,
    val onCopyIndex: (Int) -> Unit,
    val getVisibleRect: () -> Rect
) {
}
