/*
 * A LinearLayout that inflates the discount layout into itself, exposes its view binding, and
 * holds the countdown runnable posted for it so the countdown can be cancelled when the view
 * leaves the window.
 */
package app.ui

import android.content.Context
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.poi.databinding.PoiOrderSubmitRetentionDialogDiscountContainerViewBinding
import online.lihon.tiktok.R

class DiscountContainerView(context: Context) : LinearLayout(context, null, 0) {

    /**
     * The binding is built from this view through ViewBindingGetter, and the viewBinding getter
     * below reads it.
     */
    private val viewBindingDelegate = ViewBindingGetter {
        PoiOrderSubmitRetentionDialogDiscountContainerViewBinding.bind(it)
    }

    init {
        // Attaching with true makes the inflated children children of this LinearLayout, which the
        // bind call needs to find them.
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.eb8, this, true)
    }

    val viewBinding: PoiOrderSubmitRetentionDialogDiscountContainerViewBinding
        get() = viewBindingDelegate.get(this)
    var countdownRunnable: CountdownRunnable? = null

    public override fun onDetachedFromWindow() {
        // Removes the pending runnable from the object it was posted on, so the countdown stops
        // updating a detached view.
        countdownRunnable?.let { it.adapter.removeCallbacks(it) }
        countdownRunnable = null
        super.onDetachedFromWindow()
    }
}
