/*
 * Compound view that shows a take-stage duration and an optional edit icon, inflated into itself
 * from R.layout.h44. Its child views are looked up lazily on first use, and the text setters do
 * nothing when the text view is missing. setEditEnabled switches the whole view between an
 * interactive state that calls the onClick property and an inert one.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import online.lihon.tiktok.R

class TakeStageDurationView : ConstraintLayout {

    private val durationTextView by LazyHolder3.lazy { this.findViewById<StyledTextView?>(R.id.ec6) }
    private val editIcon by LazyHolder3.lazy { this.findViewById<LiveIconView>(R.id.ec4) }
    var onClick: () -> Unit = {}

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defStyle = 0)

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        ViewHelper.inflate(ViewHelper.inflaterFrom(context), R.layout.h44, this, true)
    }

    fun showUnlimitedDuration() {
        val textLookup = durationTextView
        if (textLookup != null) {
            textLookup.setText(ResourceUtils.getString(2131858929))
        }
    }

    fun showDuration(durationMillis: Long) {
        val timeFmt = PerfTimer.format(durationMillis)
        val placeholderSpannedCharSequence = ResourceUtils.formatString(2131859068, timeFmt)
        val textView = durationTextView
        if (textView != null) {
            textView.setText(placeholderSpannedCharSequence)
        }
    }

    fun setEditEnabled(enabled: Boolean) {
        if (enabled) {
            setEnabled(true)
            setFocusable(true)
            setClickable(true)
            // The listener reads onClick at click time, so reassigning onClick later still takes
            // effect without calling this method again.
            ViewHelper.setClickListener(this, View.OnClickListener { onClick() })
            ViewUtils.show(editIcon)
        } else {
            setEnabled(false)
            setFocusable(false)
            setClickable(false)
            ViewHelper.setClickListener(this, null)
            ViewUtils.hide(editIcon)
        }
    }

    /**
     * When disabled, the view reports touches as unhandled, so it does not consume them and they
     * can reach the parent row.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        return super.onTouchEvent(event)
    }
}
