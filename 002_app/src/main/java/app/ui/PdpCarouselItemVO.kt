/*
 * Holds the state of one carousel cell: its elements, images, selection by index and by element
 * id, widget data, and try-on, promotion and creator-video data. It reports a fixed content type
 * and has no item id. It is compared through the generated equals and returns an empty XML preload
 * list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CreatorVideoModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TryOnData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.CarouselElement
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.CarouselWidget
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class PdpCarouselItemVO(
    val carouselElements: List<CarouselElement>,
    override val images: List<Image>,
    val selectedIndex: Int?,
    val selectedElementId: String?,
    val carouselWidgetDataMap: Map<String?, CarouselWidget>?,
    val enableHeaderMirrorBg: Boolean?,
    val promotionWaist: PromotionWaist?,
    val tryOnData: TryOnData?,
    // creator video
    val creatorVideoEntrance: ECRichText?,
    val creatorVideoModel: CreatorVideoModel?,
    val hasReceivedCreatorVideoResponse: Boolean,
    val isFromCache: Boolean,
    val firstScreenLazyLoad: Boolean,
    val isInFullScreen: Boolean,
    private val lynxOverlaySchema: String?,
) : CarouselItem, CellItem3, ContentTypeProvider, GodaNodeCarrier, XmlPreloadProvider {
    override val itemId: String?
        get() = null
    override var godaNodeId: String = "undefined"

    override var godaGroupId: String = "undefined"

    override val contentType: Int
        get() = 55006

    /**
     * This check covers the private lynxOverlaySchema, because equals includes every constructor
     * property, but it skips godaNodeId and godaGroupId.
     */
    override fun areContentsTheSame(item: ListItem2) = this.equals(item)

    override fun xmlPreloadConfigs(): List<BillPageState> = emptyList()

    /**
     * The private constructor value is exposed only through this method, and it returns null when
     * no schema was given.
     */
    override fun getLynxOverlaySchema(): String? = lynxOverlaySchema
}
