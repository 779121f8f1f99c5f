/*
 * A view model with a fixed initial state, plus a static helper that builds the aggregate
 * logistics panel for order submission and shows it. Bits in defaultMask first replace some
 * arguments with defaults. The bill groups are then flattened into AggregateLogisticItem entries:
 * one merged entry when earlier panel data is present, otherwise one entry per shipment group. The
 * arguments go into a Bundle, and the panel fragment is stored in AggregateLogisticPanelHolder.
 * The panel opens in either a horizon bottom sheet or a TUX sheet, and on close
 * orderSubmitViewModel.onAggregateLogisticPanelClosed receives the items built here together with
 * the result.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import app.ui.AggregateLogisticItem
import app.ui.AggregateLogisticPanelArgs
import app.ui.AggregateLogisticPanelHolder
import app.ui.BillGroup
import app.ui.BundleParamsHelper
import app.ui.BundleParamsOwner
import app.ui.InitialState
import app.ui.ScreenUtils
import app.ui.SheetBuilder
import app.ui.SkuInfo2
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceHorizonBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticsExpressionPanel
import com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel.AggregateLogisticPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class OspAggregationOrderModuleViewModel : AssemViewModel<ViewState>() {

    /**
     * Every new instance starts from InitialState(0); the helper below never changes this state.
     */
    override fun defaultState(): ViewState
        = InitialState(0)

    companion object {
        // Called statically with the view model that is passed back to the close callback; if
        // hostFragment is null, only the log tag is added and no panel opens.
        @kotlin.jvm.JvmStatic
        fun showAggregateLogisticPanel(
            viewModel: OspAggregationOrderModuleViewModel,
            billGroups: List<BillGroup>,
            moduleKey: String?,
            hostFragment: Fragment?,
            orderSubmitViewModel: OrderSubmitAssemViewModel,
            currentPanelData: LogisticsExpressionPanel?, // 上一次物流面板的数据
            maxHeight: Int?,
            isUrlBased: Boolean,
            defaultMask: Int, // 置位的参数改用默认值
        ) {
            // Each set mask bit overrides one input: 0x10 turns unified logistics on, 0x20 drops
            // currentPanelData, 0x40 drops maxHeight and 0x80 forces the TUX sheet. For example,
            // defaultMask 0x60 gives per-group items and the screen's default height.
            val isUnifiedLogistic = (defaultMask and 0x10) != 0
            val panelData = if ((defaultMask and 0x20) != 0) null else currentPanelData
            val sheetMaxHeight = if ((defaultMask and 0x40) == 0) maxHeight else null
            val useHorizonSheet = if ((defaultMask and 0x80) != 0) false else isUrlBased

            (orderSubmitViewModel.logTags as ArrayList<String>?)?.add("click_logistic_panel")
            // Nothing below runs without a host fragment, so neither the holder fields nor the
            // panel are set.
            if (hostFragment != null) {
                val aggregateLogisticItems = mutableListOf<AggregateLogisticItem>()

                // 如果传入了之前的 LogisticPanelData，使用它的 selectedLogisticsServiceId
                if (panelData != null) {
                    val itemImages = mutableListOf<Image?>()
                    val productModels = mutableListOf<SkuInfo2>()
                    val logistics = mutableListOf<LogisticDTO>()
                    // Shared by all shipment groups in all bill groups, so a service id keeps only
                    // the first DTO seen with it; DTOs with a null id are dropped.
                    val existingLogisticsIds = mutableSetOf<String>()

                    for (billGroup in billGroups) {
                        val shipmentGroups = billGroup.shipmentGroups
                        for (shipmentGroup in shipmentGroups) {
                            //过滤掉与当前 shipmentGroup.key 不匹配的 products
                            val filteredProducts = shipmentGroup.products.filter { it.key == shipmentGroup.key }.toMutableList()

                            // Only products whose key equals their group's key are kept, and
                            // images are added in the same order, so index i of itemImages belongs
                            // to index i of productModels; an image can be null.
                            productModels.addAll(filteredProducts)
                            itemImages.addAll(filteredProducts.map { it.image })

                            // 按 logisticsServiceId 去重收集 logistics
                            shipmentGroup.logistics?.forEach { logisticDTO ->
                                val logisticsServiceId = logisticDTO.logisticsServiceId
                                // With group A offering s1, s2 and group B offering s2, s3,
                                // logistics ends as s1, s2 taken from A, s3.
                                if (logisticsServiceId != null && !existingLogisticsIds.contains(logisticsServiceId)) {
                                    logistics.add(logisticDTO)
                                    existingLogisticsIds.add(logisticsServiceId)
                                }
                            }
                        }
                    }
                    // One merged item; its selection and panel module come from the earlier panel
                    // data, not from any shipment group.
                    aggregateLogisticItems.add(
                        AggregateLogisticItem(
                        itemImages,
                        logistics,
                        panelData.selectedLogisticsServiceId,
                        panelData.logisticsPanelModule,
                        productModels
                    ))

                } else {
                    // Without earlier panel data, each shipment group becomes its own item with
                    // its own logistics list (possibly null), selectedServiceId and panelModule.
                    for (billGroup in billGroups) {
                        val shipmentGroups = billGroup.shipmentGroups
                        for (shipmentGroup in shipmentGroups) {
                            val itemImages = mutableListOf<Image?>()
                            val productModels = mutableListOf<SkuInfo2>()

                            val filteredProducts = shipmentGroup.products.filter { it.key == shipmentGroup.key }.toMutableList()

                            productModels.addAll(filteredProducts)
                            itemImages.addAll(filteredProducts.map { it.image })

                            aggregateLogisticItems.add(
                                AggregateLogisticItem(
                                itemImages,
                                shipmentGroup.logistics,
                                shipmentGroup.selectedServiceId,
                                shipmentGroup.panelModule,
                                productModels
                            ))
                        }
                    }
                }

                // A null moduleKey is passed on as an empty string.
                val arguments = AggregateLogisticPanelArgs(
                    orderSubmitViewModel.withCommonParams(emptyMap()),
                    moduleKey ?: "",
                    aggregateLogisticItems,
                    isUnifiedLogistic,
                )

                //  设置回调，处理面板关闭后的结果
                val onPanelClosed: (AggregateLogisticPanelArgs, Any?) -> Unit = { panelArgs, result ->
                    orderSubmitViewModel.onAggregateLogisticPanelClosed(viewModel, aggregateLogisticItems, panelArgs, result)
                }

                // The open time and fragment are held statically in AggregateLogisticPanelHolder
                // before either sheet is shown.
                AggregateLogisticPanelHolder.openTime = SystemClock.elapsedRealtime()
                val aggregateLogisticPanelFragment = AggregateLogisticPanelFragment()
                val bundle = Bundle()
                // If the host is not a BundleParamsOwner, the bundle stays empty and the panel
                // arguments are not written into it.
                if (hostFragment is BundleParamsOwner) {
                    BundleParamsHelper.fillParams(bundle, hostFragment) { arguments.writeTo(it, useHorizonSheet) }
                }
                aggregateLogisticPanelFragment.arguments = bundle
                AggregateLogisticPanelHolder.fragment = aggregateLogisticPanelFragment
                if (useHorizonSheet) {
                    // panelResult is captured by both lambdas, so the close callback reads the
                    // latest value reported through onResultChanged.
                    var panelResult: Any? = null
                    aggregateLogisticPanelFragment.onResultChanged = { result -> panelResult = result }
                    val fragment = CommerceHorizonBottomSheetDialogFragment()
                    val sheetCallback = { onPanelClosed(arguments, panelResult) }
                    fragment.aggregateLogisticPanelFragment = aggregateLogisticPanelFragment
                    // Closing from inside the panel also dismisses the wrapping bottom sheet,
                    // which then fires sheetCallback.
                    aggregateLogisticPanelFragment.onDismissListener = {
                        fragment.dismiss()
                    }
                    fragment.callback = sheetCallback
                    if (sheetMaxHeight != null) {
                        fragment.setMaxHeightCommercialFinal(sheetMaxHeight)
                    }
                    // This sheet is not cancelable, while the TUX sheet below is.
                    fragment.cancelable = false

                    // When the host has no fragment manager, no sheet appears, though the holder
                    // already points at the panel fragment.
                    hostFragment.fragmentManager?.let {
                        fragment.show(
                            it, "CommerceHorizonBottomSheetDialogFragment"
                        )
                    }
                } else {
                    hostFragment.fragmentManager?.let {
                        //通过TUX组件打开面板
                        val builder = SheetBuilder(false)
                        builder.setStyle(1)
                        // Falls back to ScreenUtils.defaultHeight() when no max height is left
                        // after masking.
                        val sheetHeight = sheetMaxHeight ?: ScreenUtils.defaultHeight().toInt()
                        val sheet: TuxSheet = builder.sheet
                        sheet.maxHeight = sheetHeight
                        sheet.contentFragment = aggregateLogisticPanelFragment
                        // This path always reports a null result to the close handler.
                        sheet.callback = DialogInterface.OnDismissListener { onPanelClosed(arguments, null) }
                        sheet.cancelable = true
                        sheet.isDraggable = true
                        sheet.isFullScreen = false
                        sheet.showHandle = false

                        sheet.show(it, "aggregate_logistic_panel_fragment")
                    }
                }
            }
        }
    }
}
