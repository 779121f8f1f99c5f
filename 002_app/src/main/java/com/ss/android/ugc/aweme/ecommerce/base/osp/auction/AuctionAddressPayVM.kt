/*
 * Backs the auction confirmation page where the user supplies a shipping address, a payment method
 * and, when required, tax info. buildPageState reads auctionInfoData and turns it into address,
 * payment and optional tax rows, records completeness codes and may fire an enter_page event.
 * Address and bind-card events arrive through onEvent and end in confirmUserAuctionInfo, which
 * launches a confirm task carrying the chosen address. refreshAuctionInfo and loadAuction launch
 * the refresh and entry tasks. The navigation helpers report stay_page before leaving, and
 * isPreAuthSatisfied checks the same flags that buildPageState sets.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.auction

import android.content.Context
import X.AddressCardData
import X.AddressEventParser
import X.AddressItem
import X.AuctionEntryTask
import X.AuctionFeatureFlags
import X.AuctionInfoConfirmTask
import X.AuctionInfoRefreshTask
import X.BackgroundDispatchers
import X.BonusCellContract
import X.CashierDisplayMapper
import X.CoroutineLauncher
import X.DispatcherHolder
import X.DisplayType
import X.EcTrackUtils
import X.EmptyContext
import X.HostActivity
import X.InstallmentPlanResolver
import X.LaneContext
import X.ListChecker
import X.PaymentItem
import X.PreAuthResultParser
import X.RouteContextHelper
import X.SchemeRouter
import X.TaxItem
import X.TextHelper
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.event.monitor.IPageNodeMonitorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 拍卖收货地址 + 支付方式（+可选税务）确认页 VM。
 */
