/*
 * Wraps optional BillInfoData, null by default, for the age-confirm module and always reports the
 * fixed name "AgeConfirmModuleBO".
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

/**
 * 年龄确认模块 BO
 */
data class AgeConfirmModuleBO(
    val data: BillInfoData? = null
) : BusinessObject {
    override val name: String get() = "AgeConfirmModuleBO"
}
