/*
 * Holds possibly null bill data for the add-on order module, named by a fixed string.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

data class AddonOrderBO(
    val data: BillInfoData?
) : BusinessObject {

    constructor() : this(null)

    override val name: String = "AddonOrderBO"
}
