/*
 * Places a bitmap snapshot over the container as an ImageView that is scaled and moved onto a
 * screen rect. The first pass with a live bitmap inserts the overlay and cancels that draw. The
 * next pass, or a pass with a recycled bitmap, detaches the listener and posts the callback.
 */
package app.ui

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

class SnapshotPreDrawListener(val holder: TransitionSnapshot) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // The overlay is already in place, so this frame draws and the callback runs on the next
        // animation frame.
        if (holder.snapshotView != null) {
            holder.detachListener(this)
            holder.view.postOnAnimation(holder.callback)
            return true
        }
        if (!holder.bitmap.isRecycled) {
            // Turning off clipping lets the scaled and translated overlay draw outside the
            // container bounds and padding.
            holder.view.clipChildren = false
            holder.view.clipToPadding = false
            val overlay = ImageView(holder.view.context).apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                isClickable = false
                isFocusable = false
                pivotX = 0f
                pivotY = 0f
                scaleType = ImageView.ScaleType.FIT_XY
                setImageDrawable(BitmapDrawable(resources, holder.bitmap))
            }
            holder.snapshotView = overlay
            // Insert the overlay at the position of the first matching child, or on top when none matches.
            val childIndex = holder.children.asSequence().mapNotNull { child ->
                val parent = child.parent as? View ?: return@mapNotNull null
                // Compares the child's direct parent with the container's children, so the overlay
                // is inserted just beneath that subtree.
                for (index in 0 until holder.view.childCount) {
                    if (holder.view.getChildAt(index) === parent) {
                        return@mapNotNull index
                    }
                }
                null
            }.firstOrNull() ?: holder.view.childCount
            holder.view.addView(
                overlay,
                childIndex,
                ViewGroup.LayoutParams(
                    holder.bitmap.width.coerceAtLeast(1),
                    holder.bitmap.height.coerceAtLeast(1)
                )
            )
            // The overlay is laid out here so it has a size without waiting for a layout pass.
            // coerceAtLeast(1) avoids a zero size and a division by zero below.
            overlay.layout(
                0,
                0,
                holder.bitmap.width.coerceAtLeast(1),
                holder.bitmap.height.coerceAtLeast(1)
            )
            // Scale and move the snapshot onto the source rect, relative to the container's screen position.
            val location = IntArray(2)
            holder.view.getLocationOnScreen(location)
            // For example, a bitmap 200 pixels wide shown in a 100-pixel rect gives scaleX 0.5.
            // Pivot 0,0 keeps scaling anchored at the top-left corner.
            overlay.scaleX = holder.rect.width().toFloat() / holder.bitmap.width.coerceAtLeast(1)
            overlay.scaleY = holder.rect.height().toFloat() / holder.bitmap.height.coerceAtLeast(1)
            overlay.translationX = holder.rect.left.toFloat() - location[0]
            overlay.translationY = holder.rect.top.toFloat() - location[1]
        }
        if (holder.snapshotView == null) {
            holder.detachListener(this)
            holder.view.postOnAnimation(holder.callback)
            return true
        }
        // Returning false cancels this draw, so the new overlay first appears on the next frame.
        return false
    }
}
