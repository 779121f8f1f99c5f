// Stand-in for the maker's UI kit (Tux): an icon drawable, here a drawable drawn at a given size.
package com.bytedance.tux.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class TuxIconDrawable(private val icon: Drawable, private val width: Int, private val height: Int) : Drawable() {
    override fun draw(canvas: Canvas) {
        icon.bounds = bounds
        icon.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        icon.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        icon.colorFilter = colorFilter
    }

    override fun setTintList(tint: ColorStateList?) = icon.setTintList(tint)

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height
}
