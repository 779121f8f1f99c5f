/*
 * Inflates a row with a check box, a description text and a loading spinner into this frame.
 * Clicks on the whole inflated row go to one listener built from this view. onToggle holds a
 * callback that callers set.
 */
package app.ui

import Y.ACListenerS163S0100000_36_I1
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.tux.status.loading.TuxSpinner
import kotlin.jvm.internal.AwS401S0200000_36_I1
import online.lihon.tiktok.R

class LyricsLoadingView(context: Context) : FrameLayout(context, null, 0) {
    val checkBox: CheckableView2?
    val contentView: View?
    val loadingSpinner: TuxSpinner?
    var onToggle: AwS401S0200000_36_I1? = null

    init {
        contentView = ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.ik0, this, true)
        checkBox = contentView?.findViewById(R.id.ds1)
        // With the box not clickable, taps on it reach the row's click listener bound below, so
        // the row alone handles the toggle.
        checkBox?.isClickable = false
        contentView?.findViewById<TextView>(R.id.tv_desc)?.text = StringResolver11.resolve(2131837986)
        loadingSpinner = contentView?.findViewById(R.id.v_loading)
        // If inflation gives no view, no click listener is bound.
        contentView?.let { view ->
            ViewUtils.bindClickListener(ACListenerS163S0100000_36_I1(this, 270), view)
        }
    }
}
