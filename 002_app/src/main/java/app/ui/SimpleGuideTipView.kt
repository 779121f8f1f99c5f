/*
 * Guide tip view that inflates R.layout.hka into itself; its bind and setBackgroundAlpha leave the
 * view unchanged.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout

import online.lihon.tiktok.R

class SimpleGuideTipView(context: Context) : FrameLayout(context), GuideTipBinder {
    init {
        ViewUtils.inflateView(context, R.layout.hka, this)
    }

    fun setBackgroundAlpha(alpha: Float) {

    }

    override fun bind(model: BottomMessageModel, bindCallback: () -> Unit) {

    }
}
