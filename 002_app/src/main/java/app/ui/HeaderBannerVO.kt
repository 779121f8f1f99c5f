/*
 * Carries the header banner's images, labels, selling points, media, selection and preview flag as
 * a plain data class for the brick list. brickName marks it as a header brick, and brickStyle is
 * always null. Unlike GlobalHeaderVO, it implements no cell, content-type or Goda interfaces, and
 * isPreview is nullable rather than a plain flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DynamicSellingPointsBase
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubble
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBannerLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.page.sellingpoints.model.SeaPdpSellingPointsGroup
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class HeaderBannerVO(
    override val images: List<Image>,
    val skuImageCount: Int,
    val hasSizeChart: Boolean,
    val labels: List<ProductBannerLabel>,
    val dynamicSellingPointsBase: DynamicSellingPointsBase?,
    val mediaItems: List<MediaItem>,
    val selectedIndex: Int?,
    val entranceBubble: EntranceBubble?,
    val isPreview: Boolean?,
    val sellingPointsHeaderBubble: SeaPdpSellingPointsGroup?,
) : BrickVO, PdpBannerItem {
    override val brickName: Int = BrickNameType.HEADER.value
    override val brickStyle: BrickStyle? = null
}
