/*
 * Base FrameLayout for an ad download button, in which subclasses supply the layout id and the
 * label visibility. setDownloadIdleUI inflates the layout and caches its child views on the first
 * call only, then moves the button to the idle style. Computed properties derive the button text,
 * background color and display timing from mAwemeRawAd and currentStyle on each read. Detaching
 * from the window clears animations and posted callbacks.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import online.lihon.tiktok.R
import kotlin.math.max

abstract class DownloadButtonView : FrameLayout, DownloadButtonContract {
    open var contentView: View? = null
    open var percentView: TextView? = null
    open var titleView: TextView? = null
    open var progressBar: View? = null
    open var progressLabel: View? = null
    internal var arrow: ImageView? = null
    /**
     * Guards one-time inflation, so later setDownloadIdleUI calls reuse the cached views.
     */
    var initialized: Boolean = false
    /**
     * Returned by backGroundColor when the view's background is not a ColorDrawable.
     */
    var defaultBackgroundColor: Int = 0
        internal set
    var currentStyle: DownloadStatus? = null
    internal var mAweme: Aweme? = null
    internal var mAwemeRawAd: AwemeRawAd? = null
    /**
     * Keeps the constructor context for theme color lookups.
     */
    val hostContext: Context

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        hostContext = context
    }

    private val buttonText: String
        get() {
            // A null or empty buttonText switches to a string resource chosen by ad type. An
            // unknown type gives "", and the trailing elvis turns any null into "".
            return if (mAwemeRawAd?.buttonText?.ifEmpty { null } == null) {
                when (mAwemeRawAd?.type) {
                    "web", "app", "counsel" -> context.getString(2131824939)
                    "phone" -> context.getString(2131824908)
                    "form" -> context.getString(2131824893)
                    "coupon" -> context.getString(2131824886)
                    "redpacket" -> context.getString(2131824912)
                    else -> ""
                }
            } else {
                mAwemeRawAd?.buttonText
            } ?: ""
        }

    val bgColor: Int
        get() {
            // A null or empty learnMoreBgColor uses the themed attribute color, and otherwise the
            // ad's color string is parsed.
            return if (mAwemeRawAd?.learnMoreBgColor.isNullOrEmpty()) {
                ThemeUtils.getColor(R.attr.a0r, hostContext)
            } else {
                ColorProtector.parseColor(mAwemeRawAd?.learnMoreBgColor)
            }
        }

    private val colorChangeSeconds: Long
        get() {
            // Only animationType 3 takes the larger of the two delays, in milliseconds. For
            // example, showButtonSeconds 2 and showButtonColorSeconds 5 outside download mode give
            // max(2000, 5000) = 5000.
            return if (mAwemeRawAd?.animationType != 3) {
                showSeconds
            } else {
                max(showSeconds, (mAwemeRawAd?.showButtonColorSeconds ?: 0) * 1000L)
            }
        }

    private val inDownloadMode: Boolean
        get() {
            // True when currentStyle is DOWNLOADING, INSTALL or INSTALLED.
            return indexOf(currentStyle, arrayOf(DownloadStatus.DOWNLOADING, DownloadStatus.INSTALL, DownloadStatus.INSTALLED)) >= 0
        }
    private val showSeconds: Long
        get() {
            // In download mode the delay is 0. Otherwise showButtonSeconds is converted to
            // milliseconds, with null counting as 0.
            return if (inDownloadMode) 0L else (mAwemeRawAd?.showButtonSeconds ?: 0) * 1000L
        }

    internal abstract val layoutId: Int
    val backGroundColor: Int
        get() {
            val background: Drawable? = getBackground()
            return if (background is ColorDrawable) background.getColor() else defaultBackgroundColor
        }

    internal abstract fun setLabelVisibility(visibility: Int)

    fun setDownloadIdleUI(text: String?) {
        // Inflation and ViewTracker registration happen once per view instance.
        if (!initialized) {
            contentView = ViewUtils.inflate(getContext(), layoutId, this)
            progressBar = contentView?.findViewById(R.id.gfv)
            progressLabel = contentView?.findViewById(R.id.gfw)
            percentView = contentView?.findViewById(R.id.ocp)
            titleView = contentView?.findViewById(R.id.och)
            arrow = contentView?.findViewById(R.id.gft)
            ViewTracker.register(this)
            initialized = true
        }
        // Clears leftover animations and backgrounds from a previous style before the view enters
        // the idle state.
        resetAnimations()
        currentStyle = DownloadStatus.DOWNLOAD_IDLE
        // The value 8 matches View.GONE and 0 matches View.VISIBLE, so the progress and percent
        // views hide while the arrow shows.
        progressBar?.let { ViewUtils.setViewVisibility(8, it) }
        progressLabel?.let { ViewUtils.setViewVisibility(8, it) }
        titleView?.setTextColor(ColorResolver.resolve(R.attr.bx, hostContext))
        titleView?.setText(text)
        percentView?.let { ViewUtils.setTextVisibility(8, it) }
        arrow?.let { ViewUtils.setImageVisibility(0, it) }
    }

    public final override fun onDetachedFromWindow() {
        // Stops animations and removes callbacks posted on this view before the view is detached.
        resetAnimations()
        HandlerHook.viewRemoveCallbacks(this, null)
        HandlerHook.viewRemoveCallbacks(this, null)
        if (mAwemeRawAd?.type == "app") {
            mAwemeRawAd?.downloadUrl?.length
        }
        super.onDetachedFromWindow()
    }

    fun resetAnimations() {
        progressBar?.clearAnimation()
        progressLabel?.clearAnimation()
        progressBar?.setBackgroundDrawable(null)
        progressLabel?.setBackgroundDrawable(null)
    }
}
