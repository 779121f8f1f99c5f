/*
 * Decides which bottom button area the SKU panel shows and which buttons that area holds, using
 * the product pack data, the panel's selection state and the entry parameters. The three mutable
 * properties are read on every call to getBottomArea. While any of them is null, the lookups fall
 * back step by step, and the result can be null. The method first picks an area id from the SKU,
 * the SKC, the common config or the entry params. It then maps that id to an element of the bottom
 * area map and filters or replaces the element's buttons by the panel's click source.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import app.ui.ButtonActionType
import app.ui.ButtonStyle
import app.ui.EnableState
import app.ui.ProductPackHelper
import app.ui.SkuIdUtils
import app.ui.SkuPanelContract
import app.ui.SkuSelectionUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton

class SkuPanelAssemVM : AssemViewModel(), SkuPanelContract<SkuPanelAssemVM> {

    /**
     * Selection state: its checkedSkuIds and purchaseMethod decide which area id is chosen.
     */
    var skuPanelState: SkuPanelState? = null

    /**
     * Entry parameters: clickFrom chooses the button handling at the end of getBottomArea, and
     * buttonAreaId is the last fallback area id.
     */
    var skuEnterParams: SkuPanelStarter.SkuEnterParams? = null

    /**
     * Product data read by every lookup; when it is null, no SKU, SKC or area map is found and
     * getBottomArea returns null.
     */
    var productPackStruct: ProductPackStruct? = null

    // Works out the bottom area element of the SKU panel and the buttons to show for the current click source.
    override fun getBottomArea(): PdpBottomAreaElem? {
        // Decides below whether a partial selection falls back to the common config area.
        val isSelectedAllSkus = ProductPackHelper.areAllSkusChecked(productPackStruct?.skus, skuPanelState?.checkedSkuIds)
        // Stays null when getSkuId() resolves to no SKU item, which steers the choice toward the
        // SKC and common-config branches.
        val bareSkuItem = productPackStruct?.let { ProductPackHelper.findSkuItem(it, getSkuId()) }
        val currentSkc = productPackStruct?.let { ProductPackHelper.findSkc(it, skuPanelState?.checkedSkuIds) }
        // The null check on the state stops a missing state from matching entries whose
        // purchaseType is null.
        val bareSkuBottomAreaId = bareSkuItem?.pdpButtonAreaIdV2?.find {
            skuPanelState != null && it.purchaseType == skuPanelState?.purchaseMethod
        }?.pdpButtonAreaId

        // The current SKU is matched against the purchase type resolved by the default config, not
        // the raw purchaseMethod used for the bare SKU above.
        val purchaseType = SkuPanelContract.DEFAULT_CONFIG.resolvePurchaseType(productPackStruct, skuPanelState)
        val currentSkuBottomAreaId = getCurrentSku()?.pdpButtonAreaIdV2?.find {
            it.purchaseType == purchaseType
        }?.pdpButtonAreaId

        // 0 when the state or its checked ids are null.
        val quantity = skuPanelState?.checkedSkuIds?.run {
            SkuSelectionUtils.countCheckedSkus(productPackStruct?.skus, this)
        } ?: 0
        // Taken when nothing is counted as checked, the selection is not judged empty and no bare
        // SKU exists; a null checkedSkuIds also passes the middle test, since null != true.
        val selectedBottomAreaId: String? = if (quantity <= 0 &&
            skuPanelState?.checkedSkuIds?.let { ProductPackHelper.isSelectionEmpty(it) } != true &&
            bareSkuItem == null
        ) {
            currentSkc?.bottomAreaId ?: productPackStruct?.skuCommonConfig?.bottomAreaId
        } else if (currentSkuBottomAreaId != null) {
            currentSkuBottomAreaId
        } else if (bareSkuItem == null && !isSelectedAllSkus) {
            productPackStruct?.skuCommonConfig?.bottomAreaId
        } else {
            // Fallback order: bare SKU area for the purchase method, bare SKU default area, SKC
            // area, then the entry params' area id; if all are null, the key is left to the
            // product defaults below.
            bareSkuBottomAreaId
                ?: bareSkuItem?.bottomAreaId
                ?: currentSkc?.bottomAreaId
                ?: skuEnterParams?.buttonAreaId
        }
        // With no chosen id, takes the default area entry for the panel's purchase method, then
        // defaultAreaId; declared var because the one-click-pay rewrite may replace it.
        var bottomAreaElemKey: String? = selectedBottomAreaId
            ?: productPackStruct?.bottomArea?.defaultAreaList?.find {
                skuPanelState != null && it.purchaseType == skuPanelState?.purchaseMethod
            }?.pdpButtonAreaId
            ?: productPackStruct?.bottomArea?.defaultAreaId
        // Prefers the selected SKU's add-to-cart hint over the product-level one.
        val buttonAreaText = bareSkuItem?.addToCartButton?.clickHint
            ?: productPackStruct?.addToCartButton?.clickHint

        // The panel uses the SKU variant of the one-click-pay area, except for click source 2
        if (bottomAreaElemKey == "one_click_pay") {
            bottomAreaElemKey = "one_click_pay_sku"
        }
        // Runs after the rewrite, so for click source 2 the key one_click_pay becomes
        // one_click_pay_sku and then default.
        if (bottomAreaElemKey == "one_click_pay_sku" && skuEnterParams?.clickFrom == 2) {
            bottomAreaElemKey = "default"
        }

        // Null when the key is null or missing from the map, and then every return below yields
        // null.
        val bottomAreaElem = productPackStruct?.bottomArea?.areaElemMap?.get(bottomAreaElemKey)

        // Sold-out area on a product whose default area id starts with one_click_pay.
        if (bottomAreaElemKey == "sold_out" &&
            (productPackStruct?.bottomArea?.defaultAreaId?.startsWith("one_click_pay") == true)
        ) {
            // 如果无货了，需要用最新的默认按钮
            val elem =
                productPackStruct?.bottomArea?.areaElemMap?.get("one_click_pay_sku")?.withDefaults()
            // This return skips the click hint and the click-source handling; if the map has no
            // one_click_pay_sku entry, buttons and seeMore are both set to null.
            return bottomAreaElem?.copy(buttons = elem?.buttons, seeMore = elem?.seeMore)
        }
        // Every later step works on this hinted element.
        val findBottomAreaElem = bottomAreaElem?.withClickHint(buttonAreaText)

        val allUnSelected = skuPanelState?.checkedSkuIds?.all {
            SkuIdUtils.isEmptyId(it)
        } ?: false

        // An area with find-similar or update-address buttons is returned unchanged for every
        // click source.
        val hasSpecialButtons = findBottomAreaElem?.buttons?.any {
            it.buttonAction == ButtonActionType.FIND_SIMILAR.value ||
                    it.buttonAction == ButtonActionType.UPDATE_ADDRESS.value
        } ?: false

        if (hasSpecialButtons) return findBottomAreaElem
        // If nothing is added, the element keeps its original buttons.
        val buttonsFromClickFrom = mutableListOf<PdpButton>()
        // Any other click source, null included, returns the element unfiltered.
        when (skuEnterParams?.clickFrom) {
            // Keeps every button and restyles the buy, subscribe-setup and Lynx-schema actions
            // red.
            1, 11 -> {
                findBottomAreaElem?.buttons?.forEach {
                    if (it.buttonAction == ButtonActionType.BUY.value ||
                        it.buttonAction == ButtonActionType.SET_UP_SUBSCRIBE.value ||
                        it.buttonAction == ButtonActionType.LYNX_SCHEMA.value) {
                        buttonsFromClickFrom.add(
                            it.copy(
                                buttonStyle = ButtonStyle.RED_STYLE.value,
                            )
                        )
                    } else {
                        buttonsFromClickFrom.add(it)
                    }
                }
            }

            // Keeps only the two add-to-cart actions, styled red, and drops the rest.
            2, 7, 8 -> {
                findBottomAreaElem?.buttons?.forEach {
                    if (it.buttonAction == ButtonActionType.ADD_TO_CART.value || it.buttonAction == ButtonActionType.SUBSCRIPTION_ADD_TO_CART.value) {
                        buttonsFromClickFrom.add(
                            it.copy(
                                buttonStyle = ButtonStyle.RED_STYLE.value,
                            )
                        )
                    }
                }
            }

            // Replaces all buttons with one change-SKU-item button that takes its text from the
            // SKU item's add-to-cart click hint; it is enabled only when all SKUs are checked.
            3 -> {
                val isSelectedAllSkus = ProductPackHelper.areAllSkusChecked(
                    productPackStruct?.skus,
                    skuPanelState?.checkedSkuIds
                )
                val skuId = getSkuId()
                val button: AddToCartButton? =
                    productPackStruct?.let { ProductPackHelper.findSkuItem(it, skuId) }?.addToCartButton
                buttonsFromClickFrom.add(
                    PdpButton(
                        null, null, null, button?.clickHint, null, null, null,
                        ButtonActionType.CHANGE_SKU_ITEM.value,
                        if (isSelectedAllSkus) {
                            EnableState.ENABLE.value
                        } else {
                            EnableState.DISABLE.value
                        },
                        ButtonStyle.RED_STYLE.value,
                        2131833409,
                        null
                    )
                )
            }

            // Builds the same single change-SKU-item button as source 3, with a different numeric
            // argument.
            10 -> {
                val isSelectedAllSkus = ProductPackHelper.areAllSkusChecked(
                    productPackStruct?.skus,
                    skuPanelState?.checkedSkuIds
                )
                val skuId = getSkuId()
                val button: AddToCartButton? =
                    productPackStruct?.let { ProductPackHelper.findSkuItem(it, skuId) }?.addToCartButton
                buttonsFromClickFrom.add(
                    PdpButton(
                        null, null, null, button?.clickHint, null, null, null,
                        ButtonActionType.CHANGE_SKU_ITEM.value,
                        if (isSelectedAllSkus) {
                            EnableState.ENABLE.value
                        } else {
                            EnableState.DISABLE.value
                        },
                        ButtonStyle.RED_STYLE.value,
                        2131847769,
                        null
                    )
                )
            }

            // Follows source 3 but uses the order-submit-addon action and its own numeric
            // argument.
            13 -> {
                val isSelectedAllSkus = ProductPackHelper.areAllSkusChecked(
                    productPackStruct?.skus,
                    skuPanelState?.checkedSkuIds
                )
                val skuId = getSkuId()
                val button: AddToCartButton? =
                    productPackStruct?.let { ProductPackHelper.findSkuItem(it, skuId) }?.addToCartButton
                buttonsFromClickFrom.add(
                    PdpButton(
                        null, null, null, button?.clickHint, null, null, null,
                        ButtonActionType.ORDER_SUBMIT_ADDON.value,
                        if (isSelectedAllSkus) {
                            EnableState.ENABLE.value
                        } else {
                            EnableState.DISABLE.value
                        },
                        ButtonStyle.RED_STYLE.value,
                        2131833569,
                        null
                    )
                )
            }

            // Keeps only the buy, subscribe-setup and Lynx-schema buttons, styled red; sources 1
            // and 11 keep the other buttons as well.
            14 -> {
                findBottomAreaElem?.buttons?.forEach {
                    if (it.buttonAction == ButtonActionType.SET_UP_SUBSCRIBE.value ||
                        it.buttonAction == ButtonActionType.BUY.value ||
                        it.buttonAction == ButtonActionType.LYNX_SCHEMA.value) {
                        buttonsFromClickFrom.add(
                            it.copy(
                                buttonStyle = ButtonStyle.RED_STYLE.value,
                            )
                        )
                    }
                }
            }

            // Keeps only the two add-to-cart actions, like sources 2, 7 and 8.
            15 -> {
                findBottomAreaElem?.buttons?.forEach {
                    if (it.buttonAction == ButtonActionType.SUBSCRIPTION_ADD_TO_CART.value || it.buttonAction == ButtonActionType.ADD_TO_CART.value) {
                        buttonsFromClickFrom.add(
                            it.copy(
                                buttonStyle = ButtonStyle.RED_STYLE.value,
                            )
                        )
                    }
                }
            }

            else -> return findBottomAreaElem
        }

        // Falls back to the unfiltered element when no button qualified. For example, source 2
        // with only a buy button returns that button unchanged, and a null element stays null even
        // for sources 3, 10 and 13.
        return if (buttonsFromClickFrom.isNotEmpty() && findBottomAreaElem != null) {
            findBottomAreaElem.copy(buttons = buttonsFromClickFrom)
        } else {
            findBottomAreaElem
        }
    }

}
