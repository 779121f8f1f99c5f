/*
 * Bundles five deferred UI and payment tasks into one Runnable, where the integer type picks the
 * task and three untyped slots plus a text slot carry its inputs. run hands each type to a
 * companion entry, which opens a trace section, calls the matching instance method and rethrows
 * only the errors that ExceptionFilter refuses to swallow. The instance methods cast the slots
 * back to concrete types, so an instance only works when it was built with the slot layout its
 * task expects. The tasks open two mobile-number routes, finish a successful payment with optional
 * post-payment handling, and render load states for a phone settings screen and a refund cashier
 * screen.
 */
package Y

import X.CancellationChecker
import X.CashierEventCenter
import X.CashierLogger
import X.CashierPayHelper
import X.CollectMobileFromTTStep
import X.CollectMobileStep
import X.CollectionUtils
import X.ContactUsButton
import X.ContinueButton
import X.EmptyMaps
import X.ExceptionFilter
import X.HostActivity
import X.JsonHelper
import X.JsonMapConverter
import X.LoadStatus
import X.MapUtils
import X.PayResultListener
import X.PhoneRouteCallback
import X.PostPaymentAction
import X.PostPaymentCallback
import X.PostPaymentSession
import X.BindRetainRequestHandler
import X.RefundLoadState
import X.StatusConfig
import X.StatusHelper
import X.StatusView
import X.StepCallback
import X.StringBuilderUtils
import X.StringUtils
import X.TTPhoneRouteCallback
import X.TraceLogger
import X.TrackerFactory
import X.UnknownStateException
import X.ViewUtils
import X.VisibilityNotifier

import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.router.SmartRouter
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.component.phone.PhoneRouteArg
import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingAssem
import com.ss.android.ugc.aweme.component.phone.ttmobile.TTPhoneRouteArg
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.GeneralQueryResultData
import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundCashierBasicInfo
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierAssem
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierFragment
import com.ss.android.ugc.aweme.pipo.postpayment.IPipoPostPaymentService

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.AwS428S0200000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

import online.lihon.tiktok.R

/**
 * The shown methods only read the slots and never write them, so running the same instance again
 * repeats the task with the same inputs.
 */
class ARunnableS14S1300000_32_I1 : Runnable {
    /**
     * Selects the task in run: 0 opens the TT mobile route, 1 the plain mobile route, 2 notifies
     * pay success, 3 renders phone settings status and 4 renders refund state; any other value
     * makes run return without doing anything.
     */
    @JvmField
    val type: Int

    /**
     * The slot meaning depends on type: for 0 these are HostActivity, CollectMobileFromTTStep and
     * StepCallback; for 1 the step and the activity swap places; for 2 CashierPayHelper, nullable
     * GeneralQueryResultData and PayResultListener; for 3 LoadStatus, UIAssem and
     * PhoneSettingAssem; for 4 RefundLoadState, RefundCashierAssem and RefundCashierBasicInfo.
     * text carries, in the same order, a mobile value, a log prefix, an error message or a refund
     * scene.
     */
    @JvmField
    var first: Any?

    @JvmField
    var second: Any?

    @JvmField
    var third: Any?

    @JvmField
    var text: String?

    constructor(
        state: RefundLoadState,
        assem: RefundCashierAssem,
        source: String?,
        info: RefundCashierBasicInfo?,
        text: String?,
        type: Int
    ) {
        // This is the layout for the refund task: state, assem and info go into first, second and
        // third, and text becomes the scene.
        this.type = type
        first = state
        second = assem
        third = info
        this.text = text
    }

    /**
     * Note that text comes before third in the parameter list, so the value for the third slot is
     * the fourth argument.
     */
    constructor(first: Any?, second: Any?, text: String?, third: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.text = text
        this.third = third
    }

