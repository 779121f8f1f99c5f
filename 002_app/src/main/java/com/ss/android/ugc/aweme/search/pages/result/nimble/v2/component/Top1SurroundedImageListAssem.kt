/*
 * Top-1 card slot for an ImageCardItem, shown only when its fusion block has sub-images.
 * onViewCreated reads the width and height of this class's template from the container ability. It
 * then binds the card through CardBinder with an ImageCardItem renderer.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.v2.component

import android.view.View
import app.ui.CardBinder
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.ImageCardItem
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import online.lihon.tiktok.R

class Top1SurroundedImageListAssem: Top1NimbleBaseAssem<ImageCardItem>() {
    /**
     * Key used to find this slot's template in the container.
     */
    val assemClass = Top1SurroundedImageListAssem::class

    override fun hasContent(data: ImageCardItem?): Boolean {
        // A missing fusion block or sub-image list counts as no content.
        return if(data == null) false else data.fusionBlock?.subImages?.isNotEmpty() ?: false
    }

    override fun getCardData(): ImageCardItem? {
        return contentHolder?.item as ImageCardItem?
    }

    override fun getLayoutId(): Int {
        // Same layout resource as Top1NimbleImageListAssem.
        return R.layout.f5k
    }

    override fun onViewCreated(view: View) {
        // A width string such as "120" becomes 120 dp in pixels. Zero, negative or missing values,
        // or any exception during lookup or parsing, give null.
        val width = try {
            getContainerAbility()
                ?.findTemplate(assemClass)
                ?.getTemplateData()
                ?.layout
                ?.width
                ?.let { CastIntegerProtector.parseInt(it) }
                ?.takeIf { it > 0 }
                ?.let { DensityUtils.toPx(DimensionUtils.dp(it)) }
        } catch (e: Exception) {
            null
        }
        // Derived the same way as width, from the template's layout height.
        val height = try {
            getContainerAbility()
                ?.findTemplate(assemClass)
                ?.getTemplateData()
                ?.layout
                ?.height
                ?.let { CastIntegerProtector.parseInt(it) }
                ?.takeIf { it > 0 }
                ?.let { DensityUtils.toPx(DimensionUtils.dp(it)) }
        } catch (e: Exception) {
            null
        }
        CardBinder.bind(this, null) {
            render<ImageCardItem> {
            }

        }
    }

}
