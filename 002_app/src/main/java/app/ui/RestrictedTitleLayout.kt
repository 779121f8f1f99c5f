/*
 * Constraint layout that inflates its own content in the constructor and exposes the title text
 * view, which is found lazily on first access.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class RestrictedTitleLayout constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val restrictedTitleTv = lazy {
        findViewById<TuxTextView>(2131172704)
    }

    init {
        // This has to run before getRestrictedTitle, because the lazy lookup can only find the
        // title once the layout is attached to this view.
        ViewInflater.inflate(context, getSourceLayoutResId(), this, true, -1)
    }

    override fun getSourceLayoutResId(): Int {
        return R.layout.cps
    }

    fun getRestrictedTitle(): TuxTextView {
        return restrictedTitleTv.value
    }
}
