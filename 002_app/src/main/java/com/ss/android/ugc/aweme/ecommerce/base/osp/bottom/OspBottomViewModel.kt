/*
 * Drives the bottom bar of the order submit page: it links to an OrderSubmitAssemViewModel,
 * reports module timings, tracks place-order clicks and builds styled quantity text.
 * bindOrderModel is expected first: it stores the order model, copies checkoutType and
 * bizIdentity, and raises isPendingShow, which refreshBottomModule forwards to the module manager
 * and then clears. Both calls notify the OrderSubmitCallback resolved for the current bizIdentity.
 * A click event is built from the order model's state and bill data, and when the pay-to-mall
 * method is 8 a mall preload is started with its own parameter map. Dependency services are
 * resolved the same way in three places, with the lookup timed and reported only when the plugin
 * switch is on.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.bottom

import shared.ActionButton
import shared.BizIdentityFactory
import app.ui.BonusCellContract
import shared.ButtonTextMapper
import shared.FloatParser
import shared.JsonUtils
import shared.MapMerger
import shared.MapUtils
import shared.MonsterPluginSwitch
import shared.OrderSubmitCallback
import app.ui.OspBottomState
import shared.OspEventTracker
import shared.OspTrackUtils
import shared.PaymentMethodUtils
import app.ui.ServiceLoadReporter
import shared.ServiceLocator
import shared.ServiceRegistry
import shared.StringBuilderPool
import app.ui.TextStyleSpan

import android.content.res.Resources
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.strategy.BizIdentity
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class OspBottomViewModel : AssemViewModel<OspBottomState>(), BonusCellContract {

    /**
     * Gates the stage marking and duration reports in bindOrderModel and refreshBottomModule; the
     * total report in refreshBottomModule is sent either way.
     */
    var timingEnabled = true

    var orderSubmitModel: OrderSubmitAssemViewModel? = null
    var checkoutType: Int? = null
    /**
     * Built while checkoutType is still null; bindOrderModel replaces it with the order model's
     * identity, which later callback lookups use.
     */
    var bizIdentity: BizIdentity = BizIdentityFactory.create(checkoutType, "normal_checkout")

    /**
     * Set true by bindOrderModel and consumed by the next refreshBottomModule, which passes it to
     * setPendingShow and resets it.
     */
    var isPendingShow = false

    var isCheckoutReady = false

    val trackParams = mutableMapOf<String, Any?>()

    var pageTag: String? = null

    var placeOrderText = ""

    val visibleKeys = mutableListOf<String>()

    var isExpressCheckout = false

    /**
     * Shared start mark: bindOrderModel always sets it, refreshBottomModule overwrites it only
     * while timingEnabled is true.
     */
    var startTimeMillis = 0L
    var isDisplayedOnce = false

    var isCompact: Boolean = false

    var entranceTag: String? = null

    override fun defaultState(): OspBottomState {
        return OspBottomState(0)
    }

    /**
     * Dropping the reference turns every later safe call on orderSubmitModel into a no-op.
     */
    override fun onCleared() {
        super.onCleared()
        orderSubmitModel = null
    }

    /**
     * Only this one path is acted on; the event argument is not read.
     */
    override fun onEvent(path: String, event: String) {
        if (path == "ec_trigger_place_order_check") {
            triggerPlaceOrderCheck()
        }
    }

    /**
     * The plural resource gets quantity both to pick the plural form and as the format argument;
     * the span covers the first "(" through the first ")" inclusive, so a resolved text of "Items
     * (3)" gives start 6 and end 9.
     */
    fun formatQuantityText(quantity: Int): SpannableString {
        // Resolve the service; loads through the plugin are timed and reported
        val service: IApplicationDependencyService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceRegistry.ensureInit()
            service = ServiceRegistry.loader.getService(IApplicationDependencyService::class.java)
        }
        // Throws if the lookup returned no service.
        var resources: Resources? =
            service!!.getApplication().resources

        // Without resources the text is empty, so no parenthesis is found and no span is set.
        val str = resources?.getQuantityString(R.plurals.ec_quantity_formatter, quantity, quantity) ?: ""
        val spannableString = SpannableString(str)
        val start = spannableString.indexOf("(")
        // When ")" is missing, indexOf gives -1 and end becomes 0, so the start < end check
        // rejects it; end itself can never be -1.
        val end = spannableString.indexOf(")") + 1
        if (start != -1 && end != -1 && start < end) {
            val span = TextStyleSpan(31, true)
            // Any failure while setting the span is swallowed and the text is returned unstyled.
            try {
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
        }
        return spannableString
    }

    fun refreshBottomModule() {
        // Taken on every call, so the total report covers the whole method even when timing is
        // off.
        val startInvokeTime = System.currentTimeMillis()
        if (timingEnabled) startTimeMillis = System.currentTimeMillis()
        if (timingEnabled) {
            orderSubmitModel?.moduleManager?.setFlag("bottom_widget_done", true)
            if (isPendingShow) orderSubmitModel?.moduleManager?.setPendingShow(true)
            else orderSubmitModel?.moduleManager?.setPendingShow(false)
            orderSubmitModel?.markStage { it }
        }
        // Cleared whether or not timing is enabled, so the pending flag reaches the module manager
        // at most once per bind.
        isPendingShow = false
        ServiceLocator.resolveCallback(OrderSubmitCallback::class.java, bizIdentity, this)?.onBottomShown(orderSubmitModel)
        // With timing off, this still holds the bind time, but the duration report below is
        // skipped in that case.
        val start = startTimeMillis
        if (timingEnabled) orderSubmitModel?.moduleManager?.reportDuration(
            System.currentTimeMillis() - start,
            "bottom_module"
        )
        orderSubmitModel?.moduleManager?.reportTotal(
            System.currentTimeMillis() - startInvokeTime,
            "bottom_module"
        )
    }

    fun bindOrderModel(it: OrderSubmitAssemViewModel) {
        // Set before the callback runs so the reported duration includes onBottomBound.
        startTimeMillis = System.currentTimeMillis()
        orderSubmitModel = it
        checkoutType = it.checkoutType
        bizIdentity = it.bizIdentity
        isPendingShow = true
        ServiceLocator.resolveCallback(OrderSubmitCallback::class.java, bizIdentity, this)
            ?.onBottomBound(it)
        val start = startTimeMillis
        if (timingEnabled) orderSubmitModel?.moduleManager?.reportDuration(
            System.currentTimeMillis() - start,
            "bottom_module"
        )
    }

    fun triggerPlaceOrderCheck() {
        // Only clears placeOrderText when the pre-check flag is set; otherwise the state is left
        // untouched.
        orderSubmitModel?.withState {
            if (it.orderSubmitPreCheck) {
                placeOrderText = ""
                return@withState
            }
        }
    }

    fun trackPlaceOrderClick(orderModel: OrderSubmitAssemViewModel, button: ActionButton, text: String? = null) {
        // An explicit text overrides whatever the button shows at the moment.
        val buttonText = text ?: button.text.toString()
        // Map the shown button text to the tracked click name
        val clickName = if (buttonText == button.context?.getString(2131833906)) {
            "add_an_address"
        } else if (buttonText == button.context?.getString(2131833583)) {
            "select_an_item"
        } else if (buttonText == button.context?.getString(2131833907)) {
            "select_a_payment"
        } else if (buttonText == button.context?.getString(2131833382)) {
            "customize"
        } else {
            ButtonTextMapper.toClickName(orderModel.billInfoData?.placeOrderButtonText?.key, isExpressCheckout)
        }
        val selectedMethodId = orderModel.getState_2().paymentInfo?.paymentMethod?.getPaymentMethodId()
        // When both ids are null the comparison is true, so the selection counts as the default
        // method.
        val isDefaultMethod = selectedMethodId == orderModel.defaultPaymentMethodId
        val params = orderModel.buildBaseTrackParams(false)
        // Common params are added after the base params, so equal keys take the common values.
        params.putAll(orderModel.commonTrackParams)
        params["total_payment"] = orderModel.getState_2().billInfo?.totalPrice?.priceVal.toString()
        val pageName = orderModel.getTrackPageName()
        val billParams = OspTrackUtils.buildBillParams(orderModel.billInfoData)
        val hasPaymentMethod = PaymentMethodUtils.hasPaymentMethod(orderModel.billInfoData?.paymentMethods?.paymentMethods)
        val subtotal = orderModel.getState_2().billInfo?.subtotalPrice?.priceVal?.let { FloatParser.parse(it) }
        val billInfoData = orderModel.billInfoData
        val disable = billInfoData?.ospPlaceOrderButton?.disable
        val platformPromotion = billInfoData?.platformPromotion
        OspEventTracker.trackClick(
            clickName, "place_order", params, pageName, null, isDefaultMethod, billParams, null, null, null,
            hasPaymentMethod, subtotal, disable, OspEventTracker.buildPromotionParams(platformPromotion),
            OspTrackUtils.buildExtraParams(orderModel), null, null
        )
        // Runs after the click event is sent, and only when the pay-to-mall check below passes.
        runIfPayToMall(orderModel) { service -> service.preloadMall(buildTrackParams(orderModel)) }
    }

    /**
     * The action runs only when getPayToMallMethodV3 returns 8 for the order's source_page_type; a
     * missing service throws.
     */
    fun runIfPayToMall(orderModel: OrderSubmitAssemViewModel, action: (IECUgPayToMallDependencyService) -> Unit) {
        // Resolve the service; loads through the plugin are timed and reported
        val service: IECUgPayToMallDependencyService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ECUgPayToMallDependencyService.createIECUgPayToMallDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IECUgPayToMallDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceRegistry.ensureInit()
            service = ServiceRegistry.loader.getService(IECUgPayToMallDependencyService::class.java)
        }
        // Absent keys or a null extraInfo give a null page type, which is passed to the service as
        // is.
        val sourcePageType = orderModel.extraInfo?.get("source_page_type")?.toString()
        val payToMallMethod = service!!.getPayToMallMethodV3(sourcePageType)
        if (payToMallMethod == 8) {
            action(service)
        }
    }

    /**
     * Builds the parameter map handed to the mall preload; later puts use fixed tab, page,
     * entrance and landing values.
     */
    fun buildTrackParams(vm: OrderSubmitAssemViewModel): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>()
        val extraInfo = vm.extraInfo

        MapUtils.putPairs(map, "tab_name" to "place_order")
        MapUtils.putPairs(map, "page_name" to "order_submit")

        // enter_from lives inside the nested entrance_info map, not directly in extraInfo.
        val entranceInfo = JsonUtils.getMap("entrance_info", extraInfo)
        val enterFrom = entranceInfo?.get("enter_from")?.toString()
        MapUtils.putPairs(map, "enter_from" to enterFrom)

        MapUtils.putPairs(map, "enter_method" to "click_order_submit_place_order_button")
        MapUtils.putPairs(map, "mall_entrance" to "order_submit.place_order_button.in_app")
        MapUtils.putPairs(map, "direct_text" to vm.billInfoData?.placeOrderButtonText?.value)
        val sourcePageType = extraInfo?.get("source_page_type")?.toString()
        MapUtils.putPairs(map, "source_page_type" to sourcePageType)

        // Resolve the service; loads through the plugin are timed and reported
        val accountService: IAccountDependencyService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name, accountService != null
            )
        } else {
            ServiceRegistry.ensureInit()
            accountService = ServiceRegistry.loader.getService(IAccountDependencyService::class.java)
        }
        // Login state is stored as 1 or 0; a null account service throws here.
        map["is_login"] =
            if (accountService!!.isLogin()) 1 else 0
        MapUtils.putPairs(
            map,
            "mall_extra_info" to JsonUtils.toJson(hashMapOf<String, Any>().apply {
                this["mall_out_source"] = "order_submit.place_order_button.in_app"
                this["mall_landing_page"] = "mallhalforderpaysuccess"
                this["mall_homepage_visited_type"] = "2"
                this["material_id"] = ""
                this["campaign_id"] = ""
                // Joins enter_from and source_page_type with "&", empty strings standing in for
                // missing values, so values "a" and null give "a&".
                this["track_id"] = StringBuilderPool.release(
                    StringBuilderPool.obtain()
                        .append(enterFrom ?: "").append('&')
                        .append(sourcePageType ?: "")
                )
            })
        )

        // Page tracker params are merged in last, after all fixed keys are in place.
        MapMerger.merge(map, vm.pageTracker.track("c7497.d4784"))

        return map
    }
}
