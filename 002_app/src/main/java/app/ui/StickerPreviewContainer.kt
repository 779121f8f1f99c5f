package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel

/**
 * Hosts a single sticker view inside the preview container and keeps its
 * geometry up to date in the backing [StateHolder].
 */
class StickerPreviewContainer(
    val context: Context,
    val stateHolder: StateHolder<BaseStickerModel>,
    val view: View,
    val layout: FrameLayout,
    val lifecycleOwner: LifecycleOwner,
) : PreviewHost3 {

    init {
        // Existing params are kept, and only FrameLayout params get centered. Without params the
        // view wraps its content and is centered.
        if (view.layoutParams != null) {
            (view.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
            layout.addView(view)
        } else {
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            lp.gravity = Gravity.CENTER
            layout.addView(view, lp)
        }

        stateHolder.getState(ContentKey).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
            view.invalidate()
        }
        stateHolder.getState(VisibleKey).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            view.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        stateHolder.getState(SizeKey).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
            updateBounds()
        }
        stateHolder.getState(RotationKey).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
            // Rotation is part of the bounds, so a change rewrites them.
            view.rotation = it
            updateBounds()
        }
        stateHolder.getState(DismissKey).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
            // VisibleKey and DismissKey both write visibility, and whichever emits last decides.
            view.isInvisible = it
        }
        stateHolder.getState(AlphaKey).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
            view.alpha = it
        }
        stateHolder.getState(LayoutKey2).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
            view.requestLayout()
        }
        stateHolder.getState(CaptureKey).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
            // Bitmap.createBitmap throws on a zero width or height, so capture waits for a
            // measured size.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                captureBitmap().also { it.density = context.resources.displayMetrics.densityDpi }
            }
        }

        waitForLayout()
        // Moving or resizing the container also changes the stored bounds.
        layout.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (v.measuredWidth > 0 && v.measuredHeight > 0) {
                updateBounds()
            }
        }
    }

    /**
     * Waits until [view] has been laid out, then calls [updateBounds].
     * If the view is already laid out the bounds are updated immediately.
     */
    override fun waitForLayout() {
        // This listener is never removed, so every later layout with a non-zero measured size
        // calls back and updates the bounds again.
        if (view.isLaidOut && !view.isLayoutRequested) {
            updateBounds()
            return
        }
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (v.measuredWidth > 0 && v.measuredHeight > 0) {
                waitForLayout()
            }
        }
    }

    /**
     * Draws [view] into a new ARGB_8888 [Bitmap] of the same dimensions, using the
     * display density of [context], and returns it.
     */
    override fun captureBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        bitmap.density = context.resources.displayMetrics.densityDpi
        ViewDrawHelper.drawView(Canvas(bitmap), view)
        return bitmap
    }

    /**
     * Writes the current geometry of the sticker and its container into the state holder.
     */
    fun updateBounds() {
        val stickerLeft = view.left
        val stickerTop = view.top
        val stickerWidth = view.width
        val stickerHeight = view.height
        val stickerRotation = view.rotation
        val containerLeft = layout.left
        val containerTop = layout.top
        // Before the first layout the width is 0, so the requested width is used instead, which
        // may be MATCH_PARENT (-1) or WRAP_CONTENT (-2). Example: width 0 with params width 720
        // gives 720.
        val containerWidth = if (layout.width > 0) layout.width else layout.layoutParams.width
        val containerHeight = if (layout.height > 0) layout.height else layout.layoutParams.height
        val bounds = BoundsInfo2(
            containerWidth,
            containerHeight,
            stickerLeft,
            stickerTop,
            stickerWidth,
            stickerHeight,
            containerLeft,
            containerTop,
            stickerRotation,
        )
        stateHolder.update(bounds, true)
    }

    /**
     * Removes the sticker view from the layout.
     */
    override fun destroy() {
        ViewUtils.removeFromParent(view, layout)
    }

    /**
     * Updates the bounds and runs [runnable] right away when the container is not
     * visible or the view is already laid out; otherwise after the next layout of the view.
     */
    override fun runWhenVisible(runnable: () -> Unit) {
        // A container that isn't visible is not waited on; the runnable runs with whatever
        // geometry the views have now.
        if (layout.visibility != View.VISIBLE) {
            updateBounds()
            runnable.invoke()
            return
        }
        if (view.isLaidOut && !view.isLayoutRequested) {
            updateBounds()
            runnable.invoke()
            return
        }
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removed on the first call so the runnable runs only once.
                v.removeOnLayoutChangeListener(this)
                updateBounds()
                runnable.invoke()
            }
        })
    }

    override fun clear() {
        // no-op
    }
}
