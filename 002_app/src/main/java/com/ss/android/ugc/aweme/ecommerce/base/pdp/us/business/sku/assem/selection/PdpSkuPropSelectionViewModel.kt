/*
 * Backs the property-selection card of a product detail page. Taps on property values go to the
 * SKU manager, and button and value exposures and clicks go to the event tracker, keyed by trigger
 * keys read from the value, the button or the passed log maps. Click, scroll and shown events are
 * posted on the shared EventBus under pdpAbility's key. Every collaborator is a nullable
 * constructor argument reached through safe calls, and tracking runs only while state.cardCallback
 * is set. The only mutable field, isPropListSent, limits the props-shown event to one post per
 * instance.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection

import android.content.Context
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.aitryon.utils.IAiTryOnAbility
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.ISkuManagerAbility
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBodyListBaseCardViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import app.ui.ButtonActionCallback
import shared.EventBus
import app.ui.EventTriggerKey
import app.ui.ImageSelectSource
import app.ui.ImageSelectTarget
import shared.ListUtils
import app.ui.PdpAbility
import app.ui.PdpState
import app.ui.PropButtonDispatcher
import app.ui.PropEventTracker
import app.ui.PropItem
import app.ui.PropRenderItem
import app.ui.PropSelectionListener
import app.ui.PropValueClickEvent
import app.ui.PropsShownEvent
import app.ui.PurchaseMethod
import app.ui.ScrollDirection
import app.ui.ScrollRangeEvent
import app.ui.SizeGuideCallback
import app.ui.SkuImageHandler
import app.ui.SkuPanelContract
import app.ui.ViewState

class PdpSkuPropSelectionViewModel(val aiTryOnAbility: IAiTryOnAbility?, val skuManager: ISkuManagerAbility?, val skuRouter: SizeGuideCallback?, val eventTracker: PropEventTracker?, val pdpAbility: PdpAbility?, val skuImageHandler: SkuImageHandler?) : PdpBodyListBaseCardViewModel(), ButtonActionCallback, PropSelectionListener {
     /**
      * Set to true after the first PropsShownEvent is posted in onItemsUpdated and never reset
      * here, so later item updates post nothing.
      */
     var isPropListSent = false
    override fun defaultState(): ViewState {
        return PdpState(null)
    }

    /**
     * Ignores the incoming state and builds a fresh PdpState from the item's debugScoreView.
     */
    override fun applyItem(state: ViewState, item: PropItem): ViewState {
        return PdpState(item.debugScoreView)
    }

    /**
     * Handles a tap on a property value. The tap counts as "cancel" when the id already stored at
     * groupIndex in idList equals this value's id. For example, idList ["red","M"] with groupIndex
     * 1 gives "cancel" for "M" and "select" for "L".
     */
    override fun onBindItem(idList: List<String>?, skuId: String?, value: PropValue, groupIndex: Int, itemIndex: Int, image: Image?, isSelected: Boolean?, isSalePropStatus: Boolean, itemView: View, onReselected: Int, idList1: List<PropRenderItem>?, onItemSelected: Int) {
        val propValueId = value.propValueId
        val selectType = if (ListUtils.getItemAt(groupIndex, idList) == propValueId) "cancel" else "select"
        // 再次点击已选中的值：只上报尝试取消选择
        if (isSelected == true && selectType == "cancel") {
            val reportParams = mutableMapOf<String, Any>()
            reportParams["select_type"] = "try_to_deselect"
            reportParams["sale_prop_status"] = isSalePropStatus
            // is_complete_sku is reported only in this branch, and it is false when there is no
            // SKU manager.
            reportParams["is_complete_sku"] = skuManager?.isCompleteSku() == true
            reportParams["is_sns_selected"] = isSnsSelected()
            reportParams["is_default_selected"] = isDefaultSelected(value)
            state.cardCallback?.let {
                val triggerKey = value.eventTrackingTriggerKeys?.get(EventTriggerKey.BUTTON_CLICK.value)
                if (triggerKey != null) {
                    eventTracker?.trackEvent(it, triggerKey, reportParams)
                }
            }
            // Returning here means selectSku is not called and no PropValueClickEvent is posted
            // for a repeat tap on a selected value.
            return
        }
        // Image data exists only when the value has an image. The target is SKC when the manager
        // reports skuId as an SKC. The active index is -1 on cancel, otherwise itemIndex, so a
        // select at itemIndex 2 gives 2.
        val imageSelectData = if (image != null) ImageSelectData(image = image,
            source = ImageSelectSource.SKU_ENTRANCE,
            target = if (skuManager?.isSkc(skuId) == true) ImageSelectTarget.SKC else ImageSelectTarget.SKU,
            skcActiveIndex = if (selectType == "cancel") -1 else itemIndex) else null
        // A null value id is passed as an empty string. The click is tracked inside the callback,
        // so it is reported only if the manager invokes it, and this report has no
        // is_complete_sku.
        skuManager?.selectSku(index = groupIndex, valueId = propValueId ?: "", imageSelectData = imageSelectData,
            itemView = itemView, callback = {
                val reportParams = mutableMapOf<String, Any>()
                reportParams["select_type"] = selectType
                reportParams["sale_prop_status"] = isSalePropStatus
                reportParams["is_sns_selected"] = isSnsSelected()
                reportParams["is_default_selected"] = isDefaultSelected(value)
                state.cardCallback?.let {
                    val triggerKey = value.eventTrackingTriggerKeys?.get(EventTriggerKey.BUTTON_CLICK.value)
                    if (triggerKey != null) {
                        eventTracker?.trackEvent(it, triggerKey, reportParams)
                    }
                }
            },
        )
        // Only values with an image post a click event; the page info plus onReselected, idList1
        // and onItemSelected are forwarded unchanged.
        if (image != null && pdpAbility != null) {
            EventBus.getInstance().post(pdpAbility.getKey(), PropValueClickEvent(pdpAbility.getPageInfo(pdpAbility.getPageType()), onReselected, idList1, onItemSelected))
        }
    }
    /**
     * Does nothing unless the bound item has a button. Otherwise it tracks the click with the
     * selected color and then dispatches the button action.
     */
    override fun navigateWithParams(fragmentContext: ECBaseFragment?, context: Context?, url: String?, logExtra: Map<String, String>?) {
        val propButton = item?.button
        if (propButton != null) {
            // -1 stands for no selection when there is no SKU manager.
            val skuSelectedIndex = skuManager?.selectedIndex() ?: -1
            // Picks the color id at the selected index, so colorIds ["c1","c2"] with index 1 gives
            // "c2".
            val colorId = item?.let {
                val colorIds = it.colorIds
                return@let colorIds?.let {
                    return@let ListUtils.getItemAt(skuSelectedIndex, it)
                }
            }
            val reportParams = mutableMapOf<String, String>()
            // A null or empty color id is left out, so the report can be an empty map.
            if (!colorId.isNullOrEmpty()) {
                reportParams["color_id"] = colorId
            }
            state.cardCallback?.let {
                val triggerKey = logExtra?.get(EventTriggerKey.BUTTON_CLICK.value)
                if (triggerKey != null) {
                    eventTracker?.trackEvent(it, triggerKey, reportParams)
                }
            }
            // Dispatch runs even when tracking was skipped for a missing callback or trigger key.
            PropButtonDispatcher.dispatchButtonAction(fragmentContext, context, propButton, url, aiTryOnAbility, skuRouter)
        }
    }

    /**
     * Same color lookup as navigateWithParams, but it reports an exposure with the BUTTON_SHOW key
     * and does not navigate.
     */
    override fun reportParams(logExtra: Map<String, String>?) {
        val skuSelectedIndex = skuManager?.selectedIndex() ?: -1
        val colorId = item?.let {
            val colorIds = it.colorIds
            return@let colorIds?.let {
                return@let ListUtils.getItemAt(skuSelectedIndex, it)
            }
        }
        val reportParams = mutableMapOf<String, String>()
        if (!colorId.isNullOrEmpty()) {
            reportParams["color_id"] = colorId
        }
        state.cardCallback?.let {
            val triggerKey = logExtra?.get(EventTriggerKey.BUTTON_SHOW.value)
            if (triggerKey != null) {
                eventTracker?.trackEvent(it, triggerKey, reportParams)
            }
        }
    }

    /**
     * Reports an exposure without parameters, using the BUTTON_SHOW key taken from the given
     * properties.
     */
    override fun onPropertiesChanged(properties: Map<String, String>?) {
        state.cardCallback?.let {
            if (properties != null) {
                val triggerKey = properties[EventTriggerKey.BUTTON_SHOW.value]
                if (triggerKey != null) {
                    eventTracker?.trackEvent(it, triggerKey, null)
                }
            }
        }
    }
    /**
     * Acts as the trailing-button click. It first tracks the click key, then opens the schema
     * directly only when the action is 1 and the schema is not blank; otherwise it hands the view
     * to the page view model.
     */
    override fun onViewAttached(view: View) {
        state.cardCallback?.let { callback ->
            val triggerKey = item?.trailingButton?.eventTrackingTriggerKeys?.get(EventTriggerKey.BUTTON_CLICK.value)
            if (triggerKey != null) {
                eventTracker?.trackEvent(callback, triggerKey, null)
            }
        }
        val buttonSchema = item?.trailingButton

        // 获取 schema
        if (buttonSchema != null && buttonSchema.schema != null && buttonSchema.action == 1 && buttonSchema.schema.isNotBlank()) {
            // 直接打开 schema
            SmartRouter.buildRoute(view.context, buttonSchema.schema).open()
        } else {
            // 否则交由 PdpViewModel 处理点击
            pdpAbility?.getPdpViewModel()?.handleClick(view, 21)
        }
    }

    /**
     * An empty list or a missing pdpAbility posts nothing; otherwise a ScrollRangeEvent carries
     * the list, direction and indices.
     */
    override fun onValueClick(index: Int, onItemSelected: Int, scrollDirection: ScrollDirection, list: List<PropRenderItem>) {
        if (list.isEmpty()) {
            return
        }
        val pdpAbility = pdpAbility ?: return
        EventBus.getInstance().post(pdpAbility.getKey(), ScrollRangeEvent(pdpAbility.getPageInfo(pdpAbility.getPageType()), list, scrollDirection, index, onItemSelected))
    }

    override fun onItemsUpdated(itemCount: Int, items: List<PropRenderItem>) {
        // 仅发送一次
        if (isPropListSent) {
            return
        }
        val pdpAbility = pdpAbility ?: return
        EventBus.getInstance().post(pdpAbility.getKey(), PropsShownEvent(pdpAbility.getPageInfo(pdpAbility.getPageType()), items, itemCount))
        // The flag is set only after a post. If pdpAbility was null, a later update still gets to
        // post.
        this.isPropListSent = true
    }

    /**
     * The select type comes straight from isSelected here, and the report uses the BUTTON_SHOW
     * key. The image update runs whether or not anything was tracked.
     */
    override fun onValueSelected(skuId: String?, value: PropValue, isSelected: Boolean, isSalePropStatus: Boolean, image: Image?) {
        val selectType = if (isSelected) "select" else "cancel"
        val reportParams = mutableMapOf<String, Any>()

        reportParams["select_type"] = selectType
        reportParams["sale_prop_status"] = isSalePropStatus
        reportParams["is_sns_selected"] = isSnsSelected()
        reportParams["is_default_selected"] = isDefaultSelected(value)

        state.cardCallback?.let {
            val triggerKey = value.eventTrackingTriggerKeys?.get(EventTriggerKey.BUTTON_SHOW.value)
            if (triggerKey != null) {
                eventTracker?.trackEvent(it, triggerKey, reportParams)
            }
        }
        skuImageHandler?.updateImage(image, skuManager?.isSkc(skuId) == true)
    }

    /**
     * Returns 1 when the purchase method resolved by the default panel config is SUBSCRIBE, else
     * 0. Without a manager, nulls are passed for the pack struct and panel state.
     */
    fun isSnsSelected(): Int {
        val defaultConfig = SkuPanelContract.DEFAULT_CONFIG
        val skuPanelState = skuManager?.getSkuPanelState()
        val packStruct = skuManager?.getPackStruct()
        val purchaseMethod = defaultConfig.getPurchaseMethod(packStruct, skuPanelState)
        return if (purchaseMethod == PurchaseMethod.SUBSCRIBE.value) 1 else 0
    }

    /**
     * Returns 1 when this value's id is among the default selection's selectedProps. It returns 0
     * for a blank id, a missing manager or a missing default selection.
     */
    fun isDefaultSelected(value: PropValue): Int {
        val skuId = value.propValueId
        if (skuId.isNullOrBlank()) {
            return 0
        }
        val defaultSelection = skuManager?.defaultSelection()
        val selectedProps = defaultSelection?.selectedProps ?: return 0
        return if (selectedProps.contains(skuId)) 1 else 0
    }

    /**
     * No-op without an image handler. Otherwise it forwards the image, the value id and whether
     * skuId is an SKC.
     */
    override fun onImageUpdated(skuId: String?, value: PropValue, image: Image?) {
        skuImageHandler?.let {
            val propValueId = value.propValueId
            val isSkc = skuManager?.isSkc(skuId) == true
            it.updateSkuImage(image, propValueId, isSkc)
        }
    }
}
