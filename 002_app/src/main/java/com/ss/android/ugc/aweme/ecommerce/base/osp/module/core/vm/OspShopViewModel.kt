/*
 * Holds the per-shop view state for order submission and supplies the helpers that shop cards use
 * for logistics and seller coupons. showLogisticPanel clears the order model's logistic state,
 * then launches a panel task on the main dispatcher that receives this view model.
 * applyLogisticToSkus writes a chosen logistics service directly onto the SKU objects held in
 * OrderSubmitAssemViewModel.shopDigests and reports whether anything changed. The companion
 * helpers are exposed as Java statics, so binding code can call them without an instance.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm

import android.content.Context
import android.view.View
import android.widget.TextView
import X.BillGroup
import X.ClickArea
import X.CoroutineLauncher
import X.DeliveryType
import X.EcTrackUtils
import X.EventParams
import X.LogisticPanelTask
import X.LogisticSelection
import X.LogisticsItemClickListener
import X.MainDispatcher
import X.OspShopViewState
import X.SellerCouponAnimationConfig
import X.TagPadding
import X.TagTextView
import X.ViewUtils
import X.doAnimation
import X.dp
import X.hasText
import X.roundToPx
import X.setTextOrHide
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class OspShopViewModel : AssemViewModel<OspShopViewState>() {
    /**
     * Exposed to Java as a plain mutable field; it starts at 0.
     */
    @JvmField
    var mode = 0

    /**
     * The initial state is built from 0, so every instance starts from the same value.
     */
    override fun defaultState(): OspShopViewState = OspShopViewState(0)

    fun showLogisticPanel(selection: LogisticSelection, logisticDTOS: List<LogisticDTO>, context: Context,
                          cardCombinType: String?, eventParams: EventParams, model: OrderSubmitAssemViewModel,
                          deliveryType: DeliveryType?, areaId: String?) {
        // The reset comes before the launch, so the task starts from cleared logistic state and
        // not from an earlier panel's state.
        model.resetLogisticState()
        CoroutineLauncher.launch(this, MainDispatcher, LogisticPanelTask(
                context, logisticDTOS, selection, model, deliveryType, areaId, cardCombinType, eventParams, this))
        EcTrackUtils.defaultTracker.trackEvent("logistics")
        // If trackList is null, the safe call skips recording the click.
        model.trackList?.add("click_logistic_panel")
    }

    companion object {
        @JvmStatic
        fun bindSellerCoupon(view: View, model: OrderSubmitAssemViewModel, group: BillGroup, pos: Int?) {
            // Only a sellerCouponStyle of exactly 1 selects the tagged layout; a null setting or
            // any other value falls through to the plain branch.
            val showSellerCoupinOnOrder = group.setting?.sellerCouponStyle == 1
            if (showSellerCoupinOnOrder) {
                // In tagged mode the fvh container is shown, the plain znq text is hidden, and the
                // discount goes into fvi, which is then styled as a tag.
                ViewUtils.setVisibility(View.VISIBLE, view.findViewById(R.id.fvh))
                ViewUtils.setVisibility(View.GONE, view.findViewById(R.id.znq))
                view.findViewById<TextView>(R.id.fvi).setTextOrHide(group.billInfo?.totalDiscount, autoShow = true)
                (view.findViewById<View>(R.id.fvi) as TagTextView).setStyle(
                        renderMode = 72,
                        bgColorAttr = R.attr.a2k,
                        strokeColorAttr = R.attr.a0u,
                        strokeWidth = null,
                        cornerRadius = null,
                        padding = TagPadding(8.dp.roundToPx(), 4.dp.roundToPx(), 8.dp.roundToPx(), 4.dp.roundToPx()),
                        shadowRadius = 6.dp,
                        shadowDx = 6.dp,
                        shadowDy = 4.dp,
                        enableDefaultConfig = true
                )
            } else {
                // In plain mode both tag views are hidden and the discount goes into znq, so only
                // one discount view is filled at a time.
                ViewUtils.setVisibility(View.GONE, view.findViewById(R.id.fvh))
                ViewUtils.setVisibility(View.GONE, view.findViewById(R.id.fvi))
                view.findViewById<TextView>(R.id.znq).setTextOrHide(group.billInfo?.totalDiscount, autoShow = true)
            }
            // The whole row is visible only when debugMatcherView has text; a null value counts as
            // no text and hides it.
            ViewUtils.setVisibility(if (group.debugMatcherView?.hasText() == true) View.VISIBLE else View.GONE, view)
            ViewUtils.setOnClickListener(CommonClickListener(model, group, pos, view), view)
            // The animation runs when skipAnimation is null or false; only an explicit true skips
            // it.
            if (group.skipAnimation != true) {
                view.doAnimation(SellerCouponAnimationConfig(), { group.billInfo }, { group to model })
            }
        }

        @JvmStatic
        fun applyLogisticToSkus(selection: LogisticSelection, logisticDto: LogisticDTO, model: OrderSubmitAssemViewModel): Boolean {
            // Collects the SKU ids from the selection so that only those SKUs are updated.
            val skuIds = selection.orderSkus.map { it.skuId }
            var selectionChange = false
            // Only shops with the selection's seller are visited; if shopDigests or a shop's
            // orderSKUs is null, nothing changes there, and the method returns false when nothing
            // was updated.
            model.shopDigests?.filter { it.sellerId == selection.sellerId }?.forEach {
                it.orderSKUs?.forEach { orderSkuDto ->
                    if (skuIds.contains(orderSkuDto.skuId) && orderSkuDto.logisticsServiceId != logisticDto.logisticsServiceId) {
                        orderSkuDto.logisticsServiceId = logisticDto.logisticsServiceId
                        selectionChange = true
                    }
                }
            }
            return selectionChange
        }

        @JvmStatic
        fun createLogisticRequest(model: OspShopViewModel, orderModel: OrderSubmitAssemViewModel,
                                  logisticSelection: LogisticSelection, position: Int,
                                  context: Context, logisticArea: LogisticExpressionArea,
                                  clickArea: ClickArea? = null, deliveryType: DeliveryType = DeliveryType.DOORSTEP,
                                  clickView: View? = null, deliveryAreaId: String? = null): LogisticsItemClickListener {
            // The listener is only constructed here, with the arguments reordered for its
            // constructor; the defaults are DOORSTEP delivery and no click area, view or area id.
            return LogisticsItemClickListener(logisticSelection, deliveryType, model, context, clickView, position,
                    orderModel, deliveryAreaId, logisticArea, clickArea)
        }
    }
}