class AuctionAddressPayVM :
    AssemViewModel<AuctionAddressPayState>(),
    BonusCellContract {

    // 拍卖参数
    var auctionInfoRequest: GetAuctionInfoRequest? = null

    // 埋点透传参数
    var trackExtras: HashMap<String, Any>? = null

    // 拍卖信息数据
    var auctionInfoData: UserAuctionInfoData? = null

    // 地址项
    var addressItem: AddressItem? = null

    // 支付项
    var paymentItem: PaymentItem? = null

    // 已选地址被删除时暂存的事件
    var pendingAddressEvent: AddressPageStarter.AddressEvent? = null

    // 当前选中的地址id（确认请求使用）
    var selectedAddressId: String? = null

    // 支付页参数 address_id
    var shippingAddressId: String? = null

    // 是否已有收货地址（is_delivery_info_complete 依据）
    var hasShippingAddress = false

    // 是否已有支付方式（is_pay_info_complete 依据）
    var hasStoredPayment = false

    /**
     * Set from the server's prefill flag in buildPageState and cleared by handleAddressEvent when
     * an event carries an address id; while it is true the confirm request sends no address id and
     * isPreAuthSatisfied returns false.
     */
    var addressPrefill = false

    /**
     * Set from the payment info's prefill flag; a false value also clears paymentBindPending in
     * buildPageState, and a true value makes isPreAuthSatisfied return false.
     */
    var paymentPrefill = false

    // 是否上报一次 enter_page
    var needPageEnterReport = false

    // DA 透传（enter_page/stay_page 共用）
    var daInfo: Map<String, String>? = null

    // 支付方式待刷新
    var paymentBindPending = false

    /**
     * Must be set before reportStayPage runs; stay_time is now minus this value, so entering at
     * 10000 ms and leaving at 25000 ms reports 15000.
     */
    var pageStartTime = -1L              // 进入页面时间，stay_time = now - pageStartTime
    /**
     * Stays -1 until buildPageState runs; the same code is sent in enter_page and in stay_page.
     */
    var deliveryCompleteState = -1       // 0 无地址 / 1 已有 / 2 预填
    var paymentCompleteState = -1        // 0 无支付方式 / 1 已有 / 2 预填
    /**
     * Nothing in this class writes the two on-click fields; reportStayPage sends them only when
     * isSubmit is true, so the caller must fill them first or -1 is sent.
     */
    var deliveryCompleteOnClick = -1     // 点击提交时的地址完成状态
    var paymentCompleteOnClick = -1      // 点击提交时的支付完成状态
    /**
     * Filled only while enter_page is being reported; it is empty when the page data has no
     * payment error text.
     */
    var paymentErrorMessage: String = "" // pageData.paymentErrMsg.value

    override fun defaultState(): AuctionAddressPayState = AuctionAddressPayState()

    /** 由拍卖信息数据构建地址、支付、税务各项并更新页面状态 */
    fun buildPageState() {
        // Loading, submit state and the network-error flag are reset before the rows are rebuilt,
        // so every call leaves the page out of its loading and error states.
        setState { copy(loading = false) }
        setState { copy(submitState = -1) }
        setState { copy(showNetworkError = false) }
        // Rows are collected in display order address, payment, tax; a row is added only when its
        // section exists in the data.
        val rows = ArrayList<Any>()
        this.auctionInfoData?.let { data ->
            // 地址
            data.addressInfo?.let { ai ->
                hasShippingAddress = ai.shippingAddress != null
                // Only an explicit true counts as prefilled; null counts as false.
                addressPrefill = ai.isPrefill == true
                val displayType = DisplayType.DOUBLE_LINE
                val shippingAddress = ai.shippingAddress
                // The inner object is the raw address used for the text fields; the outer one
                // supplies hints, validity and styling.
                val address = shippingAddress?.shippingAddress
                val addressText = if (displayType == DisplayType.SINGLE_LINE) {
                    address?.formatSingleLine()
                } else {
                    address?.formatDoubleLine()
                }
                // Arguments are positional, so their order must match the constructor; the two
                // nulls sit between the invalid type and the rich info list.
                val card = AddressCardData(
                    address?.id,
                    address?.getFieldValue("name"),
                    address?.getFieldValue("phone"),
                    address?.formatDetail(),
                    address?.formatRegion(),
                    address?.getFieldValue("zipcode"),
                    hasShippingAddress,
                    address?.getFieldValue("email"),
                    shippingAddress?.invalidHintMessage,
                    shippingAddress?.hintInvalidDynamicMessage,
                    shippingAddress?.addressReachable,
                    shippingAddress?.addressValid,
                    addressText,
                    shippingAddress?.title,
                    shippingAddress?.starlingTexts,
                    shippingAddress?.addressInvalidType,
                    null,
                    null,
                    address?.richInfoList,
                    address?.deliveryInstructionInfo,
                    shippingAddress?.switchRichInfoList,
                    shippingAddress?.benefitItems,
                    shippingAddress?.shippingPriceBenefitItem,
                    shippingAddress?.pudoHintInvalidDynamicMessage,
                    shippingAddress?.hintMessageStyle,
                    shippingAddress?.daInfo,
                    shippingAddress?.addressModuleStyleVersion,
                    shippingAddress?.resolveCardStyle()
                )
                // Both ids come from the same address but through different fields: the card id
                // drives confirm requests and event matching, while addressId is sent to the
                // payment page.
                selectedAddressId = card.addressId
                shippingAddressId = ai.shippingAddress?.shippingAddress?.addressId
                setState { copy(addressCard = card) }
                val item = AddressItem(ai.title, card, ai.text, ai.button, ai.type, ai.code)
                addressItem = item
                rows.add(item)
            }
        }

        // 支付
        this.auctionInfoData?.paymentInfo?.let { pi ->
            hasStoredPayment = pi.paymentMethods?.storedMethods?.isNotEmpty() == true
            paymentPrefill = pi.isPrefill == true
            // Because the pending flag is cleared only when payment is not prefilled, a flag set
            // by markPaymentPending survives refreshes while the payment stays prefilled.
            if (!paymentPrefill) {
                paymentBindPending = false
                setState { copy(paymentBindPending = false) }
            }
            // Only the first stored method is shown; a missing or empty list gives a null
            // paymentInfo, yet the payment row is still added.
            val method = pi.paymentMethods?.storedMethods?.firstOrNull()
            val paymentInfo = method?.let { m ->
                val display = CashierDisplayMapper.getDisplayInfo(null, m)
                var installmentItems = ArrayList<PaymentElement>()
                // True when the method has no first element, which covers both a null and an empty
                // element list.
                val disableAutoSelect = m.elements?.firstOrNull() == null
                // Methods without save support get null. With support it starts as true and is
                // replaced by the cached isChooseSave when no save choice is stored for the cache
                // key; that value is null when there is no cache entry, so true survives only when
                // a save choice already exists.
                var chooseSave: Boolean? = true
                if (m.chooseSaveEnabled) {
                    val cachedMethodInfo =
                        PaymentCacheHelper.getLocalCacheInfo(m.getCacheKey())?.paymentMethodInfo
                    var cachedChooseSave: Boolean? = null
                    if (cachedMethodInfo != null) {
                        cachedChooseSave = cachedMethodInfo.isChooseSave
                        cachedMethodInfo.paymentElements?.let {
                            // Installment items are rebuilt from the cached payment elements and
                            // stay empty when there is no cache entry.
                            installmentItems = ArrayList(
                                InstallmentPlanResolver.buildModuleItemsFromPaymentInfo(it, installmentItems)
                            )
                        }
                    }
                    // 无保存选择时沿用缓存里的 chooseSave
                    if (PaymentCacheHelper.getSaveChoice(m.getCacheKey()) == null) {
                        chooseSave = cachedChooseSave
                    }
                } else {
                    chooseSave = null
                }
                // Positional construction: the method id, token, installment items and chooseSave
                // lead the inner info, with the display image and description in the middle; the
                // outer info also carries hasShippingAddress and disableAutoSelect.
                PaymentInfo(
                    PaymentMethodInfo(
                        m.id, m.token, installmentItems, chooseSave,
                        null, null, null, null, null, null,
                        display?.image, display?.description,
                        null, null, null, null, null
                    ),
                    m,
                    hasShippingAddress,
                    disableAutoSelect,
                    null, null, null, null, null,
                    LinkedHashMap<String, String>(),
                    null
                )
            }
            setState { copy(paymentInfo = paymentInfo) }
            val item = PaymentItem(
                pi.title,
                paymentInfo,
                pi.subText,
                pi.button,
                pi.code,
                pi.itemData,
                pi.paymentMethods?.titleTips,
                pi.availablePayText
            )
            paymentItem = item
            rows.add(item)
        }

        // 税务（可选）
        this.auctionInfoData?.taxInfoItem?.let { ti ->
            if (ti.isNeedTax == true) {
                // The tax row is added only when isNeedTax is exactly true.
                rows.add(
                    TaxItem(
                        ti.title,
                        ti.taxCode,
                        ti.subText,
                        ti.button,
                        ti.code,
                        ti.isPrefill == true
                    )
                )
            }
        }
        // When no section produced a row, pageRows is left as it was rather than cleared.
        if (ListChecker.hasItems(rows)) {
            setState { copy(pageRows = rows) }
        }
        // No address gives 0 whatever the prefill flag; an address that exists and is prefilled
        // gives 2, and one that is not prefilled gives 1. Payment follows the same rule.
        deliveryCompleteState = if (!hasShippingAddress) 0 else if (addressPrefill) 2 else 1
        paymentCompleteState = if (!hasStoredPayment) 0 else if (paymentPrefill) 2 else 1

        // confirmUserAuctionInfo clears this flag, so builds that follow a confirm do not send
        // enter_page again; the caller must set it before the first build.
        if (needPageEnterReport) {
            this.daInfo = this.auctionInfoData?.pageData?.daInfo
            this.paymentErrorMessage = this.auctionInfoData?.pageData?.paymentErrMsg?.value ?: ""
            // DA info and extras are added after the base keys, so they override same-named keys,
            // and the extras win over DA info.
            EcTrackUtils.track("livesdk_tiktokec_enter_page", hashMapOf<String, Any>().apply {
                put("page_name", "live_auction_info_needed")
                put("is_delivery_info_complete", deliveryCompleteState)
                put("is_pay_info_complete", paymentCompleteState)
                daInfo?.let { putAll(it) }
                trackExtras?.let { putAll(it) }
            })
        }
    }

    /**
     * Handles events from other pages by name; names not listed are ignored.
     */
    override fun onEvent(name: String, value: String) {
        when (name) {
            "ec_address_change" -> {
                val info = AddressEventParser.parse(value)
                // A type 0 event is handled only when no shipping address id exists or the event
                // carries a pudo id; any other type is considered only when it names the currently
                // selected address.
                if (info.type == 0) {
                    // 已有收货地址且无自提点时忽略
                    val hasShippingAddress =
                        this.auctionInfoData?.addressInfo?.shippingAddress?.shippingAddress?.id
                            ?.isNotEmpty() == true
                    if (!hasShippingAddress || TextHelper.hasText(info.pudoId)) {
                        handleAddressEvent(info)
                    }
                } else if (info.addressId == this.selectedAddressId) {
                    // For the selected address, type 2 sends no confirm; the stashed placeholder
                    // has an empty id and is dropped by the next handleAddressEvent.
                    if (info.type == 2) {
                        // 已选地址被删除：暂存事件
                        pendingAddressEvent = AddressPageStarter.AddressEvent("", info.type, null, null, null, null)
                    } else {
                        handleAddressEvent(info)
                    }
                }
            }
            "ec_address_select" -> {
                // 选中未变（同地址重选）直接忽略
                val selected = AddressEventParser.parse(value)
                // A null id also matches a null selection and is ignored.
                if (selected.addressId == this.selectedAddressId) return
                handleAddressEvent(selected)
            }
            "payment_open_bind_card_result" -> {
                withState { it.paymentInfo }
                // After a bind-card result, confirm is sent again with the current selection and
                // no callback.
                confirmUserAuctionInfo(null)
            }
        }
    }

    /**
     * Any handled event drops the stashed event; an event without an id keeps the previous
     * selection and prefill flag but still triggers a confirm.
     */
    fun handleAddressEvent(event: AddressPageStarter.AddressEvent) {
        pendingAddressEvent = null
        if (TextHelper.hasText(event.addressId)) {
            this.selectedAddressId = event.addressId
            this.addressPrefill = false
        }
        confirmUserAuctionInfo(null)
    }

    /** 离开页面时上报 stay_page */
    fun reportStayPage(quitType: String, isSubmit: Boolean) {
        // The completeness codes reported at leave time are the ones from the last buildPageState;
        // DA info and extras go in last and override same-named keys.
        EcTrackUtils.track("livesdk_tiktokec_stay_page", hashMapOf<String, Any>().apply {
            put("page_name", "live_auction_info_needed")
            put("stay_time", System.currentTimeMillis() - pageStartTime)
            put("is_delivery_info_complete_when_leave", deliveryCompleteState)
            put("is_pay_info_complete_when_leave", paymentCompleteState)
            put("quit_type", quitType)
            if (isSubmit) {
                put("is_delivery_info_complete_when_click", deliveryCompleteOnClick)
                put("is_pay_info_complete_when_click", paymentCompleteOnClick)
            }
            daInfo?.forEach { (k, v) -> put(k, v) }
            trackExtras?.forEach { (k, v) -> put(k, v) }
        })
    }

    /** 打开支付方式页 */
    fun openPaymentMethodPage(context: Context?, ctx: LaneContext?) {
        // Without a context nothing is reported or opened.
        if (context == null) {
            return
        }
        ServiceManager.get().getService(IPageNodeMonitorService::class.java).markNode("payment_method")
        // stay_page is reported before navigating, with quit type add_payment_info.
        reportStayPage("add_payment_info", false)
        val checkoutBody = hashMapOf<String, Any>()
        // Item data goes in first, so the fixed entrance, address_id and trackParams keys
        // overwrite any same-named values.
        this.paymentItem?.itemData?.toMap()?.let {
            checkoutBody.putAll(it)
        }
        checkoutBody["entrance"] = "bidding"
        // An empty string is sent when there is no address id, never null.
        checkoutBody["address_id"] = this.shippingAddressId ?: ""
        checkoutBody["trackParams"] = mapOf(
            "previous_page" to "live_auction_info_needed",
            "entrance_info" to mapOf("source_previous_page" to "live_auction_info_needed"),
            "enter_from" to "bidding_page",
            "source_button" to "bidding_button"
        )
        val schema = this.auctionInfoData?.schema?.paymentMethodSchema
        // A missing schema is passed as an empty string.
        val route = SchemeRouter.buildRoute(context, schema ?: "", checkoutBody, false)
        // The lane context is attached only when one is given, before the route opens.
        if (ctx != null) RouteContextHelper.attach(route, ctx)
        route.open()
    }

    /** 打开税务信息页 */
    fun openShippingPage(activity: HostActivity?) {
        if (activity == null) {
            return
        }
        // Without a tax schema nothing is reported or opened.
        this.auctionInfoData?.schema?.taxSchema?.let { taxSchema ->
            reportStayPage("add_shipping_info", false)
            SmartRouter.buildRoute(activity, taxSchema).open()
        }
    }

    /** 重新拉取拍卖信息 */
    fun refreshAuctionInfo(input: GetAuctionInfoRequest?) {
        // A null input keeps the stored request; loading is set before checking whether any
        // request exists.
        setState { copy(loading = true) }
        input?.let { this.auctionInfoRequest = it }
        if (this.auctionInfoRequest != null) {
            CoroutineLauncher.launch(this, EmptyContext, AuctionInfoRefreshTask(this, null))
        }
    }

    /** 提交确认用户拍卖信息 */
    fun confirmUserAuctionInfo(callback: (() -> Unit)?) {
        setState { copy(loading = true) }
        // Cleared here so the rebuild that follows a confirm does not report enter_page again.
        needPageEnterReport = false
        // 预填地址时不传 addressId
        val addressId = if (!this.addressPrefill) this.selectedAddressId else null
        val request = this.auctionInfoRequest
        // Read at call time, so each confirm uses the flag's current value.
        val autoPayment: Boolean = AuctionFeatureFlags.enableAutoPayment.value
        // Positional arguments: the address id leads, then the room, product, SKU and term fields
        // from the stored request, and slot eight is null.
        val input = ConfirmUserAuctionInfoRequest(
            addressId,
            request?.roomId,
            request?.productId,
            request?.skuId,
            request?.termVersion,
            autoPayment,
            this.auctionInfoRequest?.auctionConfigId,
            null,
            this.auctionInfoRequest?.liveGameplay
        )
        // The callback is handed to the confirm task rather than called here.
        CoroutineLauncher.launch(this, EmptyContext, AuctionInfoConfirmTask(input, this, callback, null))
    }

    /** 地址、支付均已就绪且需要预授权时返回 true */
    fun isPreAuthSatisfied(): Boolean {
        // Example: address and payment stored, neither prefilled, no bind pending, needPreAuth
        // true, and schema and button text present gives true; a prefilled address alone makes it
        // false.
        val preAuthInfo = this.auctionInfoData?.preAuthInfo
        val needPreAuth = preAuthInfo?.needPreAuth == true
        val hasSchema = TextHelper.hasText(preAuthInfo?.preAuthSchema)
        val hasButtonText = TextHelper.hasText(preAuthInfo?.button?.value)
        return this.hasShippingAddress && this.hasStoredPayment && !this.addressPrefill && !this.paymentPrefill &&
                !this.paymentBindPending && needPreAuth && hasSchema && hasButtonText
    }

    /**
     * The field is set first and then copied into state, so buildPageState can later clear both
     * together.
     */
    fun markPaymentPending() {
        paymentBindPending = true
        setState { copy(paymentBindPending = this@AuctionAddressPayVM.paymentBindPending) }
    }

    companion object {
        /**
         * Reads productId from the stored request; given a redirect scene, it parses it with a
         * callback that refreshes using the stored request, then always launches the entry task on
         * the IO dispatcher.
         */
        @JvmStatic
        fun loadAuction(scope: AuctionAddressPayVM, context: Context, redirectScene: String?) {
            val productId = scope.auctionInfoRequest?.productId
            if (redirectScene != null) {
                PreAuthResultParser.parse(redirectScene) { scope.refreshAuctionInfo(null) }
            }
            val dispatcher = DispatcherHolder.dispatcher
            CoroutineLauncher.launch(
                scope,
                BackgroundDispatchers.io,
                AuctionEntryTask(scope, context, redirectScene, null, productId, null)
            )
        }
    }
}
