package app.ui

import app.listeners.LayoutChangeListener
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.content.res.Resources
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import java.lang.reflect.Method
import kotlin.jvm.internal.AFwS140S0000000_19_I1
import kotlin.jvm.internal.AwS216S0000000_38_I1
import kotlin.math.max
import kotlin.math.min

class LandscapeCanvasAdjuster(
    val container: ViewGroup
) : CanvasSqueezable {

    companion object {
        val surfaceInsetMethod: Lazy<Method?> = lazy(AFwS140S0000000_19_I1.`get$arr$`(156))

        fun applySurfaceInset(surface: SurfaceView, insetPx: Int) {
            val method = surfaceInsetMethod.value ?: return
            runCatching {
                ReflectInvoker.invoke(method, surface, arrayOf<Any?>(insetPx.toFloat()),
                    CallSiteInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJptw8h0j/jU/V/IiRwi7tdDXyIW02f0tF9a7vJ6jzhIcKjUwrS3omD18z3y3+btUUWpDW5CrcSSK0zGBZGz/AAwD0FzWUUQSKfgA/LnwGz3/1Zn49ZO0DEu64p8Ik6VAtFkkBJd/UBr5elY00EgcTWNa67zJrE=",
                        null))
            }
        }
    }

    var targetInset: Int = 0
    var appliedInset: Int = 0
    var insetActive: Boolean = false
    var animator: ValueAnimator? = null
    var callback: LandscapeCallback? = null
    var lastInput: Int = 0
    var lastAnimated: Boolean = false
    var canvasParams: CanvasParams = CanvasParams(0)

    val landBugfixEnabled: Boolean = GameLandscapeExperienceConfigSetting.isLandBugfixExp()

    val originalHeight: Int = container.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
    var state: LayoutMode = LayoutMode.RESET
    val paddingCalculator = PaddingCalculator(container)
    val squeezeOutline = SqueezeOutlineProvider(this)
    val overlayDrawable = OverlayDrawable(AwS216S0000000_38_I1(this, 0))
    val layoutChangeListener = LayoutChangeListener(this, 3)
    val hierarchyListener = SurfaceHierarchyListener(this)

    init {
        container.outlineProvider = squeezeOutline
        val childCount = container.childCount
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            if (child != null) {
                applyToSurface(child)
            }
        }
        container.setOnHierarchyChangeListener(hierarchyListener)
        container.overlay.add(overlayDrawable)
        overlayDrawable.setBounds(0, 0, container.width, container.height)
        container.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun applyLayoutMode(requestedPaddingDp: Int, animated: Boolean, immediate: Boolean): LayoutMode {
        if (InteractFlags.isActive(ContextUtils.findActivity(container.getContext()))) {
            return state
        }

        lastInput = requestedPaddingDp
        lastAnimated = animated

        val layoutParams = container.getLayoutParams()
        if (!(layoutParams is ViewGroup.MarginLayoutParams)) {
            state = LayoutMode.RESET
            return state
        }

        // In landscape, balance the horizontal paddings of the ancestors up to the content view
        val calculator = paddingCalculator
        val insets: Pair<Int, Int>
        if (!calculator.enabled) {
            insets = Pair(0, 0)
        } else {
            val resources: Resources? = calculator.view.resources
            val configuration: Configuration? = resources?.configuration
            if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val paddings = calculator.paddings
                paddings[0] = 0
                paddings[1] = 0
                var view = calculator.view.parent as? View
                while (view != null && view.id != android.R.id.content) {
                    if (view is ViewGroup) {
                        paddings[0] += view.paddingLeft
                        paddings[1] += view.paddingRight
                    }
                    view = view.parent as? View
                }
                val paddingLeft = paddings[0]
                val paddingRight = paddings[1]
                val startExtra = max(0, paddingRight - paddingLeft)
                val endExtra = max(0, paddingLeft - paddingRight)
                insets = if (calculator.view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    Pair(endExtra, startExtra)
                } else {
                    Pair(startExtra, endExtra)
                }
            } else {
                insets = Pair(0, 0)
            }
        }
        val insetLeft = insets.first
        val insetRight = insets.second

        if (!animated) {
            this.insetActive = false
            animateLayoutParams(layoutParams, insetLeft, insetRight, originalHeight, immediate)
            state = LayoutMode.RESET
            return state
        }

        var dimension = canvasParams.gap
        if (dimension == -1) dimension = ResourceUtils.dp2Px(16.0f).toInt()
        var safeMargin = canvasParams.startMargin
        if (safeMargin == -1) {
            safeMargin = (ResourceUtils.dp2Px(32.0f).toInt() - ResourceUtils.getStatusBarHeight()).coerceAtLeast(0)
        }
        var minButtonWidth = canvasParams.minWidth
        if (minButtonWidth == -1) minButtonWidth = ResourceUtils.dp2Px(220.0f).toInt()
        var minButtonHeight = canvasParams.minHeight
        if (minButtonHeight == -1) minButtonHeight = 0

        val screenWidth = max(ResourceUtils.getScreenWidth(), ResourceUtils.getScreenHeight())
        val screenHeight = min(ResourceUtils.getScreenWidth(), ResourceUtils.getScreenHeight())
        val parentView = container.getParent()
        val containerWidth = if (parentView is View && parentView.width > 0) parentView.width else screenWidth

        val availableTextWidth = containerWidth - (dimension + safeMargin + requestedPaddingDp)
        val minLimit = if (canvasParams.maxWidth == -1) availableTextWidth else minOf(canvasParams.maxWidth, availableTextWidth)

        if (minLimit < minButtonWidth) {
            this.insetActive = false
            animateLayoutParams(layoutParams, insetLeft, insetRight, originalHeight, immediate)
            state = LayoutMode.OVERLAY_FALLBACK
            return state
        }

        var buttonHeight = minButtonHeight
        if (canvasParams.maxHeight == -1) {
            buttonHeight = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            val targetHeight2 = minOf(canvasParams.maxHeight, screenHeight)
            if (targetHeight2 >= minButtonHeight) {
                buttonHeight = targetHeight2
            }
        }

        val targetLeft = safeMargin
        val targetRight = (containerWidth - minLimit - safeMargin).coerceAtLeast(0)

        this.insetActive = true
        animateLayoutParams(layoutParams, targetLeft, targetRight, buttonHeight, immediate)
        state = LayoutMode.RESIZED
        return state
    }

    override fun setCanvasParams(params: CanvasParams) {
        this.canvasParams = params
        if (lastAnimated) {
            applyLayoutMode(lastInput, true, false)
        }
    }

    fun applyToSurface(child: View?) {
        if (!(child is SurfaceView)) {
            return
        }
        child.outlineProvider = squeezeOutline
        child.clipToOutline = appliedInset > 0
        child.invalidateOutline()
        applySurfaceInset(child, appliedInset)
    }

    fun updateOutline(forceInvalidate: Boolean) {
        val layoutParams = container.layoutParams as? ViewGroup.MarginLayoutParams
        val paddingApplied = if (landBugfixEnabled) insetActive else (layoutParams != null && (layoutParams.marginStart > 0 || layoutParams.marginEnd > 0))
        val newInset = if (paddingApplied) targetInset else 0

        if (!forceInvalidate && appliedInset == newInset) {
            return
        }

        val oldInset = appliedInset
        appliedInset = newInset

        val clipEnabled = newInset > 0

        container.outlineProvider = squeezeOutline
        container.clipToOutline = clipEnabled
        container.invalidateOutline()

        val appliedTo = StringBuilder()

        val childCount = container.childCount
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            if (child == null) {
                continue
            }

            if (appliedTo.length > 0) {
                appliedTo.append(',')
            }
            appliedTo.append(child.javaClass.simpleName)

            if (child is SurfaceView) {
                child.outlineProvider = squeezeOutline
                child.clipToOutline = clipEnabled
                child.invalidateOutline()
                applySurfaceInset(child, newInset)
                appliedTo.append("(surface)")
            }
        }

        if (forceInvalidate || (oldInset == 0 && newInset > 0)) {
            // Re-add the overlay so it is drawn above the children
            container.overlay.remove(overlayDrawable)
            container.overlay.add(overlayDrawable)
            overlayDrawable.setBounds(0, 0, container.width, container.height)
        }
        val overlay = overlayDrawable
        val targetRadius = newInset.toFloat()
        if (overlay.cornerRadius != targetRadius) {
            overlay.cornerRadius = targetRadius
            overlay.lastFrameTime = 0L
            overlay.invalidateSelf()
        }
        overlayDrawable.invalidateSelf()
        container.invalidate()
    }

    fun applyLayoutParams(params: ViewGroup.MarginLayoutParams, startMargin: Int, endMargin: Int, height: Int) {
        var changed = false
        if (params.marginStart != startMargin) {
            params.marginStart = startMargin
            changed = true
        }
        if (params.marginEnd != endMargin) {
            params.marginEnd = endMargin
            changed = true
        }
        if (params.height != height) {
            params.height = height
        } else if (!changed) {
            return
        }

        try {
            LayoutParamsHook.setLayoutParams(params, container)
            updateOutline(false)
        } catch (t: Throwable) {
            LiveLogger.e("LandscapeCanvasAdjuster",
                StringBuilderPool.release(StringBuilderPool.acquire().append("FUNC#2 ").append("applyLayout").append(" failed: ").append(t)))
            return
        }
        val callback = callback
        if (callback != null) {
            val liveFragment: LivePlayFragment = (callback as LivePlayFragmentCallback).fragment
            val sizeEvent = VideoSizeEvent()
            sizeEvent.state = LandscapeCommentState.get()
            liveFragment.onVideoSizeChanged(sizeEvent)
            liveFragment.updateDefinitionToolbarInset()
        }
    }

    fun release() {
        animator?.isRunning
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null

        container.overlay.remove(overlayDrawable)
        container.removeOnLayoutChangeListener(layoutChangeListener)
        container.setOnHierarchyChangeListener(null)
        container.outlineProvider = ViewOutlineProvider.BACKGROUND
        container.clipToOutline = false

        val childCount = container.childCount
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            if (child == null) {
                continue
            }
            if (child is SurfaceView) {
                child.outlineProvider = ViewOutlineProvider.BACKGROUND
                child.clipToOutline = false
                applySurfaceInset(child, 0)
            }
        }
    }

    fun reapplyLayout() {
        applyLayoutMode(lastInput, lastAnimated, false)
        updateOutline(true)
    }

    fun setTargetInset(inset: Int) {
        val newInset = inset.coerceAtLeast(0)
        if (targetInset == newInset) {
            return
        }
        targetInset = newInset
        updateOutline(false)
    }

    fun animateLayoutParams(params: ViewGroup.MarginLayoutParams, startMargin: Int, endMargin: Int, height: Int, immediate: Boolean) {
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null

        if (!immediate) {
            applyLayoutParams(params, startMargin, endMargin, height)
            return
        }

        val startStart = params.marginStart
        val startEnd = params.marginEnd
        val startHeight = params.height

        val newAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200L)
        newAnimator.addUpdateListener(PaddingUpdateListener(this, startStart, startMargin, startEnd, endMargin, height, startHeight, params))
        newAnimator.addListener(PaddingEndListener(this, params, startMargin, endMargin, height))
        newAnimator.start()
        animator = newAnimator
    }
}
