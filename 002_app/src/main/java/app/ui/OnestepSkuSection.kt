/*
 * Row adapter for one-step checkout SKU options, with its own item layout.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class OnestepSkuSection(
    list: List<*>,
    onSelect: (key: String, value: String) -> Unit
) : SkuOptionAdapter(list, onSelect) {

    val layoutRes: Int = R.layout.idq

    override fun getItemLayoutRes(): Int = layoutRes

    /**
     * Labels that are not a TuxTextView keep their style unchanged.
     */
    override fun onBindDim(holder: SectionViewHolder, disabled: Boolean) {
        (holder.label as? TuxTextView)?.tuxFont =  if (disabled) 72 else 71
    }
}
