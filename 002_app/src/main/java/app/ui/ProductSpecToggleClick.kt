/*
 * Click handler, built with 700L for DebouncedClickListener3, that switches a product
 * specification section between expanded and collapsed rows. It then rebinds the toggle text to
 * the new flag and records an exposure.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.desc.SeaProductSpecificationViewHolder
import online.lihon.tiktok.R

class ProductSpecToggleClick(val viewHolder: SeaProductSpecificationViewHolder) : DebouncedClickListener3(700L) {

    override fun onClick(v: View?) {
        if (v == null) return
        // The flag is read before it is flipped below, so a true value expands the rows and then
        // becomes false.
        if (viewHolder.isToggled) {
            viewHolder.expandRows()
        } else {
            viewHolder.collapseRows()
        }
        viewHolder.isToggled = !viewHolder.isToggled
        ViewBinder3.bind(
            viewHolder.itemView.findViewById(R.id.view_toggle_text),
            ViewBindConfig(),
        ) { viewHolder.isToggled }
        viewHolder.trackExposure()
    }

}
