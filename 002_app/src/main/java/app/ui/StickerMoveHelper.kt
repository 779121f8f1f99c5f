package app.ui

import Y.FrameCallback
import Y.FrameRunnable
import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Vibrator
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS133S0000000_13_I1
import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R
import kotlin.math.abs
import kotlin.math.tan

class StickerMoveHelper(
    val context: Context,
    val stickerContainer: FrameLayout,
    val overlayContainer: FrameLayout,
    val lifecycleOwner: LifecycleOwner,
    val config: EditConfig,
    val abilityProvider: AbilityProvider4
) : GestureListener,
    StickerCallback4 {
    // A negative mode makes every cached value below come from its lazy holder instead of a field.
    val initMode: Int = LazyInitMode.value
    var lastVibrateTime = 0L
    var stickerListCache: List<StickerItem7<StickerModel>>? = null
    var topGuideView: TopGuideView? = null
    var guideOverlayView: GuideOverlayView? = null
    var vibrator: Vibrator? = null
    var cachedTopInset: Float? = null
    var cachedSnapThreshold: Float? = null
    var cachedRtl: Boolean? = null
    var cachedBottomOffset: Float? = null
    var topDirty = true
    var bottomDirty = true
    var leftDirty = true
    var rightDirty = true
    var clampBudget = 100
    var clampBudgetRect = 100
    var guideStateHolder: StateHolder<BoundsState>? = null
    var alignmentListener: AlignmentListener? = null
    var cachedTopBound = 0f
    var cachedBottomBound = 0f
    var cachedLeftBound = 0f
    var cachedRightBound = 0f
    var topGuideLimit = 0f
    var bottomGuideLimit = 0f
    var regionHelper: StickerRegionHelper? = null
    var containerRectProvider: (() -> Rect?)? = null

    val stickerListLazy: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 1330)) else null

    val stickerStateLazy: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 1309)) else null

    val guideStateLazy: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(405)) else null

    val horizontalStateLazy: LazyValue<*> =
        LazyFactory.create(AwS539S0100000_36_I1(this, 1318))

    val rightStateLazy: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 1315)) else null

    val bottomStateLazy: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(409)) else null

    val rtlLazy: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 1319)) else null

    val snapThresholdLazy: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AFwS133S0000000_13_I1.`get$arr$`(505)) else null

    val vibratorLazy: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 1337)) else null

    fun handleStickerUpdate(stickerView: BaseStickerView3<out StickerModel>) {
        if (stickerView.isEditing() && stickerView.isResizable) {
            stickerView.controller.post(AwS432S0200000_36_I1(this, stickerView, 125))
        } else {
            val helper = regionHelper
            if (helper != null && helper.isActive()) {
                stickerView.controller.post(AwS432S0200000_36_I1(this, stickerView, 126))
                return
            }
        }
    }

    fun keepStickerInBounds(model: BaseStickerModel): BaseStickerModel {
        return clampStickerWithCallback(model, AwS432S0200000_36_I1(this, model, 127))
    }

    fun clampStickerWithCallback(
        model: BaseStickerModel,
        canMoveOutBeyondRotAlignment: () -> Boolean
    ): BaseStickerModel {
        clampBudget--
        var copiedModel = model
        val bounds = copiedModel.stickerBoundingRect
        val inset = SpacingConstants.edgeInset().toFloat()
        val deltaX = when {
            bounds.left < leftBound -> leftBound - bounds.left + inset
            bounds.right > rightBound -> rightBound - bounds.right - inset
            else -> 0f
        }
        val deltaY = when {
            bounds.top < topBound -> topBound - bounds.top + inset
            bounds.bottom > bottomBound -> bottomBound - bounds.bottom - inset
            else -> 0f
        }
        val boundsRect = RectF(leftBound, topBound, rightBound, bottomBound)
        if (canMoveOutBeyondRotAlignment()) {
            copiedModel = copiedModel.copy(
                translateX = copiedModel.translateX + deltaX,
                translateY = copiedModel.translateY + deltaY
            )
            if (regionHelper?.isActive() == true) {
                val container = regionHelper?.currentRegion()
                val shouldClampY = container != null &&
                        canMoveOutBeyondRotAlignment() &&
                        bounds.height() > (bottomBound - container.bottom)
                copiedModel = regionHelper?.adjust(copiedModel, shouldClampY) ?: copiedModel
            }
            containerRectProvider?.invoke()?.let { provided ->
                val providedRect = RectF(
                    provided.left.toFloat(),
                    provided.top.toFloat(),
                    provided.right.toFloat(),
                    provided.bottom.toFloat()
                )
                copiedModel = clampStickerToRect(copiedModel, providedRect)
            }
            if (!boundsRect.contains(copiedModel.stickerBoundingRect) && clampBudget >= 0) {
                val scale = copiedModel.scale * 0.9f
                copiedModel = copiedModel.copy(scale = scale)
                copiedModel = this.keepStickerInBounds(copiedModel)
                return copiedModel
            }
            clampBudget = 100
            return copiedModel
        }
        if (regionHelper?.isActive() == true) {
            val container = regionHelper?.currentRegion()
            val shouldClampY = container != null &&
                    canMoveOutBeyondRotAlignment() &&
                    bounds.height() > (bottomBound - container.bottom)
            copiedModel = regionHelper?.adjust(copiedModel, shouldClampY) ?: copiedModel
        }
        return copiedModel
    }

    fun clampStickerToRect(model: BaseStickerModel, rect: RectF): BaseStickerModel {
        clampBudgetRect--
        val inset = SpacingConstants.edgeInset().toFloat()
        val bounds = model.stickerBoundingRect.let {
            RectF(it.left, it.top, it.right, it.bottom)
        }
        val deltaX = when {
            bounds.left < rect.left -> rect.left - bounds.left + inset
            bounds.right > rect.right -> rect.right - bounds.right - inset
            else -> 0f
        }
        val deltaY = when {
            bounds.top < rect.top -> rect.top - bounds.top + inset
            bounds.bottom > rect.bottom -> rect.bottom - bounds.bottom - inset
            else -> 0f
        }
        val updated = model.copy(
            translateX = model.translateX + deltaX,
            translateY = model.translateY + deltaY
        )
        val updatedBounds = updated.stickerBoundingRect.let {
            RectF(it.left, it.top, it.right, it.bottom)
        }
        if (rect.contains(updatedBounds) || clampBudgetRect < 0) {
            clampBudgetRect = 100
            return updated
        }
        val scale = updated.scale * 0.9f
        return clampStickerToRect(updated.copy(scale = scale), rect)
    }

    fun toContainerRect(rect: RectF): RectF {
        return RectF(
            rect.left - stickerContainer.left,
            rect.top - stickerContainer.top,
            rect.right - stickerContainer.left,
            rect.bottom - stickerContainer.top
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun getStickerHandlers(): List<StickerItem7<StickerModel>> {
        if (initMode < 0) {
            return stickerListLazy!!.value as List<StickerItem7<StickerModel>>
        }
        val cached = stickerListCache
        if (cached != null) {
            return cached
        }
        val list = StickerListUtils.collect(abilityProvider)
        stickerListCache = list
        return list
    }

    fun isEditableTarget(stickerId: Int): Boolean {
        val stickerView = StickerLookup.find(stickerId, getStickerHandlers())
        val trackItem = stickerView as? TrackItem
        return trackItem?.usesSafeArea() == true
    }

    fun ensureGuideViews() {
        if (config.showHorizontalGuides && guideOverlayView == null) {
            val overlay = GuideOverlayView(context)
            val params = FrameLayout.LayoutParams(-1, -1)
            params.topMargin = stickerContainer.top
            overlayContainer.addView(overlay, params)

            ViewDepthUtils.setZ(overlay, 100101f)

            val state = horizontalState
            val owner = lifecycleOwner
            overlay.state = state
            overlay.owner = owner
            overlay.strokePaint.isAntiAlias = true
            overlay.strokePaint.style = Paint.Style.STROKE
            overlay.fillPaint.isAntiAlias = true
            overlay.fillPaint.style = Paint.Style.FILL
            overlay.setWillNotDraw(false)

            val masks = listOf(_1IkM.LL, _1IkN.LL, _1IkO.LL, _1IkP.LL, _1IkH.LL, _1IkI.LL, _1IkJ.LL, _1IkK.LL, _1IkL.LL)
            for (mask in masks) {
                val store = overlay.state
                if (store != null) {
                    store.select(mask).LIZ(overlay.owner, FrameCallback(overlay, 304))
                }
            }
            guideOverlayView = overlay
        }

        if (topGuideView == null) {
            val guideView = TopGuideView(context)
            topGuideView = guideView
            val params = FrameLayout.LayoutParams(-1, -1)
            stickerContainer.addView(guideView, params)

            ViewDepthUtils.setZ(guideView, 100101f)

            guideView.state = verticalState
            guideView.owner = lifecycleOwner

            val paint = Paint()
            guideView.linePaint = paint
            paint.color = guideView.context.getColor(R.color.cy)
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = UnitUtils.dpToPx(1.5f, guideView.context)
            paint.setShadowLayer(10.0f, 0.0f, 0.0f, -7829368)
            guideView.setWillNotDraw(false)
            guideView.dashEffect = DashPathEffect(
                floatArrayOf(
                    UnitUtils.dpToPx(2.0f, guideView.context),
                    UnitUtils.dpToPx(1.0f, guideView.context)
                ),
                0.0f
            )

            val topStates = listOf(
                _1IkB.LL,
                _1IkC.LL,
                _1IkD.LL,
                _1IkE.LL,
                _1Ik8.LL,
                _1IkF.LL,
                _1IkG.LL
            )

            for (state in topStates) {
                guideView.state.select(state).LJIIIZ(
                    guideView.owner,
                    Lifecycle.State.STARTED,
                    AwS570S0100000_36_I1(guideView, 915)
                )
            }

            val bottomStates = listOf(
                _1Ik1.LL,
                _1Ik2.LL,
                _1Ik3.LL,
                _1Ik4.LL,
                _1Ik5.LL,
                _1Ik6.LL,
                _1Ik7.LL
            )

            for (state in bottomStates) {
                guideView.state.select(state).LJIIIZ(
                    guideView.owner,
                    Lifecycle.State.STARTED,
                    AwS570S0100000_36_I1(guideView, 947)
                )
            }
        }
    }

    fun markBoundsDirty() {
        topDirty = true
        bottomDirty = true
        leftDirty = true
        rightDirty = true
    }

    // Throttled to one short pulse every 200 ms; failures are ignored.
    fun vibrate() {
        val now = System.currentTimeMillis()
        if (now - lastVibrateTime > 200L) {
            lastVibrateTime = now
            runCatching {
                val value: Vibrator
                if (initMode < 0) {
                    value = vibratorLazy!!.value as Vibrator
                } else {
                    var cached = vibrator
                    if (cached == null) {
                        cached = SystemServiceInline7.getSystemService(context, "vibrator") as Vibrator
                        vibrator = cached
                    }
                    value = cached
                }
                value.vibrate(30L)
            }
        }
    }

    fun postUpdate() {
        HandlerHook.viewPost(stickerContainer, FrameRunnable(this, 5))
    }

    fun postUpdate(value: Float) {
        HandlerHook.viewPost(stickerContainer, FrameRunnable(this, value, 4))
    }

    fun countVisibleGuides(): Int {
        val guides = listOf(
            horizontalState.current.firstGuide,
            horizontalState.current.secondGuide,
            horizontalState.current.verticalCenterGuide,
            horizontalState.current.horizontalCenterGuide
        )
        return guides.count { it.visible }
    }

    override fun onTouchUp(stickerId: Int) {
        hideGuides()
    }

    override fun onGestureCancelled(stickerId: Int) {
        hideGuides()
    }

    override fun onStickerReleased(stickerId: Int) {
        hideGuides()
    }

    fun hideGuides() {
        if (config.showHorizontalGuides) {
            horizontalState.setState(AFwS213S0000000_36_I1.`get$arr$`(447), true)
        }
        verticalState.setState(AFwS213S0000000_36_I1.`get$arr$`(448), true)
        alignmentListener?.showTopGuide(false)
        alignmentListener?.showSideGuide(false)
        alignmentListener?.showBottomGuide(false)
    }

    override fun onRotate(angle: Float, stickerId: Int, rect: RectF) {
        val bounds = toContainerRect(rect)
        if (abs(angle % 180) <= 2.0f) {
            if (!verticalState.current.angleGuideShown && !horizontalState.current.angleGuide.visible) {
                vibrate()
            }
            ensureGuideViews()
            if (!isEditableTarget(stickerId)) {
                verticalState.setState(AwS401S0200000_36_I1(bounds, this, 144), true)
                return
            }
            horizontalState.setState(AwS401S0200000_36_I1(bounds, this, 143), true)
        } else {
            if (abs(angle % 90) <= 2.0f) {
                if (!verticalState.current.angleGuideShown && !horizontalState.current.angleGuide.visible) {
                    vibrate()
                }
                ensureGuideViews()
                if (isEditableTarget(stickerId)) {
                    horizontalState.setState(AwS401S0200000_36_I1(bounds, this, 146), true)
                    return
                }
                verticalState.setState(AwS401S0200000_36_I1(bounds, this, 147), true)
                return
            }
            if (!(abs(angle % 45) <= 2.0f)) {
                if (isEditableTarget(stickerId)) {
                    horizontalState.setState(AFwS213S0000000_36_I1.`get$arr$`(449), true)
                    return
                }
                verticalState.setState(AFwS213S0000000_36_I1.`get$arr$`(450), true)
                return
            }
            if (!verticalState.current.angleGuideShown && !horizontalState.current.angleGuide.visible) {
                vibrate()
            }
            ensureGuideViews()
            // Intersect the sticker's diagonal line with the four container edges.
            val tangent = tan(Math.toRadians(angle.toDouble()))
            val leftY = bounds.centerY() + (containerRect.left - bounds.centerX()) * tangent
            val leftPoint = PointF(containerRect.left, leftY.toFloat())
            val rightY = bounds.centerY() + (containerRect.right - bounds.centerX()) * tangent
            val rightPoint = PointF(containerRect.right, rightY.toFloat())
            val topX = bounds.centerX() + (containerRect.top - bounds.centerY()) / tangent
            val topPoint = PointF(topX.toFloat(), containerRect.top)
            val bottomX = bounds.centerX() + (containerRect.bottom - bounds.centerY()) / tangent
            val bottomPoint = PointF(bottomX.toFloat(), containerRect.bottom)
            val start = ObjectHolder<PointF>()
            val end = ObjectHolder<PointF>()
            if (leftPoint.y >= containerRect.top && leftPoint.y <= containerRect.bottom) {
                start.element = leftPoint
            }
            if (topPoint.x >= containerRect.left && topPoint.x <= containerRect.right) {
                if (start.element == null) {
                    start.element = topPoint
                } else {
                    end.element = topPoint
                }
            }
            if (rightPoint.y >= containerRect.top && rightPoint.y <= containerRect.bottom) {
                if (start.element == null) {
                    start.element = rightPoint
                } else if (end.element == null) {
                    end.element = rightPoint
                }
            }
            if (bottomPoint.x >= containerRect.left && bottomPoint.x <= containerRect.right) {
                if (start.element == null) {
                    start.element = bottomPoint
                } else if (end.element == null) {
                    end.element = bottomPoint
                }
            }
            if (start.element != null && end.element != null) {
                if (isEditableTarget(stickerId)) {
                    horizontalState.setState(AwS401S0200000_36_I1(start, end, 120), true)
                    return
                }
                verticalState.setState(AwS401S0200000_36_I1(start, end, 121), true)
                return
            }
        }
    }

    override fun onMove(stickerId: Int, x: Float, y: Float, rect: RectF) {
        val bounds = toContainerRect(rect)
        if (abs(bounds.centerX() - containerRect.centerX()) <= 2.0f) {
            ensureGuideViews()
            if (!verticalState.current.verticalCenterShown &&
                !horizontalState.current.verticalCenterGuide.visible &&
                !isEditableTarget(stickerId)
            ) {
                vibrate()
            }
            if (isEditableTarget(stickerId)) {
                if (!horizontalState.current.angleGuide.visible && countVisibleGuides() < 2) {
                    horizontalState.setState(AwS570S0100000_36_I1(this, 899), true)
                }
            } else {
                verticalState.setState(AwS570S0100000_36_I1(this, 900), true)
            }
        } else if (isEditableTarget(stickerId)) {
            horizontalState.setState(AFwS213S0000000_36_I1.`get$arr$`(453), true)
        } else {
            verticalState.setState(AFwS213S0000000_36_I1.`get$arr$`(455), true)
        }
        if (abs(bounds.centerY() - containerRect.centerY()) <= 2.0f) {
            ensureGuideViews()
            if (!verticalState.current.horizontalCenterShown &&
                !horizontalState.current.horizontalCenterGuide.visible &&
                !isEditableTarget(stickerId)
            ) {
                vibrate()
            }
            if (isEditableTarget(stickerId)) {
                if (!horizontalState.current.angleGuide.visible && countVisibleGuides() < 2) {
                    horizontalState.setState(AwS570S0100000_36_I1(this, 918), true)
                }
                return
            }
            verticalState.setState(AwS570S0100000_36_I1(this, 919), true)
            return
        }
        if (isEditableTarget(stickerId)) {
            horizontalState.setState(AFwS213S0000000_36_I1.`get$arr$`(462), true)
            return
        }
        verticalState.setState(AFwS213S0000000_36_I1.`get$arr$`(465), true)
    }

    override fun interceptsSticker(stickerId: Int): Boolean {
        return false
    }

    override fun consumesTap(stickerId: Int): Boolean {
        return false
    }

    override fun onStickerTapped(stickerId: Int, stickerType: StickerType) {
    }

    override fun isIntercepting(): Boolean {
        return false
    }

    override fun onRelease() {
    }

    override fun onTouchEvent(event: MotionEvent) {
    }

    override fun onGestureBegin() {
    }

    override fun onStickerAdded(stickerId: Int) {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onReset() {
    }

    override fun onClear() {
    }

    override fun onGestureFinished() {
    }

    override fun onStickerVisibilityChanged(stickerId: Int, isVisible: Boolean) {
    }

    override fun onStickerTransformed(
        stickerId: Int,
        stickerType: StickerType,
        centerX: Float,
        centerY: Float,
        rect: RectF,
        angle: Float
    ) {
    }

    override fun onStickerMoved(stickerId: Int, stickerType: StickerType, x: Float, y: Float) {
    }

    override fun onStickerRemoved(stickerId: Int) {
    }

    override fun onTransformBoundsCheck(
        scale: Float,
        angle: Float,
        stickerId: Int,
        rect: RectF,
        stickerType: StickerType
    ): Boolean {
        val changed = if (isEditableTarget(stickerId)) {
            updateGuidesForRotation(angle, stickerId, rect)
        } else {
            updateGuidesForMove(angle, stickerId, rect)
        }
        val stickerView = StickerLookup.find(stickerId, getStickerHandlers())
        return if (stickerView?.isEditing() == true) changed else false
    }

    override fun onDragBoundsCheck(angle: Float, stickerId: Int, rect: RectF): Boolean {
        val changed = if (isEditableTarget(stickerId)) {
            updateGuidesForRotation(angle, stickerId, rect)
        } else {
            updateGuidesForMove(angle, stickerId, rect)
        }
        val stickerView = StickerLookup.find(stickerId, getStickerHandlers())
        return if (stickerView?.isEditing() == true) changed else false
    }

    override fun getPriority(): Int = 100

    override fun onScaleBoundsCheck(angle: Float, stickerId: Int, rect: RectF): Boolean {
        val changed = if (isEditableTarget(stickerId)) {
            updateGuidesForRotation(angle, stickerId, rect)
        } else {
            updateGuidesForMove(angle, stickerId, rect)
        }
        val stickerView = StickerLookup.find(stickerId, getStickerHandlers())
        return if (stickerView?.isEditing() == true) changed else false
    }

    fun updateGuidesForMove(angle: Float, stickerId: Int, rect: RectF): Boolean {
        StickerLookup.find(stickerId, getStickerHandlers())?.updateState()
        val matrix = Matrix()
        matrix.postRotate(angle, rect.centerX(), rect.centerY())
        matrix.mapRect(rect)
        val stickerView = StickerLookup.find(stickerId, getStickerHandlers())
        val isSticker = stickerView?.isEditing() == true
        var movedAway: Boolean
        if (rect.left < (leftBound + snapThreshold)) {
            ensureGuideViews()
            val progress = FloatHolder()
            progress.element = 1.0f
            if (abs(rect.left - leftBound) <= 2f) {
                vibrate()
            }
            if (rect.left < leftBound) {
                movedAway = true
            } else {
                progress.element = 1f - (abs(rect.left - leftBound) / snapThreshold)
                movedAway = false
            }
            if (isSticker) {
                verticalState.setState(AwS401S0200000_36_I1(this, progress, 134), true)
            }
            if (isRtl) {
                alignmentListener?.showSideGuide(true)
            }
        } else {
            if (isRtl) {
                alignmentListener?.showSideGuide(false)
            }
            verticalState.setState(AFwS213S0000000_36_I1.`get$arr$`(466), true)
            movedAway = false
        }
        if (rect.right > (rightBound - snapThreshold)) {
            ensureGuideViews()
            val progress = FloatHolder()
            progress.element = 1.0f
            if (abs(rect.right - rightBound) <= 2f) {
                vibrate()
            }
            if (rect.right > rightBound) {
                movedAway = true
            } else {
                progress.element = 1f - (abs(rect.right - rightBound) / snapThreshold)
            }
            if (isSticker) {
                verticalState.setState(AwS401S0200000_36_I1(this, progress, 136), true)
            }
            if (!isRtl) {
                alignmentListener?.showSideGuide(true)
            }
        } else {
            if (!isRtl) {
                alignmentListener?.showSideGuide(false)
            }
            verticalState.setState(AFwS213S0000000_36_I1.`get$arr$`(470), true)
        }
        if (rect.top < (topBound + snapThreshold)) {
            ensureGuideViews()
            val progress = FloatHolder()
            progress.element = 1.0f
            if (abs(rect.top - topBound) <= 2f) {
                vibrate()
            }
            if (rect.top < topBound) {
                movedAway = true
            } else {
                progress.element = 1f - (abs(rect.top - topBound) / snapThreshold)
            }
            if (isSticker) {
                verticalState.setState(AwS401S0200000_36_I1(this, progress, 139), true)
                alignmentListener?.setTopProgress(progress.element)
            }
            alignmentListener?.showTopGuide(true)
        } else {
            verticalState.setState(AFwS213S0000000_36_I1.`get$arr$`(475), true)
            alignmentListener?.showTopGuide(false)
        }
        if (rect.bottom > (bottomBound - snapThreshold)) {
            ensureGuideViews()
            val progress = FloatHolder()
            progress.element = 1.0f
            if (abs(rect.bottom - bottomBound) <= 2f) {
                vibrate()
            }
            if (rect.bottom > bottomBound) {
                movedAway = true
            } else {
                progress.element = 1f - (abs(rect.bottom - bottomBound) / snapThreshold)
            }
            if (isSticker) {
                verticalState.setState(AwS401S0200000_36_I1(this, progress, 140), true)
            }
            alignmentListener?.showBottomGuide(true)
        } else {
            verticalState.setState(AFwS213S0000000_36_I1.`get$arr$`(476), true)
            alignmentListener?.showBottomGuide(false)
        }
        val containerRect = containerRectProvider?.invoke()
        val outOfContainer =
            containerRect != null && run {
                val rectLimit = RectF(
                    containerRect.left.toFloat(),
                    containerRect.top.toFloat(),
                    containerRect.right.toFloat(),
                    containerRect.bottom.toFloat()
                )
                !rectLimit.contains(rect)
            }
        return if (outOfContainer) {
            true
        } else {
            movedAway
        }
    }

    fun updateGuidesForRotation(angle: Float, stickerId: Int, rect: RectF): Boolean {
        topGuideLimit = topInset + Rounding.roundToInt(DpUtils.dp(16))
        val containerHeight = stickerContainer.height.toFloat()
        val bottomInset: Float
        if (initMode < 0) {
            bottomInset = bottomStateLazy!!.value as Float
        } else {
            var cached = cachedBottomOffset
            if (cached == null) {
                cached = DpUtils.dp(106)
                cachedBottomOffset = cached
            }
            bottomInset = cached
        }
        bottomGuideLimit = containerHeight - bottomInset - Rounding.roundToInt(DpUtils.dp(16))
        val matrix = Matrix()
        matrix.postRotate(angle, rect.centerX(), rect.centerY())
        matrix.mapRect(rect)
        val isSticker = (StickerLookup.find(stickerId, getStickerHandlers()))?.isEditing() == true
        val hasRegionRestriction = regionHelper?.isActive() == true
        val isTrackItem = StickerLookup.find(stickerId, getStickerHandlers()) is TrackItem
        val canAlignVertically = isSticker && (!hasRegionRestriction || !isTrackItem)

        if (rect.left < leftInset + snapThreshold) {
            ensureGuideViews()
            if (isRtl) {
                alignmentListener?.showSideGuide(true)
            }
        } else if (isRtl) {
            alignmentListener?.showSideGuide(false)
        }

        if (rect.right > rightInset - snapThreshold) {
            ensureGuideViews()
            if (!isRtl) {
                alignmentListener?.showSideGuide(true)
            }
        } else if (!isRtl) {
            alignmentListener?.showSideGuide(false)
        }

        if (rect.top < topGuideLimit + snapThreshold) {
            ensureGuideViews()
            val ratio = if (rect.top < topGuideLimit) 1.0f else 1f - (abs(rect.top - topGuideLimit) / snapThreshold)
            if (canAlignVertically) {
                alignmentListener?.setTopProgress(ratio)
            }
            alignmentListener?.showTopGuide(true)
        } else {
            horizontalState.setState(AFwS213S0000000_36_I1.`get$arr$`(477), true)
            alignmentListener?.showTopGuide(false)
        }

        if (rect.bottom > bottomGuideLimit - snapThreshold) {
            ensureGuideViews()
            alignmentListener?.showBottomGuide(true)
        } else {
            horizontalState.setState(AFwS213S0000000_36_I1.`get$arr$`(478), true)
            alignmentListener?.showBottomGuide(false)
        }

        if (canAlignVertically) {
            if (!horizontalState.current.angleGuide.visible) {
                if (rect.top < topGuideLimit + snapThreshold) {
                    val ratio = FloatHolder()
                    ratio.element = 1.0f
                    if (rect.top >= topGuideLimit) {
                        ratio.element = 1f - (abs(rect.top - topGuideLimit) / snapThreshold)
                    }
                    horizontalState.setState(AwS401S0200000_36_I1(this, ratio, 135), true)
                }
                if (rect.bottom > bottomGuideLimit - snapThreshold) {
                    val ratio = FloatHolder()
                    ratio.element = 1.0f
                    if (rect.bottom <= bottomGuideLimit) {
                        ratio.element = 1f - (abs(rect.bottom - bottomGuideLimit) / snapThreshold)
                    }
                    horizontalState.setState(AwS401S0200000_36_I1(this, ratio, 137), true)
                }
            } else {
                horizontalState.setState(AFwS213S0000000_36_I1.`get$arr$`(467), true)
                horizontalState.setState(AFwS213S0000000_36_I1.`get$arr$`(471), true)
            }
        }

        return rect.top < topBound || rect.bottom > bottomBound
    }

    val snapThreshold: Float
        get() {
            if (initMode < 0) {
                return snapThresholdLazy!!.value as Float
            }
            val cached = cachedSnapThreshold
            if (cached != null) {
                return cached
            }
            val result = Rounding.roundToInt(DpUtils.dp(32)).toFloat()
            cachedSnapThreshold = result
            return result
        }

    val topInset: Float
        get() {
            if (initMode < 0) {
                return rightStateLazy!!.value as Float
            }
            cachedTopInset?.let { return it }
            val mentionConfig = abilityProvider.getAbility(MentionConfig::class)
            val top = if (mentionConfig == null || !mentionConfig.isShowing) {
                DpUtils.dp(55)
            } else {
                val topPadding = SceneUtils.toPixels(mentionConfig.topOffset) + SpacingConstants.statusBarOffset()
                val topMargin = (stickerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                maxOf(topPadding - topMargin, 0).toFloat()
            }
            val result = top + DpUtils.dp(31)
            cachedTopInset = result
            return result
        }

    val leftInset: Float
        get() = if (DensityUtils2.isRtl(context)) {
            (SpacingConstants.endGuideMargin.value as Number).toInt().toFloat()
        } else {
            SpacingConstants.startGuideMargin().toFloat()
        }

    val rightInset: Float
        get() = if (DensityUtils2.isRtl(context)) {
            containerRect.right - SpacingConstants.startGuideMargin().toFloat()
        } else {
            containerRect.right - (SpacingConstants.endGuideMargin.value as Number).toInt().toFloat()
        }

    val isRtl: Boolean
        get() {
            if (initMode < 0) {
                return rtlLazy!!.value as Boolean
            }
            val cached = cachedRtl
            if (cached != null) {
                return cached
            }
            val value = DensityUtils2.isRtl(context)
            cachedRtl = value
            return value
        }

    val leftBound: Float
        get() {
            if (leftDirty) {
                leftDirty = false
                val region = config.leftMargin
                if (region != null && config.useCustomMargins) {
                    cachedLeftBound = containerRect.left + DpUtils.dp(region)
                } else {
                    cachedLeftBound = if (DensityUtils2.isRtl(context)) {
                        SpacingConstants.endBoundMargin().toFloat()
                    } else {
                        SpacingConstants.startBoundMargin().toFloat()
                    }
                }
            }
            return cachedLeftBound
        }

    val rightBound: Float
        get() {
            if (rightDirty) {
                val region = config.rightMargin
                if (region != null && config.useCustomMargins) {
                    cachedRightBound = containerRect.right - DpUtils.dp(region)
                } else {
                    cachedRightBound = if (DensityUtils2.isRtl(context)) {
                        containerRect.right - SpacingConstants.startBoundMargin().toFloat()
                    } else {
                        containerRect.right - SpacingConstants.endBoundMargin().toFloat()
                    }
                }
            }
            return cachedRightBound
        }

    val containerRect: RectF
        get() {
            return RectF(
                stickerContainer.paddingStart.toFloat(),
                stickerContainer.paddingTop.toFloat(),
                stickerContainer.width.toFloat() - stickerContainer.paddingEnd,
                stickerContainer.height.toFloat() - stickerContainer.paddingBottom
            )
        }

    val topBound: Float
        get() {
            if (topDirty) {
                topDirty = false
                val region = config.topMargin
                cachedTopBound = if (region != null) {
                    containerRect.top + DpUtils.dp(region)
                } else {
                    var top = DpUtils.dp(88)
                    val mentionConfig = abilityProvider.getAbility(MentionConfig::class)
                    if (mentionConfig != null && mentionConfig.isShowing) {
                        val maxTop = SceneUtils.toPixels(mentionConfig.topOffset) +
                                SpacingConstants.statusBarOffset() +
                                Rounding.roundToInt(DpUtils.dp(31f))
                        val topMargin = (stickerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                        top = (maxTop - topMargin).toFloat()
                    }
                    containerRect.top + maxOf(top, DpUtils.dp(31f))
                }
            }
            return cachedTopBound
        }

    val bottomBound: Float
        get() {
            if (bottomDirty) {
                cachedBottomBound = containerRect.bottom - DpUtils.dp(config.bottomMargin)
            }
            return cachedBottomBound
        }

    val horizontalCenterLine: RectF
        get() {
            return RectF(
                containerRect.left,
                containerRect.centerY(),
                containerRect.right,
                containerRect.centerY()
            )
        }

    val verticalCenterLine: RectF
        get() {
            return RectF(
                containerRect.centerX(),
                containerRect.top,
                containerRect.centerX(),
                containerRect.bottom
            )
        }

    @Suppress("UNCHECKED_CAST")
    val horizontalState: StateHolder<EditableRegionState>
        get() = horizontalStateLazy.value as StateHolder<EditableRegionState>

    @Suppress("UNCHECKED_CAST")
    val verticalState: StateHolder<BoundsState>
        get() {
            if (initMode < 0) {
                return guideStateLazy!!.value as StateHolder<BoundsState>
            }
            val holder = guideStateHolder
            if (holder != null) {
                return holder
            }
            val created = StateHolder(BoundsState(0))
            guideStateHolder = created
            return created
        }

    companion object {
        @JvmField
        val snapDistanceNear: LazyValue<Float> = LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(1251))

        @JvmField
        val snapDistanceMid: LazyValue<Float> = LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(1252))

        @JvmField
        val snapDistanceFar: LazyValue<Float> = LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(1250))

        @JvmField
        val lightGuideColors =
            intArrayOf(16777215, -592138, -592138, 16777215)

        @JvmField
        val darkGradientColors =
            intArrayOf(2151916, -14625300, -14625300, 2151916)

        @JvmField
        val gradientColors =
            intArrayOf(16743426, 1207925762, 1207925762, 16743426)
    }
}
