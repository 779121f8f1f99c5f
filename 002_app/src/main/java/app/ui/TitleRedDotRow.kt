/*
 * A row that inflates its own layout holding a title and a red-dot view. bind sets the title,
 * shows or hides the dot, and makes the whole row clickable.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.listeners.RedDotClickListener
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

@SuppressLint("ViewConstructor")
class TitleRedDotRow(context: Context) : LinearLayout(context, null, 0) {
    private val title by lazy {
        findViewById<TuxTextView>(R.id.title)
    }

    val redDot by lazy {
        findViewById<View>(R.id.red_dot)
    }

    /**
     * Read only inside bind, so a change takes effect on the next bind call.
     */
    var hideRedDot = false

    init {
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.e25, this, true)
    }

    fun bind(title: String, clickListener: RowClickHandler?) {
        this.title.text = title
        if (hideRedDot) ViewUtils.setVisibility(View.GONE, redDot)
        else ViewUtils.setVisibility(View.VISIBLE, redDot)
        // Each bind replaces the row's click listener. A null handler is still wrapped in a
        // RedDotClickListener.
        ViewUtils.setOnClickListener(RedDotClickListener(this, clickListener), this)
    }
}
