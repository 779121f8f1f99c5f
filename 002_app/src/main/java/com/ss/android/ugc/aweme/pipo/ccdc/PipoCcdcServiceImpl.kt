/*
 * Decides which OCR engine handles a card-scan request, and also answers NFC availability checks
 * for the same feature. Engine choice combines remote settings read through SettingsManager,
 * per-entry-point control models from OcrControlModelProvider, whether dynamic plugins are
 * installed and loaded, and a cancel flag held on the instance. The usual priority is the client
 * AI OCR service, then the microblink scanner, then the in-process bank card SDK, with a failure
 * callback when none applies. Helpers in the companion object check the entry point and plugin
 * availability, and both the query methods and the start methods reuse them.
 */
package com.ss.android.ugc.aweme.pipo.ccdc

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Process
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.ui.ActivityResultLauncher
import app.ui.Annotation2
import app.ui.AppContextHolder9
import app.ui.ArrayUtils2
import app.ui.BioTracker
import app.ui.CcdcConfig
import app.ui.EncodedText
import app.ui.HostActivity
import app.ui.IntentLauncher
import app.ui.JsbEventParams
import app.ui.NfcSwitchDefaults
import app.ui.OcrBankCardCallback
import app.ui.OcrBridgeMethodEight
import app.ui.OcrBridgeMethodFive
import app.ui.OcrBridgeMethodFour
import app.ui.OcrBridgeMethodNine
import app.ui.OcrBridgeMethodOne
import app.ui.OcrBridgeMethodSeven
import app.ui.OcrBridgeMethodSix
import app.ui.OcrBridgeMethodThree
import app.ui.OcrBridgeMethodTwo
import app.ui.OcrCallbackWrapper
import app.ui.OcrControlModelProvider
import app.ui.OcrLifecycleListener
import app.ui.OcrLifecycleObserver
import app.ui.OcrPluginInstallCallback
import app.ui.OcrRequestFactory
import app.ui.OcrResultCallback
import app.ui.OcrStartParams
import app.ui.OcrType
import app.ui.OcrTypeBankCard
import app.ui.OcrTypeIdCard
import app.ui.OcrTypeMicroblink
import app.ui.OcrTypeOther
import app.ui.PipoCcdcConfigs
import app.ui.PluginInstallPolicy
import app.ui.PluginInstallRequest
import app.ui.ScanControlDefaults
import app.ui.ViewUtils
import app.ui.XBridgeMethod
import bankocr.BankCardOcrSdk
import com.bytedance.android.ecommerce.ocr.view.OcrActivity
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pipo.ocr.view.CardOcrActivity
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IMicroblinkOcrService
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrService
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrServiceV2
import com.ss.android.ugc.aweme.pipo.ccdc.libra.PipoAndroidCcdcNfcSwitchV2Model
import com.ss.android.ugc.aweme.pipo.ccdc.libra.PipoAndroidCcdcOcrImplementControlModel
import com.ss.android.ugc.aweme.pipo.ccdc.libra.PipoClientCCDCScanControlModel
import kotlin.text.b0
import cardtype.BankCardType
import cardtype.BankCardTypeExtended
import cardtype.BankCardTypeStandard
import plugin.PluginInstaller
import java.util.ArrayList
import java.util.Locale

/**
 * Holds two pieces of mutable state that every engine check below reads: a cache of whether the
 * OCR plugin has been loaded and a one-way cancel flag.
 */
class PipoCcdcServiceImpl : IPipoCcdcService {
    /**
     * Set only after PluginInstaller.install reports success, so a failed load is retried on the
     * next check rather than cached.
     */
    var pluginInstalled = false

    /**
     * Once cancel() sets it, every microblink path in this class is refused; nothing in this class
     * sets it back to false.
     */
    var cancelled = false

    /**
     * Evaluated once when the instance is built, so isIndonesia does not reflect a later region
     * change.
     */
    val indonesiaRegion = AppContextHolder9.getRegionService().getCurrentRegionCode().lowercase(Locale.ROOT) == "id"

    override fun isIndonesia(): Boolean {
        return indonesiaRegion
    }

