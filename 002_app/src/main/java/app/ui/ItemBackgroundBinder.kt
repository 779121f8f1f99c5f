/*
 * Gives an item view a two-layer background (a plain theme color with a rounded theme-colored
 * layer on top) and, unless the digg style is enabled, sets padding and layer insets that mirror
 * when the host is reversed. The view holder is looked up from the host through HolderFinder,
 * either through a lazy value or cached on first use.
 */
package app.ui

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue

import com.ss.android.ugc.aweme.search.lynx.core.ui.viewholder.DynamicViewHolder

import online.lihon.tiktok.R

class ItemBackgroundBinder(
    val host: ItemModel,
) : ItemBinder {
    var viewHolder: DynamicViewHolder? = null
    
    // A negative mode resolves the view holder through a lazy value instead of caching it on first use.
    val lazyMode = ViewHolderConfig.lazyMode
    /**
     * Created only when lazyMode is negative, which is the only case where resolveViewHolder reads
     * it with !!.
     */
    val lazyHolder: LazyValue? = if (lazyMode < 0) {
        LazyFactory.create { requireNotNull(HolderFinder.find(host)) }
    } else null
    
    fun resolveViewHolder(): DynamicViewHolder {
        if (lazyMode < 0) return lazyHolder!!.value as DynamicViewHolder
        // requireNotNull throws if no holder is found, so bind fails instead of silently skipping.
        return viewHolder ?: requireNotNull(HolderFinder.find(host)).also { viewHolder = it }
    }

    /**
     * 4 dp converted with the system display metrics, so at density 2.0 this is 8 px and the
     * half-side padding is 4 px.
     */
    val paddingPx = DensityUtils.roundToPx(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
    )

    override fun onCreate() {}

    override fun onDetach() {}

    override fun onDestroy() {}

    override fun bind() {
        // Both the per-host flag and the global config must be on, or the view keeps its current
        // padding and background.
        if (!host.backgroundEnabled.get() || !ItemBackgroundConfig.isEnabled) return
        val reversed = host.reversed.get()
        if (!DiggStyleHelper.instance.isEnabled) {
            if (reversed) {
                resolveViewHolder().itemView.setPadding(paddingPx, paddingPx, paddingPx / 2, 0)
            } else {
                resolveViewHolder().itemView.setPadding(paddingPx / 2, paddingPx, paddingPx, 0)
            }
        }
        val reversed2 = host.reversed.get()
        val inset = ItemBackgroundConfig.insetValue
        val radius = PhotoSpacing.spacing
        val bg0 = AttrResolver.resolveColor(R.attr.a0_, resolveViewHolder().itemView.context)?.let { child ->
            GradientDrawable().also {
              it.setColor(child)
            }
        }
        // Dark mode only recolors bg0, so if the base attribute did not resolve there is nothing
        // to recolor.
        if (DarkModeCheck.isEnabled) {
            AttrResolver.resolveColor(R.attr.p0, resolveViewHolder().itemView.context)?.let { dark ->
                bg0?.setColor(dark)
            }
        }
        val bg1 = AttrResolver.resolveColor(R.attr.p1, resolveViewHolder().itemView.context)?.let { child ->
            GradientDrawable().also {
                it.setColor(child)
                it.cornerRadius = radius
            }
        }
        val background = LayerDrawable(arrayOf(bg0, bg1))
        if (!DiggStyleHelper.instance.isEnabled) {
            if (reversed2) {
                // With an inset of 8, reversed gives start 8 and end 4; the other branch swaps
                // them.
                background.setLayerInsetStart(1, inset)
                background.setLayerInsetEnd(1, inset / 2)
            } else {
                background.setLayerInsetStart(1, inset / 2)
                background.setLayerInsetEnd(1, inset)
            }
            background.setLayerInsetTop(1, inset)
        }
        // Each bind builds new drawables and replaces the previous background.
        resolveViewHolder().itemView.background = background
    }
}
