/*
 * Adapts a UsSkuData entry into a SizeGuideItem. Name and value colours switch to the a0r
 * attribute when accentStyle is true. Dividers and flow layout are always off, and the start and
 * end paddings are both fixed at 16 dp converted to pixels.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku

import app.ui.DensityUtils2
import app.ui.UsSkuData
import skustyle.SpecTileStyle
import app.sizeguide.SizeGuideItem

import online.lihon.tiktok.R

class SizeGuideItemImpl(
    val skuData: UsSkuData,
    guideStyle: SpecTileStyle
) : SizeGuideItem() {
    val guideStyle = guideStyle

    override fun showDivider() = false

    override fun valueColorRes(): Int {
        // accentStyle is nullable, so both null and false choose the non-accent colour.
        return if (skuData.accentStyle == true) R.attr.a0r else R.attr.a2c
    }

    override fun nameColorRes(): Int {
        return if (skuData.accentStyle == true) R.attr.a0r else defaultNameColorRes
    }

    override fun useFlowLayout() = false
    override fun tileStyle(): SpecTileStyle = guideStyle

    val paddingStartPx = DensityUtils2.dpToPx(16f).toInt()
    val paddingEndPx = DensityUtils2.dpToPx(16f).toInt()

    override fun getPaddingStart(): Int = paddingStartPx
    override fun getPaddingEnd(): Int = paddingEndPx
}