    override fun installOcrPlugin() {
        // runCatching swallows any settings or plugin-service exception, so a failure here just
        // leaves the plugin uninstalled.
        runCatching {
            val ocrImplementControlModel = SettingsManager.getInstance().getValue("pipo_android_ccdc_ocr_implement_control", PipoAndroidCcdcOcrImplementControlModel::class.java, OcrControlModelProvider.DEFAULT)
            // A null settings value falls back to the same default, so only an enabled microblink
            // flag goes on to the install request.
            if (!(ocrImplementControlModel ?: OcrControlModelProvider.DEFAULT).useMicroblinkOcr) return
            // Skips the install request when the plugin is already present; the check also loads
            // it as a side effect.
            if (ensureOcrPluginInstalled()) return
            AppContextHolder9.getPluginService().installPlugin(
                PluginInstallRequest("com.ss.android.ugc.aweme.df_ccdc_impl_ocr", PluginInstallPolicy.REPLACE),
                OcrPluginInstallCallback(this),
            )
        }
    }

    override fun cancel() {
        cancelled = true
    }

    /**
     * Returns true only when the plugin service reports the module present and the loader has
     * succeeded at least once on this instance. When the module is absent it returns false without
     * touching the cache.
     */
    fun ensureOcrPluginInstalled(): Boolean {
        val installed = AppContextHolder9.getPluginService().checkPluginInstalled("com.ss.android.ugc.aweme.df_ccdc_impl_ocr")
        if (!installed) return false
        if (!pluginInstalled) {
            pluginInstalled = PluginInstaller.install(AppContextHolder9.getContext().applicationContext)
        }
        return pluginInstalled
    }

    override fun provideXBridgetIDLMethodList(): List<Class<out XBridgeMethod>> {
        // Builds a fresh list on each call, holding the nine bridge method classes in a fixed
        // order.
        return ArrayList<Class<out XBridgeMethod>>().apply {
            add(OcrBridgeMethodOne::class.java)
            add(OcrBridgeMethodTwo::class.java)
            add(OcrBridgeMethodThree::class.java)
            add(OcrBridgeMethodFour::class.java)
            add(OcrBridgeMethodFive::class.java)
            add(OcrBridgeMethodSix::class.java)
            add(OcrBridgeMethodSeven::class.java)
            add(OcrBridgeMethodEight::class.java)
            add(OcrBridgeMethodNine::class.java)
        }
    }

