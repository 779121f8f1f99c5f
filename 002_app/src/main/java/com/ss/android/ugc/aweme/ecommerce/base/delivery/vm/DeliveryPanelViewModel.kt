/*
 * Builds and updates the delivery panel's state for two kinds of entry parameter: one from the
 * product detail page and one from the order submit page, both held in enterParcelable.
 * refreshState checks that parameter's runtime type, fills the shipping and pickup item lists, and
 * publishes them through setState on DeliveryPanelState. Click and location handlers write the
 * chosen logistic, address or ship-to info into state, and buildSelectResult packs that state into
 * a result. The companion helpers pick the ship-to target and order the address list. Set the
 * entry fields, deliveryData and pageType before calling refreshState or
 * getLogisticExpressionArea, or those calls find nothing to read.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.vm

import android.content.Context
import android.os.Parcelable
import android.os.SystemClock
import X.AddressCache
import X.AddressConfigHolder
import X.AdditionalDescriptionItem
import X.AnalyticsTracker
import X.DefaultConfig
import X.DeliveryPanel
import X.DeliveryType
import X.EventSender
import X.ExpressionAreaHeaderItem
import X.ExpressionAreaItem
import X.JsonUtils
import X.LogisticDisplayGate
import X.LogisticHolder
import X.PageExitHolder
import X.PudoAddressItem
import X.SeparatorItem
import X.ShipToInfo
import X.ShippingMethodsData
import X.TextChecks
import X.UrlRouter
import X.ValueChecks
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ChangeOnOrderStruct
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ChangeOrderShippingAddressResponseData
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter.EnterParam
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter.EnterParamForOrderSubmitPage
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter.EnterParamForProductDetailPage
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter.PackedDeliverySelectResult
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticSelectFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.AppendixArea
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ChangeLocationData
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DeliveryData
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DeliveryRequest
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticArea
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.SelectAddressInfo
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * ViewModel for the E-commerce Delivery Panel.
 */
open class DeliveryPanelViewModel : JediViewModel<DeliveryPanelState>() {

    /**
     * Read by getEnterMethod, sendAddressSelectEvent and isFromOrderDetail; while it is null those
     * give "click_other_area", skip the cache write, and return false.
     */
    var enterParam: EnterParam? = null

    /**
     * Its runtime type picks the branch in refreshState, openTrackPage, getNextDayDeliveryFlag,
     * isLogisticSelectable and onLogisticClick; any other type makes refreshState set pageStatus
     * to 3.
     */
    var enterParcelable: Parcelable? = null

    /**
     * 0 makes getLogisticExpressionArea read deliveryData, 1 makes it read the order submit
     * parameter, and any other value makes it return null.
     */
    var pageType: Int = 0

    /**
     * 物流面板数据
     */
    var deliveryData: DeliveryData? = null

    var defaultSelectedIndex: Int? = null

    var pendingAction: String? = null

    var currentTab: String? = null

    /**
     * When this is 1, refreshState makes the first pickup address the default record, unless an
     * address flagged as selected comes later.
     */
    var pudoSelectMode: Int? = null

    var firstLoad = false

    var selectCount = 0

    var skipTrackTiming = false

    var selectedAddressId: String? = null

    var selectionIndex: Int? = null

    var onConfirmAction: () -> Unit = {}
    var canConfirmAction: () -> Boolean = { true }
    var continueLabel = "continue"

    /**
     * buildSelectResult returns a result only while this equals 1, so the default of -1 yields
     * null.
     */
    var selectResultCode = -1

    private val deliveryEnabled: Boolean = true

    private val isSelectableFlag: Boolean = true

    /**
     * reportSelectDuration subtracts this from SystemClock.elapsedRealtime, so it must come from
     * that same clock and not from wall time.
     */
    var openTimeMillis = -1L

    var selectAddressInfo = SelectAddressInfo(null, null, 0)

    var stateVersion = 1

    val pageExitHolder = PageExitHolder()

