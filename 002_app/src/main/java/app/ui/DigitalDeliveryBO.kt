/*
 * Wraps optional BillInfoData, null by default, for the digital-delivery module and always reports
 * the fixed name "DigitalDeliveryBO".
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

/**
 * 数字发货模块 BO
 */
data class DigitalDeliveryBO(
    val data: BillInfoData? = null
) : BusinessObject {
    override val name: String get() = "DigitalDeliveryBO"
}
