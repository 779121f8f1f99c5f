/*
 * Sets up the header of a share panel: a close icon sized in dp, a title chosen by whether a batch
 * share config exists, a click target and keyboard monitoring. All work happens in onViewCreated,
 * which stores the root view and looks up each child by id, skipping any that is missing. The
 * batch flag is computed at most once, through a LazyFactory value when PanelExperiment.value is
 * negative or through hasBatchCache otherwise.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callbacks.ViewClickListener
import app.listeners.StoryDmClickListener
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor
import online.lihon.tiktok.R

class PanelHeaderFragment(ke: ChatParams) : BaseSharePanelComponent(ke) {

    /**
     * Nullable so that "not yet computed" differs from a cached false.
     */
    var hasBatchCache: Boolean? = null
    var closeIcon: TuxIconView? = null
    var titleView: TuxTextView? = null

    val featureFlag: Int = PanelExperiment.value

    /**
     * Created only for a negative featureFlag; the !! below relies on the same test.
     */
    val hasBatchLazy: LazyValue<Boolean>? =
        if (featureFlag < 0) LazyFactory.create {
            getParams().batchShareConfig != null
        } else null

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        rootView = view
        closeIcon = view?.findViewById(R.id.pau)
        closeIcon?.let {
            // With 10dp of padding on each side around a 24dp icon, 10 + 24 + 10 = 44, which
            // matches the 44dp by 44dp size set next.
            val dimenPx = DimenUtils.roundPx(DpConverter.dpToPx(10))
            it.setPadding(dimenPx, dimenPx, dimenPx, dimenPx)
            val dimenPx2 = DimenUtils.roundPx(DpConverter.dpToPx(44))
            val dimenPx3 = DimenUtils.roundPx(DpConverter.dpToPx(44))
            StringResolver3.setSize(dimenPx2, dimenPx3, it)
            val iconWidthPx = DimenUtils.roundPx(DpConverter.dpToPx(24))
            it.setIconWidth(iconWidthPx)
            val iconHeightPx = DimenUtils.roundPx(DpConverter.dpToPx(24))
            it.setIconHeight(iconHeightPx)
            // Of the margins passed to RtlUtils.updateMargins, only this 4dp value is non-null.
            val endMarginPx = DimenUtils.roundPx(DpConverter.dpToPx(4))
            val left: Int? = null
            val left2: Int? = null
            val top: Int? = null
            RtlUtils.updateMargins(it, left2, top, endMarginPx, left, false, 27)
        }
        val view2: View? = closeIcon
        if (view2 != null) {
            // The close icon gets a click listener only when the view was found.
            ViewUtils.attachClickListener(view2, ViewClickListener(this, 109))
        }
        val view3: TuxIconView? = closeIcon
        if (view3 != null) {
            val ctx: Context? = getContext()
            // The content description stays null when no context is available.
            view3.contentDescription = ctx?.getString(R.string.mvp)
        }
        titleView = rootView?.findViewById(R.id.title)
        val isEnabled: Boolean
        if (featureFlag < 0) {
            isEnabled = hasBatchLazy!!.getValue()
        } else {
            var cached = hasBatchCache
            if (cached == null) {
                cached = getParams().batchShareConfig != null
                hasBatchCache = cached
            }
            isEnabled = cached
        }
        // Without a batch config the title uses string mv7; with one, the config's panelTitle is
        // shown as is.
        if (!isEnabled) {
            val view4: TuxTextView? = titleView
            if (view4 != null) {
                StringResolver6.setText(R.string.mv7, view4)
            }
        } else {
            val textView: TextView? = titleView
            if (textView != null) {
                textView.text = getParams().batchShareConfig?.panelTitle
            }
        }
        rootView?.let { container ->
            container.findViewById<View>(R.id.okh)?.let {
                ViewUtils.bindClickListener(StoryDmClickListener(this, 2), it)
            }
        }
        rootView?.let { container ->
            container.findViewById<View>(R.id.zlx)?.let {
                // A new KeyboardState and callback are made on each onViewCreated, and the monitor
                // is tied to the host fragment.
                val state = KeyboardState()
                val callback = KeyboardCallback2(state, this)
                val fragment: Fragment = getFragment()
                KeyBoardMonitor(fragment).monitor(it, callback)
            }
        }
    }
}
