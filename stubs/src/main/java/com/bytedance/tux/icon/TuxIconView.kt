// Stand-in for the maker's UI kit (Tux): its icon view, here a plain ImageView.
package com.bytedance.tux.icon

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class TuxIconView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
