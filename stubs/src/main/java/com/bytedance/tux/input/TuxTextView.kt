// Stand-in for the maker's UI kit (Tux): its text view, here a plain TextView; a kit font is kept by its number only.
package com.bytedance.tux.input

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class TuxTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var tuxFont = 0
        private set

    /** The smallest size in sp that the text may shrink to. */
    var minTextSize = 0f
        private set

    fun setTuxFont(font: Int) {
        tuxFont = font
    }

    fun setTuxFontSize(size: Float) = setTextSize(size)

    fun setMinTextSize(size: Float) {
        minTextSize = size
    }
}
