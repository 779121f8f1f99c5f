package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS81S1200000_16_I1

class OrderSubmitCouponHandler(
    private val viewModel: OrderSubmitAssemViewModel,
    private val event: CouponClaimedEvent
) {

    suspend fun handleCouponClaimed() {
        TraceLogger.beginSection("OrderSubmitAssemViewModel@f79d.onEvent\$4")
        val holder = viewModel.voucherStateHolder
        val ids = event.voucherIds
        if (ids != null) {
            val type = event.voucherType
            if (type != null) {
                val typeVal = type
                val userSel = event.activityUserSelection
                val update = event.couponUpdateInfo
                val voucherChanged = update?.voucherChanged ?: false
                val activityChanged0 = update?.activityChanged ?: false

                if (activityChanged0) {
                    holder.activityChanged = true
                    holder.activityUserSelection = userSel
                }

                if (voucherChanged) {
                    holder.useUserSelection = true
                    holder.viewModel.setState(AFwS179S0000000_16_I1.`get$arr$`(662))

                    when (typeVal) {
                        1 -> {
                            val target = holder.voucherList
                            VoucherListUtil.runWith(AwS381S0200000_16_I1(ids, holder, 323), target)
                            holder.pendingVoucherId = null
                        }
                        2 -> {
                            val removeId = holder.pendingVoucherId
                            if (removeId != null) {
                                val map = holder.voucherMap
                                VoucherListUtil.runWith(AwS81S1200000_16_I1(removeId, ids, holder, 43), map)
                            }
                            holder.pendingVoucherId = null
                        }
                        3 -> {
                            val replaceId = holder.pendingVoucherId
                            if (replaceId != null) {
                                val map2 = holder.voucherMap
                                VoucherListUtil.runWith(AwS112S1100000_16_I1(replaceId, ids, 62), map2)
                            }
                            val target2 = holder.voucherList
                            VoucherListUtil.runWith(AwS381S0200000_16_I1(ids, holder, 325), target2)
                            holder.pendingVoucherId = null
                        }
                        else -> {
                            holder.pendingVoucherId = null
                        }
                    }
                } else {
                    if (activityChanged0) {
                        OrderSubmitAssemViewModel.refreshBillInfo(
                            holder.viewModel, false, false, null, false, false, false, null,
                            null, false, null, null,
                            ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null),
                            null, null, null, null, null, null, null, null, null, null, false, 33546239
                        )
                    }
                    holder.pendingVoucherId = null
                }
            }
        }
        TraceLogger.endSection("OrderSubmitAssemViewModel@f79d.onEvent\$4")
    }
}