    var request = DeliveryRequest(null, null, null, null, null, null, null)

    open fun getDeliveryEnabled(): Boolean = deliveryEnabled

    /**
     * Delegates to getDeliveryEnabled, so a subclass that overrides the getter changes both
     * answers.
     */
    open fun isDeliveryEnabled(): Boolean = getDeliveryEnabled()

    open fun isSelectable(): Boolean = isSelectableFlag

    /**
     * On the product detail page, an explicit selectable flag in deliveryData decides; failing
     * that, the state's canSelectLogistic must hold and auto-select must be off. Every other entry
     * type defers to the state alone.
     */
    fun isLogisticSelectable(state: DeliveryPanelState) =
        when (val param = enterParcelable) {
            is EnterParamForProductDetailPage -> {
                deliveryData?.isDeliverySelectable == true || (state.canSelectLogistic(
                        enterParcelable
                    ) && !DefaultConfig.isAutoSelect())
            }

            else -> state.canSelectLogistic(param)
        }

    /**
     * An explicit enterMethod wins. Without one, a selectTab equal to the pickup value gives
     * "click_pickup_location", and any other tab, or no parameter at all, gives
     * "click_other_area".
     */
    fun getEnterMethod(): String {
        val param = enterParam ?: return "click_other_area"
        return param.enterMethod ?: when (param.selectTab) {
            DeliveryType.PICKUP.value -> "click_pickup_location"
            else -> "click_other_area"
        }
    }

    protected open fun onClearItems() {}

    /**
     * Called by refreshState for the product detail page after the logistic items are built, and
     * before onBuildTailItems, so any extra items come ahead of the tail items.
     */
    protected open fun onBuildExtraItems(list: MutableList<Any?>) {}

    protected open fun onBuildTailItems(list: MutableList<Any?>) {}

    /**
     * A position past the end of the list, or a missing chain of areas, returns null through
     * getOrNull and does not throw.
     */
    fun getLogisticExpressionArea(position: Int): LogisticExpressionArea? {
        val areas: List<LogisticExpressionArea>? = when (pageType) {
            0 -> {
                deliveryData
                    ?.logisticPanelModule
                    ?.logisticArea
                    ?.logisticExpressionAreas
            }
            1 -> {
                (enterParcelable as? EnterParamForOrderSubmitPage)?.logisticsPanelModule?.run {
                    if (selectionBar != null) {
                        // a found doorstep bar wins even when it carries no area
                        val doorstep = selectionBar?.firstOrNull {
                            it.selectionType == DeliveryType.DOORSTEP.value
                        }
                        if (doorstep != null) doorstep.logisticArea else logisticArea
                    } else {
                        logisticArea
                    }
                }?.logisticExpressionAreas
            }
            else -> null
        }
        return areas?.getOrNull(position)
    }

