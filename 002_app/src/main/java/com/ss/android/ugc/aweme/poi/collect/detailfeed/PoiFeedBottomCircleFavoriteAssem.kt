/*
 * Draws the POI feed favorite button as a bookmark icon inside a filled circle. setCollectedUi
 * swaps between the filled and the outline bookmark icon for the collected state, and
 * getContentView3 hands back the favorite container found lazily in the inflated layout.
 */
package com.ss.android.ugc.aweme.poi.collect.detailfeed

import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.View
import app.ui.AttrResolver
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class PoiFeedBottomCircleFavoriteAssem : PoiFeedBottomBaseFavoriteAssem() {

    private val favoriteContainerLazy = lazy { containerView.findViewById<View>(R.id.a4o) }
    private val iconLazy = lazy { containerView.findViewById<TuxIconView>(R.id.b8j) }
    private val backgroundLazy = lazy { containerView.findViewById<View>(R.id.gxx) }

    override fun getLayoutId(): Int = R.layout.e7a

    override fun getContentView3(): View = favoriteContainerLazy.value

    override fun setCollectedUi(isCollected: Boolean) {
        if (isCollected) {
            iconLazy.value.setIconRes(R.raw.icon_bookmark_fill)
        } else {
            iconLazy.value.setIconRes(R.raw.icon_bookmark)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Colors are resolved through a theme wrapper, so the attributes come from that style and
        // not from the host theme. Each color is applied only when it resolves, so a missing
        // attribute leaves the icon tint or the circle background unchanged.
        val themedContext = ContextThemeWrapper(context, R.style.y1)
        AttrResolver.resolveColor(R.attr.a1c, themedContext)?.let { iconLazy.value.setTintColor(it) }
        AttrResolver.resolveColor(R.attr.a0p, themedContext)?.let {
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(it)
            }
            getContentView3().background = drawable
        }
    }
}
