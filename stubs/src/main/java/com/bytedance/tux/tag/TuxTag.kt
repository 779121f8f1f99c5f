// Stand-in for the maker's UI kit (Tux): its tag (a short label), here a plain TextView.
package com.bytedance.tux.tag

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class TuxTag(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
