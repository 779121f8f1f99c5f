/*
 * Wraps optional BillInfoData, null by default, for the SKU-selection module and always reports
 * the fixed name "SkuSelectionBO".
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

/**
 * SKU 选择模块 BO
 */
data class SkuSelectionBO(
    val data: BillInfoData? = null
) : BusinessObject {
    override val name: String get() = "SkuSelectionBO"
}
