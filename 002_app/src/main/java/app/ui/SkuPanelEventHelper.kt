/*
 * Validates an SKU panel event against the current product page. For a panel close, it rebuilds
 * the panel state from the reported selection and passes it to SkuPanelStarter. Validation and the
 * close handling both read the same JSON params, first as a JSONObject and then through Gson as
 * SelectedSKCInfo.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.SelectedSKCInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import org.json.JSONObject

object SkuPanelEventHelper {

    /**
     * 处理 SKU 面板回传的事件：
     * 1. 对 ec_ttf_sku_panel_load_page_success 和 ec_ttf_sku_panel_close，params 为空或为 "{}" 时直接 return
     * 2. JSON 中的 page_hash 必须等于 pdpViewModel.hashCode().toString()，product_id 必须等于当前商品 productId；
     *    解析出错时仅记录异常
     * 3. ec_ttf_sku_panel_close 时把 params 解析成 SelectedSKCInfo，构造 / 更新 SkuPanelState 后交给 SkuPanelStarter
     */
    fun handleSkuPanelEvent(pdpViewModel: PdpViewModel, eventName: String, params: String) {
        // A return inside the try ends the whole call. An exception, such as malformed JSON, is
        // only logged, and the when below still runs.
        try {
            if (eventName == "ec_ttf_sku_panel_load_page_success" || eventName == "ec_ttf_sku_panel_close") {
                if (params.isEmpty()) return

                if (params == "{}") return
            }
            val json = JSONObject(params)
            // A missing page_hash yields null and fails the check. A match needs the exact decimal
            // string, for example hashCode 12345 against "12345".
            if (json.optString("page_hash", null) != pdpViewModel.hashCode().toString()) return

            // optString gives "" for a missing key, so when there is no product struct the null id
            // never matches.
            if (json.optString("product_id") != pdpViewModel.productPackStruct?.productId) return
        } catch (e: Exception) {
            ErrorLogger.report(e)
        }

        // Load success needs no work after validation, and any other name does nothing here.
        when (eventName) {
            "ec_ttf_sku_panel_load_page_success" -> Unit
            "ec_ttf_sku_panel_close" -> {
                val gson = GsonHolder.instance().gson
                // A Gson parse exception is logged and returns, and a null result also returns, so
                // nothing is started.
                val selected = try {
                    GsonProtectorUtils.fromJson(gson, params, SelectedSKCInfo::class.java)
                } catch (e: s) {
                    ErrorLogger.report(e)
                    return
                } ?: return

                // Null spec ids become an empty array, and the joined string is used to look up
                // the matching SKU group.
                val checkedSpecIds = selected.checkedSpecIds?.let { it.toTypedArray() } ?: emptyArray()
                val checkedSpecIdsJoinString = StringArrayJoiner.join(checkedSpecIds)
                val skuItem = pdpViewModel.productPackStruct?.skus?.let { SkuSelectionUtils2.findSpecGroupByValueId(checkedSpecIdsJoinString, it) }
                val isOutside = selected.closeType == 3
                val quantity = selected.quantity ?: 1
                val exceptionUX = selected.exceptionUX
                // closeType 3 gives source 1 and sets isOutside to true, closeType 2 gives source
                // 2, and any other value gives source 0.
                val source = when {
                    selected.closeType != 3 && selected.closeType != 2 -> 0
                    selected.closeType == 3 -> 1
                    else -> 2
                }
                // The existing panel state is copied when there is one. Otherwise a new state is
                // built with the product id, or "" if there is none.
                val next = pdpViewModel.currentSkuPanelState()?.copy(
                    skuId = skuItem?.skuId,
                    warehouseId = skuItem?.warehouseId,
                    voucherInfo = skuItem?.voucherInfo,
                    checkedSkuIds = checkedSpecIds,
                    productQuantity = quantity,
                    isOutsideClick = isOutside,
                    source = source,
                    exceptionUX = exceptionUX
                ) ?: SkuPanelState(
                    pdpViewModel.productPackStruct?.productId ?: "",
                    skuItem?.skuId,
                    skuItem?.warehouseId,
                    skuItem?.voucherInfo,
                    checkedSpecIds,
                    quantity,
                    null,
                    null,
                    isOutside,
                    source,
                    exceptionUX,
                    null, null, null, null, null, null, null, null, null,
                    0,
                    "",
                    null,
                    false,
                    null, null, null, null, null, null, null
                )

                SkuPanelStarter.start(next)
            }
        }
    }
}
