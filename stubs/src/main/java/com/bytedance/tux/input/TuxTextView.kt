// Stand-in for the maker's UI kit (Tux): its text view, here a plain TextView.
package com.bytedance.tux.input

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class TuxTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    /** The smallest size the kit shrinks a long text to; kept, since a plain TextView doesn't shrink it. */
    var minTextSize = 0f
}
