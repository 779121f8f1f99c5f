/*
 * Turns collage gesture callbacks into changes on the owning fragment. Selecting a cell shows a
 * full-size preview of its image, and dragging moves that preview. Dropping a cell on another
 * swaps their image info, while dropping it on itself recenters its image. The handler reads and
 * writes the fragment's layout state, preview helper and album button, and reports select, swap
 * and zoom to CollageTracker. onPreviewShow and onDismiss keep at most one album button, tied to
 * selectedIndex, which removePreview resets to -1.
 */
package app.ui

import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.AwS539S0100000_36_I1

class CollageActionHandler(val fragment: ImageCollageFragment) : CollageActionListener {

    override fun onSelect(index: Int) {
        val cell = CollectionUtils.getOrNull(index, fragment.layoutState.cells)
        // A missing cell, image info or path, or a blank path, ends the call before any preview is
        // shown or tracked.
        val imagePath = cell?.info?.srcImageInfo?.path ?: return
        if (imagePath.isBlank()) return

        fragment.previewHolder.showPreview(fragment.editFrame)
        fragment.previewHolder.loadImage(imagePath)
        CollageTracker.track(fragment.publishModel, ReplaceImageOperation)
    }

    override fun onSwap(fromIndex: Int, toIndex: Int) {
        val fromCell = fragment.layoutState.getCell(fromIndex) ?: return
        if (fromIndex == toIndex) {
            // Dropped onto itself: recenter the image on its stencil mask
            val slot = CollectionUtils.firstOrNull(fromCell.track.slots)
            if (slot != null) {
                val mask = slot.stencilMask
                if (mask != null) {
                    // X gets half the mask's center and Y the negated half: a center of (0.4, 0.6)
                    // gives (0.2, -0.3). The editor is committed only when both a slot and a mask
                    // exist.
                    slot.setTransformX(mask.centerX / 2)
                    slot.setTransformY(-mask.centerY / 2)

                    val nleEditor = fragment.stateHolder.state.editor
                    nleEditor?.let {
                        it.commit()
                        it.done()
                    }
                }
            }
            return
        }

        val toCell = fragment.layoutState.getCell(toIndex) ?: return

        // Both infos are read before either is overwritten, so the two writes exchange them.
        val fromInfo = fromCell.info
        val toInfo = toCell.info
        fragment.layoutState.setCellInfo(fromIndex, toInfo)
        fragment.layoutState.setCellInfo(toIndex, fromInfo)

        fragment.viewModel.callback.invoke(fromCell)
        fragment.viewModel.callback.invoke(toCell)

        CollageTracker.track(fragment.publishModel, SwapImageOperation)
    }

    override fun onDrag(x: Float, y: Float) {
        // Drag coordinates are shifted by the container's left and top, or by 0 when there is no
        // container.
        fragment.previewHolder.setOffset(
            x + (fragment.previewContainer?.left ?: 0),
            y + (fragment.previewContainer?.top ?: 0)
        )
    }

    override fun onDismiss() {
        fragment.removePreview()
    }

    override fun setAlbumEnabled(enabled: Boolean) {
        fragment.albumButton?.let {
            ViewStateUtils.setEnabled(it.button, enabled)
        }
    }

    override fun onPreviewShow(cellBounds: RectF, index: Int) {
        // Showing the already selected cell again does nothing; otherwise the old button is
        // removed first.
        if (fragment.selectedIndex == index) return

        val ctx = fragment.sceneContext ?: return
        fragment.removePreview()
        fragment.selectedIndex = index

        val albumButton = AlbumButtonView(ctx)
        // Bounds (10, 20, 110, 170) give a 100x150 button at margins 10 and 20, covering the cell.
        val params = FrameLayout.LayoutParams(
            cellBounds.width().toInt(),
            cellBounds.height().toInt()
        ).apply {
            gravity = Gravity.LEFT or Gravity.TOP
            leftMargin = cellBounds.left.toInt()
            topMargin = cellBounds.top.toInt()
        }
        ViewInitializer.prepare(albumButton)
        albumButton.layoutParams = params
        albumButton.setOnAlbumBtnClicked(AwS539S0100000_36_I1(fragment, 232))
        fragment.albumButton = albumButton

        fragment.contentContainer?.addView(fragment.albumButton)
    }

    override fun onZoom() {
        CollageTracker.track(fragment.publishModel, ZoomOperation)
    }

    override fun hideImage() {
        val previewView = fragment.previewHolder.previewView
        if (previewView != null) {
            ViewUtils.setVisibility(previewView, View.GONE)
        }
    }

}
