/*
 * Row adapter for PDP SKU options that hands the shared base adapter its own row layout, icon
 * drawable and background theme attribute.
 */
package app.ui

import online.lihon.tiktok.R

class PdpSkuSection(
    list: List<*>,
    onSelect: (key: String, value: String) -> Unit
) : SkuOptionAdapter(list, onSelect) {

    val layoutRes: Int = R.layout.idl
    val iconRes: Int = R.drawable.fmo
    val bgAttr: Int = R.attr.a0p

    override fun getItemLayoutRes(): Int = layoutRes
    override fun iconResId(): Int = iconRes
    override fun getBgAttrId(): Int = bgAttr
}
