package app.ui

import Y.ViewPostRunnable
import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.livesetting.performance.LiveTopTabSwitch
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.math.abs
import online.lihon.tiktok.R

class LiveTabContainer : ConstraintLayout {

    val touchSlop: Int

    var closeSkyLight: (() -> Unit)? = null

    var downX: Float = 0f
    var downY: Float = 0f
    var isDragging: Boolean = false
    var isVerticalSwipe: Boolean = false

    val isRtl: Boolean

    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        val cfg = ViewConfiguration.get(context)
        touchSlop = cfg.scaledTouchSlop
        isRtl = ResourceUtils.isRtlLayout()
        HandlerHook.viewPost(this, ViewPostRunnable(this, 118))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger13.logInfo("LiveTabContainer", "onConfigurationChanged")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!LiveTopTabSwitch.slideOpt()) {
            return super.onInterceptTouchEvent(ev)
        }
        val tabLayout = findViewById<PageChangeListener3>(R.id.nx6)
        val motion = ev ?: return super.onInterceptTouchEvent(ev)
        val action = motion.action
        return if (action != null) {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = motion.rawX
                    downY = motion.rawY
                    isDragging = false
                    isVerticalSwipe = false
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    val onMic = HangoutMicGuard.isOnMic()
                    if (onMic && !HangoutMicGuard.guardBypassed) {
                        if (tabLayout != null && tabLayout.selectedTabPosition == 1) {
                            val dx = motion.rawX - downX
                            val dy = motion.rawY - downY
                            if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                                isDragging = true
                                isVerticalSwipe = abs(dy) > abs(dx)
                            }
                            // A long horizontal swipe while on mic asks for confirmation first
                            if (isDragging && !isVerticalSwipe) {
                                val swipeX = if (isRtl) -dx else dx
                                if (abs(swipeX) > touchSlop * 3) {
                                    HangoutMicGuard.showConfirmDialog(
                                        context,
                                        AwS531S0100000_28_I1(tabLayout, 824),
                                        AFwS152S0000000_28_I1.`get$arr$`(302)
                                    )
                                    return true
                                }
                            }
                            return super.onInterceptTouchEvent(ev)
                        }
                    }
                    super.onInterceptTouchEvent(ev)
                }
                else -> super.onInterceptTouchEvent(ev)
            }
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
