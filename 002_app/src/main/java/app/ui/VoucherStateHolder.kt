/*
 * Keeps voucher selection state for an order-submit view model: a voucher list, a string-keyed
 * voucher map, selected ids and metas, and flags for user selection and activity changes.
 * collectVouchers builds a new list from both containers. applyBillInfo runs the bill against both
 * containers, updates useUserSelection and then clears selectedIds and voucherMetas.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.ActivityUserSelection
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherMeta
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AwS550S0100000_16_I1

class VoucherStateHolder(val viewModel: OrderSubmitAssemViewModel) {
    val voucherList: MutableList<VoucherInfoNew> = ArrayList()
    val voucherMap: HashMap<String, List<VoucherInfoNew>> = HashMap()

    var selectedIds: List<String>? = null
    var voucherMetas: List<VoucherMeta>? = null
    var useUserSelection: Boolean = false
    var pendingVoucherId: String? = null
    var activityChanged: Boolean = false
    var activityUserSelection: ActivityUserSelection? = null

    fun collectVouchers(): List<VoucherInfoNew> {
        val result = ArrayList<VoucherInfoNew>()
        VoucherListUtil.runWith(AwS550S0100000_16_I1(result, 902), voucherMap)
        VoucherListUtil.runWith(AwS550S0100000_16_I1(result, 903), voucherList)
        return result
    }

    fun applyBillInfo(bill: BillInfoData) {
        VoucherListUtil.runWith(AwS550S0100000_16_I1(bill, 904), voucherList)
        VoucherListUtil.runWith(AwS550S0100000_16_I1(bill, 905), voucherMap)
        val uus = bill.useUserSelection
        // Boolean.parseBoolean gives true only for "true", ignoring case, and false for any other
        // text. A null string leaves useUserSelection unchanged.
        val parsed = if (uus != null) java.lang.Boolean.parseBoolean(uus) else null
        if (parsed != null) useUserSelection = parsed

        selectedIds = null
        voucherMetas = null
    }
}
