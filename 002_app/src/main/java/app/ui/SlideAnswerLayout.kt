/*
 * A LinearLayout that inflates two icons, each sized to the screen width, and slides both icons
 * one screen width together. The slide direction follows the layout direction. The start icon
 * fades out while an optional result view fades in. Screen width and RTL are computed lazily from
 * the context on first read. The companion extension captures a bitmap of a RecyclerView, waiting
 * for layout when needed.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import merged.PairCaptureLayoutListener
import merged.SingleCaptureAnimatorListener
import online.lihon.tiktok.R
import java.util.ArrayList

class SlideAnswerLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Computed once on first access; the getter casts the value to Number.
     */
    private val screenWidthLazy: Lazy<*> = lazy(AwS529S0100000_26_I1(context, 1534))

    private val rtlLazy: Lazy<*> = lazy(AwS526S0100000_23_I1(context, 1641))

    private val screenWidth: Int
        get() = (screenWidthLazy.value as Number).toInt()

    private val rtl: Boolean
        get() = rtlLazy.value as Boolean

    var slideEnabled = true

    private val startIcon: TuxIconView

    private val endIcon: TuxIconView

    init {
        val view = inflate(context, R.layout.fza, this)

        // Scrolling is disabled on the inner view, which is found by id yae.
        view.findViewById<ChatCallback2>(R.id.yae).setScrollable(false)

        startIcon = view.findViewById(R.id.yaa)
        // The width is set before the first layout pass, and is skipped if layoutParams is null.
        startIcon.layoutParams?.width = screenWidth

        endIcon = view.findViewById(R.id.yac)
        endIcon.layoutParams?.width = screenWidth
    }

    /**
     * 把几个 View 的位移与透明度动画放在一个 AnimatorSet 里同时播放。
     */
    fun animateSlide(
        resultView: View?,
        duration: Long,
        onCancel: () -> Unit,
        onFinish: () -> Unit
    ) {
        // With a width of 1080, LTR moves the icons by -1080 and RTL moves them by +1080.
        val offsetX = if (rtl) screenWidth else -screenWidth
        val anims = ArrayList<Animator>()
        anims.add(
            ObjectAnimator.ofFloat(startIcon, View.TRANSLATION_X, offsetX.toFloat())
        )
        anims.add(ObjectAnimator.ofFloat(startIcon, View.ALPHA, 1F, 0F))
        anims.add(ObjectAnimator.ofFloat(endIcon, View.TRANSLATION_X, offsetX.toFloat()))
        resultView?.let { view ->
            anims.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F))
        }
        val set = AnimatorSet()
        // The 50 ms start delay adds to the duration before the callbacks can run.
        set.startDelay = 50
        set.duration = duration
        set.interpolator = EaseInterpolator2()
        set.playTogether(anims)

        set.addListener(SingleCaptureAnimatorListener(onCancel, 5))

        set.addListener(SingleCaptureAnimatorListener(onFinish, 4))

        set.start()
    }

    companion object {

        @JvmStatic
        fun RecyclerView?.captureWhenLaidOut(
            callback: (Bitmap?) -> Unit
        ) {
            // A null receiver returns without ever invoking the callback.
            val item  = this ?: return

            // 如果未完成布局，先挂布局监听
            if (!item.isLaidOut || item.isLayoutRequested) {
                item.addOnLayoutChangeListener(PairCaptureLayoutListener(item, callback, 9))
                return
            }

            // A capture failure turns into null, so the callback must accept a null bitmap.
            val bmp = try {
                ViewBitmapCapture.capture(item)
            } catch (e: Exception) {
                null
            }
            callback.invoke(bmp)
        }
    }
}
