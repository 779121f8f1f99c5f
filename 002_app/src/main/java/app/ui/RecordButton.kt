/*
 * Draws a circular record button on its own canvas and switches between an idle look and a
 * recording look. Touch events drive the state. A press posts a runnable that enters RECORDING
 * after 150 ms, while a release inside that window plays a bounce, reports a click and cancels the
 * runnable. During recording, dispatchDraw measures the time since recordingStartTime to grow the
 * outer disc over 350 ms, and it keeps invalidating until that transition ends. Paints, the
 * interpolator, the outer width and the progress oval are each built on first use, through a lazy
 * delegate when lazyMode is negative or through a nullable field filled by its getter otherwise.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import online.lihon.tiktok.R

/**
 * Registers itself as its own OnTouchListener, but onTouch returns false, so the framework then
 * delivers each event to onTouchEvent.
 */
class RecordButton(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs, 0),
        View.OnTouchListener {
    // 懒加载开关：小于 0 时使用 Lazy，否则使用手动缓存
    private val lazyMode = LazyInitConfig.MODE

    // 状态管理
    private var state: RecordState = RecordState.IDLE

    // 模式控制
    private var recordingMode = RecordMode.LONG_PRESS_RECORDING

    /**
     * These fields are the manual caches used when lazyMode is not negative. Each stays null until
     * its getter builds and stores the object, which is then reused.
     */
    private var recordingInnerPaint: Paint? = null
    private var idleInnerPaint: Paint? = null
    private var progressPaint: Paint? = null
    /**
     * Once stored, the rectangle keeps the view width it was computed with at its first request.
     */
    private var recordingProgressOvalRectF: RectF? = null
    private var cachedOuterCircleWidth: Float? = null

    /** 动画插值器：：easeOutStandard */
    private var easeOutInterpolator: Interpolator? = null
    private var progressBgPaint: Paint? = null

    /**
     * Gets onClick from a short tap, and its presence gates the getViewY call during moves.
     */
    private var actionListener: RecordActionListener? = null

    // 交互参数
    private var touchDownTime = 0L
    /**
     * Set from the uptime clock when the long-press runnable fires, and dispatchDraw subtracts it
     * from the same clock to time the transition.
     */
    private var recordingStartTime = 0L

    /**
     * Read only when the progress and recording-inner paints are first built, so changing it later
     * does not recolor them. While true, it also hides the progress background ring during
     * recording.
     */
    private var nowStoryCombine = false

    // 缩放手势相关
    private var hasBeenMoveScaled = false
    /**
     * Wall-clock time of the last setHasBeenMoveScaled call, compared in onTouchEvent to hold back
     * the scale detector for 300 ms.
     */
    private var lastMoveScaleTime = 0L
    /**
     * Supplied from outside; while null, no touch events are forwarded to a detector.
     */
    private var scaleGestureDetector: ScaleGestureDetector? = null

    /** 缩放手势模式 */
    private var currentScaleMode: Int = 0

    /**
     * Serves both as the delay before recording starts and as the short-tap limit on release. For
     * example, a release at 120 ms counts as a click, while at 200 ms the runnable has already
     * switched to RECORDING.
     */
    private val longPressDelay = 150L
    /**
     * Used only by the progress paint when nowStoryCombine is true, falling back to white if it is
     * null.
     */
    private val themeColor = AttrResolver.resolveAttr(R.attr.a0r, ctx)

    private val location = IntArray(2)

    /** 动画插值器：：easeOutStandard */
    private val easeOutInterpolatorLazy: Lazy<Interpolator>? = if (lazyMode < 0) lazy {
        InterpolatorFactory.createEaseOutStandard()
    } else null

    // 是否允许长按录制
    private var enablePressRecording = true

    // 长按录制触发
    private val longPressRunnable = Runnable {
        // Stamped before the state change so the first RECORDING frame measures elapsed time from
        // this moment.
        recordingStartTime = SystemClock.uptimeMillis()
        recordingMode = RecordMode.LONG_PRESS_RECORDING
        setStateInternal(RecordState.RECORDING)
    }

    init {
        setOnTouchListener(this)
    }

    /**
     * The recording transition shrinks the inner disc toward half of this, 18dp.
     */
    private val pressRadius = ScreenUtils.dip2px(36f, context)

    init {
        ScreenUtils.dip2px(4f, context)
    }

    private val normalShadowColorLazy: Lazy<Int> = lazy {
        // Parsed once and shared by the shadow layers of both outer paints.
        Color.parseColor("#1f000000")
    }

    /** IDLE状态的内圆Paint */
    private val idleInnerPaintLazy: Lazy<Paint>? = if (lazyMode < 0) lazy {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint
    } else null

    /**
     * A 32dp start radius that is also the base of the recording outer radius, 32dp × 1.87 ≈
     * 59.84dp.
     */
    private val defaultInnerRadius = SizeUtils.dp2px(32.0)

    /**
     * Radius of the idle inner disc and the starting point of both recording transitions.
     */
    private var currentInnerRadius = defaultInnerRadius

    /**
     * Stroke width of the idle ring; dispatchDraw insets the oval by half of it so the stroke
     * stays inside the view bounds.
     */
    private val outerCircleInset = SizeUtils.dp2px(5.0)

    /** idle状态的外圈Paint */
    private val idleOuterPaintLazy: Lazy<Paint> = lazy {
        val outerPaint = Paint()
        outerPaint.color = Color.WHITE
        outerPaint.isAntiAlias = true
        outerPaint.style = Paint.Style.STROKE
        outerPaint.strokeWidth = outerCircleInset
        outerPaint.setShadowLayer(ScreenUtils.dip2px(2f, context), 0f, 0f, getNormalShadowColor())
        outerPaint
    }

    // 进度条相关
    private val progressStrokeWidth = SizeUtils.dp2px(6.0)

    /** 进度条画笔 */
    private val progressPaintLazy: Lazy<Paint>? = if (lazyMode < 0) lazy {
        val paint = Paint()
        paint.color = if (nowStoryCombine) (themeColor ?: Color.WHITE) else Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressStrokeWidth
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint
    } else null

    /** 进度条背景画笔 */
    private val progressBgPaintLazy: Lazy<Paint>? = if (lazyMode < 0) lazy {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressStrokeWidth
        paint.isAntiAlias = true
        // Alpha 76 of 255 is about 30% opacity, applied to the Paint's default black since no
        // color is set.
        paint.alpha = 76
        paint
    } else null

    /** 录制态的外圈Paint */
    private val recordingOuterPaintLazy: Lazy<Paint> = lazy {
        val outerPaint = Paint()
        outerPaint.color = Color.WHITE
        outerPaint.isAntiAlias = true
        outerPaint.style = Paint.Style.FILL
        // A filled disc whose shadow outlines the enlarged recording button.
        outerPaint.setShadowLayer(ScreenUtils.dip2px(2f, ctx), 0f, 0f, getNormalShadowColor())
        outerPaint
    }

    /** 录制态的内圈 Paint */
    private val recordingInnerPaintLazy: Lazy<Paint>? = if (lazyMode < 0) lazy {
        val paint = Paint()
        // Otherwise the Paint keeps its default opaque black, so the recording dot is black unless
        // nowStoryCombine was true at creation.
        if (nowStoryCombine) {
            paint.color = Color.WHITE
        }
        paint.isAntiAlias = true
        paint
    } else null

    /** Lock的圆圈Paint */
    private val lockCirclePaintLazy: Lazy<Paint> = lazy {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ScreenUtils.dip2px(2f, ctx)
        paint
    }

    /** 录制态的外圈RectPaint */
    private val recordingRoundRectPaintLazy: Lazy<Paint> = lazy {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint
    }

    init {
        SizeUtils.dp2px(56.0)
    }

    // 动画属性
    private val outerCircleScale = 1.87f // 录制外圈放大比例
    /**
     * Length in milliseconds of the recording transition, and the divisor that turns elapsed time
     * into progress.
     */
    private val recordingDuration = 350 // 录制过渡时间

    /** 录制外圈宽度 = defaultInnerRadius * outerCircleScale */
    private val outerCircleWidthLazy: Lazy<Float>? = if (lazyMode < 0) lazy {
        // Used as a radius in dispatchDraw despite the name.
        defaultInnerRadius * outerCircleScale
    } else null

    private val recordingInnerRadius = SizeUtils.dp2px(18.0) // 录制内圈半径

    /**
     * Centered on the view at radius W − s/2, where W is the outer width and s the stroke. For
     * example, width 200, W 150 and s 15 give left −42.5, right 242.5 and radius 142.5, so the
     * stroke's center line sits inside the outer disc edge.
     */
    private val recordingProgressOvalRectFLazy: Lazy<RectF>? = if (lazyMode < 0) lazy {
        RectF(
                -(getRecordingOuterCircleWidth() - width / 2 - progressStrokeWidth / 2f),
                -(getRecordingOuterCircleWidth() - width / 2 - progressStrokeWidth / 2f),
                width + getRecordingOuterCircleWidth() - width / 2 - progressStrokeWidth / 2f,
                width + getRecordingOuterCircleWidth() - width / 2 - progressStrokeWidth / 2f
        )
    } else null

    /**
     * These delegates are lazy in both modes, unlike the getters below that branch on lazyMode.
     */
    private fun getIdleOuterPaint(): Paint = idleOuterPaintLazy.value

    private fun getLockCirclePaint(): Paint = lockCirclePaintLazy.value

    private fun getNormalShadowColor(): Int = normalShadowColorLazy.value

    private fun getRecordingOuterPaint(): Paint = recordingOuterPaintLazy.value

    private fun getRecordingRoundRectPaint(): Paint = recordingRoundRectPaintLazy.value

    // 父布局的 y 加上自身的 y
    private fun getViewY(): Float {
        // Adds only one parent level; a parent that is not a View contributes 0.
        val parentView = parent
        val y = if (parentView is View) parentView.y else 0f
        return y + this.y
    }

    /**
     * Same pattern as the paint getters below: return the lazy value when lazyMode is negative,
     * otherwise build once and store it in the field through apply or also.
     */
    private fun getEaseOutStandard(): Interpolator {
        if (lazyMode < 0) {
            return easeOutInterpolatorLazy!!.value
        }
        return easeOutInterpolator ?: InterpolatorFactory.createEaseOutStandard().apply {
            easeOutInterpolator = this
        }
    }

    /**
     * Shared by the idle inner disc and the shrinking disc of the recording transition.
     */
    private fun getIdleInnerPaint(): Paint {
        if (lazyMode < 0) {
            return idleInnerPaintLazy!!.value
        }
        return idleInnerPaint ?: Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            idleInnerPaint = this
        }
    }

    private fun getProgressBgPaint(): Paint {
        if (lazyMode < 0) {
            return progressBgPaintLazy!!.value
        }
        return progressBgPaint ?: Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = progressStrokeWidth
            isAntiAlias = true
            alpha = 76
            progressBgPaint = this
        }
    }

    private fun getProgressPaint(): Paint {
        if (lazyMode < 0) {
            return progressPaintLazy!!.value
        }
        return progressPaint ?: Paint().apply {
            color = if (nowStoryCombine) themeColor ?: Color.WHITE else Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = progressStrokeWidth
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            progressPaint = this
        }
    }

    private fun getRecordingInnerPaint(): Paint {
        if (lazyMode < 0) {
            return recordingInnerPaintLazy!!.value
        }
        return recordingInnerPaint ?: Paint().apply {
            if (nowStoryCombine) {
                color = Color.WHITE
            }
            isAntiAlias = true
            recordingInnerPaint = this
        }
    }

    private fun getRecordingProgressOvalRectF(): RectF {
        if (lazyMode < 0) {
            return recordingProgressOvalRectFLazy!!.value
        }
        return recordingProgressOvalRectF ?: RectF(
                -(getRecordingOuterCircleWidth() - width / 2 - progressStrokeWidth / 2f),
                -(getRecordingOuterCircleWidth() - width / 2 - progressStrokeWidth / 2f),
                width + getRecordingOuterCircleWidth() - width / 2 - progressStrokeWidth / 2f,
                width + getRecordingOuterCircleWidth() - width / 2 - progressStrokeWidth / 2f
        ).apply { recordingProgressOvalRectF = this }
    }

    /** 录制外圈宽度 = defaultInnerRadius * outerCircleScale */
    fun getRecordingOuterCircleWidth(): Float {
        if (lazyMode < 0) {
            return outerCircleWidthLazy!!.value
        }
        return cachedOuterCircleWidth ?: (defaultInnerRadius * outerCircleScale).also {
            cachedOuterCircleWidth = it
        }
    }

    /**
     * Draws only the button shapes and does not call super.dispatchDraw, so child views are not
     * drawn by this pass.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        when (state) {
            RecordState.IDLE -> {
                // 绘制录制按钮圈
                val inset = outerCircleInset / 2
                // A new RectF is allocated on every idle frame.
                canvas.drawOval(
                        RectF(
                                inset, inset, width - outerCircleInset / 2, height - outerCircleInset / 2
                        ), getIdleOuterPaint()
                )
                // 绘制内圆
                canvas.drawCircle(
                        (width / 2).toFloat(), (height / 2).toFloat(), currentInnerRadius, getIdleInnerPaint()
                )
            }

            RecordState.RECORDING -> {
                val elapsedTime = SystemClock.uptimeMillis() - recordingStartTime
                // Linear progress; for example, 175 ms elapsed gives 0.5.
                var progress = elapsedTime.toFloat() / recordingDuration
                val rawProgress = progress
                // While rawProgress ≤ 1, the expression below reduces to 3t² − 2t³. For example, t
                // = 0.25 gives 0.15625 and t = 0.5 stays 0.5.
                if (!(rawProgress > 1f)) {
                    // 三次贝塞尔曲线 (0, 0, 1, 1)
                    val t = progress.toDouble()
                    val u = 1 - t
                    val t2 = t * t
                    val u2 = u * u
                    val three = 3.0
                    progress = (u2 * u * 0.0 + u2 * three * t * 0.0 + three * u * t2 * 1.0 + t2 * t * 1.0).toFloat()
                }

                // 绘制录制外圈（更大半径）
                val scale = if (progress < 1f) currentInnerRadius * (1 + (outerCircleScale - 1) * progress)
                else getRecordingOuterCircleWidth()
                // Before the end, the radius is currentInnerRadius × (1 + 0.87 × progress), so
                // eased progress 0.5 gives 32dp × 1.435 ≈ 45.9dp. After that, the fixed outer
                // width is used.
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), scale, getRecordingOuterPaint())
                if (!nowStoryCombine) {
                    // A stroke of width s centered at scale − s/2 fills the outermost band of the
                    // disc.
                    canvas.drawCircle(
                            (width / 2).toFloat(), (height / 2).toFloat(), scale - progressStrokeWidth / 2, getProgressBgPaint()
                    )
                }

                // 内圈过渡
                if (elapsedTime <= recordingDuration) {
                    // Linear blend from currentInnerRadius toward 18dp. For example, eased
                    // progress 0.5 gives 32 + 0.5 × (18 − 32) = 25dp.
                    val innerScale = currentInnerRadius + progress * (pressRadius / 2 - currentInnerRadius)
                    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), innerScale, getIdleInnerPaint())
                }

                // 录制小圆点
                if (elapsedTime <= recordingDuration * 2) {
                    // Drawn after the transition disc so the 18dp dot stays on top, matching the
                    // size that disc shrinks to.
                    canvas.drawCircle(
                            (width / 2).toFloat(), (height / 2).toFloat(), recordingInnerRadius, getRecordingInnerPaint()
                    )
                } else {
                    canvas.drawCircle(
                            (width / 2).toFloat(), (height / 2).toFloat(), recordingInnerRadius, getRecordingInnerPaint()
                    )
                }

                // Any frame with non-negative elapsed time turns click mode into long-press mode.
                if (recordingMode == RecordMode.CLICK_RECORDING && elapsedTime >= 0L) {
                    recordingMode = RecordMode.LONG_PRESS_RECORDING
                }

                // 过渡结束后绘制进度，否则继续动画
                if (rawProgress >= 1f) {
                    // After the full 350 ms, one arc starting at the top (−90°) is drawn, and the
                    // method returns without invalidate, which ends the self-driven redraw loop.
                    canvas.drawArc(
                            getRecordingProgressOvalRectF(), -90f, (360 * (0f / 100)), false, getProgressPaint()
                    )
                    return
                }
                // Requests the next frame, which is what animates the transition.
                invalidate()
            }
        }
    }

    // ====================== 触摸事件处理 ======================
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // A disabled button consumes nothing, so the events go elsewhere.
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                event.x
                event.y
                // Start point for the short-tap test on release.
                touchDownTime = SystemClock.uptimeMillis()
                when (state) {
                    RecordState.IDLE -> {
                        // With press recording disabled, a press in IDLE never starts recording
                        // from here.
                        if (enablePressRecording) {
                            // 长按录制触发
                            HandlerHook.viewPostDelay(this, longPressRunnable, longPressDelay)
                        }
                    }

                    RecordState.RECORDING -> {
                        // A new press during a click-started recording turns it into long-press
                        // mode.
                        if (recordingMode == RecordMode.CLICK_RECORDING) {
                            recordingMode = RecordMode.LONG_PRESS_RECORDING
                        }
                    }

                    else -> return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                event.y
                event.x
                val mode = currentScaleMode
                if ((mode == 0 || mode == 1) && actionListener != null) {
                    getViewY()
                }
            }

            // When this branch matches, two pointers set mode 1 and more than two set mode 2. Only
            // setCurrentScaleMode sets the mode back.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // 手势缩放初始化
                if (event.pointerCount == 2) {
                    currentScaleMode = 1
                } else if (event.pointerCount > 2) {
                    currentScaleMode = 2
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                when (state) {
                    RecordState.IDLE -> {
                        // 短按：点击动画并取消长按触发
                        if (SystemClock.uptimeMillis() - touchDownTime <= longPressDelay) {
                            // Bounces the whole view from scale 1 down to 0.92 and back over 200
                            // ms.
                            ValueAnimator.ofFloat(1f, 0.92f, 1f).apply {
                                duration = 200L
                                addUpdateListener { animation ->
                                    val value = animation.animatedValue as Float
                                    scaleX = value
                                    scaleY = value
                                }
                                start()
                            }
                            actionListener?.onClick()
                            // Removes the pending runnable so a tap does not also start recording.
                            HandlerHook.viewRemoveCallbacks(this, longPressRunnable)
                        }
                    }

                    RecordState.RECORDING -> {
                    }
                }

                val mode = currentScaleMode
                // Clearing the flag also stamps lastMoveScaleTime, which holds back the scale
                // detector for the next 300 ms.
                if ((mode == 0 || mode == 1) && hasBeenMoveScaled) {
                    setHasBeenMoveScaled(false)
                }
            }
        }

        // Runs for every action, including DOWN, unless setHasBeenMoveScaled was called less than
        // 300 ms ago. For example, a call at 1000 ms blocks an event at 1200 ms and allows one at
        // 1300 ms.
        if (scaleGestureDetector != null && System.currentTimeMillis() - lastMoveScaleTime >= 300L) {
            scaleGestureDetector?.onTouchEvent(event)
        }

        // Consuming the event keeps the rest of the gesture coming to this view.
        return true
    }

    fun setCurrentScaleMode(mode: Int) {
        currentScaleMode = mode
    }

    fun setEnablePressRecording(enable: Boolean) {
        enablePressRecording = enable
    }

    /**
     * Also stamps the time, for either value, which restarts the 300 ms detector hold-off.
     */
    fun setHasBeenMoveScaled(moveScaled: Boolean) {
        hasBeenMoveScaled = moveScaled
        lastMoveScaleTime = System.currentTimeMillis()
    }

    /**
     * Already-built paints keep their colors; only paints created after this call see the new
     * value.
     */
    fun setNowStoryCombine(storyCombine: Boolean) {
        nowStoryCombine = storyCombine
    }

    fun setScaleGestureDetector(detector: ScaleGestureDetector?) {
        scaleGestureDetector = detector
    }

    fun setState(newState: RecordState) {
        setStateInternal(newState)
    }

    /**
     * Does not touch recordingStartTime. Entering RECORDING here with a start time of 0 gives an
     * elapsed time equal to the uptime, so the final recording look is drawn at once.
     */
    fun setStateInternal(newState: RecordState) {
        state = newState
        invalidate()
    }

    /**
     * Returning false lets the framework fall through to onTouchEvent.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false

    fun setCanTouch(canTouch: Boolean) {}

    fun setGestureListener(listener: GestureListener?) {}

    fun setPressingByGestureTouch(isPressingByGestureTouch: Boolean) {}
}
