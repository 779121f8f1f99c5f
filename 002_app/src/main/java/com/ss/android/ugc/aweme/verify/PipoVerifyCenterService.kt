/*
 * Starts payment identity verification either from a host activity or inside a cashier fragment,
 * and builds the panel state for the embedded case. startBnplVerify packs its arguments into a
 * request and hands it to startVerify. startVerify and startEmbeddedVerify share the same steps: a
 * RiskTracker times each stage, initVerifyManager sets up the global VerifyRuntime once,
 * VerifyContextFactory creates a context, the tracker is bound to it and fillTrackingParams
 * attaches tracking data. After that, the host path calls context.start. The embedded path builds
 * a VerifyPanelState on the fragment's lifecycle scope with buildVerifyState.
 */
package com.ss.android.ugc.aweme.verify

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.pipo.ttpay.cashier.TTPayCashierFragment
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.IPipoService
import common.AdditionContextHandler
import common.AppContextHolder
import common.BioFallbackCallback
import common.BioPrivResponse
import app.ui.BiometricPrompter
import app.ui.BiometryConfig
import common.BnplVerifyCallback
import app.ui.BodyWrapper
import app.ui.CashierInfo
import common.CashierVerifyCallback
import app.ui.CryptoUtils
import common.EmbeddedResultHandler
import common.EmbeddedVerifyCallback
import common.ErrorLogger
import common.EventTracker
import common.HostActivity
import common.HostNetworkDepend
import common.HostSettingsDepend
import common.OtherWaysRetryHandler
import common.PanelStyle
import app.ui.PinCandidateUtils
import common.PipoConfig
import common.VerifyCallback
import common.VerifyCallbackCenter
import common.VerifyCloseBridgeMethod
import common.VerifyContextFactory
import common.VerifyContextUpdater
import common.VerifyErrors
import common.VerifyEventBridgeMethod
import common.VerifyEventTracker
import common.VerifyLogDepend
import common.VerifyPageState
import common.VerifyPanelListener
import common.VerifyPanelState
import app.ui.VerifyParams
import common.VerifyReportBridgeMethod
import common.VerifyRequest
import app.ui.VerifyRequestExtra
import common.VerifyResult
import app.ui.VerifyRuntime
import common.VerifyServiceBridge
import common.VerifyStartBridgeMethod
import common.VerifySwitchCallback
import common.VerifyUiDepend
import common.VerifyValidator
import common.VerifyWayItem
import common.VerifyWayListBuilder
import app.ui.XBridgeMethod
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PipoVerifyCenterService : IPipoVerifyCenterService {
    /**
     * Names of the init, finish and error-report events, exposed to Java as a plain field.
     */
    @JvmField
    val trackEventNames =
        listOf("rd_pipo_veri_center_init", "rd_pipo_veri_center_finish", "rd_pipo_veri_center_error_report")

    /**
     * Saves the name and the current time into static fields on CryptoUtils; an empty name is
     * ignored, so the last recorded event stays as it was.
     */
    override fun recordLastEvent(eventName: String) {
        if (eventName.isNotEmpty()) {
            CryptoUtils.lastEventName = eventName
            CryptoUtils.lastEventTs = System.currentTimeMillis()
        }
    }

    /**
     * The four bridge method classes, returned as class objects rather than instances.
     */
    override fun bridgeMethods(): List<Class<out XBridgeMethod>> = listOf(
        VerifyStartBridgeMethod::class.java,
        VerifyEventBridgeMethod::class.java,
        VerifyReportBridgeMethod::class.java,
        VerifyCloseBridgeMethod::class.java,
    )

    /**
     * Builds a BNPL request with scene and busi_type fixed to "BNPL", then delegates to
     * startVerify, so the return value and failure handling are the same as there.
     */
    override fun startBnplVerify(
        activity: HostActivity,
        verifyToken: String,
        sourceId: String,
        merchantId: String,
        merchantUserId: String,
        biometryCardStyle: PanelStyle?,
        countryCode: String?,
        bizCode: String?,
        verifyTitle: String?,
        bioPrivResponse: BioPrivResponse?,
        faceDecodeConfidence: Float?,
        primeKey: String?,
        callback: BnplVerifyCallback,
    ): Boolean {
        val body = JsonObject().apply {
            addProperty("source_id", sourceId)
            addProperty("scene", "BNPL")
            addProperty("busi_type", "BNPL")
            // countryCode is written to both country_code and priority_region. A null value is
            // stored as JsonNull, which fillTrackingParams treats as empty and replaces with the
            // current region code.
            addProperty("country_code", countryCode)
            addProperty("priority_region", countryCode)
            addProperty("merchant_id", merchantId)
            addProperty("merchant_user_id", merchantUserId)
        }
        // Body, primeKey and token go into VerifyParams, the biometric display settings go into
        // BiometryConfig, and bizCode goes into the extra section.
        val request = VerifyRequest(
            VerifyParams(
                BodyWrapper(body),
                primeKey,
                verifyToken,
            ),
            BiometryConfig(
                biometryCardStyle,
                faceDecodeConfidence,
                bioPrivResponse,
                verifyTitle,
            ),
            VerifyRequestExtra(
                bizCode,
            ),
        )
        return startVerify(activity, request, callback)
    }

    /**
     * Returns true once the panel-state build has been launched; the verification result arrives
     * later through callback. A failure before the launch reports to callback and returns false. A
     * null context returns false without calling callback.
     */
    override fun startEmbeddedVerify(
        fragment: TTPayCashierFragment,
        request: VerifyRequest,
        callback: CashierVerifyCallback,
    ): Boolean {
        val tracker = RiskTracker(0).apply {
            start()
            currentRequest = request
        }
        // The context receives the wrapped callback, while failures below go straight to the raw
        // cashier callback.
        val verifyCallback = EmbeddedVerifyCallback(callback)
        // Handles exceptions thrown inside the launched coroutine, after this method has already
        // returned true, so the catch block below never sees them.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            tracker.finish(false, throwable.toString())
            callback.onVerifyResult(VerifyResult(false, throwable.message ?: "embedded verify failed", null))
        }
        try {
            // throws when the fragment is not attached to an activity
            fragment.requireActivity()
            tracker.stage("init_verify_manager")
            initVerifyManager()
            tracker.finishStage("init_verify_manager")
            // build context
            tracker.stage("build_verify_context")
            val context: VerifyPageState? = VerifyContextFactory.create(request, verifyCallback)
            // The stage result is 1 when a context was built and 0 when it was not.
            tracker.finishStage("build_verify_context", if (context == null) 0 else 1)
            if (context == null) {
                tracker.finish(false)
                return false
            }
            tracker.currentContext = context
            context.bindContext(tracker, "PIPO_VERIFICATION_TECH_TRACKER")
            // Must be set before fillTrackingParams, which adds "enter_from" from the page_id only
            // for embedded contexts.
            context.isEmbeddedVerify = true
            // append info
            tracker.stage("append_tracking_data")
            fillTrackingParams(context)
            tracker.finishStage("append_tracking_data")
            // build state
            context.resultHandler = EmbeddedResultHandler(this, callback, fragment)
            // Main.immediate starts buildVerifyState at once when already on the main thread. The
            // coroutine belongs to the fragment's lifecycle, so it is cancelled if the fragment is
            // destroyed first.
            fragment.lifecycleScope.launch(Dispatchers.Main.immediate + exceptionHandler) {
                val state = buildVerifyState(fragment, context, callback)
                withContext(Dispatchers.Main) {
                    fragment.setUpVerifyResult(state)
                }
            }
            return true
        } catch (e: Throwable) {
            ErrorLogger.report(e)
            tracker.finish(false, e.toString())
            callback.onVerifyResult(VerifyResult(false, e.message ?: "embedded verify failed", null))
            return false
        }
    }

    /**
     * Marks the tracker as host verification. It returns true even when no context could be built,
     * and in that case callback is not called. It returns false only when a step throws, after
     * reporting the failure to callback.
     */
    override fun startVerify(
        activity: HostActivity,
        request: VerifyRequest,
        callback: VerifyCallback,
    ): Boolean {
        val tracker = RiskTracker(0).apply {
            start()
            currentRequest = request
            isHostVerify = true
        }
        return try {
            tracker.stage("init_verify_manager")
            initVerifyManager()
            tracker.finishStage("init_verify_manager")
            // build context
            tracker.stage("build_verify_context")
            val context = VerifyContextFactory.create(request, callback)
            tracker.finishStage("build_verify_context", if (context == null) 0 else 1)
            if (context == null) {
                tracker.finish(false)
                return true
            }
            tracker.currentContext = context
            context.bindContext(tracker, "PIPO_VERIFICATION_TECH_TRACKER")
            // append info
            tracker.stage("append_tracking_data")
            fillTrackingParams(context)
            tracker.finishStage("append_tracking_data")
            // call start
            context.start(activity)
            true
        } catch (e: Throwable) {
            callback.onResult(
                VerifyErrors.failure(
                    "verify Failed Unknown",
                    e,
                )
            )
            ErrorLogger.report(e)
            tracker.finish(false, e.toString())
            false
        }
    }

    /**
     * Turns a context into a panel description: a default card, the list of alternative ways, and
     * handlers for retry, extra context and validation. canAuthenticate() returning 0 is treated
     * as meaning biometrics are usable.
     */
    fun buildVerifyState(
        fragment: Fragment,
        context: VerifyPageState,
        callback: VerifyPanelListener,
    ): VerifyPanelState {
        val bioAvailable = BiometricPrompter.from(fragment.requireContext()).canAuthenticate() == 0
        // without usable biometrics a BIO default moves to the first non-BIO verify way
        val state = if (!bioAvailable && context.currentVerifyInfo().verifyType.equals("BIO", ignoreCase = true)) {
            // The first non-BIO entry in the unfiltered list; switchVerifyType returning null
            // keeps the original context.
            val newIndex = context.verifyData.verifyInfos().indexOfFirst {
                !it.verifyType.equals("BIO", ignoreCase = true)
            }
            val fallbackCallback = BioFallbackCallback()
            val verifyContext = context.switchVerifyType(newIndex, CashierInfo(), fallbackCallback)
            if (verifyContext != null) {
                // Tracker and tracking params are per context, so the switched context is re-bound
                // and refilled.
                context.tracker()?.also {
                    it.currentContext = verifyContext
                    verifyContext.bindContext(it, "PIPO_VERIFICATION_TECH_TRACKER")
                }
                fillTrackingParams(verifyContext)
                verifyContext
            } else {
                context
            }
        } else {
            context
        }
        val verifyType = state.currentVerifyInfo().verifyType
        // BIO is hidden when it is disabled or unavailable and other ways exist; only the current type, PIN and BIO are listed
        val verifyInfos = state.verifyData.verifyInfos().filter {
            !(it.verifyType.equals("BIO", ignoreCase = true) && (state.options.forcePin || !bioAvailable) &&
                state.verifyData.verifyConfig.verifyTypes.size > 1) &&
                (it.verifyType.equals(verifyType, ignoreCase = true) || it.verifyType.isPinOrBioType())
        }
        // -1 when the current type was filtered out, for example a hidden BIO.
        val currentIndex = verifyInfos.indexOfFirst { it.verifyType.equals(verifyType, ignoreCase = true) }
        // Exact case-sensitive match, so a PIN view is created only for the literal "PIN".
        val isPin = verifyType == "PIN"
        // Entries with a null verifyType produce no card.
        val cards = verifyInfos.mapIndexedNotNull { index, verifyInfo ->
            verifyInfo.verifyType?.let {
                // Only the card at currentIndex gets the default title, which changes the wording
                // only for PIN.
                val title = fragment.getVerifyTypeTitle(it, index == currentIndex)
                val pinView = if (isPin && it == "PIN") {
                    PinCandidateUtils.createPinView(fragment, state, callback)
                } else {
                    null
                }
                VerifyWayItem(pinView, title, it)
            }
        }
        // Null when currentIndex is -1 or out of range. Then items is empty and defaultItem is
        // null.
        val defaultCard = currentIndex.takeIf { it >= 0 }?.let { cards.getOrNull(it) }
        val contextUpdater = VerifyContextUpdater(state)
        val wayListBuilder = VerifyWayListBuilder(this, contextUpdater, fragment)
        val items = defaultCard?.let { wayListBuilder(it, cards) } ?: emptyList()
        val defaultItem = items.firstOrNull()
        // Page-show events fire only for a PIN default card that has a PIN view.
        reportPinPageShow(state, defaultCard)
        return VerifyPanelState(
            defaultCard,
            defaultItem,
            items,
            callback,
            OtherWaysRetryHandler(this, fragment, state, callback),
            AdditionContextHandler(this, fragment, state, callback),
            wayListBuilder,
            VerifyValidator(state),
        )
    }

    /**
     * initTTPay runs on every call, before the once-only check. Dependencies are created before
     * compareAndSet, so two racing callers may both build them, but only the winner's set is
     * stored in VerifyRuntime.
     */
    fun initVerifyManager() {
        ServiceManager.get().getService(IPipoService::class.java).initTTPay()
        if (VerifyRuntime.initialized.get()) {
            return
        }
        val networkDepend = HostNetworkDepend()
        val settingsDepend = HostSettingsDepend()
        val appId = AppContextHolder.appInfo().getAppId().toString()
        // the debug flag is read but not passed on
        AppContextHolder.appInfo().isDebug()
        val config = PipoConfig(appId, networkDepend, settingsDepend, false)
        val eventTracker = VerifyEventTracker(this)
        val uiDepend = VerifyUiDepend()
        val serviceBridge = VerifyServiceBridge(this)
        val callbackCenter = VerifyCallbackCenter(AppContextHolder.appInfo().getAppId().toString(), this)
        val logDepend = VerifyLogDepend()
        if (VerifyRuntime.initialized.compareAndSet(false, true)) {
            VerifyRuntime.config = config
            VerifyRuntime.logDepend = logDepend
            VerifyRuntime.eventTracker = eventTracker
            VerifyRuntime.uiDepend = uiDepend
            VerifyRuntime.serviceBridge = serviceBridge
            VerifyRuntime.callbackCenter = callbackCenter
        }
    }

    companion object {
        /**
         * Backed by ConcurrentHashMap, so concurrent access is allowed, but null keys and values
         * are rejected.
         */
        @JvmField
        val sharedCache: MutableMap<String, String> = ConcurrentHashMap()

        @JvmStatic
        fun fillTrackingParams(verifyContext: VerifyPageState) {
            try {
                val body = verifyContext.bodyWrapper().body
                val regionElement = body?.get("priority_region")
                val region = if (regionElement != null && regionElement !is JsonNull) regionElement.asString else ""
                val priorityRegion = region.ifEmpty { AppContextHolder.regionService().getCurrentRegionCode() }
                val verifyId = verifyContext.currentVerifyInfo().verifyId.orEmpty()
                val trackingParams = mutableListOf(
                    "priority_region" to priorityRegion,
                    "verify_id" to verifyId,
                )
                if (verifyContext.isEmbeddedVerify) {
                    // A blank or missing page_id adds no enter_from pair.
                    verifyContext.verifyRequestExtra.trackData["page_id"]?.takeIf {
                        it.isNotBlank()
                    }?.also {
                        trackingParams.add("enter_from" to it)
                    }
                }
                verifyContext.trackingParams = trackingParams
            } catch (e: Throwable) {
                ErrorLogger.report(e)
            }
        }

        @JvmStatic
        fun Fragment.getVerifyTypeTitle(verifyType: String, isDefault: Boolean): String =
            if (verifyType.equals("PIN", ignoreCase = true)) {
                getString(if (isDefault) R.string.pypl_preauth_pin_other_default_title else R.string.pypl_preauth_pin_other_choice)
            } else if (verifyType.equals("BIO", ignoreCase = true)) {
                getString(R.string.pypl_preauth_verify_face_authentication)
            } else if (verifyType.equals("OTP", ignoreCase = true)) {
                getString(R.string.pypl_preauth_otp_other_choice)
            } else if (verifyType.equals("PI", ignoreCase = true)) {
                getString(R.string.pypl_preauth_pi_login_other_cho)
            } else if (verifyType.equals("ID-C", ignoreCase = true)) {
                getString(R.string.pypl_preauth_idc_other_choice)
            } else {
                getString(R.string.pypl_preauth_pin_face_verify)
            }

        @JvmStatic
        fun reportPinPageShow(verifyContext: VerifyPageState, defaultCard: VerifyWayItem?) {
            // Sends one event for each of "help" and "delete" per call. A null card fails the
            // first check because null.equals("PIN") is false.
            if (defaultCard?.verifyType.equals("PIN", ignoreCase = true) && defaultCard != null && defaultCard.pinView != null) {
                listOf("help", "delete").forEach { eventContext ->
                    EventTracker.trackEvent(verifyContext, "rd_pipo_veri_center_page_show", "show", mapOf("object_id" to eventContext))
                }
            }
        }

        @JvmStatic
        fun String?.isPinOrBioType(): Boolean =
            equals("PIN", ignoreCase = true) || equals("BIO", ignoreCase = true)

        @JvmStatic
        fun VerifyPageState.findVerifyContext(verifyType: String): VerifyPageState? {
            val index = verifyData.verifyInfos().indexOfFirst { it.verifyType.equals(verifyType, ignoreCase = true) }
            return if (index >= 0) {
                switchVerifyType(index, CashierInfo(), VerifySwitchCallback())
            } else {
                null
            }
        }

        // matches case-insensitively, treats null as "" and "*" as a wildcard
        @JvmStatic
        fun String?.isBioLike(value: String): Boolean {
            // Examples: null with "" is true, "*" with "PIN" is true, null with "PIN" is false.
            // The wildcard counts only on the receiver side.
            if (this == value) {
                return true
            }
            if (this != null) {
                if (equals(value, ignoreCase = true)) {
                    return true
                }
            } else if (value == "") {
                return true
            }
            return this == "*"
        }
    }
}
