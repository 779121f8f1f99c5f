/*
 * A base panel row with a title, a subtitle and an icon, whose layout is inflated only when the
 * view attaches to a window. Setters called while the view is detached push a call to themselves
 * into pendingSetting. On attach, the view is marked attached, layoutRes is inflated, and the
 * queue is drained in order. The subtitle is then collapsed if it is still empty. Detaching clears
 * the flag so that later setters queue again. Touch events pass through unchanged, with an extra
 * report on finger lift when an experiment is enabled.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.util.LinkedList
import java.util.Queue
import online.lihon.tiktok.R

open class AnchorPanelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = DEFAULT_STYLE
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Subclasses override this to have a different layout inflated on attach.
     */
    open val layoutRes: Int
        get() = R.layout.czp

    private val titleLazy = LazyFactory.create {
        findViewById<TextView>(R.id.bdn)
    }
    private val subTitleLazy = LazyFactory.create {
        findViewById<TextView>(R.id.bdm)
    }
    private val iconLazy = LazyFactory.create {
        findViewById<SmartImageView>(R.id.bdb)
    }
    private val titleView: TextView get() = titleLazy.value as TextView
    private val subTitleView: TextView get() = subTitleLazy.value as TextView
    val iconView: SmartImageView get() = iconLazy.value as SmartImageView

    // Setters called before the layout is inflated are queued and replayed on attach
    val pendingSetting: Queue<() -> Unit> = LinkedList()
    var attached = false

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is set before the queue is drained so that replayed setters take the attached
        // branch instead of queuing themselves again, which would keep the loop running forever.
        attached = true
        ViewUtils.inflateLayout(ViewUtils.layoutInflater(context), layoutRes, this, true)
        while (pendingSetting.peek() != null) {
            pendingSetting.poll().invoke()
        }
        // This empty check runs only once, at attach. An empty subtitle is hidden, and the title's
        // bottom is constrained to the parent with no top margin, so the title takes the space the
        // subtitle would have used.
        if (subTitleView.text.isNullOrEmpty()) {
            ViewUtils.setLabelVisibility(View.GONE, subTitleView)
            titleView.let {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.topMargin = 0
                ViewUtils.applyLayoutParams(it, params)
            }
        }
    }

    final override fun onDetachedFromWindow() {
        attached = false
        super.onDetachedFromWindow()
    }

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val result = super.dispatchTouchEvent(ev)

        // The result of normal dispatch is returned as is. The block below only reports and never
        // consumes an event.
        if (!ExperimentHelper.isEnabled() || ev == null) return result
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {

            }
            MotionEvent.ACTION_MOVE -> {

            }
            MotionEvent.ACTION_UP -> {
                // On ACTION_UP, when the anchor tag holds an AnchorBase2, the "event_enter_detail"
                // listener from EventRegistry is marked as a "click_list" click and reported
                // through the holder stored under the other tag. Nothing is reported if the
                // listener or the holder is missing.
                val HostProvider = getTag(R.id.b3_) as? TagHolder
                val anchorTag = getTag(R.id.b3k)
                if (anchorTag is AnchorBase2) {
                    val anchor = anchorTag as AnchorBase
                    val eventListener = EventRegistry.get("event_enter_detail") as EventEvent?
                    eventListener?.let {
                        it.clickType = "click_list"
                        HostProvider?.reportEvent(it, anchor)
                    }
                }
            }
            else -> {
                // nothing
            }
        }

        return result
    }

    fun setIcon(url: UrlModel?) {
        if (url == null) return
        if (!attached) {
            pendingSetting.offer {
                setIcon(url)
            }
            return
        }

        // The width is fixed at 64dp and the height follows the image ratio, with a 64dp square if
        // the division throws.
        val width = 64.0f.dpToPx(context)
        val height = try {
            (url.height * 64 / url.width).toFloat().dpToPx(context)
        } catch (e: Exception) {
            64.0f.dpToPx(context)
        }
        val layoutParams = iconView.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
        ViewUtils.updateLayoutParams(iconView, layoutParams)
        ImageLoader.load(url.toNetWorkImageModel()).apply {
            bitmapConfig = Bitmap.Config.ARGB_8888
            into(iconView)
        }.also { ViewUtils.submit(it) }
    }

    fun setIconRes(iconRes: Int) {
        if (!attached) {
            pendingSetting.offer {
                setIconRes(iconRes)
            }
            return
        }
        iconView.setImageResource(iconRes)
    }

    /**
     * Clearing the subtitle after attach leaves its row visible, because the collapse check runs
     * only on attach.
     */
    fun setSubTitle(subTitle: String?) {
        if (!attached) {
            pendingSetting.offer {
                setSubTitle(subTitle)
            }
            return
        }
        this.subTitleView.text = subTitle
    }

    fun setTitle(title: String?) {
        if (!attached) {
            pendingSetting.offer {
                setTitle(title)
            }
            return
        }
        this.titleView.text = title
    }
}
