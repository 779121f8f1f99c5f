package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.CarouselElement

/**
 * PDP 轮播横向 Pager 状态。
 */
data class PdpCarouselState(
    val carouselElements: List<CarouselElement>,
    val defaultSelectedElementId: String? = null,
    val defaultSelectedIndex: Int? = null,
    val isInFullScreen: Boolean = false,
    /**
     * 本轮播容器当前的营销角标。
     */
    val promotionWaist: PromotionWaist? = null,
    /**
     * 当前选中 carousel 元素的 index。
     */
    val currentCarouselPosition: Int = 0,
    /**
     * 页切换回调句柄。
     */
    val onPageSelected: ValueHolder5<Int>? = null,
) : ViewState
