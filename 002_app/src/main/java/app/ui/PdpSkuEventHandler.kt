/*
 * Reacts to events sent back from the SKU panels on the product page and applies them to the
 * PdpViewModel. The subscribe methods name the events to follow. onEvent handles the
 * unread-message event and the combined OSP close event itself, updating view model state and
 * launching suspend work. It then hands every event, these two included, to
 * SkuPanelEventHelper.handleSkuPanelEvent.
 */
package app.ui

import X._03Sq
import X._03WH
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PdpSkuEventHandler : PdpSkuEventBase() {

    override fun unsubscribeTtfEvents() {
        super.unsubscribeTtfEvents()
        val pdpViewModel = pdpViewModel() as PdpViewModel
        AnalyticsTracker.instance().watch("ec_ttf_sku_panel_load_page_success", pdpViewModel)
        AnalyticsTracker.instance().watch("ec_ttf_sku_panel_close", pdpViewModel)
    }

    /**
     * The two TTF panel names here are the ones SkuPanelEventHelper checks before acting.
     */
    override fun subscribeTtfEvents() {
        super.subscribeTtfEvents()
        val pdpViewModel = pdpViewModel() as PdpViewModel
        AnalyticsTracker.instance().track("ec_ttf_sku_panel_load_page_success", pdpViewModel)
        AnalyticsTracker.instance().track("ec_ttf_sku_panel_close", pdpViewModel)
    }

    /**
     * These two names are the ones onEvent handles directly.
     */
    override fun subscribeSkuEvents() {
        super.subscribeSkuEvents()
        val viewModel = pdpViewModel() as PdpViewModel
        AnalyticsTracker.instance().track("ec_clear_unread_msg", viewModel)
        AnalyticsTracker.instance().track("ec_combined_sku_osp_panel_close", viewModel)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(eventName: String, params: String) {
        super.onEvent(eventName, params)
        val pdpViewModel = pdpViewModel() as PdpViewModel

        // Only acts when params carry a seller_id equal to the current seller's id. A missing
        // product, seller or seller id skips everything.
        if (eventName == "ec_clear_unread_msg") {
            val productPackStruct = pdpViewModel.productPackStruct
            val seller = productPackStruct?.sellerInfo
            val sellerId = seller?.sellerId
            if (sellerId != null) {
                val jsonParse = GsonProvider3.parseMap(params)
                if (jsonParse != null && jsonParse["seller_id"] == sellerId) {
                    // The state flag is reset before messages are cleared, and the clear call is
                    // only launched when a productId exists.
                    pdpViewModel.setState {
                        (this as PdpPageState).copy(shouldClearUnreadMessages = false)
                    }
                    val pdpStruct = pdpViewModel.productPackStruct
                    val productId = pdpStruct?.productId
                    if (productId != null) {
                        pdpViewModel.launchOn(_03Sq.LIZJ) {
                            pdpViewModel.clearUnreadMessages(productId)
                        }
                    }
                }
            }
        }

        if (eventName == "ec_combined_sku_osp_panel_close") {
            // 需求：只响应与当前 pdp productId 一致的事件
            var checkedSkuIdList: List<String>? = null
            var quantity = 1
            var pdpProductId: String? = null
            // Parsing uses either a typeOf-based or a TypeToken-based Type, depending on the
            // SkuPanelStore2 config. A missing quantity defaults to 1, and a parse exception
            // leaves the defaults in place.
            try {
                val sku = GsonProtectorUtils.fromJson(
                    GsonProvider3.gson(), params,
                    if (SkuPanelStore2.config()?.useTypeOf == true) typeOf<SkuEventParams>().javaType
                    else object : TypeToken<SkuEventParams>() {}.type)
                val eventParams = sku as? SkuEventParams
                pdpProductId = eventParams?.productId
                checkedSkuIdList = eventParams?.checkedSkuIds
                quantity = eventParams?.quantity ?: 1
            } catch (e: s) {
                // 解析失败时忽略该事件
            }
            // After a failed parse checkedSkuIdList stays null, so the block is skipped even if
            // both product ids are null.
            if (pdpProductId == pdpViewModel.productId && checkedSkuIdList != null) {
                // 标记已打开组合 OSP 面板
                pdpViewModel.launchOn(_03WH.INSTANCE) {
                    pdpViewModel.handleEventUsTts()
                }
                pdpViewModel.isSkuFromOsp = true
                val checkedSkuIds = checkedSkuIdList.toTypedArray()
                // 选中 sku 列表
                val selectedSkus = ImageUrlUtils.selectedSaleProps(pdpViewModel.productPackStruct?.saleProps, checkedSkuIds)
                val saleProps = pdpViewModel.productPackStruct?.saleProps
                // All later updates need the selection count to equal the number of sale
                // properties, for example 2 selections for 2 properties; 1 selection out of 2 does
                // nothing further.
                if (saleProps != null && selectedSkus.size == saleProps.size) {
                    val prevPanelState = pdpViewModel.currentSkuPanelState()
                    pdpViewModel.updateSkuPanelState(prevPanelState?.copy(checkedSkuIds = selectedSkus.toTypedArray(), productQuantity = quantity))
                    // The state is read back after the update so that the SKU lookup uses the
                    // newly stored checked ids.
                    val currentCheckedSkuIds = pdpViewModel.currentSkuPanelState()?.checkedSkuIds
                    if (currentCheckedSkuIds != null) {
                        val realSkuItem = pdpViewModel.productPackStruct
                            ?.let { ProductPackHelper.findSkuItem(it, currentCheckedSkuIds) }
                        pdpViewModel.updateSelectedSku(realSkuItem?.skuId)
                        // These blocks change the current panel state in place, copying warehouse,
                        // voucher and link from the found SKU item. Quantity is set last, computed
                        // from the panel state and the SKU item.
                        pdpViewModel.currentSkuPanelState()?.also {
                            it.warehouseId = realSkuItem?.warehouseId
                        }
                        pdpViewModel.currentSkuPanelState()?.also {
                            it.voucherInfo = realSkuItem?.voucherInfo
                        }
                        pdpViewModel.currentSkuPanelState()?.also {
                            it.link = realSkuItem?.link
                        }
                        pdpViewModel.currentSkuPanelState()?.also {
                            val panelState = pdpViewModel.currentSkuPanelState()
                            it.productQuantity = ProductPackHelper.calculateQuantity(panelState, realSkuItem)
                        }
                    }
                    // The value resolved by skuManagerAbility, which may be null, is passed as the
                    // second argument of updateCheckedSkuIdsFromOsp.
                    val skuIds = pdpViewModel.skuManagerAbility?.resolveQuantity(selectedSkus.toTypedArray())
                    pdpViewModel.launchOn(_03WH.INSTANCE) {
                        pdpViewModel.updateCheckedSkuIdsFromOsp(selectedSkus, skuIds)
                    }
                    // Purchase state is refreshed with SWITCH_SKU only after all the panel fields
                    // above are set.
                    pdpViewModel.refreshPurchaseState(pdpViewModel.currentSkuPanelState(), true, false, false, PurchaseChangeReason.SWITCH_SKU, true)
                }
            }
        }
        // Runs for every event, after the branches above.
        SkuPanelEventHelper.handleSkuPanelEvent(
            pdpViewModel() as PdpViewModel,
            eventName,
            params
        )
    }
}
