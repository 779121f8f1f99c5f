/*
 * Wraps optional BillInfoData, null by default, for the platform-promotion module and always
 * reports the fixed name "PlatformPromotionBO".
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

/**
 * 平台促销模块 BO
 */
data class PlatformPromotionBO(
    val data: BillInfoData? = null
) : BusinessObject {
    override val name: String get() = "PlatformPromotionBO"
}
