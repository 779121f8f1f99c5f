/*
 * Holds a promotion entrance's style, link schema, banner info and a map of extra values.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBannerInfo

data class PromotionEntranceVo(
    val style: Int?,
    val schema: String?,
    val bannerInfo: EntranceBannerInfo?,
    val daInfo: HashMap<String, Any>,
) {
    /**
     * The printed name differs from the class name.
     */
    override fun toString(): String =
        "SeaPromotionEntranceVO(style=$style, schema=$schema, bannerInfo=$bannerInfo, daInfo=$daInfo)"
}
