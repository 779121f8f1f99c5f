/*
 * Wraps bill data, possibly null, for the refundable sample module under a fixed name.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

data class RefundableSampleBO(
    val data: BillInfoData?
) : BusinessObject {

    constructor() : this(null)

    override val name: String = "RefundableSampleBO"
}
