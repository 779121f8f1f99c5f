/*
 * Drives a pinch-zoom gesture on a photo view holder by implementing BounceController.
 * prepareZoomStart resets the gesture state, records which status the zoom layout started in and,
 * when photo zoom is enabled, lifts the photo's chain of ancestor views above its siblings.
 * onScale then tracks the latest scale and whether it ever shrank; dragTranslation,
 * handleScaleRelease and applyStatus read that state to pick translation offsets, clear mode or a
 * restore. Page queries read the pager two levels above the photo view, and sizing and alpha go to
 * the PhotoZoomView.
 */
package app.ui

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.ss.android.ugc.aweme.settings.PinchToClearModeSettings
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2

class PhotoScaleController(
    val viewHolder: SmartImagePhotoViewHolderV2,
    val zoomView: PhotoZoomView
) : BounceController {

    /**
     * Last scale passed to onScale; 1 means unscaled.
     */
    var currentScale = 1f
    /**
     * Set once any onScale value is below the previous one and cleared only in prepareZoomStart.
     */
    var hasScaledDown = false
    /**
     * Zoom layout scaleX at gesture start, passed to applyStatusToHolder.
     */
    var baseScaleX = 1f
    /**
     * Status string at gesture start; applyStatus's parameter shadows it, so it is read there as
     * this.viewStatus.
     */
    var viewStatus: String = PhotoViewStatus.NORMAL.photoViewStatus

    override fun prepareZoomStart() {
        // Clearing the saved translation makes dragTranslation compute a fresh base for this
        // gesture.
        viewHolder.savedTranslationY = null
        viewHolder.resetTranslation()
        currentScale = 1f
        hasScaledDown = false
        baseScaleX = viewHolder.zoomLayout.scaleX
        // Zoom-fix is checked first, so a layout that is both fixable and in clear mode counts as
        // ZOOM_FIX.
        viewStatus = if (viewHolder.zoomLayout.isZoomFixable()) {
            PhotoViewStatus.ZOOM_FIX.photoViewStatus
        } else if (viewHolder.zoomLayout.isClearMode()) {
            PhotoViewStatus.CLEAR_MODE.photoViewStatus
        } else {
            PhotoViewStatus.NORMAL.photoViewStatus
        }

        if (viewHolder.isPhotoZoomEnabled()) {
            val zOrderHelper = viewHolder.cellZOrderHelper
            // Lifting happens only while nothing is saved; a second start would otherwise record
            // the raised values as the originals.
            if (zOrderHelper.savedStates == null) {
                // Raise the photo and each of its ancestors above their siblings, remembering the old values
                val states = ArrayList<ViewElevationState>()
                var current: View = zOrderHelper.anchorView
                var parent: ViewParent? = current.parent
                // Stops at the first view whose parent is not a ViewGroup, so that topmost view is
                // left untouched; e.g. photo, cell, list, decor records photo, cell and list.
                while (parent is ViewGroup) {
                    states.add(
                        ViewElevationState(current, current.translationZ, current.outlineProvider, current.clipToOutline)
                    )
                    current.translationZ = 100f
                    // Without an outline provider and clipping, the raised views cast no elevation
                    // shadow and are not clipped to their outlines.
                    current.outlineProvider = null
                    current.clipToOutline = false
                    current = parent
                    parent = current.parent
                }
                zOrderHelper.savedStates = states
                val context = zOrderHelper.anchorView.context
                // Keep the play icon and the digg layout above the raised views
                val playIconId = ViewUtils.getIdentifier(context.resources, "play_iv", "id", context.packageName)
                if (playIconId != 0) {
                    // The cell root is picked by class simple name among the views just raised.
                    val cellRoot = states.firstOrNull { it.view.javaClass.simpleName == "VideoViewCellRootView" }?.view
                    if (cellRoot is ViewGroup) {
                        val playIcon = cellRoot.findViewById<View>(playIconId)
                        if (playIcon != null) {
                            zOrderHelper.playIconTranslationZ = playIcon.translationZ
                            zOrderHelper.playIconView = playIcon
                            // 101 keeps the icon above the chain raised to 100.
                            playIcon.translationZ = 101f
                        }
                    }
                }
                val diggLayoutId = ViewUtils.getIdentifier(context.resources, "digg_layout", "id", context.packageName)
                if (diggLayoutId != 0) {
                    // The digg layout is searched from the window root, not just the cell.
                    val rootView = zOrderHelper.anchorView.rootView
                    if (rootView is ViewGroup) {
                        val diggLayout = rootView.findViewById<View>(diggLayoutId)
                        if (diggLayout != null) {
                            zOrderHelper.diggLayoutTranslationZ = diggLayout.translationZ
                            zOrderHelper.diggLayoutView = diggLayout
                            diggLayout.translationZ = 101f
                        }
                    }
                }
            }
            // Runs on every gesture start, even when the chain was already raised.
            viewHolder.cellZOrderHelper.hideSiblingViews()
        }
        viewHolder.resetScaleState()
        viewHolder.lifecycleListener?.onZoomStart()
    }

    override fun hasPrevPage(): Boolean {
        // With no known pager position both directions report true; e.g. item 0 of 3 gives no
        // previous page but a next one.
        val (currentPos) = getPagerPosition() ?: return true
        return currentPos > 0
    }

    override fun hasNextPage(): Boolean {
        val (currentPos, total) = getPagerPosition() ?: return true
        return currentPos < total - 1
    }

    /**
     * Returns (currentItem, adapter count) only when the photo view's grandparent is a
     * ContainerLayout with an adapter.
     */
    fun getPagerPosition(): Pair<Int, Int>? {
        val parent = viewHolder.photoView.parent as? View
        val pagerRoot = parent?.parent as? ViewGroup
        return if (pagerRoot is ContainerLayout) {
            val adapter = pagerRoot.adapter
            if (adapter != null) pagerRoot.currentItem to adapter.count else null
        } else null
    }

    override fun computeZoomRatio(): Float {
        val imageW = viewHolder.imageWidth
        val imageH = viewHolder.imageHeight
        // Any nonpositive image size, view size or zoom factor gives ratio 1.
        if (imageW <= 0f || imageH <= 0f) return 1f
        val viewW = viewHolder.photoView.width.toFloat()
        val viewH = viewHolder.photoView.height.toFloat()
        if (viewW <= 0f || viewH <= 0f) return 1f
        val zoomFactor = zoomView.zoomFactor
        if (zoomFactor <= 0f) return 1f

        val base = minOf(viewW / imageW, viewH / imageH)
        // Example: view 1080x1920, image 1080x2400, factor 1.5: base min(1, 0.8)=0.8, target
        // min(1, 1.2)=1, ratio 1.25. The width term caps the ratio, so a width-limited image gets
        // 1.
        val zoomTarget = minOf(viewW / imageW, (viewH * zoomFactor) / imageH)
        return if (base <= 0f) 1f else zoomTarget / base
    }

    override fun getCenterPoint(): PointF = zoomView.getCenterPoint()

    override fun onScale(scale: Float) {
        // Fires on every event at or above 1.01, not just the first.
        if (scale >= 1.01f) viewHolder.onScaleExceeded()
        if (currentScale > scale) hasScaledDown = true
        currentScale = scale
    }

    override fun updateAlpha(scale: Float) = zoomView.updateAlpha(scale)

    override fun dragTranslation(): Float? {
        // Only pads get a drag offset; other devices always get null.
        return if (DeviceUtils2.isPad()) {
            val photoTranslation = viewHolder.photoView.translationY
            // Below the clear-mode threshold the photo is snapped back to 0 and the return is the
            // offset undoing its old translation.
            if (currentScale < PinchToClearModeSettings.get().enterScale) {
                viewHolder.savedTranslationY = null
                ViewUtils.setTranslationY(0f, viewHolder.photoView)
                viewHolder.translationSaved = false
                -photoTranslation
            } else {
                val baseTranslation = viewHolder.savedTranslationY
                if (baseTranslation != null) {
                    baseTranslation - photoTranslation
                } else if (viewHolder.translationSaved && viewHolder.photoView.translationY != 0f) {
                    val t = viewHolder.photoView.translationY
                    viewHolder.savedTranslationY = t
                    t - photoTranslation
                } else if (viewHolder.translationSaved && viewHolder.photoView.translationY == 0f) {
                    null
                } else {
                    // photoTranslation was read before this set, so the return is the offset just
                    // applied; e.g. photo at 0 and base 120 returns 120.
                    val base = viewHolder.computeBaseTranslationY() ?: return null
                    viewHolder.savedTranslationY = base
                    ViewUtils.setTranslationY(base, viewHolder.photoView)
                    viewHolder.translationSaved = true
                    base - photoTranslation
                }
            }
        } else {
            null
        }
    }

    override fun handleScaleRelease() {
        if (DeviceUtils2.isPad() && currentScale < PinchToClearModeSettings.get().enterScale) {
            // The slides ability is used when the player-holder chain yields null.
            viewHolder.getPlayerViewHolder()?.applyZoomState(null, false, false)
                ?: viewHolder.getSlidesAbility()?.getAbilityInfo()?.applyZoomState(null, false, false)
        } else if (currentScale >= PinchToClearModeSettings.get().enterScale) {
            zoomView.switchToClearMode()
        }
    }

    override fun applyZoomStatus(viewStatus: PhotoViewStatus) =
        zoomView.updateZoom(currentScale, hasScaledDown, viewStatus)

    override fun applyStatus(viewStatus: PhotoViewStatus) {
        // Both the start status and the new status go to the holder before any per-status step.
        viewHolder.applyStatusToHolder(currentScale, hasScaledDown, viewStatus, baseScaleX, this.viewStatus)
        if (viewHolder.isPhotoZoomEnabled()) {
            when (viewStatus) {
                // NORMAL undoes the lift fully, restoring z-order and sibling views.
                PhotoViewStatus.NORMAL -> {
                    viewHolder.bounceController.stopBounce()
                    viewHolder.bounceController.resetBounce()
                    viewHolder.cellZOrderHelper.restoreZOrder()
                    viewHolder.cellZOrderHelper.restoreSiblingViews()
                    viewHolder.zoomFixHandler.reset()
                    viewHolder.refreshScale()
                }
                PhotoViewStatus.ZOOM_FIX -> {
                    if (viewHolder.zoomFixHandler.zoomFixPending) {
                        viewHolder.zoomFixHandler.applyZoomFix()
                    }
                }
                // Clear mode restores z-order but not sibling views, so the siblings stay hidden.
                PhotoViewStatus.CLEAR_MODE -> {
                    viewHolder.cellZOrderHelper.restoreZOrder()
                    viewHolder.zoomFixHandler.enableClearMode()
                    viewHolder.refreshScale()
                }
            }
        } else {
            when (viewStatus) {
                PhotoViewStatus.NORMAL -> {
                    viewHolder.bounceController.stopBounce()
                    viewHolder.bounceController.resetBounce()
                    viewHolder.zoomFixHandler.reset()
                    // Without photo zoom, NORMAL puts back the translation saved by
                    // dragTranslation, if any.
                    viewHolder.savedTranslationY?.let { ViewUtils.setTranslationY(it, viewHolder.photoView) }
                    viewHolder.refreshScale()
                }
                PhotoViewStatus.ZOOM_FIX -> {
                    if (viewHolder.zoomFixHandler.zoomFixPending) {
                        viewHolder.zoomFixHandler.applyZoomFix()
                    }
                }
                PhotoViewStatus.CLEAR_MODE -> {
                    viewHolder.bounceController.stopBounce()
                    viewHolder.bounceController.resetBounce()
                    viewHolder.zoomFixHandler.enableClearMode()
                    viewHolder.refreshScale()
                }
            }
        }
        viewHolder.lifecycleListener?.onZoomStatusApplied()
    }

    /**
     * Clears holder and zoom view state only; currentScale and the other fields keep their values
     * until the next prepareZoomStart.
     */
    override fun reset() {
        viewHolder.resetScaleState()
        zoomView.reset()
    }
}
