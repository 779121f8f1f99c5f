/*
 * Displays a share toast over the activity content: a shared image that flies in from an anchor
 * point beside a text bubble, then fades away. The constructor inflates the layout and applies the
 * toast's colors, title and image. Show adds the view to the content root and, once posted, starts
 * the image at the anchor offset with the container shrunk, animating both back over 300 ms. It
 * then swaps the background layer for the container layer. Five seconds after that post runs,
 * fadeOut fades the current layer, and hide removes the view and tells the listener which layer
 * was showing.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.touchpoint.api.model.FeedToast
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class ShareToastView(
    context: Context,
    val toast: FeedToast,
    val sizePair: Pair<Int, Int>,
    val anchorLocation: IntArray,
    drawable: Drawable,
    dismissListener: ShareToastDismissCallback?
) : FrameLayout(context, null, 0) {
    private var expectScaleXCache: Float? = null
    private var transXCache: Int? = null
    private var transYCache: Int? = null
    private var expectScaleYCache: Float? = null
    private var tivClose: TuxIconView? = null
    private var clShareContainer: ConstraintLayout? = null
    private var rivShareIv: RoundCornerLayout? = null
    private var flToastContainer: FrameLayout? = null
    private var flToastBg: FrameLayout? = null
    private var ttvContent: TuxTextView? = null
    private var tivPlusShareIcon: TuxIconView? = null
    /**
     * Becomes true when the scale-in animation ends. It picks the layer that fadeOut animates and
     * is passed to the dismiss listener.
     */
    private var useContainer = false
    private val lazyMode = FeatureFlags.flagValue
    val dismissListener: ToastDismissCallback? = dismissListener
    /**
     * Resolves the content root once, and is null for example when the context is not an Activity.
     */
    private val parentLazy = lazyValue {
        (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)
    }
    /**
     * Filled with the image's screen position inside the post in show, and the offsets are
     * computed from it.
     */
    private val viewLocation = IntArray(2)

    // The lazy holders are only created for negative flag values
    private val transXLazy = if (lazyMode < 0) lazyValue { anchorLocation[0] - viewLocation[0] } else null
    private val transYLazy = if (lazyMode < 0) lazyValue { anchorLocation[1] - viewLocation[1] } else null
    private val expectScaleXLazy = if (lazyMode < 0) lazyValue { UnitUtils.dp2px(53) / sizePair.first } else null
    private val expectScaleYLazy = if (lazyMode < 0) lazyValue { UnitUtils.dp2px(53) / sizePair.second } else null

    init {
        ViewProxy.inflate(ViewProxy.layoutInflaterFrom(context), R.layout.bbb, this, true)
        ViewProxy.setOnClickListener(tivCloseFromXml, View.OnClickListener {
            hide()
        })
        val backgroundColor = toast.backgroundColor
        // The rounded background is applied only when the toast supplies a color.
        if (backgroundColor != null) {
            val toastBg: View = flToastBgFromXml
            val builder = ShapeDrawableBuilder()
            builder.cornerRadius = context.resources.getDimension(R.dimen.az)
            builder.solidColor = ColorProtector.parseColor(backgroundColor)
            toastBg.background = builder.build(context)
        }
        ttvContentFromXml.text = toast.title.text
        val color = toast.title.color
        // The title keeps the layout's color unless the toast's color is non-null and passes the
        // validity check.
        if (ColorStrings.isValid(color) && color != null) {
            ttvContentFromXml.setTextColor(ColorProtector.parseColor(color))
        }
        tivPlusShareIconFromXml.setImageDrawable(ShareIconProvider.instance.getShareIcon(context))
        val layoutParams = rivShareIvFromXml.layoutParams
        layoutParams.height = sizePair.first
        layoutParams.width = sizePair.second
        ViewProxy.setLayoutParams(rivShareIvFromXml, layoutParams)
        rivShareIvFromXml.setImageDrawable(drawable)
    }

    /**
     * Fades the visible layer from opacity 1 to 0, linearly over 150 ms, and calls hide when the
     * animation ends.
     */
    fun fadeOut() {
        val target = if (useContainer) flToastContainerFromXml else flToastBgFromXml
        val onEnd = { hide() }
        runAction {}
        ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 150L
            addUpdateListener {
                target.alpha = animatedValue as Float
            }
            doOnEnd {
                onEnd()
            }
            start()
        }
    }

    /**
     * Hides and detaches the view. It reports the visibility change before removal and notifies
     * the listener last with the layer that was showing.
     */
    fun hide() {
        val prev = visibility
        visibility = View.GONE
        VisibilityTracker.onVisibilityChanged(prev, View.GONE, this)
        val parent = parentView
        if (parent != null) {
            ViewProxy.removeView(this, parent)
        }
        dismissListener?.onDismiss(useContainer)
    }

    fun show() {
        // Does nothing when there is no content root to attach to.
        if (parentView == null) {
            return
        }
        val prev = visibility
        visibility = View.VISIBLE
        VisibilityTracker.onVisibilityChanged(prev, View.VISIBLE, this)
        parentView?.addView(this)
        // The work is posted so it runs after addView. The location must be taken before transX,
        // transY and the scales are first read, because each keeps the first value it computes.
        HandlerHook.viewPost(clShareContainerFromXml, Runnable {
            rivShareIvFromXml.getLocationOnScreen(viewLocation)
            clShareContainerFromXml.scaleX = expectScaleX
            clShareContainerFromXml.scaleY = expectScaleY
            rivShareIvFromXml.translationX = transX.toFloat()
            rivShareIvFromXml.translationY = transY.toFloat()
            // Image and container both animate back to their natural place and size over 300 ms.
            rivShareIvFromXml.animate().translationX(0f).translationY(0f).setDuration(300L).start()
            clShareContainerFromXml.animate().scaleX(1f).scaleY(1f).setDuration(300L).withEndAction {
                useContainer = true
                flToastBgFromXml.visibility = View.GONE
                flToastContainerFromXml.visibility = View.VISIBLE
            }.start()
            // The fade timer starts when this post runs, independently of the 300 ms animation.
            flToastContainerFromXml.postDelayed({ fadeOut() }, 5000L)
        })
    }

    private val parentView: ViewGroup? by parentLazy

    /**
     * Horizontal offset from the image to the anchor. For example, an anchor x of 900 and an image
     * x of 300 give 600, so the image starts 600 px to the right and slides back.
     */
    val transX: Int
        get() {
            if (lazyMode < 0) {
                return transXLazy!!.value
            }
            // For a non-negative flag the value is computed on first read and cached in
            // transXCache, and the lazy path likewise keeps its first value.
            var value = transXCache
            if (value == null) {
                value = anchorLocation[0] - viewLocation[0]
                transXCache = value
            }
            return value
        }

    val transY: Int
        get() {
            if (lazyMode < 0) {
                return transYLazy!!.value
            }
            var value = transYCache
            if (value == null) {
                value = anchorLocation[1] - viewLocation[1]
                transYCache = value
            }
            return value
        }

    /**
     * Scale at which the container starts, relating 53 dp to the first size. For example, 159 px
     * for 53 dp over a first size of 318 gives 0.5.
     */
    val expectScaleX: Float
        get() {
            if (lazyMode < 0) {
                return expectScaleXLazy!!.value
            }
            var scale = expectScaleXCache
            if (scale == null) {
                scale = UnitUtils.dp2px(53) / sizePair.first
                expectScaleXCache = scale
            }
            return scale
        }

    val expectScaleY: Float
        get() {
            if (lazyMode < 0) {
                return expectScaleYLazy!!.value
            }
            var scale = expectScaleYCache
            if (scale == null) {
                scale = UnitUtils.dp2px(53) / sizePair.second
                expectScaleYCache = scale
            }
            return scale
        }

    /**
     * Each view accessor looks the view up on first read and caches it, and the setter replaces
     * the cached view.
     */
    var clShareContainerFromXml: ConstraintLayout
        get() = clShareContainer ?: findViewById<ConstraintLayout>(R.id.e7_).also {
            clShareContainer = it
        }
        set(value) {
            clShareContainer = value
        }

    var flToastBgFromXml: FrameLayout
        get() = flToastBg ?: findViewById<FrameLayout>(R.id.iro).also {
            flToastBg = it
        }
        set(value) {
            flToastBg = value
        }

    var flToastContainerFromXml: FrameLayout
        get() = flToastContainer ?: findViewById<FrameLayout>(R.id.irp).also {
            flToastContainer = it
        }
        set(value) {
            flToastContainer = value
        }

    var rivShareIvFromXml: RoundCornerLayout
        get() = rivShareIv ?: findViewById<RoundCornerLayout>(R.id.uqe).also {
            rivShareIv = it
        }
        set(value) {
            rivShareIv = value
        }

    var tivCloseFromXml: TuxIconView
        get() = tivClose ?: findViewById<TuxIconView>(R.id.zaf).also {
            tivClose = it
        }
        set(value) {
            tivClose = value
        }

    var ttvContentFromXml: TuxTextView
        get() = ttvContent ?: findViewById<TuxTextView>(R.id.ttv_content).also {
            ttvContent = it
        }
        set(value) {
            ttvContent = value
        }

    var tivPlusShareIconFromXml: TuxIconView
        get() = tivPlusShareIcon ?: findViewById<TuxIconView>(R.id.zak).also {
            tivPlusShareIcon = it
        }
        set(value) {
            tivPlusShareIcon = value
        }

    companion object {
        /**
         * Invokes the given function at once on the calling thread and discards its result.
         */
        @JvmStatic
        fun runAction(function: Function0<*>) {
            function.invoke()
        }
    }
}
