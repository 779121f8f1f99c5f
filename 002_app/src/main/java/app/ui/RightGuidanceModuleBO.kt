/*
 * Wraps optional BillInfoData, null by default, for the right-guidance module and always reports
 * the fixed name "RightGuidanceModuleBO".
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

/**
 * 权益引导模块 BO
 */
data class RightGuidanceModuleBO(
    val data: BillInfoData? = null
) : BusinessObject {
    override val name: String get() = "RightGuidanceModuleBO"
}
