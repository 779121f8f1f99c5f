/*
 * Bundles what one header brick needs to render (images, labels, selling points, banners, media
 * items, try-on and creator-video state) into an immutable data class that plugs into several list
 * and brick interfaces. The list compares instances through areContentsTheSame, which uses the
 * generated equals over every constructor property, so any changed field counts as new content.
 * The cell type is picked from previewMode on each read.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CreatorVideoModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DynamicSellingPointsBase
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubble
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GlobalWaistBanner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBannerLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointGroup
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TryOnData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PromoSticker
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class GlobalHeaderVO(
    override val images: List<Image>,
    val skuImageCount: Int,
    val labels: List<ProductBannerLabel>,
    val isFavorite: Boolean?,
    val dynamicSellingPointsBase: DynamicSellingPointsBase?,
    val headerSellingPoints: SellingPointGroup?,
    val globalWaistBanner: GlobalWaistBanner?,
    val universalPromotionWaist: PromotionWaist?,
    val mediaItems: List<MediaItem>,
    val selectedIndex: Int?,
    val entranceBubble: EntranceBubble?,
    val enableHeaderMirrorBg: Boolean?,
    val tryOnData: TryOnData?,
    val tryOnModelImageCount: Int,
    val previewMode: Boolean,

    // creator video
    val creatorVideoEntrance: ECRichText?,
    val creatorVideoModel: CreatorVideoModel?,
    val hasReceivedCreatorVideoResponse: Boolean,
    val isFromCache: Boolean,
    val promoSticker: PromoSticker?,
    val isFromFullRequest: Boolean,

    ) : BrickVO, PdpBannerItem, CellItem3, ContentTypeProvider, GodaNodeCarrier {
    /**
     * Always null, so this item supplies no id of its own.
     */
    override val itemId: String?
        get() = null
    /**
     * Both ids are declared in the class body, not the constructor, so the generated equals
     * ignores them; setting them later never changes areContentsTheSame. Both start as
     * "undefined".
     */
    override var godaNodeId: String = "undefined"
    override var godaGroupId: String = "undefined"
    // Preview header and regular header use separate cell types
    override val contentType
        get() = if (previewMode) 55004
        else 55005
    override val brickName: Int = BrickNameType.HEADER.value
    override val brickStyle: BrickStyle? = null
    /**
     * Any other class is never the same; two headers that differ only in isFromCache or
     * selectedIndex also count as different.
     */
    override fun areContentsTheSame(item: ListItem2) =
        this.equals(item)
}