    /**
     * A null regionCodeList becomes an empty list and a null text becomes "", so the route
     * argument never receives these as null; the callback pairs the same step with the
     * StepCallback held in third.
     */
    fun openCollectMobileFromTT() {
        val route = SmartRouter.buildRoute(first as HostActivity, "//bnpl/onboarding/collect_mobile_from_tt")
        val step = second as CollectMobileFromTTStep
        val arg = TTPhoneRouteArg(
            step.pageTitle, step.pageSubtitle, step.showRegionPicker,
            step.regionCodeList ?: ArrayList(), step.defaultRegionCode, step.defaultMobile,
            step.trackParamsProvider.invoke(), step.enterFrom, step.orderId, step.merchantId, step.paymentMethod,
            step.sessionId, step.bizScene, step.bizToken, step.productType, step.channel, step.riskInfo,
            step.verifyTicket, step.pageSource, step.flowId, step.extraParams, step.requestId, step.fromSetting,
            text ?: "", step.ttMobile, step.ttMaskedMobile, step.ttRegionCode, step.ttAuthTicket,
            step.ttAuthScene, step.ttNickname, step.ttAvatarUrl, step.ttUserId, step.ttExtra
        )
        route.withNavArg(arg)
        route.withCallback(TTPhoneRouteCallback(second as CollectMobileFromTTStep, third as StepCallback))
        route.open((second as CollectMobileFromTTStep).requestCode)
    }

    fun openCollectMobile() {
        // The map starts with number_fetch_flag set to mismatch and then takes the step's tracking
        // JSON on top, so an extra key of the same name wins. For example, extra
        // {"number_fetch_flag":"x","k":"v"} gives {number_fetch_flag=x, k=v}, and the flag stays
        // first because LinkedHashMap keeps a key's original position when it is overwritten.
        val trackParams: HashMap<String, String> = LinkedHashMap()
        trackParams["number_fetch_flag"] = "mismatch"
        val extraJson = (first as CollectMobileStep).trackParamsProvider.invoke()
        // An empty tracking string skips parsing and leaves only the mismatch flag.
        if (StringUtils.isNotEmpty(extraJson)) {
            val extraMap = JsonMapConverter.toMap(extraJson)
            trackParams.putAll(LinkedHashMap(extraMap))
        }
        // Unlike type 0, the activity is read from second and the step from first.
        val route = SmartRouter.buildRoute(second as HostActivity, "//bnpl/onboarding/tel")
        val step = first as CollectMobileStep
        // A null serialization, sessionId or text each collapses to an empty string before
        // PhoneRouteArg is built.
        val trackParamsJson = JsonHelper.toJsonString(trackParams) ?: ""
        val sessionId = step.sessionId ?: ""
        val mobile = text ?: ""
        route.withNavArg(
            PhoneRouteArg(
                step.pageTitle, step.pageSubtitle, step.showRegionPicker, step.regionCodeList,
                step.defaultRegionCode, step.defaultMobile, trackParamsJson, step.enterFrom, step.orderId,
                step.merchantId, step.paymentMethod, false, true, step.extraParams, sessionId, mobile,
                step.bizScene, step.bizToken, step.productType, "", step.channel, step.riskInfo,
                step.verifyTicket, step.pageSource, step.flowId, step.requestId, step.fromSetting
            )
        )
        route.withCallback(PhoneRouteCallback(first as CollectMobileStep, third as StepCallback))
        route.open((first as CollectMobileStep).requestCode)
    }