    /**
     * With the display gate on, the list gets one ShippingMethodsData wrapping every logistic, or
     * an empty list when there are none. With the gate off, each expression area gets a
     * LogisticHolder only if a logistic has the same service id. Skipped areas still count in
     * index and size: with three areas and the middle one unmatched, the holders carry indexes 0
     * and 2, both with size 3.
     */
    open fun buildLogisticItems(list: MutableList<Any?>) {
        if (LogisticDisplayGate.isEnabled()) {
            val logistics = deliveryData?.logistics ?: emptyList()
            list.add(ShippingMethodsData(logistics))
        } else {
            deliveryData?.logisticPanelModule?.run {
                logisticArea?.run {
                    logisticExpressionAreas?.run {
                        val size = size
                        forEachIndexed { index, area ->
                            deliveryData?.logistics?.firstOrNull {
                                it.logisticsServiceId == area.extraInfo?.logisticsServiceId
                            }?.let { dto ->
                                list.add(LogisticHolder(dto, index, size, area))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The id goes into a plain field, while the panel goes through setState, so only the panel
     * reaches observers.
     */
    fun updateSelectedAddress(panel: DeliveryPanel, s: String?) {
        selectedAddressId = s
        setState { copy(deliveryPanel = panel) }
    }

    fun sendAddressSelectEvent(s: String?) {
        // The cache is written only when the entry asks for it and an id exists; the event below
        // still goes out, with "0" standing in for a missing id.
        if (enterParam?.updateCache == true && s != null) {
            AddressCache.setCachedAddressId(s)
        }

        ServiceManager.get().getService(IEventCenter::class.java).sendEvent(
            "ec_address_select",
            JsonUtils.toJson(AddressPageStarter.AddressEvent(s ?: "0", 3, null, null, null, null))
        )
    }

    fun isFromOrderDetail(): Boolean = enterParam?.fromScene == "order_detail"

    /**
     * Copies the entry's track params into a map, stamps it with the wall-clock click time, and
     * routes to the scheme. Other entry types return early, and a null map opens nothing.
     */
    fun openTrackPage(context: Context, scheme: String?) {
        val trackParams = when (val param = enterParcelable) {
            is EnterParamForProductDetailPage -> JsonUtils.toHashMap(param.trackParams)

            is EnterParamForOrderSubmitPage -> JsonUtils.toHashMap(param.trackParams)

            else -> return
        }
        if (trackParams != null) {
            trackParams["start_click_time"] = System.currentTimeMillis()
            UrlRouter.build(context, scheme, mapOf("trackParams" to trackParams), false).open()
        }
    }

    open fun buildSelectResult(state: DeliveryPanelState): PackedDeliverySelectResult? {
        // deliveryData must exist and be flagged not selectable: a null deliveryData compares
        // unequal to false, so it also yields null.
        val result: PackedDeliverySelectResult? = if (
            deliveryData?.isDeliverySelectable == false && selectResultCode == 1
        ) {
            val logistic = state.selectedLogistic
            val address = state.selectedShipToInfo.selectedAddress()
            val addressId = address?.address?.id
            val region = state.selectedShipToInfo.selectedRegions()
            val shippingToAddressInfo = state.shippingToAddressInfo
            PackedDeliverySelectResult(
                logistic,
                addressId,
                region,
                shippingToAddressInfo,
                state.logistics,
                state.pdpLogisticModule,
                false,
                null,
                null
            )
        } else {
            null
        }

        return result
    }

    /**
     * A failed response, or one without data, shows the response message. A non-zero result code
     * either routes to a verification scheme or shows the data's toast. A zero or missing code
     * with errors shows the first error. Otherwise the change is tracked and the panel is closed.
     */
    fun handleChangeAddressResponse(response: Response<ChangeOrderShippingAddressResponseData>) {
        val data = response.data
        if (response.isCodeOK() && data != null) {
            val resultCode = data.resultCode
            val errors = data.errors
            if (resultCode != null && resultCode != 0) {
                // Only this result code with a non-empty scheme leads to the scheme path; any
                // other non-zero code falls through to the toast.
                if (data.resultCode == 10032406 && TextChecks.isNotEmpty(data.scheme)) {
                    // Parameters are added with "&": a scheme "s?a=1" with otpBizScene "x" becomes
                    // "s?a=1&source=addressSubmit&actionFrom=x".
                    val scheme = buildString {
                        append(data.scheme)
                        append("&source=")
                        append("addressSubmit")
                        append("&actionFrom=")
                        append(data.otpBizScene)
                    }

                    setState { copy(changeOrderScheme = scheme) }
                } else {
                    val message = data.toastMessage
                    setState { copy(toastMessage = message) }
                }
            } else if (!errors.isNullOrEmpty()) {
                val error = errors.firstOrNull()
                setState { copy(toastMessage = error?.error) }
            } else {
                // A missing toast is tracked as an empty string, so the struct always carries
                // text.
                val info = data.toastMessage ?: ""
                AnalyticsTracker.getInstance().track(
                    "ec_change_address_on_order",
                    JsonUtils.toJson(ChangeOnOrderStruct(data.resultCode, info))
                )
                setState { copy(isPanelShowing = false) }
            }
        } else {
            val message = response.message
            setState { copy(toastMessage = message) }
        }
    }

    /**
     * Returns "1" when any logistic's eventTrackInfo has is_next_day_delivery equal to "1". The
     * product detail page reads deliveryData and the order submit page reads its own logisticList;
     * every other case gives "0".
     */
    fun getNextDayDeliveryFlag(): String {
        val module = enterParcelable
        return if (module is EnterParamForProductDetailPage) {
            if (deliveryData?.logistics?.any {
                    it.eventTrackInfo?.get("is_next_day_delivery") == "1"
                } == true) "1" else "0"
        } else if (module is EnterParamForOrderSubmitPage) {
            if (module.logisticList.any {
                    it.eventTrackInfo?.get("is_next_day_delivery") == "1"
                }) "1" else "0"
        } else {
            "0"
        }
    }

    final override fun defaultState(): DeliveryPanelState = DeliveryPanelState()

    fun refreshState(context: Context) {
        val param = enterParcelable
        if (param is EnterParamForProductDetailPage) {
            // The product detail list is built in a fixed order: logistic items, then extra items,
            // then tail items. Only shippingMethodsList is replaced, and pageStatus is left as it
            // was.
            withState {
                val list = ArrayList<Any?>()
                buildLogisticItems(list)
                onBuildExtraItems(list)
                onBuildTailItems(list)
                setState { copy(shippingMethodsList = list) }
            }
        } else if (param is EnterParamForOrderSubmitPage) {
            val shippingMethodsList = ArrayList<Any?>()

            // the explicitly selected logistic, else the default one
            val logistic = param.selectedLogisticTypeId?.let { id ->
                param.logisticList.firstOrNull { it.logisticsServiceId == id }
            } ?: param.logisticList.firstOrNull { it.isDefault == true }

            // The raw logistic DTOs go first, so every holder and area item built below comes
            // after all of them.
            shippingMethodsList.addAll(param.logisticList)

            val doorstep = param.logisticsPanelModule?.selectionBar?.firstOrNull {
                it.selectionType == DeliveryType.DOORSTEP.value
            }
            // The doorstep bar's areas are added with showExtra taken from the panel's
            // showSelectionBar flag, which marks only the first holder.
            addLogisticItems(
                param,
                doorstep?.logisticArea,
                doorstep?.appendixArea,
                param.logisticsPanelModule?.showSelectionBar == true,
                shippingMethodsList
            )
            if (doorstep == null) {
                // without a doorstep bar the areas live on the panel module itself
                addLogisticItems(
                    param,
                    param.logisticsPanelModule?.logisticArea,
                    param.logisticsPanelModule?.appendixArea,
                    false,
                    shippingMethodsList
                )
            }

            // The pickup list is built only from the pickup selection bar: each area adds a
            // header, then its pudo addresses, then an optional view-all entry, and any appendix
            // description goes at the end.
            val pickupList = ArrayList<Any?>()

            var defaultPickupRecord: PudoAddressItem? = null
            param.logisticsPanelModule?.selectionBar?.firstOrNull {
                it.selectionType == DeliveryType.PICKUP.value
            }?.apply {
                logisticArea?.logisticExpressionAreas?.let { areas ->
                    areas.forEachIndexed { _, area ->
                        param.logisticList.firstOrNull {
                            it.logisticsServiceId == area.extraInfo?.logisticsServiceId
                        }
                        areas.size
                        pickupList.add(ExpressionAreaHeaderItem(area))

                        area.pudoServiceList?.pudoAddress?.forEachIndexed { index, address ->
                            val item = PudoAddressItem(address, index)
                            pickupList.add(item)
                            // && binds tighter than ||. In mode 1 the first address is taken while
                            // nothing is chosen yet, and any later address with selected set to
                            // true replaces it, so the last selected one wins. In other modes only
                            // selected addresses count.
                            if (
                                defaultPickupRecord == null && pudoSelectMode == 1
                                || address.selected == true
                            ) {
                                defaultPickupRecord = item
                            }
                        }

                        area.pudoServiceList?.viewAllLocation?.let {
                            pickupList.add(it)
                        }
                    }
                }

                appendixArea?.let {
                    if (ValueChecks.isPresent(it.additionalLogisticsDescriptions)) {
                        pickupList.add(AdditionalDescriptionItem(it))
                    }
                }
            }

            val multiLogisticsPanelInfo = param.multiLogisticsPanelInfo
            // The multi-logistics info goes into the shipping list only when it carries a
            // transit-time disclaimer.
            if (multiLogisticsPanelInfo != null && multiLogisticsPanelInfo.transitTimeDisclaimerNotice != null) {
                shippingMethodsList.add(multiLogisticsPanelInfo)
            }

            // Status 1 is set when the shipping list is empty, even if pickup items exist; any
            // shipping content gives -1.
            val status = if (shippingMethodsList.isEmpty()) 1 else -1
            val record = defaultPickupRecord
            setState {
                copy(
                    defaultRecord = record,
                    selectedLogistic = logistic,
                    pageStatus = status,
                    shippingMethodsList = shippingMethodsList,
                    pickupMethodList = pickupList
                )
            }
        } else {
            setState { copy(pageStatus = 3) }
        }
    }

    fun onLogisticClick(dto: LogisticDTO?) {
        // Clicks on the product detail page are ignored while the config flag is off. Otherwise
        // any DTO is stored, including null.
        if (!AddressConfigHolder.config.value.pdpDeliveryClickable
            && enterParcelable is EnterParamForProductDetailPage
        ) {
            return
        }
        setState { copy(selectedLogistic = dto) }
    }

    fun onChangeLocation(
        context: Context,
        result: Any?,
        addressId: String?,
        changeLocationData: ChangeLocationData?
    ) {
        // The new ship-to info is set before refreshState rebuilds the lists, and skipTrackTiming
        // stops later duration reports.
        setState { copy(selectedShipToInfo = ShipToInfo(result)) }
        skipTrackTiming = true
        refreshState(context)

        // The cache is updated only for a non-empty address id, so a change without an id leaves
        // the earlier cached data in place.
        if (TextChecks.isNotEmpty(addressId)) {
            AddressCache.changeLocationData = changeLocationData
            AddressCache.changeLocationAddressId = addressId
        }
    }

    open fun resetFirstLoad() {
        firstLoad = false
    }

    /**
     * Both durations use elapsedRealtime: with a start of 1000, an open time of 400 and a clock of
     * 1500, selectTime is 500 and stayTime is 1100. When enterSelectTab is false, both are sent as
     * 0. Nothing is sent when skipTrackTiming is set or no fragment instance exists.
     */
    fun reportSelectDuration(startTimeMillis: Long, logisticId: String?, enterSelectTab: Boolean) {
        if (skipTrackTiming) return

        var selectTime = SystemClock.elapsedRealtime() - startTimeMillis
        var stayTime = SystemClock.elapsedRealtime() - openTimeMillis
        if (!enterSelectTab) {
            stayTime = 0L
            selectTime = 0L
        }
        LogisticSelectFragment.currentInstance?.let { fragment ->
            EventSender().reportLogisticSelected(fragment) { event ->
                event.enterSelectTab = enterSelectTab
                event.logisticId = logisticId
                event.selectTime = selectTime
                event.stayTime = stayTime
                event.enterMethod = getEnterMethod()
                event.isNextDayDelivery = getNextDayDeliveryFlag()
            }
        }
    }

    companion object {

        /**
         * An area without sub-areas becomes a LogisticHolder only when a logistic in the parameter
         * has the same service id, and showExtra applies only at index 0. An area with sub-areas
         * becomes an ExpressionAreaItem. The appendix description is appended after all areas when
         * present.
         */
        @JvmStatic
        fun addLogisticItems(
            param: EnterParamForOrderSubmitPage,
            area: LogisticArea?,
            appendixArea: AppendixArea?,
            showExtra: Boolean,
            list: MutableList<Any?>,
        ) {
            area?.logisticExpressionAreas?.let { areas ->
                areas.forEachIndexed { index, logisticsArea ->
                    if (logisticsArea.logisticsExpressionSubArea.isNullOrEmpty()) {
                        param.logisticList.firstOrNull { dto ->
                            dto.logisticsServiceId == logisticsArea.extraInfo?.logisticsServiceId
                        }?.let { dto ->
                            list.add(
                                LogisticHolder(
                                    dto,
                                    index,
                                    areas.size,
                                    logisticsArea,
                                    showExtra && index == 0
                                )
                            )
                        }
                    } else {
                        list.add(ExpressionAreaItem(logisticsArea))
                    }
                }
            }
            if (appendixArea != null && ValueChecks.isPresent(appendixArea.additionalLogisticsDescriptions)) {
                list.add(AdditionalDescriptionItem(appendixArea))
            }
        }

        /**
         * Wraps whichever target resolveTarget picks and copies dispatchTo from the data, which
         * stays null when data is null.
         */
        @JvmStatic
        fun resolveDispatch(
            data: DeliveryData?,
            dj: ShipToInfo?,
            param: EnterParamForProductDetailPage?
        ): ShipToInfo {
            val r = resolveTarget(data, dj, param)
            return ShipToInfo(r).also {
                it.dispatchTo = data?.dispatchTo
            }
        }

        // Current target, else the page's area, else the buyer's address, else the default address, else the cache.
        private fun resolveTarget(
            data: DeliveryData?,
            dj: ShipToInfo?,
            param: EnterParamForProductDetailPage?
        ): Any? {
            val target = dj?.target
            if (target != null) return target

            if (ValueChecks.isPresent(param?.selectedArea)) {
                val area = param?.selectedArea
                if (area != null) return area
            }

            // When several addresses match the buyer id, the last one wins. If none matches, the
            // search falls through to the default-address lookup instead of the cache.
            param?.selectedBuyerAddressId?.let { id ->
                data ?: return cacheTarget(data)

                data.addresses
                    ?.lastOrNull { it.address?.id == id }
                    ?.let { return it }
            }

            data ?: return cacheTarget(data)

            data.addresses
                ?.lastOrNull { it.addressDefaultSelect == true }
                ?.let { return it }

            return cacheTarget(data)
        }

        /**
         * The cached id must match a reachable address. A missing id, missing data or no reachable
         * match all return the fallback dispatch.
         */
        private fun cacheTarget(data: DeliveryData?): Any? {
            val addressId = AddressCache.cachedAddressId ?: return AddressCache.fallbackDispatch

            data ?: return AddressCache.fallbackDispatch

            return data.addresses?.lastOrNull {
                it.address?.id == addressId && it.reachable == true
            } ?: AddressCache.fallbackDispatch
        }

        // Reachable addresses after the given entry, then a separator and the unreachable ones.
        @JvmStatic
        fun buildAddressList(list: List<ReachableAddress>, dj: ShipToInfo?): List<Any?> {
            // Empty input returns an empty list, without even the given entry.
            if (list.isEmpty()) {
                return emptyList()
            }
            val reachable = ArrayList<Any?>()
            val unreachable = ArrayList<ReachableAddress>()
            for (address in list) {
                // A reachable flag of null counts as unreachable. For example, [A reachable, B
                // null, C reachable] becomes [entry, A, C, separator, B].
                if (address.reachable == true) {
                    reachable.add(address)
                    continue
                }
                unreachable.add(address)
            }
            ListProtector.add(reachable, 0, dj)
            // The separator is added only when at least one unreachable address follows it.
            if (unreachable.isNotEmpty()) {
                reachable.add(SeparatorItem())
                reachable.addAll(unreachable)
            }
            return reachable
        }
    }
}
