// Stand-in for the maker's UI kit (Tux): its navigation bar, here a plain FrameLayout.
package com.bytedance.tux.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class TuxNavBar(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