    override fun openNfcSettings(activity: Activity) {
        val intent = Intent("android.settings.NFC_SETTINGS")
        // The router monitor is told about the launch before the intent is checked and started.
        RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
        IntentLauncher.checkIntent(intent, activity)
        ActivityResultLauncher.startActivity(
            activity,
            intent,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zEj9snpxJUYw3+mDgmgU+I8I87iKqcJFjsRVslOy4bjpAD+b33UOb7iNzy/AV7cKNToRc+Or8HhHfePzTb/xrVfplqcsljAyfkPPZdYD1TJe9GrggOjHAXlvBObApmKvbcM99oPU+ZgO//9ni9sqYFeZsJ3Der41eDEB71isGGVWGHsM5tAg9MNi9yOsiSD7I7TEtwdrq6t7JEh78l5cy4WvCQwcV6ib+cvwFQWdb3ENfpoCIgYI9oY+Ma6+o0GrBUsNZrBvlU96nQqRrj9DA==",
                null,
            ),
        )
    }

    override fun canStartMicroblink(enterFrom: String?): Boolean {
        if (!isClientOcrEnabled(enterFrom)) return false
        // The conditions are ordered so that the plugin load and the usability query only run once
        // the cheaper flags already pass.
        return OcrControlModelProvider.getModel(enterFrom).useMicroblinkOcr && !cancelled && ensureOcrPluginInstalled() && isMicroblinkVerified()
    }

    override fun startClientAiOcr(enterFrom: String?) {
        if (!isClientOcrEnabled(enterFrom) || !OcrControlModelProvider.getModel(enterFrom).useClientAIOcr) {
            return
        }
        // getClientAiOcrService returns null when its plugin is missing, and prepare is then
        // skipped without error.
        getClientAiOcrService()?.prepare()
    }

    override fun shouldUseOcr(enterFrom: String?): Boolean {
        if (!isClientOcrEnabled(enterFrom)) return false
        val ocrControlModel = OcrControlModelProvider.getModel(enterFrom)
        // Answers in priority order: the in-process SDK only for the entry point "tts", then
        // client AI OCR, then microblink. For example, enterFrom "tts" with useBytedanceOcr set
        // returns true without loading any plugin.
        if (ocrControlModel.useBytedanceOcr && TextUtils.equals(enterFrom, "tts")) return true
        if (useClientAiOcr(enterFrom)) return true
        return ocrControlModel.useMicroblinkOcr && !cancelled && ensureOcrPluginInstalled() && isMicroblinkVerified()
    }

    /**
     * Besides answering, this starts client AI preparation when that engine is enabled, so calling
     * it has a side effect even when it returns false.
     */
    override fun isMicroblinkReady(enterFrom: String?): Boolean {
        if (!isClientOcrEnabled(enterFrom)) return false
        if (OcrControlModelProvider.getModel(enterFrom).useClientAIOcr) {
            startClientAiOcr(enterFrom)
        }
        if (!OcrControlModelProvider.getModel(enterFrom).useMicroblinkOcr || !ensureOcrPluginInstalled()) {
            return false
        }
        return try {
            // Unlike canStartMicroblink, this asks isUsable directly and does not consult the
            // cancel flag or the verify setting; any Throwable from the plugin counts as not
            // ready.
            pluggableSpi(IMicroblinkOcrService::class.java)?.isUsable() == true
        } catch (_: Throwable) {
            false
        }
    }

    override fun shouldShowOcrResult(enterFrom: String?): Boolean {
        // Does not consult isClientOcrEnabled, so the answer depends only on the control model for
        // the entry point.
        return OcrControlModelProvider.getModel(enterFrom).showOcrResult
    }

    override fun isNfcEnabled(context: Context): Boolean {
        val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
        // Devices without an NFC adapter report false instead of failing.
        return nfcAdapter != null && nfcAdapter.isEnabled
    }

    override fun isNfcUsable(context: Context, enterFrom: String?): Boolean {
        if (!isClientOcrEnabled(enterFrom)) return false
        val nfcSwitchModel = SettingsManager.getInstance().getValue("pipo_android_ccdc_nfc_switch_v2", PipoAndroidCcdcNfcSwitchV2Model::class.java, NfcSwitchDefaults.DEFAULT)
        val model = nfcSwitchModel ?: NfcSwitchDefaults.DEFAULT
        // runCatching is inline, so the return inside it leaves isNfcUsable. If the
        // application-context adapter is null, the resulting exception is swallowed and the checks
        // continue.
        runCatching {
            if (model.filterNoNfcPermission && !NfcAdapter.getDefaultAdapter(AppContextHolder9.getContext().applicationContext).isEnabled) {
                return false
            }
        }
        // The adapter is looked up again with the caller's context; with no adapter, NFC is
        // unusable whatever the settings say.
        if (!model.enableNFC || NfcAdapter.getDefaultAdapter(context) == null) return false
        val manufacturer = Build.BRAND
        val isXiaomi = b0.LJJIJIIJI(manufacturer, "xiaomi", true)
        val isRedmi = b0.LJJIJIIJI(manufacturer, "redmi", true)
        val isPoco = b0.LJJIJIIJI(manufacturer, "poco", true)
        // Reads a system property through reflection; any failure yields null, which is treated as
        // the property being absent.
        val getMethod = try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, "ro.miui.ui.version.name") as? String
        } catch (e: Exception) {
            null
        }
        // An empty property value counts the same as a missing one.
        val isMiui = getMethod.isNullOrEmpty().not()

        // Xiaomi/MIUI devices additionally gate NFC behind an app op
        if (isXiaomi || isRedmi || isPoco || isMiui) {
            try {
                val appOpsManager = ViewUtils.getSystemService(context, "appops") as? AppOpsManager
                val method = appOpsManager?.javaClass?.getMethod(
                    "checkOpNoThrow",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                )
                // A result of 0 is AppOpsManager.MODE_ALLOWED. A null result, from a missing
                // method or a non-Int return, also differs from 0 and so makes NFC unusable.
                val result = method?.invoke(appOpsManager, 10016, Process.myUid(), context.packageName) as? Int
                if (result != 0) return false
            } catch (e: Exception) {
                // The app op check is best effort; treat failures as allowed
            }
        }
        // Devices that match neither the brand checks nor the property skip the app op query
        // entirely.
        return true
    }

    /**
     * Unlike shouldUseOcr and startOcr, this does not consult isClientOcrEnabled or the in-process
     * SDK; it picks client AI, then microblink, and otherwise reports failure.
     */
    override fun handleOcrRequest(request: CcdcConfig, callback: OcrResultCallback, extraInfo: Map<String, Any?>?) {
        val ocrControlModel = OcrControlModelProvider.getModel(request.enterFrom)
        val clientAiOcr = useClientAiOcr(request.enterFrom)
        // Evaluated before the when rather than inside it, so the plugin load happens on every
        // request, even when client AI wins.
        val pluginInstalled = ensureOcrPluginInstalled()
        val microblinkVerified = isMicroblinkVerified()
        when {
            clientAiOcr -> {
                dispatchClientAiOcr(
                    OcrRequestFactory.copy(request, null, callback, 511),
                    extraInfo,
                    null,
                    null,
                    null,
                )
            }

            ocrControlModel.useMicroblinkOcr && pluginInstalled && !cancelled && microblinkVerified -> {
                // The scan type comes from the request: fullScan selects OcrTypeMicroblink;
                // otherwise a scanMode matching 2 selects OcrTypeIdCard and anything else
                // OcrTypeOther. OcrTypeBankCard is never chosen here.
                pluggableSpi(IMicroblinkOcrService::class.java)?.startScan(
                    if (request.fullScan) OcrTypeMicroblink else if (ArrayUtils2.matches(2, request.scanMode)) OcrTypeIdCard else OcrTypeOther,
                    callback,
                    request.enterFrom,
                    extraInfo,
                )
            }

            else -> {
                // Failure is reported through the callback with code 103 and a localized message
                // instead of throwing.
                callback.onResult(
                    0,
                    103,
                    AppContextHolder9.getContext().applicationContext.getString(2131835028),
                    null,
                    "unknown",
                )
            }
        }
    }

    override fun createOcrLifecycleObserver(host: HostActivity, lifecycleOwner: LifecycleOwner, callback: OcrLifecycleListener): OcrLifecycleObserver {
        // Each call builds a new wrapper and observer; nothing is cached on this instance.
        return OcrLifecycleObserver(host, lifecycleOwner, OcrCallbackWrapper(callback))
    }

    /**
     * Picks one engine per call in the order client AI, microblink, in-process SDK, then failure,
     * and returns after the first path taken.
     */
    @Annotation2
    override fun startOcr(
        context: OcrStartParams?,
        cardType: OcrType,
        callback: OcrResultCallback,
        engine: String?,
        enterFrom: String?,
        extraInfo: Map<String, Any?>?,
    ) {
        // A new tracker is made per call, and every event logged during this call goes through it.
        val biotracker = BioTracker(null)
        // The null-safe entry point is used for settings lookups, while the raw enterFrom goes to
        // logging and the microblink scan.
        val safeEnterFrom = enterFrom.orEmpty()
        val ocrControlModel = OcrControlModelProvider.getModel(safeEnterFrom)
        // An explicit engine overrides the setting: engine "microblink" forces it even when
        // useMicroblinkOcr is false, and any other non-null engine turns it off.
        val forceMicroblink = (engine == null && OcrControlModelProvider.getModel(safeEnterFrom).useMicroblinkOcr) || engine == "microblink"
        val clientAiOcr = useClientAiOcr(safeEnterFrom)
        val pluginInstalled = ensureOcrPluginInstalled()
        val microblinkVerified = isMicroblinkVerified()

        // Diagnostics are logged before any branch, recording each check's value for this call.
        logOcrEvent(biotracker, enterFrom, "start")
        logOcrEvent(biotracker, enterFrom, "enable_$forceMicroblink")
        logOcrEvent(biotracker, enterFrom, "enable_$pluginInstalled")
        logOcrEvent(biotracker, enterFrom, "enable_$cancelled")
        logOcrEvent(biotracker, enterFrom, "enable_$microblinkVerified")
        logOcrEvent(biotracker, enterFrom, "enable_clientai_$clientAiOcr")

        if (clientAiOcr) {
            logOcrEvent(biotracker, enterFrom, "use_clientai_ocr")
            // The exhaustive when maps each card type to a request config; ID card and bank card
            // each build a fresh config.
            val requestConfig = when (cardType) {
                OcrTypeIdCard -> PipoCcdcConfigs.createConfig()
                OcrTypeBankCard -> PipoCcdcConfigs.createConfig()
                OcrTypeMicroblink -> PipoCcdcConfigs.FULL_CONFIG
                OcrTypeOther -> PipoCcdcConfigs.DEFAULT_CONFIG
            }
            val sdkRequestConfig = OcrRequestFactory.copy(requestConfig, enterFrom.orEmpty(), callback, 255)
            // The merchant id, token and nonce come from the start params and are all null when
            // context is null.
            dispatchClientAiOcr(
                sdkRequestConfig,
                extraInfo,
                context?.merchantUserId,
                context?.token,
                context?.nonce,
            )
            return
        }

        // Unlike the client AI branch, the caller's cardType is passed through unchanged.
        if (forceMicroblink && microblinkVerified && !cancelled && pluginInstalled) {
            logOcrEvent(biotracker, enterFrom, "use_microblink")
            pluggableSpi(IMicroblinkOcrService::class.java)?.startScan(
                cardType,
                callback,
                enterFrom,
                extraInfo,
            )
            return
        }

        // This path needs start params, because the token, merchant id and version come from them.
        if (ocrControlModel.useBytedanceOcr && context != null) {
            logOcrEvent(biotracker, enterFrom, "use_legacy_ocr")
            val resultWrapper = OcrBankCardCallback(callback)
            // Only ID cards map to the extended type; every other card type uses the standard one.
            val cardTypeMapped: BankCardType = when (cardType) {
                OcrTypeIdCard -> BankCardTypeExtended
                OcrTypeBankCard -> BankCardTypeStandard
                OcrTypeMicroblink -> BankCardTypeStandard
                OcrTypeOther -> BankCardTypeStandard
            }
            // BankCardOcrSdk is a shared object, so these assignments set global state for the
            // scan that follows.
            BankCardOcrSdk.engine = "pitaya"
            BankCardOcrSdk.platform = "pitaya"
            BankCardOcrSdk.extraConfig = null
            BankCardOcrSdk.cardType = cardTypeMapped
            val sgUpgradeVersion = context.ocrVersion ?: 0
            BankCardOcrSdk.version = sgUpgradeVersion
            BankCardOcrSdk.supportNewVersion = true
            // Replaces the engine name set above with one derived from the version, which is 0
            // when ocrVersion is null.
            BankCardOcrSdk.engine = BankCardOcrSdk.getEngineName(sgUpgradeVersion)
            // These throws leave startOcr, since nothing in this method catches them, and the SDK
            // fields assigned above stay changed.
            if (!BankCardOcrSdk.initialized) {
                throw IllegalArgumentException("please init first")
            }
            if (TextUtils.isEmpty(BankCardOcrSdk.config.host)) {
                throw IllegalArgumentException("please configure host in init")
            }
            BankCardOcrSdk.callback = resultWrapper
            "startBankCardOcr: merchantUserId is ${context.merchantUserId} nonce is ${context.nonce}"
            // Blocks a second scan while one is running by reporting code 102 instead of
            // launching.
            if (BankCardOcrSdk.running) {
                BankCardOcrSdk.notifyResult(0, 102, "The ocr service is running, please do not repeat it!", null, "unknown")
                return
            }
            val application: Application = BankCardOcrSdk.config.application
            // Marked as running before the activity launch below.
            BankCardOcrSdk.running = true
            BankCardOcrSdk.token = context.token
            BankCardOcrSdk.merchantUserId = context.merchantUserId
            val extra = context.extra
            // Extra and nonce are only overwritten when present, so values left by a previous call
            // stay in the SDK otherwise.
            if (extra != null) {
                BankCardOcrSdk.extra = extra
            }
            val nonce = context.nonce
            if (nonce != null && nonce.length > 0) {
                BankCardOcrSdk.nonce = context.nonce
            }
            val sessionId = context.sessionId
            // A non-empty session id also records the session start time.
            if (!sessionId.isNullOrEmpty()) {
                val currentSessionId = context.sessionId
                BankCardOcrSdk.sessionStartTime = System.currentTimeMillis()
                BankCardOcrSdk.sessionId = currentSessionId
            }
            try {
                val cardOcrType = context.cardOcrType
                // A card OCR type that is neither empty nor "0" selects the card activity and
                // passes the security tips flag; otherwise the generic activity is used.
                val intent = if (!cardOcrType.isNullOrEmpty() && !TextUtils.equals(cardOcrType, "0")) {
                    Intent(application, CardOcrActivity::class.java).apply {
                        putExtra("showSecurityTips", context.showSecurityTips)
                    }
                } else {
                    Intent(application, OcrActivity::class.java)
                }
                // Starting from the application context rather than an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                BankCardOcrSdk.startActivity(application, intent)
            } catch (e: Throwable) {
                // Launch errors are reported through the SDK with code 103 and the exception
                // message rather than rethrown.
                BankCardOcrSdk.notifyResult(0, 103, "error to start ocr activity:" + e.message, null, "unknown")
            }
            return
        }

        // Reached when no engine applies, including when useBytedanceOcr is set but context is
        // null.
        logOcrEvent(biotracker, enterFrom, "fail_unknown")
        callback.onResult(
            0,
            103,
            AppContextHolder9.getContext().applicationContext.getString(2131835028),
            null,
            "unknown",
        )
    }

    companion object {
        fun logOcrEvent(biotracker: BioTracker, enterFrom: String?, msg: String) {
            // Every event uses the same event name and carries the entry point and message.
            biotracker.track("rd_pipo_ocr_jsb_call", JsbEventParams(enterFrom, msg))
        }

        /**
         * Checks a different plugin module from the microblink one, and calls the installer every
         * time that module is present, without caching the result.
         */
        fun getClientAiOcrService(): IPIPOClientAIOcrService? {
            if (!AppContextHolder9.getPluginService().checkPluginInstalled("com.ss.android.ugc.aweme.df_pipo_bnpl")) {
                return null
            }
            PluginInstaller.install(AppContextHolder9.getContext().applicationContext)
            return pluggableSpi(IPIPOClientAIOcrService::class.java)
        }

        fun dispatchClientAiOcr(
            request: CcdcConfig,
            extraInfo: Map<String, Any?>?,
            merchantUserId: String?,
            token: String?,
            nonce: String?,
        ) {
            // Does not install the plugin itself; when the service lookup returns null, it returns
            // without starting a scan.
            val service = pluggableSpi(IPIPOClientAIOcrService::class.java) ?: return
            // V2 services also receive the merchant id, token and nonce; older ones get only the
            // request and extras.
            if (service is IPIPOClientAIOcrServiceV2) {
                service.startOcrWithParams(request, extraInfo, merchantUserId, token, nonce)
            } else {
                service.startOcr(request, extraInfo)
            }
        }

        fun isClientOcrEnabled(enterFrom: String?): Boolean {
            // A null or empty entry point is always allowed, and any settings failure also yields
            // true through getOrDefault. Otherwise the entry point must appear in the list, so an
            // enterFrom of "wallet" that is not listed gives false.
            return runCatching {
                if (enterFrom.isNullOrEmpty()) return true
                val scanControlModel = SettingsManager.getInstance().getValue("pipo_client_ccdc_ocr_switch", PipoClientCCDCScanControlModel::class.java, ScanControlDefaults.DEFAULT)
                (scanControlModel ?: ScanControlDefaults.DEFAULT).enabledEnterFromList.contains(enterFrom)
            }.getOrDefault(true)
        }

        fun isMicroblinkVerified(): Boolean {
            // The setting defaults to true; when it is turned off, verification is skipped and
            // true is returned without asking the plugin.
            val shouldVerify = SettingsManager.getInstance().getBoolean("ccdc_ocr_microblink_verify_settings", true)
            if (!shouldVerify) return true
            return pluggableSpi(IMicroblinkOcrService::class.java)?.isUsable() == true
        }

        fun useClientAiOcr(enterFrom: String?): Boolean {
            val ocrControlModel = OcrControlModelProvider.getModel(enterFrom)
            // Availability is asked only when the control model enables client AI, and
            // getClientAiOcrService may load its plugin while answering.
            if (!ocrControlModel.useClientAIOcr) return false
            return getClientAiOcrService()?.isAvailable() == true
        }
    }
}