    fun notifyPaySuccess() {
        // A canceled pay context stops everything: neither paySuccessListener nor the result job
        // runs, and only a log line prefixed with text is written.
        if (CancellationChecker.isCanceled((first as CashierPayHelper).payContext)) {
            CashierLogger.tag("Cashier").log(4, StringBuilderUtils.release(StringBuilderUtils.obtain().append(text).append(" return due to canceled")))
            return
        }
        CashierLogger.tag("Cashier").log(4, StringBuilderUtils.release(StringBuilderUtils.obtain().append(text).append(" notify pay succ")))
        // The optional success listener fires before any post-payment decision, so it still runs
        // when post-payment handling later fails.
        val listener = (first as CashierPayHelper).paySuccessListener
        if (listener != null) {
            listener.onPaySuccess()
        }
        val helper = first as CashierPayHelper
        val resultData = second as GeneralQueryResultData?
        val notifyJob = AwS428S0200000_32_I1(third as PayResultListener, helper, 0)
        var bindRetainHandler: BindRetainRequestHandler? = null
        val action: String?
        val actionUrl: String?
        val materialContent: String?
        val actionExtraMap: Map<String, String>
        // Without query data, all three fields are null and the extras are empty, which leads
        // straight to the plain notifyJob branch.
        if (resultData != null) {
            action = resultData.action
            actionUrl = resultData.actionUrl
            materialContent = resultData.materialContent
            val actionExtra = resultData.actionExtra
            if (actionExtra != null) {
                val entries = actionExtra.entrySet()
                if (entries != null) {
                    val capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(entries, 10))
                    // The map is sized from the entry count with a floor of 16, so a three-entry
                    // object still gets a capacity of 16.
                    val map = LinkedHashMap<String, String>(if (capacity < 16) 16 else capacity)
                    actionExtraMap = map
                    // Values are flattened to strings: {"a":1,"b":{"c":2}} becomes a=1 and
                    // b={"c":2}.
                    for (entry in entries) {
                        val value: Any? = entry.value
                        // JSON primitives are unwrapped, everything else keeps its JSON text
                        val valueText = if (value == null) {
                            ""
                        } else if (value is JsonPrimitive) {
                            entry.value.asString
                        } else {
                            entry.value.toString()
                        }
                        val pair = Pair(entry.key, valueText)
                        map.put(pair.first, pair.second)
                    }
                } else {
                    actionExtraMap = EmptyMaps.instance()
                }
            } else {
                actionExtraMap = EmptyMaps.instance()
            }
        } else {
            action = null
            actionUrl = null
            materialContent = null
            actionExtraMap = EmptyMaps.instance()
        }
        val postPaymentAction = PostPaymentAction(action, actionUrl, materialContent, actionExtraMap)
        // Post-payment handling is tried only when at least one of action, actionUrl or
        // materialContent is non-empty; extras alone never trigger it.
        if (!action.isNullOrEmpty() || !actionUrl.isNullOrEmpty() || !materialContent.isNullOrEmpty()) {
            // The session id is the pay context text, an underscore and the current epoch
            // milliseconds, for example ctx_12345, so calls made in different milliseconds get
            // different ids.
            val sessionId = StringBuilderUtils.release(StringBuilderUtils.obtain().append(helper.payContext.toString()).append('_')
                .append(System.currentTimeMillis()))
            // If no post-payment service is available, the payment still completes by running
            // notifyJob immediately.
            val service = pluggableSpi(IPipoPostPaymentService::class.java) as IPipoPostPaymentService?
            if (service == null) {
                CashierPayHelper.logSkip("skip missing_post_payment_service")
                notifyJob.invoke()
                return
            }
            // Locale.ROOT makes the uppercase comparison independent of the device locale, so
            // after_payment_bind_retain matches everywhere. Only this action registers a handler,
            // which shares the session id and a flag that starts false with the helper.
            if (action?.uppercase(Locale.ROOT) == "AFTER_PAYMENT_BIND_RETAIN") {
                val eventCenter = CashierEventCenter()
                val handled = AtomicBoolean(false)
                val handler = BindRetainRequestHandler(sessionId, handled, helper)
                bindRetainHandler = handler
                eventCenter.register("pipo_post_payment_bind_retain_request", handler)
            }
            val result = runCatching {
                service.handlePostPayment(
                    helper.context, postPaymentAction,
                    PostPaymentSession(sessionId, helper.sourceScene ?: "order_submit"),
                    PostPaymentCallback(helper, postPaymentAction, bindRetainHandler, notifyJob)
                )
            }
            // A thrown error removes the handler registration, reports handle_exception with value
            // 1 and falls back to notifyJob; on success nothing more happens here.
            if (result.exceptionOrNull() != null) {
                if (bindRetainHandler != null) {
                    CashierEventCenter().unregister("pipo_post_payment_bind_retain_request", bindRetainHandler)
                }
                CashierPayHelper.logSkip("skip handle_exception")
                helper.reportResult(postPaymentAction, "handle_exception", "1")
                notifyJob.invoke()
                return
            }
        } else {
            notifyJob.invoke()
        }
    }

    fun onPhoneSettingStatus() {
        // Here text holds the error message shown in the ERROR branch.
        when (first as LoadStatus) {
            LoadStatus.LOADING -> {
                // The status view is looked up again for each use; if the container or the view is
                // absent, statusView is null and showLoading is skipped.
                ViewUtils.setStatusViewVisibility((second as UIAssem).getContainerView()?.findViewById<StatusView>(R.id.tux_status_view), 0)
                val statusView = (second as UIAssem).getContainerView()?.findViewById<StatusView>(R.id.tux_status_view)
                if (statusView != null) {
                    statusView.showLoading()
                }
                (third as PhoneSettingAssem).hideContentViews()
                return
            }
            // Success shows the info, number, action button and tip views with 0 and hides the
            // status view with 8, the reverse of the loading and error branches.
            LoadStatus.SUCCESS -> {
                val assem = third as PhoneSettingAssem
                ViewUtils.setViewVisibility(assem.phoneInfoView(), 0)
                ViewUtils.setViewVisibility(assem.phoneNumberView(), 0)
                ViewUtils.setGroupVisibility(assem.actionButton(), 0)
                ViewUtils.setViewVisibility(assem.tipView(), 0)
                ViewUtils.setStatusViewVisibility((second as UIAssem).getContainerView()?.findViewById<StatusView>(R.id.tux_status_view), 8)
                return
            }
            LoadStatus.ERROR -> {
                (third as PhoneSettingAssem).hideContentViews()
                ViewUtils.setStatusViewVisibility((second as UIAssem).getContainerView()?.findViewById<StatusView>(R.id.tux_status_view), 0)
                val statusView = (second as UIAssem).getContainerView()?.findViewById<StatusView>(R.id.tux_status_view)
                // Without a status view no error config is built, although the content views are
                // already hidden.
                if (statusView != null) {
                    val config = StatusConfig()
                    StatusHelper.fillError(config, text, AwS535S0100000_32_I1(third as PhoneSettingAssem, 304))
                    statusView.setStatus(config)
                }
                return
            }
            else -> throw UnknownStateException()
        }
    }

    fun onRefundState() {
        // INIT leaves the screen untouched; any other unlisted state throws UnknownStateException,
        // which the companion entry rethrows unless ExceptionFilter swallows it.
        when (first as RefundLoadState) {
            RefundLoadState.INIT -> {
            }
            RefundLoadState.LOADING -> {
                (second as RefundCashierAssem).showLoading()
                return
            }
            RefundLoadState.ERROR -> {
                val assem = second as RefundCashierAssem
                ViewUtils.setStatusViewVisibility(assem.statusView(), 0)
                val statusView = assem.statusView()
                val config = StatusConfig()
                // Title and message come from string resources, and a null context gives empty
                // strings instead of failing.
                config.title = assem.context?.getString(2131859552) ?: ""
                config.message = assem.context?.getString(2131859551) ?: ""
                config.onRetry = AwS564S0100000_30_I1(assem, 582)
                statusView.setStatus(config)
                val contentView = assem.contentView()
                // The old visibility is read before the change because VisibilityNotifier receives
                // both the old and the new value; 8 is Android's View.GONE.
                val visibility = contentView.visibility
                contentView.visibility = 8
                VisibilityNotifier.onVisibilityChanged(visibility, 8, contentView)
                ViewUtils.updateVisibility(8, assem.bottomBar())
                // A failed load is recorded under this page key in the fragment's shared map, and
                // a later success overwrites it with true.
                RefundCashierFragment.pageLoadResults.put((second as RefundCashierAssem).pageKey(), false)
                return
            }
            RefundLoadState.SUCCESS -> {
                val assem = second as RefundCashierAssem
                // Info and scene are stored before the null check, so a null info still clears any
                // earlier basicInfo.
                assem.basicInfo = third as RefundCashierBasicInfo?
                assem.scene = text
                ViewUtils.setStatusViewVisibility(assem.statusView(), 8)
                val info = assem.basicInfo
                // The content is shown only when info is present: buttonType resets to
                // ContinueButton, the prior selection is cleared before binding, and the order is
                // marked as shown under its id, or under "" when it has none.
                if (info != null) {
                    val contentView = assem.contentView()
                    val visibility = contentView.visibility
                    contentView.visibility = 0
                    VisibilityNotifier.onVisibilityChanged(visibility, 0, contentView)
                    assem.buttonType = ContinueButton.INSTANCE
                    assem.selection = null
                    assem.selectionExtra = null
                    assem.contentView().bind(assem.scene, info)
                    RefundCashierFragment.shownOrders.put(assem.refundState()?.refundInfo?.orderId ?: "", true)
                    val pageTracker = TrackerFactory.forOrder(assem.refundState()?.refundInfo?.orderId)
                    val pageParams = HashMap<String, String>()
                    pageParams["total_payment"] = assem.refundState()?.refundInfo?.totalPayment ?: ""
                    pageParams["currency"] = assem.refundState()?.refundInfo?.currency ?: ""
                    pageTracker.trackPageView("select_refund_method", pageParams)
                }
                // The bottom bar and the button-show event run even without info, so button_name
                // then reflects whatever buttonType the assem already had; with info it is always
                // continue because of the reset above.
                ViewUtils.updateVisibility(0, assem.bottomBar())
                val tracker = TrackerFactory.forOrder(assem.refundState()?.refundInfo?.orderId)
                val params = HashMap<String, String>()
                params["page_name"] = "select_refund_method"
                params["button_name"] = if (assem.buttonType is ContactUsButton) "contact_us" else "continue"
                tracker.trackEvent("tiktokls_button_show", params)
                // Success is recorded for the page key whether or not info was present.
                RefundCashierFragment.pageLoadResults.put((second as RefundCashierAssem).pageKey(), true)
            }
            else -> throw UnknownStateException()
        }
    }

    /**
     * Each type goes through its companion entry rather than calling the method directly, so every
     * task gets a trace section and the exception filter.
     */
    override fun run() {
        when (type) {
            0 -> runOpenCollectMobileFromTT(this)
            1 -> runOpenCollectMobile(this)
            2 -> runNotifyPaySuccess(this)
            3 -> runPhoneSettingStatus(this)
            4 -> runRefundState(this)
            else -> return
        }
    }

    /**
     * The type is prefixed to the default text, for example 2_ followed by the class name and
     * hash, so logs show which task an instance carries.
     */
    override fun toString(): String {
        return "${type}_" + super.toString()
    }

    // Each entry runs its task inside a trace section; errors the filter does not accept are rethrown.
    companion object {
        @JvmStatic
        fun runOpenCollectMobileFromTT(runnable: ARunnableS14S1300000_32_I1) {
            // TraceLogger.end is reached after a swallowed error as well, because the catch only
            // rethrows what the filter refuses.
            TraceLogger.begin("CollectMobileFromTTStep@57e9.execute$1")
            try {
                runnable.openCollectMobileFromTT()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("CollectMobileFromTTStep@57e9.execute$1")
        }

        @JvmStatic
        fun runOpenCollectMobile(runnable: ARunnableS14S1300000_32_I1) {
            TraceLogger.begin("CollectMobileStep@c458.execute$1")
            try {
                runnable.openCollectMobile()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("CollectMobileStep@c458.execute$1")
        }

        @JvmStatic
        fun runNotifyPaySuccess(runnable: ARunnableS14S1300000_32_I1) {
            TraceLogger.begin("CashierPayHelper@4352.startQueryPayResult\$queryCallback$1\$onQuerySuccess\$notifyJob$1")
            try {
                runnable.notifyPaySuccess()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("CashierPayHelper@4352.startQueryPayResult\$queryCallback$1\$onQuerySuccess\$notifyJob$1")
        }

        @JvmStatic
        fun runPhoneSettingStatus(runnable: ARunnableS14S1300000_32_I1) {
            TraceLogger.begin("PhoneSettingAssem@3e8c.onViewCreated$6$2")
            try {
                runnable.onPhoneSettingStatus()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("PhoneSettingAssem@3e8c.onViewCreated$6$2")
        }

        @JvmStatic
        fun runRefundState(runnable: ARunnableS14S1300000_32_I1) {
            TraceLogger.begin("RefundCashierAssem@d6e8.initSubscribe$5$1")
            try {
                runnable.onRefundState()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("RefundCashierAssem@d6e8.initSubscribe$5$1")
        }
    }
}
