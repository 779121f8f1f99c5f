/*
 * A slot in the one-step order submit page that shows the address and logistics entry and opens
 * the combined address and delivery tab from it. Three view models are resolved lazily, and the
 * order view model supplies the page params, bill info and spm tracking that every builder here
 * reads. On view creation, two slices of that view model's state are subscribed to. openAddressTab
 * flattens the logistics areas through toLogisticDTO. The tracking helpers read the mutable
 * selection and address fields, so those fields must be set before logging or marking a selected
 * DTO means anything.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.address

import X._0boz
import X._0bp0
import X._0bzx
import X._0bzy
import X._0bzz
import Y.AObjectS82S0100000_16_I1
import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.tab.AddressTabEnterParams
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import shared.AddressCallbackRegistry
import shared.AddressTabNavigator
import shared.AssemHostFinder
import shared.AssemVMLazyFactory
import shared.ContextActivityFinder
import shared.DefaultVMScope
import shared.EcomEventLogger
import shared.JsonUtils
import shared.ListChecks
import shared.LogisticsSelectionInfo
import shared.OrderSubmitTrackParams
import shared.PageParamSource
import shared.RichTextRenderer
import shared.SelectedAddressInfo
import shared.SpmItem
import shared.SpmTracker
import shared.StateSubscriptions
import shared.VMOwnerDefaults
import shared.ViewHelper
import shared.ViewKeys
import ecommerce.clicklisteners.AjS293S0000000_16_I1
import ecommerce.clicklisteners.AjS638S0100000_16_I1

class SeaOneStepAddressAssem : UISlotAssem() {

    /**
     * Resolved on first access through AssemVMLazyFactory against the store owner found for this
     * class, so the assem shares the instance held by that owner.
     */
    val viewModel: OrderSubmitAssemViewModel by run {
        val viewModelClass = OrderSubmitAssemViewModel::class
        AssemVMLazyFactory.create(
            this, AssemVMLazyFactory.resolveStoreOwner(this, viewModelClass), DefaultVMScope, VMOwnerDefaults.DEFAULT,
            AObjectS82S0100000_16_I1(viewModelClass, 181), _0bzx.LL, null, true
        )
    }
    val skuSpecViewModel: SeaSkuSpecViewModel by run {
        val viewModelClass = SeaSkuSpecViewModel::class
        AssemVMLazyFactory.create(
            this, AssemVMLazyFactory.resolveStoreOwner(this, viewModelClass), DefaultVMScope, VMOwnerDefaults.DEFAULT,
            AObjectS82S0100000_16_I1(viewModelClass, 182), _0bzy.LL, null, true
        )
    }
    private val addressViewModel: OspAddressViewModel by run {
        val viewModelClass = OspAddressViewModel::class
        AssemVMLazyFactory.create(
            this, AssemVMLazyFactory.resolveStoreOwner(this, viewModelClass), DefaultVMScope, VMOwnerDefaults.DEFAULT,
            AObjectS82S0100000_16_I1(viewModelClass, 183), _0bzz.LL, null, true
        )
    }

    /**
     * Current logistics choice; while it is null, logEditShipping logs nothing, and toLogisticDTO
     * compares a null id, so an area whose service id is also null is marked selected.
     */
    var selection: LogisticsSelectionInfo? = null
    /**
     * Read only for tracking fields; openAddressTab takes its own address parameter and does not
     * touch this field.
     */
    var address: SelectedAddressInfo? = null

    override fun ur(): Int {
        return online.lihon.tiktok.R.layout.awb
    }

    /**
     * Subscriptions are made after super so the content view exists; each callback receives both
     * this assem and the created view.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        StateSubscriptions.selectSubscribe(this, viewModel, _0bp0.LL, null, AwS443S0200000_16_I1(this, view, 6), 6)
        StateSubscriptions.selectSubscribe(this, viewModel, _0boz.LL, null, AwS443S0200000_16_I1(this, view, 7), 6)
    }

    /**
     * Returns false when no host fragment is found or the host is a different fragment type.
     */
    fun isHostEntryEnabled(): Boolean {
        val fragment = AssemHostFinder.findHostFragment(this)
        if (fragment is SeaOneStepOrderSubmitFragment) {
            return fragment.isAddressEntryEnabled()
        }
        return false
    }

    /**
     * Builds two parameter sets, one for the address list and one for the delivery panel, wraps
     * them with position, and shows the tab. If the context yields no FragmentActivity, nothing is
     * shown, but the callback is still registered.
     */
    fun openAddressTab(context: Context?, position: Int, address: SelectedAddressInfo?, info: LogisticsSelectionInfo?) {

        val view = this.contentView
        val viewTree = ViewKeys.keyOf(view)
        // The same view key is passed to buildAddressListParams below, linking the opened address
        // page to this callback that captured the address argument.
        AddressCallbackRegistry.register(viewTree, AwS550S0100000_16_I1(address, 119))

        val starter = AddressPageStarter
        val addressListEnterParams = AddressPageStarter.buildAddressListParams(
            starter,
            context,
            viewTree,
            viewModel.getPageParam(PageParamSource.current()),
            viewModel.billInfo?.schemaInfo?.addressListSchema,
            viewModel.productId,
            viewModel.getSceneType(),
            false,
            viewModel.spmTracker.spmFor("c48002.d1226", null),
            viewModel.sourcePage,
            7,
            null,
            null,
            viewModel.identityInfo?.enableAddressIdentity,
            true,
            null,
            viewModel.billInfo?.retentionDialogInfo?.retainingPromotionSnapInfo,
            viewModel.billInfo?.schemaInfo?.rightExtras,
            78208
        )

        val data = viewModel.sourcePage
        val list: List<Any?>?
        if (info?.logisticList != null) {
            list = info.logisticList
        } else {
            val serviceViewList = ArrayList<Any?>()
            val logisticInfo = info?.deliveryPanelModule
            // Areas with sub-areas contribute their sub-areas instead of themselves
            logisticInfo?.logisticArea?.logisticExpressionAreas?.map { logisticExpressionArea ->
                if (ListChecks.hasItems(logisticExpressionArea.logisticsExpressionSubArea)) {
                    logisticExpressionArea.logisticsExpressionSubArea?.forEach { logisticArea2 ->
                        serviceViewList.add(toLogisticDTO(logisticArea2))
                    }
                } else {
                    serviceViewList.add(toLogisticDTO(logisticExpressionArea))
                }
            }
            list = serviceViewList
        }

        // Page params are fetched again here for the delivery panel, separately from the call made
        // for the address list.
        val map = viewModel.getPageParam(PageParamSource.current())

        val purchaseWay = info?.panelExtra
        val showOutBoxStyle = info?.multiLogisticsPanelInfo
        val logisticInfo = info?.deliveryPanelModule

        // Address id and the JSON form of the shipping address come from the bill, not from the
        // address argument.
        val addressId = viewModel.billInfo?.shippingAddress?.shippingAddress?.addressId
        val delivery_info = viewModel.billInfo?.shippingAddress?.shippingAddress?.let { JsonUtils.toJson(it) }
        val currencyList = viewModel.billInfo?.createOrderInfoFromBill
        val spm = SpmTracker.spmOf(viewModel.spmTracker, SpmItem("c3646.d29091", 0))

        // Arguments are positional, so the order of list, map, purchaseWay, showOutBoxStyle,
        // addressId, spm, logisticInfo, data, delivery_info and currencyList must match the
        // constructor.
        val enterParams = DeliveryPanelStarter.EnterParam(
            null, null, null, "0", "0", 1, list,
            map, null, null, null, purchaseWay, showOutBoxStyle, 0, addressId, null, null, spm, null, null,
            logisticInfo, data, null, null, null, null, null, delivery_info, currencyList, null, null, null, false
        )

        val params = AddressTabEnterParams(addressListEnterParams, enterParams, position, null)

        // A null context or a context with no FragmentActivity leaves supportFragmentManager null
        // and skips showing.
        val supportFragmentManager = ContextActivityFinder.findFragmentActivity(context)?.supportFragmentManager
        if (supportFragmentManager != null) {
            AddressTabNavigator.show(supportFragmentManager, params, null)
        }
    }

    /**
     * Marks the DTO selected by comparing service ids with the current selection. Non-null daInfo
     * entries are copied as strings into extend, in map order: {"a":1,"b":null} becomes {"a":"1"}.
     * The raw daInfo string is also passed.
     */
    fun toLogisticDTO(logisticExpressionArea: LogisticExpressionArea): LogisticDTO {
        val isSelected = selection?.selectedServiceId == logisticExpressionArea.extraInfo?.logisticsServiceId
        val extend = LinkedHashMap<String, String>()
        val daInfoMap = logisticExpressionArea.extraInfo?.daInfo?.let { JsonUtils.toMap(it) }
        if (daInfoMap != null) {
            for ((key, value) in daInfoMap) {
                if (value != null) {
                    extend[key] = value.toString()
                }
            }
        }
        return LogisticDTO(
            null, null, isSelected, null, null, null, null, null, null, null, null,
            logisticExpressionArea.extraInfo?.logisticsServiceId, null, null,
            logisticExpressionArea.extraInfo?.daInfo, null,
            extend, null, null, null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * Layers tracking params in order, so a later put overwrites an earlier key. The base is the
     * view model's params, then the selected logistic's event info, then daInfo of the selected or
     * first area, then the logistics params, and last the fixed keys.
     */
    fun buildTrackParams(logisticInfo: LogisticsSelectionInfo): HashMap<String, Any?> {
        val map = viewModel.getTrackParams(false)

        val trackInfo = logisticInfo.selectedLogistic?.eventTrackInfo
        if (trackInfo != null) {
            map.putAll(trackInfo)
        }

        val areas = logisticInfo.panelModule?.logisticArea?.logisticExpressionAreas
        if (areas != null) {
            // With a non-null but empty area list this yields null, and the daInfo step is
            // skipped.
            val fdsInfo = findSelectedArea(logisticInfo) ?: areas.firstOrNull()
            val daInfo = fdsInfo?.extraInfo?.daInfo
            if (daInfo != null) {
                val hashMap4 = JsonUtils.toMap(daInfo)
                if (hashMap4 != null) {
                    map.putAll(hashMap4)
                }
            }
        }

        map.putAll(viewModel.getLogisticsTrackParams(logisticInfo))
        // A null isDefault counts as 0; only an explicit true gives 1.
        map.put("is_default", if (logisticInfo.selectedLogistic?.isDefault == true) 1 else 0)
        // Missing values fall back to "" for delivery info and 0 for instruction type, so these
        // keys are always present.
        map.put("delivery_info", viewModel.getDeliveryInfo() ?: "")
        map.put("delivery_instruction_type", address?.deliveryInstructionInfo?.instructionType ?: 0)
        map.put("is_clickable", 1)

        return map
    }

    /**
     * Shows only the first logistics description; with no area or no descriptions, the text view
     * is hidden and cleared. Each branch sets its own click listener on every bind.
     */
    fun bindLogisticsDescription(view: View, logisticExpressionArea: LogisticExpressionArea?) {
        val findViewById = view.findViewById<TextView>(online.lihon.tiktok.R.id.v7q)
        val previewText = logisticExpressionArea?.logisticsDescriptions?.firstOrNull()
        if (previewText == null) {
            ViewHelper.setVisibility(8, findViewById)
            findViewById.setText("")
            ViewHelper.setClickListener(AjS293S0000000_16_I1(3), findViewById)
        } else {
            RichTextRenderer.render(findViewById, previewText, "sea_one_step_logistic", null)
            ViewHelper.setClickListener(AjS638S0100000_16_I1(this, 20), findViewById)
            val hostActivity = AssemHostFinder.findHostFragment(this)
            // Hidden only inside the order submit page while its logistics flag is off
            ViewHelper.setVisibility(
                if (hostActivity is SeaOneStepOrderSubmitFragment && !hostActivity.logisticsVisible) 8 else 0,
                findViewById
            )
        }
    }

    fun logEditShipping() {
        // Without a selection there is nothing to build track params from, so no event is sent.
        val info = selection ?: return
        val logger = EcomEventLogger
        val map = buildTrackParams(info)
        val addressStatus = address?.addressStatus
        val addressTag = address?.addressTag
        // Kotlin's toString on a null tag yields the string "null", so the tag field is never
        // absent from the event.
        val addressTagText = addressTag.toString()
        val invalidReasonCode = address?.trackExtra?.get("invalid_reason_code")?.toString()
        val thresholdTextEn = info.selectedLogistic?.logisticText?.thresholdTextEn
        val commonParams = OrderSubmitTrackParams.commonParams(viewModel)
        EcomEventLogger.logEvent(
            logger, "logistics_edit_shipping", map, null, null, null, null, thresholdTextEn, null, addressStatus,
            addressTagText, null, invalidReasonCode, viewModel.spmTracker.spmValue("c50980.d0"), commonParams,
            null, null, 806780
        )
    }

    companion object {
        // Picks the area of the selected service, falling back to the first area
        @JvmStatic
        fun findSelectedArea(logisticInfo: LogisticsSelectionInfo): LogisticExpressionArea? {
            // Linear scan: with duplicate service ids, the first matching area wins. A missing
            // list returns null, and an empty list falls to firstOrNull, which also gives null.
            val areas = logisticInfo.panelModule?.logisticArea?.logisticExpressionAreas ?: return null
            val it = areas.iterator()
            while (it.hasNext()) {
                val fdsInfo: LogisticExpressionArea = it.next()
                // A null selectedServiceId matches the first area whose extraInfo or service id is
                // null.
                val fdsInfo2 = if (logisticInfo.selectedServiceId == fdsInfo.extraInfo?.logisticsServiceId) fdsInfo else null
                if (fdsInfo2 != null) {
                    return fdsInfo2
                }
            }
            return areas.firstOrNull()
        }
    }

}
