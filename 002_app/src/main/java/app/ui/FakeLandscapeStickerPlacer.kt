/*
 * Moves stickers off an entrance view that sits over the scaffold, and reports overlap with it
 * during gestures. The entrance view is created the first time it is needed while entranceShown is
 * true, then added to the scaffold and bound to the shared bounds state. Layout, texture and
 * entrance-rect callbacks refresh the entrance only while it is shown. Model, batch and fling
 * callbacks always push a copied bounds state. adjustStickerModel relies on resolveEntranceOffset
 * for a vertical shift and shrink, while the zoom and swipe hooks rotate the given rect and test
 * it against region.
 */
package app.ui

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * Keeps stickers clear of the fake-landscape entrance that is laid over the editor.
 */
class FakeLandscapeStickerPlacer(
    val context: Context,
    val scaffold: FrameLayout,
    val overlay: TransformAnalyzer4,
    val lifecycleOwner: LifecycleOwner,
    val vibratorPool: BarrageVibratorPool,
) : MVEngine, InternalGestureListener, CommitFlow {

    /**
     * Sticker list used when mode is not negative; it is loaded on the first rotation hit test and
     * then reused without reloading.
     */
    var cachedStickers: List<StickerItem<StickerModel>>? = null

    var boundsStateValue: PivotTransform<FakeLandScapeBoundsState>? = null

    /**
     * Gates region, refreshEntrance, resolveEntranceOffset and isHitAfterRotation; while it is
     * false they return null, do nothing, return (0, 1) and return false.
     */
    @Volatile
    var entranceShown: Boolean = false

    var entranceView: FakeLandscapeEntranceView? = null

    /**
     * Read once at construction. A negative value makes the sticker list and bounds state come
     * from the lazy delegates below; any other value uses the nullable fields above.
     */
    val mode: Int = DiffDecider3.tiling

    val lazyStickers: Lazy<List<StickerItem<StickerModel>>>? =
        if (mode < 0) lazy { StickerQueries.getAllStickers(vibratorPool) } else null

    val lazyBoundsState: Lazy<PivotTransform<FakeLandScapeBoundsState>>? =
        if (mode < 0) lazy { PivotTransform(FakeLandScapeBoundsState(false, true, 0.0f)) } else null

    /**
     * Spans the full scaffold width between the entrance container's top and bottom. It is null
     * when the entrance is hidden or the container is missing, and reading it may create the
     * entrance view.
     */
    override val region: RectF?
        get() {
            if (!entranceShown) return null
            ensureEntranceView()
            val top = entranceView?.fakeLandScapeEntranceContainer?.top?.toFloat() ?: return null
            val bottom = entranceView?.fakeLandScapeEntranceContainer?.bottom?.toFloat() ?: return null
            return RectF(scaffold.left.toFloat(), top, scaffold.right.toFloat(), bottom)
        }

    override fun entranceRectChanged() {
        refreshEntrance()
    }

    override val showEntrance: Boolean
        get() = entranceShown

    override fun layoutChanged() {
        refreshEntrance()
    }

    override fun textureAvailable2() {
        refreshEntrance()
    }

    /**
     * Unlike updateBoundsState, this makes sure the entrance view exists first, and it does
     * nothing while the entrance is hidden.
     */
    fun refreshEntrance() {
        if (entranceShown) {
            ensureEntranceView()
            boundsState.update({ state -> state.copy() }, true)
        }
    }

    /**
     * Hands update a function that returns a copy of the current state, whether or not the
     * entrance is shown.
     */
    fun updateBoundsState() {
        boundsState.update({ state -> state.copy() }, true)
    }

    /**
     * Builds the view at most once with match-parent params so it fills the scaffold, and binds it
     * to boundsState so the view and this placer share one state holder.
     */
    fun ensureEntranceView() {
        if (entranceView == null) {
            entranceView = FakeLandscapeEntranceView(context)
            val params = FrameLayout.LayoutParams(-1, -1)
            scaffold.addView(entranceView, params)
            entranceView?.bind(lifecycleOwner, boundsState)
            val view = entranceView ?: return
            // Keeps the entrance above the sticker layers.
            ViewDepthUtils.setZ(view, 100102.0f)
        }
    }

    override fun modelReady(var1: Int) {
        updateBoundsState()
    }

    override fun batchRefresh(var1: Int) {
        updateBoundsState()
    }

    override fun flinging(var1: Int) {
        updateBoundsState()
    }

    /**
     * The overlay shift runs in a task posted to Dispatcher4, not within this call.
     */
    fun finalizeEntranceOffset(offset: Float) {
        Dispatcher4.post {
            overlay.modifyOffset(0.0f, offset, 0.0f, false)
        }
    }

    /**
     * Returns [model] moved (and shrunk if needed) so that it no longer overlaps the entrance.
     * Caption stickers use the height of the tallest caption as their bounds.
     */
    override fun adjustStickerModel(model: BaseStickerModel, forceAbove: Boolean): BaseStickerModel {
        var stickerBoundingRect = model.stickerBoundingRect
        val stickers = StickerQueries.getAllStickers(vibratorPool)
        val sticker = StickerFinder.findById(model.id, stickers)
        val stickerModel = sticker?.model
        // For a caption text sticker, the height is replaced by the tallest caption's height
        // around the same centre: a caption centred at y=500 with a tallest caption 120 tall is
        // tested as 440..560.
        if (stickerModel != null && stickerModel is TextStickerModel && stickerModel.captionModel != null) {
            val captionRects = StickerQueries.getAllStickers(vibratorPool)
                .map { it.model }
                .filter { it is TextStickerModel && CaptionStickerUtils.isCaption(it) }
                .map { it.baseModel.stickerBoundingRect }
            val tallest = captionRects.maxBy { it.height() }
            val height = tallest.height()
            val centerY = stickerBoundingRect.centerY()
            val half = height / 2
            stickerBoundingRect = RectF(
                stickerBoundingRect.left, centerY - half, stickerBoundingRect.right,
                centerY + half
            )
        }
        val offset = resolveEntranceOffset(stickerBoundingRect, forceAbove)
        // (0, 1) means the entrance is hidden or not overlapped, so the same model instance is
        // returned.
        if (offset.first == 0.0f && offset.second == 1.0f) {
            return model
        }
        // The offset adds to the existing translation and the scale multiplies the existing scale:
        // translateY 30 with offset -120 gives -90, and scale 1.5 with 0.72 gives 1.08.
        val translateY = model.translateY + offset.first
        val scale = model.scale * offset.second
        return model.copy(translateY = translateY, scale = scale)
    }

    /**
     * Computes the vertical offset and scale that move [rect] above or below the entrance.
     * Returns (0, 1) when the entrance is hidden or does not overlap [rect].
     */
    fun resolveEntranceOffset(rect: RectF, forceAbove: Boolean): Pair<Float, Float> {
        var scale = 1.0f
        val noOffset = Pair(0.0f, 1.0f)
        if (!entranceShown) return noOffset

        ensureEntranceView()
        val entranceTop = entranceView?.fakeLandScapeEntranceContainer?.top?.toFloat() ?: return noOffset
        val entranceBottom = entranceView?.fakeLandScapeEntranceContainer?.bottom?.toFloat() ?: return noOffset
        val entranceRect = RectF(scaffold.left.toFloat(), entranceTop, scaffold.right.toFloat(), entranceBottom)
        val margin = StickerViewSelectionHost.findSpacing()

        // RectF.intersects needs strict overlap, so a rect that only touches the entrance edge, or
        // has zero height, stays where it is.
        if (RectF.intersects(entranceRect, rect) && rect.height() > 0.0f) {
            val placeAbove: Boolean
            val availableHeight: Float
            // A rect centred above the entrance midpoint goes above, and so does any rect when
            // forceAbove is set. For an entrance at 800..1000 the midpoint is 900, so a rect at
            // 700..900 centred at 800 goes above with 800 available.
            if (!(rect.centerY() < (entranceTop + entranceBottom) / 2) && !forceAbove) {
                placeAbove = false
                availableHeight = scaffold.height - entranceBottom
            } else {
                placeAbove = true
                availableHeight = entranceTop
            }
            // Only a rect taller than the available space shrinks, to 90% of that space: height
            // 1000 with 800 available gives scale 0.72, so it becomes 720 tall.
            if (rect.height() > availableHeight) {
                scale = availableHeight * 0.9f / rect.height()
            }
            // Scales a copy about its own centre, so the offset is measured from the shrunk edges
            // and the input rect is not changed.
            val scaled = RectF(rect)
            val m = Matrix()
            m.postScale(scale, scale, scaled.centerX(), scaled.centerY())
            m.mapRect(scaled)
            // Above, the scaled bottom lands one margin above entranceTop, so the 700..900 rect at
            // scale 1 moves by 800 - 900 - margin; below, the scaled top lands one margin under
            // entranceBottom.
            val offset = if (placeAbove) {
                entranceTop - scaled.bottom - margin
            } else {
                entranceBottom - scaled.top + margin
            }
            return Pair(offset, scale)
        }
        return noOffset
    }

    /**
     * zoom, zoomInEffect and handleSwipeGesture all answer with the same rotated overlap test.
     */
    override fun zoom(var1: Float, var2: Int, rect: RectF): Boolean {
        return isHitAfterRotation(var1, var2, rect)
    }

    override fun zoomInEffect(var1: Float, var2: Int, rect: RectF): Boolean {
        return isHitAfterRotation(var1, var2, rect)
    }

    /** Rotates [viewBounds] in place and reports whether it then overlaps the entrance. */
    fun isHitAfterRotation(rotation: Float, stickerId: Int, viewBounds: RectF): Boolean {
        if (entranceShown) {
            val stickers: List<StickerItem<StickerModel>>
            if (mode < 0) {
                stickers = lazyStickers!!.value
            } else {
                var cached = cachedStickers
                if (cached == null) {
                    cached = StickerQueries.getAllStickers(vibratorPool)
                    cachedStickers = cached
                }
                stickers = cached
            }
            // Refreshes the matching sticker, if one is found, before the test; an unknown id
            // skips this step.
            StickerFinder.findById(stickerId, stickers)?.refresh()
            val m = Matrix()
            m.postRotate(rotation, viewBounds.centerX(), viewBounds.centerY())
            // mapRect writes the bounding box of the rotated rect back into the caller's
            // viewBounds: a 100 by 50 rect turned 90 degrees becomes 50 by 100 about the same
            // centre.
            m.mapRect(viewBounds)
            val entranceRegion = region ?: return false
            return RectF.intersects(entranceRegion, viewBounds)
        }
        return false
    }

    override fun handleSwipeGesture(
        x: Float, rotation: Float, stickerId: Int, rect: RectF, gesture: DependencyInitializerType,
    ): Boolean {
        return isHitAfterRotation(rotation, stickerId, rect)
    }

    /**
     * The remaining callbacks do nothing, and the scroll, zoom-disable and overlap-preview queries
     * always answer false.
     */
    override fun cancelExternalModificationInProcess() {}

    override fun onTouchEvent(var1: MotionEvent) {}

    override fun onRotate(rotation: Float, stickerId: Int, rect: RectF) {}

    override fun canScrollEntrance(): Boolean = false

    override fun shouldDisableZoomGesture(var1: Int): Boolean = false

    override fun teardown(arg: Int) {}

    override fun resetGlobalShader() {}

    override fun onSelectChanged(stickerId: Int, selected: Boolean) {}

    override fun handleSwipeOffset(var1: Int, var2: Float, var3: Float, rect: RectF) {}

    override fun resolveOverlapPreview(var1: Int): Boolean = false

    override fun onTouchUp() {}

    override fun onGestureStart(stickerId: Int, gesture: DependencyInitializerType) {}

    override fun onGestureMove(stickerId: Int, gesture: DependencyInitializerType, x: Float, y: Float) {}

    override fun onGestureEnd(
        stickerId: Int, gesture: DependencyInitializerType, x: Float, y: Float, rect: RectF, rotation: Float,
    ) {}

    override fun onGestureCancel() {}

    override fun pan(var1: Int) {}

    /**
     * Gives one holder per placer: the lazy one in negative mode, otherwise a field created on
     * first read, which ensureEntranceView binds and the update callbacks feed.
     */
    val boundsState: PivotTransform<FakeLandScapeBoundsState>
        get() {
            if (mode < 0) return lazyBoundsState!!.value
            var state = boundsStateValue
            if (state == null) {
                state = PivotTransform(FakeLandScapeBoundsState(false, true, 0.0f))
                boundsStateValue = state
            }
            return state
        }

    override val priority: Int
        get() = 100
}
