/*
 * Draws a small status dot with an outline ring, and shows it only while the preview network-speed
 * setting is on, the bound live mode counts as live, the ring state is not DEFAULT and the manual
 * speed-test setting is off. updateVisibility applies that rule, then starts or cancels a pulsing
 * animator for the TESTING state and redraws. onDraw picks the radius and the colours from
 * ringState. setFragment subscribes once to three data channels and a lifecycle observer, whose
 * callbacks feed this view.
 */
package app.ui

import lambdas.PulseUpdateListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.broadcast.OpenProbeForKeyUserChannel
import com.bytedance.android.livesdk.broadcast.VideoPreScheduleStatusChannel
import com.bytedance.android.livesdk.broadcast.preview.util.PreviewRingViewSetFragmentObserver
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewManualSpeedTestSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewNetworkSpeedSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

class LoadingState26(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    @JvmField
    var ringState = RingState.DEFAULT
    @JvmField
    val paint = Paint()
    @JvmField
    var liveMode: LiveMode? = null
    @JvmField
    var progress = 0f
    @JvmField
    var animator: ValueAnimator? = null
    @JvmField
    var fragmentBound = false
    @JvmField
    var enabled = false

    init {
        paint.isAntiAlias = true
        // The setting is read once, at construction, so while it is off updateVisibility returns
        // at once and the view keeps its inflated visibility.
        enabled = LivePreviewNetworkSpeedSetting.enable()
    }

    fun updateVisibility() {
        if (!enabled) return

        val isLiveMode = Booleans.isTrue(liveMode?.let { LiveModeHelper.isLive(it) })
        val newVisibility = if (
            isLiveMode &&
            ringState != RingState.DEFAULT &&
            !LivePreviewManualSpeedTestSetting.enabled()
        ) VISIBLE else INVISIBLE

        // The old value is kept before assigning so the helper can animate between the two states,
        // for example INVISIBLE to VISIBLE.
        val oldVisibility = visibility
        visibility = newVisibility
        ViewAnimator2.animateVisibility(oldVisibility, newVisibility, this)

        // The pulse runs only for a live mode in TESTING, so it can run even when the manual
        // speed-test setting keeps the dot invisible.
        if (Booleans.isTrue(liveMode?.let { LiveModeHelper.isLive(it) }) &&
            ringState == RingState.TESTING
        ) {
            // The animator is built once and reused, so later calls only start or cancel it.
            if (animator == null) {
                // It starts at 2.5, the same radius onDraw uses when not testing, and with REVERSE
                // plus INFINITE it swings 2.5 to 1.5 to 2.5, 500 ms each way.
                val anim = ValueAnimator.ofFloat(2.5f, 1.5f)
                anim.duration = 500
                anim.repeatMode = ValueAnimator.REVERSE
                anim.repeatCount = ValueAnimator.INFINITE
                anim.addUpdateListener(PulseUpdateListener(this, 10))
                anim.interpolator = AccelerateDecelerateInterpolator()
                animator = anim
            }
            animator?.start()
        } else {
            animator?.cancel()
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = (width / 2).toFloat()
        // The vertical centre reuses half the width, so the dot is centred only if the view is
        // square.
        val cy = cx
        // Radii are in dp and are converted by toPixels when drawing; in TESTING the radius
        // follows progress instead of the fixed 2.5.
        val radius = if (ringState == RingState.TESTING) progress else 2.5f
        val colorRes = if (ringState == RingState.BAD_CONNECTION) R.color.a1u else R.color.a5m
        val color = ResourceUtils.getColor(colorRes)

        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawCircle(cx, cy, ResourceUtils.toPixels(radius).toInt().toFloat(), paint)

        val strokeColor = ResourceUtils.getColor(
            if (ringState == RingState.BAD_CONNECTION) R.color.a1v else R.color.a5n
        )

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ResourceUtils.toPixels(1f).toInt().toFloat()
        paint.color = strokeColor
        // The ring radius is 0.5 larger than the fill, so the stroke sits just outside the dot.
        canvas.drawCircle(cx, cy, ResourceUtils.toPixels(radius + 0.5f).toInt().toFloat(), paint)

        super.onDraw(canvas)
    }

    fun setFragment(fragment: Fragment?) {
        // The flag is set before the null-safe calls, so even a call with a null fragment uses up
        // the one-time binding.
        if (fragmentBound) return
        fragmentBound = true

        ChannelHelper.getDataChannel(fragment)?.x53(
            fragment,
            OpenProbeForKeyUserChannel::class.java,
            AwS572S0100000_38_I1(this, 36)
        )

        ChannelHelper.getDataChannel(fragment)?.let { channel: DataChannel ->
            channel.x53(fragment, VideoPreScheduleStatusChannel::class.java,
                AwS572S0100000_38_I1(this, 37))
            channel.x53(fragment, LiveModeChannel::class.java,
                AwS572S0100000_38_I1(this, 38))
        }

        fragment?.lifecycle?.addObserver(PreviewRingViewSetFragmentObserver(this))
    }
}
