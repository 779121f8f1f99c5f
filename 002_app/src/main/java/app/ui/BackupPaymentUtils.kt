/*
 * Runs the backup payment method flow for the payment page and the order-submit page. The two
 * builders turn a view model's state into a BackupPaymentConfig. startBackupPayment then either
 * launches a coroutine task that loads methods over the network, or goes straight to
 * dispatchAction. dispatchAction chooses among adding methods, toggling the backup switch behind a
 * confirmation dialog, and enable-and-add, based on state.mode. Loaded lists pass through
 * loadBackupPaymentMethods and filterPaymentMethods. showErrorToast is the shared fallback
 * whenever data needed to go on is missing.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.backup.BackupPaymentListFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Availability
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodResp
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import kotlin.coroutines.resume
import kotlin.jvm.internal.AwS119S0110000_16_I1
import kotlin.jvm.internal.AwS19S0600000_16_I1
import kotlin.jvm.internal.AwS37S0500000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS4S0700000_16_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1

import kotlinx.coroutines.suspendCancellableCoroutine

import online.lihon.tiktok.R

import org.json.JSONException
import org.json.JSONObject

object BackupPaymentUtils {
    /**
     * Held on the singleton, so a value stored here outlives any one screen and is shared by every
     * caller in the process.
     */
    var pendingAction: (() -> Unit)? = null
    var pendingKey: String? = null
    /**
     * Built once when the object initializes, with the singleton itself as its argument.
     */
    val listener = BackupPaymentListener(this)

    /**
     * Uses the network path only when a request exists and the mode is not ENABLE. Toggling the
     * switch needs only the current state, so ENABLE never fetches methods.
     */
    fun startBackupPayment(config: BackupPaymentConfig) {
        val request = config.request
        // With no request, every mode falls through to dispatchAction with methods set to null.
        // ADD then reports null to onResult, and ENABLE_AND_ADD carries null into its add
        // callback.
        if (request != null && config.state.mode != BackupPaymentMode.ENABLE) {
            CoroutineLauncher.launch(request.scope, null, null, LoadBackupMethodsTask(request, config, null), 3)
            // Returning here keeps the direct dispatch below from running as well as the load
            // task.
            return
        }

        // Nothing has been loaded on this path, so methods is always null.
        dispatchAction(
            context = config.context,
            state = config.state,
            host = config.host,
            checked = config.checked,
            methods = null,
            onToggle = config.onToggle,
            onAddMethods = config.onAddMethods,
            onResult = config.onResult,
            promptAndAdd = AwS611S0100000_16_I1(config, 37)
        )
    }

    /**
     * Removes "recurring_payment_info" from every object entry of
     * data.payment_methods.payment_methods and data.payment_methods.credit_info.payment_methods,
     * then maps the JSON to a Response. Throws JSONException when the input is not a JSON object.
     */
    @Throws(JSONException::class)
    fun parseBackupResponse(json: String): Response<*> {
        var content = json
        val root = JSONObject(content)
        val data = root.optJSONObject("data")
        // A missing "data" or "payment_methods" object leaves content as the original string, so
        // the parse below sees the input unchanged.
        if (data != null) {
            val paymentMethods = data.optJSONObject("payment_methods")
            if (paymentMethods != null) {
                // Recurring payment details are stripped before the response is parsed
                val methods = paymentMethods.optJSONArray("payment_methods")
                if (methods != null) {
                    for (index in 0 until methods.length()) {
                        // optJSONObject returns null for entries that are not objects, so those
                        // entries are skipped and not removed.
                        methods.optJSONObject(index)?.remove("recurring_payment_info")
                    }
                }
                val creditInfo = paymentMethods.optJSONObject("credit_info")
                if (creditInfo != null) {
                    val creditMethods = creditInfo.optJSONArray("payment_methods")
                    if (creditMethods != null) {
                        for (index in 0 until creditMethods.length()) {
                            creditMethods.optJSONObject(index)?.remove("recurring_payment_info")
                        }
                    }
                }
                // The edited tree is serialized back to a string only when something under
                // payment_methods could have changed.
                content = CommonHelpers.toJsonString(root)
            }
        }
        val type = BackupResponseTypeToken().type
        // A null parse result is turned into an IllegalStateException, so callers never get a null
        // Response.
        return GsonHolder.fromJson(content, type) as Response<*>?
            ?: throw IllegalStateException("backup response parse result is null")
    }

    /**
     * Returns null only for null input. Otherwise it returns a new list and leaves the input
     * unchanged. Each method's subPaymentMethods are filtered recursively by the same rules before
     * the parent itself is checked.
     */
    fun filterPaymentMethods(methods: List<PaymentMethod>?): List<PaymentMethod>? {
        val src = methods ?: return null
        val out = ArrayList<PaymentMethod>()
        for (method in src) {
            // Excluded ids are dropped before recursion, so their sub-methods are never visited.
            if (InstallmentPlanResolver.isExcluded(method.id, true, true)) {
                continue
            }
            // copy builds a new PaymentMethod, so the caller's objects are not modified by the
            // availability rewrite below.
            var updated = method.copy(subPaymentMethods = filterPaymentMethods(method.subPaymentMethods))
            val primary = updated.gerPrimaryCommuteInfo(false)
            // A match on either the primary commute info or the plain commute info is enough to
            // enter the availability rewrite.
            if (primary?.commuteType == CommuteType.APP_DISPLAY_TIPS_IF_NOT_INSTALL ||
                updated.gerCommuteInfo(false)?.commuteType == CommuteType.APP_DISPLAY_TIPS_IF_NOT_INSTALL
            ) {
                // Example: a method whose commute type is APP_DISPLAY_TIPS_IF_NOT_INSTALL and for
                // which isAvailableOrNull is false keeps its code, reason and popup title. Its
                // first availability field is forced to false and its last is set to "9990".
                if (!updated.isAvailableOrNull()) {
                    // A missing availability is replaced by an all-null Availability first, so the
                    // copy below always has a base to work from.
                    val availability = updated.availability ?: Availability(null, null, null, null, null)
                    updated = updated.copy(
                        availability = availability.copy(
                            false,
                            availability.unavailableCode,
                            availability.unavailableReason,
                            availability.unavailablePopupTitle,
                            "9990"
                        )
                    )
                }
            }
            // The isShowExpress check runs after the rewrite, so it sees the updated availability.
            if (updated.isShowExpress()) {
                out.add(updated)
            }
        }
        return out
    }

    /**
     * Launches BackupCheckTask on the payment context's scope, which ties the task's lifetime to
     * that scope.
     */
    fun runBackupCheck(
        context: Context,
        state: BackupPaymentState,
        paymentContext: BackupPaymentContext?,
        host: BackupPaymentHost,
        enable: Boolean,
        onResult: () -> Unit
    ) {
        // Without a payment context there is no scope to launch in, so the user gets the
        // load-failed toast and no task starts.
        if (paymentContext == null) {
            showErrorToast(context)
            return
        }
        CoroutineLauncher.launch(
            paymentContext.scope,
            null,
            null,
            BackupCheckTask(paymentContext, state, enable, onResult, host, context, null),
            3
        )
    }

    /**
     * The checks run in a fixed order: installment or "pm_pi_ccdc_all" ids navigate,
     * "pm_pi_ew_paypal_c_d" uses onPopular, and only the remaining methods open a schema route.
     */
    fun handlePaymentMethodClick(
        context: Context,
        method: PaymentMethod,
        onNavigate: () -> Unit,
        onPopular: AwS412S0200000_16_I1?,
        actionContext: PaymentActionContext
    ) {
        if (InstallmentPlanResolver.isInstallment(method.id) || method.id == "pm_pi_ccdc_all") {
            onNavigate()
            return
        }
        if (method.id == "pm_pi_ew_paypal_c_d") {
            // When onPopular is null, clicking this id does nothing at all.
            onPopular?.invoke()
            return
        }

        // A schema from bindInfo takes precedence over the method's own schema.
        val route = method.bindInfo?.schema ?: method.schema
        val commuteType = method.gerCommuteInfo(false)?.commuteType
        // A null or blank route shows the error toast instead of launching the open task.
        if (route.isNullOrBlank()) {
            showErrorToast(context)
            return
        }

        CoroutineLauncher.launch(
            actionContext.scope,
            null,
            null,
            OpenPaymentSchemaTask(context, method, actionContext, route, commuteType, null),
            3
        )
    }

    /**
     * Shows the load-failed string as a toast through the activity found for the context. If no
     * activity can be found, nothing is shown.
     */
    fun showErrorToast(context: Context) {
        val toast = context.getString(R.string.ssl_loading_failed)
        ViewUtils.findActivity(context)?.let {
            val builder = ToastBuilder(it)
            builder.setText(toast)
            builder.show()
        }
    }

    /**
     * Turns the Rx list call into a suspend call. The request runs on the io scheduler, and
     * results are delivered on the computation scheduler.
     */
    suspend fun loadBackupPaymentMethods(request: BackupPaymentRequest): BackupPaymentResult? {
        // Errors resume with null instead of throwing, so a failed request and a bad response code
        // look the same to the caller.
        val response = suspendCancellableCoroutine<Response<*>?> { cont ->
            val disposable = PaymentApi.retrofit.create(PaymentApi::class.java).listPaymentMethods(request.request)
                .subscribeOn(SchedulersRegistry.io())
                .observeOn(ComputationSchedulers.computation())
                .subscribe(
                    { resp -> if (cont.isActive) cont.resume(resp) },
                    { _ -> if (cont.isActive) cont.resume(null) }
                )
            // Cancelling the coroutine disposes the subscription. The isActive checks above keep a
            // late result from resuming a continuation that is no longer active.
            cont.invokeOnCancellation { disposable.dispose() }
        }

        // Returns null for a missing response or one whose code is not OK.
        if (response == null || !response.isCodeOK()) {
            return null
        }

        // A response whose data is null or not a ListPaymentMethodResp also returns null.
        val resultData = response.data as ListPaymentMethodResp? ?: return null
        val fetchedMethods = resultData.pmd
        val methods = filterPaymentMethods(PaymentMethodsNormalizer.normalize(fetchedMethods?.paymentMethods))
        // A null list from normalizing and filtering becomes an empty list, so a non-null result
        // always carries a list.
        return BackupPaymentResult(methods ?: emptyList(), resultData.pmd?.materialCollectionInfo)
    }

    /**
     * Opens BackupPaymentListFragment with the methods and callbacks set on it, and adds it to the
     * back stack under a fixed tag.
     */
    fun showBackupPaymentList(
        context: Context,
        fragmentManager: FragmentManager?,
        methodList: List<PaymentMethod>,
        sourceTag: String?,
        host: BackupPaymentHost,
        params: EnterParams?,
        successToast: String?,
        onSelected: ((Any?, Any?) -> Unit)?
    ) {
        // An empty list shows the error toast and opens no fragment.
        if (methodList.isEmpty()) {
            showErrorToast(context)
            return
        }
        val fragment = BackupPaymentListFragment().apply {
            this.methods = methodList
            this.sourceTag = sourceTag
            this.host = host
            this.enterParams = params
            this.onSelected = onSelected
            val args = this.arguments ?: Bundle()
            // A null or blank success toast removes the key, so the fragment's arguments never
            // hold a blank toast string.
            if (successToast.isNullOrBlank()) {
                args.remove("key_pending_success_toast")
            } else {
                CommonHelpers.putString("key_pending_success_toast", successToast, args)
            }
            this.arguments = args
        }
        FragmentLauncher.show(fragmentManager, fragment, "BackupPaymentListFragment", addToBackStack = true)
    }

    /**
     * In ENABLE mode, the switch turns on at once or is left as it is without a dialog. Only
     * turning the switch off goes through a confirmation dialog.
     */
    fun dispatchAction(
        context: Context,
        state: BackupPaymentState,
        host: BackupPaymentHost,
        checked: Boolean?,
        methods: List<PaymentMethod>?,
        onToggle: (Boolean) -> Unit,
        onAddMethods: (List<PaymentMethod>?) -> Unit,
        onResult: (List<PaymentMethod>?) -> Unit,
        promptAndAdd: BackupPromptCallback
    ) {
        when (state.mode) {
            BackupPaymentMode.ADD -> onResult(methods)
            BackupPaymentMode.ENABLE -> {
                val current = state.enabled
                val popup = state.popUpInfo
                // Examples: enabled=true with checked=true calls onToggle(true). enabled=false
                // with checked=true, or with checked=null, calls onToggle(true). enabled=true with
                // checked=false, or with checked=null, falls through to the dialog.
                if (checked != null) {
                    if (checked == current) {
                        onToggle(current)
                        return
                    }
                    if (!current) {
                        onToggle(true)
                        return
                    }
                } else if (!current) {
                    onToggle(true)
                    return
                }

                val confirm = AwS516S0100000_13_I1(onToggle, 237)
                val cancel = AwS119S0110000_16_I1(onToggle, current, 4)
                // A null popUpInfo, or one with both title and content blank, shows the error
                // toast instead of a dialog.
                if (popup != null) {
                    val title = popup.title
                    // A blank title with non-blank content still shows the dialog, with an empty
                    // title.
                    if (title.isNullOrBlank()) {
                        val description = popup.content
                        if (description.isNullOrBlank()) {
                            showErrorToast(context)
                            return
                        }
                    }
                    // The turn-off event is tracked before the dialog appears, whichever button
                    // the user later picks.
                    BackupPaymentTracker.trackEvent(host, "turn_off_backup_payment", host.source)
                    val builder = DialogFragmentBuilder(context).apply {
                        val content = FrameLayout(context).apply {
                            // The -1 and -2 values are MATCH_PARENT width and WRAP_CONTENT height.
                            CommonHelpers.setLayoutParams(this, FrameLayout.LayoutParams(-1, -2))
                            setPadding(
                                0,
                                DimenUtils.toPx(DpConverter.toDp(24)),
                                0,
                                DimenUtils.toPx(DpConverter.toDp(8))
                            )
                            addView(
                                TuxIconView(context).apply {
                                    // The icon is 48dp square, and the gravity value 17 centers it
                                    // in the frame.
                                    CommonHelpers.setIconParams(
                                        this,
                                        FrameLayout.LayoutParams(
                                            DimenUtils.toPx(DpConverter.toDp(48)),
                                            DimenUtils.toPx(DpConverter.toDp(48)),
                                            17
                                        )
                                    )
                                    setTuxIcon(
                                        TuxIconParams().apply {
                                            resId = R.raw.icon_bell
                                            tintAttr = R.attr.a2a
                                        }
                                    )
                                }
                            )
                        }
                        DialogContentBinder.bind(this, content)
                        setTitle(popup.title ?: "")
                        setMessage(popup.content ?: "")
                        DialogHelper3.configure(
                            this,
                            AwS37S0500000_16_I1(context, host, popup, cancel, confirm, 14)
                        )
                        // The dialog is not cancelable, so it closes only through its buttons.
                        cancelable = false
                    }
                    DialogShower(builder).show()
                    return
                }
                showErrorToast(context)
            }

            // Passes the state and true to the caller-supplied prompt callback.
            BackupPaymentMode.ENABLE_AND_ADD -> promptAndAdd.invoke(
                state,
                true,
                AwS412S0200000_16_I1(onAddMethods, methods, 112)
            )
        }
    }

    /**
     * Collects scope, tracker, agreement and cashier data from a PaymentViewModel into one config.
     * The scope for the context, the actions and the request is always the view model's
     * viewModelScope.
     */
    fun buildBackupConfig(
        context: Context,
        fragmentManager: FragmentManager?,
        lifecycleOwner: LifecycleOwner,
        viewModel: PaymentViewModel,
        state: BackupPaymentState,
        checked: Boolean?,
        host: BackupPaymentHost,
        onToggle: (Any?) -> Unit
    ): BackupPaymentConfig {
        // The tracker's checked state, when present, overrides the enabled flag carried in the
        // incoming state.
        val enabled = viewModel.checkoutTracker?.checkedState ?: state.enabled
        val stateWithEnabled = state.copy(enabled = enabled)
        val scope = viewModel.viewModelScope
        val pageSource = viewModel.pageSource
        val agreement = viewModel.checkoutTracker?.agreement
        val paymentMethods = viewModel.paymentMethods
        val pipoHost = paymentMethods?.pipoHost
        // A null extras map becomes an empty map for the payment context. actionContext, by
        // contrast, receives the raw nullable value.
        val requestExtras = viewModel.requestExtras ?: emptyMap()
        val paymentContext = BackupPaymentContext(scope, pageSource, agreement, pipoHost, requestExtras)
        val paymentScope = viewModel.viewModelScope
        val paymentMethodsData = viewModel.paymentMethods
        val consultationId = paymentMethodsData?.consultationId
        val enterParams = viewModel.enterParams
        val tradeType = enterParams?.tradeType
        val pageSourceValue = viewModel.pageSource
        val botData = viewModel.botData
        val requestExtras2 = viewModel.requestExtras
        val saleRegion = paymentMethodsData?.saleRegion
        val callbacks = PaymentViewModelCallbacks(viewModel)
        val actionContext = PaymentActionContext(
            paymentScope,
            consultationId,
            tradeType,
            pageSourceValue,
            botData,
            requestExtras2,
            saleRegion,
            paymentMethodsData,
            enterParams,
            callbacks
        )
        val onResult = AwS19S0600000_16_I1(
            context,
            fragmentManager,
            host,
            viewModel,
            actionContext,
            lifecycleOwner,
            1
        )
        val requestScope = viewModel.viewModelScope

        // The agreement's merchant id is used first. The cashier's merchantUserId is used only
        // when the agreement gives none.
        val merchantUserId = viewModel.checkoutTracker?.agreement?.merchantId
            ?: CashierHolder.cashier?.merchantUserId
        var currency = viewModel.enterParams?.defaultSummary?.total?.currency
        // Cashier payment params override the enter-params summary only when they are non-null.
        // Example: a summary currency with a null cashier currency keeps the summary value.
        CashierHolder.cashier?.paymentParams?.currency?.let { currency = it }
        var amount = viewModel.enterParams?.defaultSummary?.total?.priceVal
        CashierHolder.cashier?.paymentParams?.amount?.let { amount = it }
        val agreementId = viewModel.checkoutTracker?.agreement?.agreementId
        val shipAddressId = viewModel.enterParams?.shippingAddress?.id

        // Every backup list request carries the fixed "ADD_BACKUP_PI_PAGE" value, with its
        // trailing fields left null.
        val request = BackupPaymentRequest(
            requestScope,
            ListPaymentMethodRequest(
                merchantUserId,
                null,
                currency,
                amount,
                agreementId,
                "ADD_BACKUP_PI_PAGE",
                shipAddressId,
                null,
                null,
                null,
                null
            ),
            callbacks
        )
        val toggleAction = AwS381S0200000_16_I1(viewModel, onToggle, 318)
        val addAction = AwS381S0200000_16_I1(host, onResult, 319)

        // onResult is placed inside addAction and is also passed as the config's own result
        // callback.
        return BackupPaymentConfig(
            context,
            stateWithEnabled,
            paymentContext,
            host,
            request,
            checked,
            toggleAction,
            addAction,
            onResult
        )
    }

    /**
     * Builds the same config shape as buildBackupConfig, but takes its data from the order-submit
     * view model and its bill info. The page source is always "ordersubmit", and there is no real
     * EnterParams, so a minimal one is built here.
     */
    fun buildOrderSubmitConfig(
        context: Context,
        fragmentManager: FragmentManager?,
        viewModel: OrderSubmitAssemViewModel,
        lifecycleOwner: PaymentInfoViewModel,
        state: BackupPaymentState,
        checked: Boolean?,
        host: BackupPaymentHost,
        onToggle: (Any?) -> Unit
    ): BackupPaymentConfig {
        // The switch info's checked state, when present, overrides the incoming enabled flag.
        val enabled = viewModel.backupPmShowSwitchInfo?.checkedState ?: state.enabled
        val stateWithEnabled = state.copy(enabled = enabled)
        val scope = viewModel.viewModelScope
        val agreement = viewModel.backupPmShowSwitchInfo?.agreement
        val billInfo = viewModel.billInfo
        val pipoHost = billInfo?.paymentMethods?.pipoHost
        val requestExtras = viewModel.requestExtras ?: emptyMap()
        val paymentContext = BackupPaymentContext(scope, "ordersubmit", agreement, pipoHost, requestExtras)
        val loadingDialog = LoadingDialog3(context)
        val paymentScope = viewModel.viewModelScope
        val paymentData = viewModel.billInfo
        val consultationId = paymentData?.paymentMethods?.consultationId
        val trackingId = viewModel.trackingId
        val preRiskParam = paymentData?.preRiskParam
        val requestExtras2 = viewModel.requestExtras
        val saleRegion = paymentData?.paymentMethods?.saleRegion
        val paymentMethods = paymentData?.paymentMethods
        // The loading dialog is created up front and given to the callbacks used by both the
        // action context and the request.
        val callbacks = OrderSubmitPaymentCallbacks(context, loadingDialog)
        val actionContext = PaymentActionContext(
            paymentScope,
            consultationId,
            trackingId,
            "ordersubmit",
            preRiskParam,
            requestExtras2,
            saleRegion,
            paymentMethods,
            null,
            callbacks
        )
        // Request extras are copied into a new map, which becomes the tracking params of the built
        // EnterParams.
        val trackParams = HashMap<String, Any?>()
        viewModel.requestExtras?.let { trackParams.putAll(it) }
        val enterParams = EnterParams(
            null, null, null, null, null, false, null, trackParams, null, null, null, null,
            null, "ordersubmit", null, null, null, null, null, null, false, null, null, false, null, null, false, false,
            null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null,
            false, false, null, false, false, false, null
        )
        // The entrance is set after construction because the constructor call above does not
        // supply it.
        enterParams.entrance = PaymentEntrance.OSP
        val lifecycle = AwS4S0700000_16_I1(
            context,
            fragmentManager,
            host,
            enterParams,
            actionContext,
            lifecycleOwner,
            viewModel,
            2
        )
        val requestScope = viewModel.viewModelScope

        // Merchant id, currency and amount follow the same precedence as in buildBackupConfig.
        // Here the bill summary and switch info replace the enter params and tracker.
        val merchantUserId = viewModel.backupPmShowSwitchInfo?.agreement?.merchantId
            ?: CashierHolder.cashier?.merchantUserId
        var currency = viewModel.billInfo?.summary?.total?.currency
        CashierHolder.cashier?.paymentParams?.currency?.let { currency = it }
        var amount = viewModel.billInfo?.summary?.total?.priceVal
        CashierHolder.cashier?.paymentParams?.amount?.let { amount = it }
        val agreementId = viewModel.backupPmShowSwitchInfo?.agreement?.agreementId
        val shipAddressId = viewModel.shipAddressId

        val request = BackupPaymentRequest(
            requestScope,
            ListPaymentMethodRequest(
                merchantUserId,
                null,
                currency,
                amount,
                agreementId,
                "ADD_BACKUP_PI_PAGE",
                shipAddressId,
                null,
                null,
                null,
                null
            ),
            callbacks
        )
        val toggleAction = AwS381S0200000_16_I1(viewModel, onToggle, 320)
        val addAction = AwS381S0200000_16_I1(host, lifecycle, 321)

        // The lifecycle callback is used both inside addAction and as the config's own result
        // callback.
        return BackupPaymentConfig(
            context,
            stateWithEnabled,
            paymentContext,
            host,
            request,
            checked,
            toggleAction,
            addAction,
            lifecycle
        )
    }
}
