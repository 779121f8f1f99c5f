/*
 * Positions the adjust view inside its parent to match the image ratio once the parent has a
 * non-zero size, then calls onLayoutDone and unregisters itself. While either side is 0, it stays
 * registered and tries again on each layout pass.
 */
package app.ui

import android.view.ViewTreeObserver

class ImageAdjustLayoutListener(
    val scene: SceneHost3,
    val imageRatio: Float,
    val onLayoutDone: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val containerWidth = scene.mParentScene?.mView?.width ?: 0
        val containerHeight = scene.mParentScene?.mView?.height ?: 0
        if (containerWidth > 0 && containerHeight > 0) {
            // Container wider than the image, so the view is inset from the sides. For a 1080x1920
            // container (ratio 0.5625) and image ratio 0.5, the width is 960 and the left offset
            // is 60. With image ratio 1.0 the other branch applies, giving a height of 1080 and a
            // top offset of 420.
            if (containerWidth.toFloat() / containerHeight.toFloat() > imageRatio) {
                val visibleWidth = (containerHeight * imageRatio).toInt()
                scene.containerLayout?.let {
                    scene.adjustView?.let { view ->
                        SceneHost3.positionView(it, view, (containerWidth - visibleWidth) / 2, 0)
                    }
                }
            } else {
                val visibleHeight = (containerWidth / imageRatio).toInt()
                scene.containerLayout?.let {
                    scene.adjustView?.let { view ->
                        SceneHost3.positionView(it, view, 0, (containerHeight - visibleHeight) / 2)
                    }
                }
            }
            // Called before unregistering, so onLayoutDone runs exactly once for each registered
            // listener that reaches a valid size.
            onLayoutDone()
            scene.mParentScene?.mView?.viewTreeObserver?.let {
                it.removeOnGlobalLayoutListener(this)
                ListenerRegistry.unregister(it, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
    }
}
