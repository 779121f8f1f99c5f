// Stand-in for the maker's UI kit (Tux): its tag, here a plain TextView with the tag's colours.
package com.bytedance.tux.tag

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class TuxTag(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun setTagBackgroundColor(color: Int) = setBackgroundColor(color)

    fun setTagTextColor(color: Int) = setTextColor(color)
}
