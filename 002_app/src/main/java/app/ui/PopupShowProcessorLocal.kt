/*
 * Shows a universal compliance popup from a dispatch response and decides along the way whether to
 * log it, retry it, block it or defer it. dispatch reads the scene and on_nuj_or_login from the
 * extras. When the response has no content, it falls back to the scene's login presenter. For
 * scenes 0 and 1 it may schedule one retry. Kids mode follows its own path; otherwise a repeat of
 * the last business key is reported, and any other popup goes to showPopupCenter with the resumed
 * host activity or waits for the next activity event. showPopupCenter wraps a ShowCallback in a
 * pop task for PopupManager.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PolicyNoticeServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.geoblocking.api.IGeoBlockingService
import com.ss.android.ugc.aweme.kids.api.common.IKidsPolicyNoticeService
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse
import com.ss.android.ugc.aweme.pns.webcontainer.PNSWebContainerService

/**
 * Processor that shows universal compliance popups.
 * Handles retry scheduling, kids mode blocking, geo blocking,
 * host activity lookup and the popup center.
 */
class PopupShowProcessorLocal : PopupProcessor {

    val featureFlag = FeatureFlags.serviceLookupMode
    val webContainerLazy: LazyValue<PNSWebContainerService>? = if (featureFlag < 0) LazyFactory.create(PopupLazyFactory()) else null
    var webContainerService: PNSWebContainerService? = null
    /**
     * With a negative flag the lazy value supplies the service. Otherwise the service is fetched
     * from ServiceManager on the first call and then reused from webContainerService.
     */
    fun getWebContainer(): PNSWebContainerService {
        if (featureFlag < 0) {
            return webContainerLazy!!.value
        }
        return webContainerService ?: run {
            val service = ServiceManager.get().getService(PNSWebContainerService::class.java); webContainerService = service; service
        }
    }

    override fun getProcessorName(): String = "PopupShowProcessorLocal"

    override fun process(data: Any?, popupId: Int?, extra: Map<String, Any?>?) {
        dispatch(data as NetworkUniversalPopupDispatchResponse?, extra, false)
    }

    fun dispatch(response: NetworkUniversalPopupDispatchResponse?, extra: Map<String, Any?>?, isRetry: Boolean) {
        val scene = extra?.get("scene") as? Int
        // A missing value, or one that is not an Int, defaults to 0, so every log bundle carries
        // an int.
        val onNujOrLogin = extra?.get("on_nuj_or_login") as? Int ?: 0
        // A null response returns before anything is logged.
        if (response == null) return

        // An empty response shows the login screen of the scene's handler instead of a popup, but
        // only if every link in that chain is non-null.
        if (!PopupResponseUtils.hasContent(response)) {
            getPopupHandler(scene)?.loginMethodListProvider?.loginPresenter?.showLogin()
            return
        }

        // Both business and version come from the first popup response's meta. When that yields
        // null, they fall back to the first policy notice.
        val business = response.popupResponses?.let { ListUtils.firstOrNull(it) }?.popupMeta?.business ?: response.policyNotices?.let { ListUtils.firstOrNull(it) }?.business
        val popupVersion = response.popupResponses?.let { ListUtils.firstOrNull(it) }?.popupMeta?.version ?: response.policyNotices?.let { ListUtils.firstOrNull(it) }?.policyVersion

        // A missing scene is logged as -1 and never takes the retry branch.
        val sceneInt = scene ?: -1
        val bundle = android.os.Bundle().apply {
            ViewUtils.putString("scene", sceneInt.toString(), this)
            ViewUtils.putString("business", business, this)
            putInt("on_nuj_or_login", onNujOrLogin)
        }
        AppLogNewUtils.logEvent("pns_uc_popup_show_action", bundle)

        // Retry logic
        if ((sceneInt == 0 || sceneInt == 1) && !isRetry) {
            // Only a first dispatch for scene 0 or 1 schedules a retry, and only when that scene
            // is in retryScenes and uc_retry_time is positive. The pending request is replaced and
            // any earlier retry job is cancelled, so at most one retry job is held.
            val retryCallback = RetryCallback(this)
            if (RetryManager.retryScenes.contains(sceneInt)) {
                val property = SettingsManager.getInstance().getLongValue("uc_retry_time", 31744, 1, -1L, true)
                if (property > 0L) {
                    RetryManager.pendingRequest = RetryRequest(response, sceneInt, extra)
                    RetryManager.retryJob?.cancel(null)
                    RetryManager.retryJob = CoroutineLauncher.launchJob(RetryManager.scope, null, null, RetryBlock(property, null, retryCallback), 3)
                }
            }
        }

        // Build business key
        val businessKey = "${business ?: ""}_${if (popupVersion != null) popupVersion else ""}"
        // The key built above joins business and version with an underscore: "terms" and 2 give
        // "terms_2", and two nulls give "_". The geo-blocking service fetched here may be null,
        // and each later use checks for that.
        val policyNoticeService = pluggableSpi(IGeoBlockingService::class.java)

        // Kids mode logs a block event and always ends in this branch. A blocked key is reported
        // and stops here. Otherwise a web URL is opened if there is one, or else the kids shower,
        // when present, shows the popup with the application context.
        if (SecurityHelper.isKidsMode()) {
            val kidsBundle = android.os.Bundle().apply {
                ViewUtils.putString("scene", sceneInt.toString(), this)
                ViewUtils.putString("business", business, this)
                ViewUtils.putString("reason", "kids_mode", this)
                putInt("on_nuj_or_login", onNujOrLogin)
            }
            AppLogNewUtils.logEvent("pns_uc_popup_block", kidsBundle)

            // The key must have block info and be blocked; the report is sent only when business
            // is non-null.
            if (policyNoticeService != null && policyNoticeService.getBlockInfo(businessKey) != null && policyNoticeService.isBlocked(businessKey)) {
                if (business != null) {
                    policyNoticeService.reportBlocked(1, scene?.toString() ?: "", business, "uc_popup_show_action")
                }
                return
            }

            val revokeUrl = PopupResponseUtils.getWebPopupUrl(response)
            if (revokeUrl != null) {
                getWebContainer().openUrl(revokeUrl, null)
                return
            }

            val kidsService = pluggableSpi(IKidsPolicyNoticeService::class.java)
            if (kidsService != null && kidsService.getKidsPopupShower() != null) {
                val popupRequest = PopupRequest(response, sceneInt)
                val appContext = AppContextManager.getApplicationContext()
                AppealAccountInfo.show(popupRequest, appContext, PopupCallback(this, sceneInt, onNujOrLogin))
            }
            return
        }

        // A popup with the same key as the last one is reported instead of shown
        if (PolicyNoticeServiceImpl.lastPopupKey == businessKey) {
            // A repeated key is logged as an error and not shown. Its block report looks up info
            // by business alone, not by the full key.
            val errorBundle = android.os.Bundle().apply {
                ViewUtils.putString("scene", sceneInt.toString(), this)
                ViewUtils.putString("business", business, this)
            }
            AppLogNewUtils.logEvent("pns_show_action_error", errorBundle)
            if (business != null && policyNoticeService != null && policyNoticeService.getBlockInfo(business) != null) {
                policyNoticeService.reportBlocked(1, scene?.toString() ?: "", business, "uc_popup_show_action")
            }
            return
        }

        // The key is recorded before a host is found. A later dispatch with the same key therefore
        // counts as a repeat, even while this one is still waiting for an activity.
        PolicyNoticeServiceImpl.lastPopupKey = businessKey

        // With the flag on, scene 1 and business "terms" give
        // pns_compliance_universal_popup_1_terms, and a null business is appended as "null".
        val bundleName = if (FeatureFlag15.enabled.value as Boolean) {
            "pns_compliance_universal_popup_" + sceneInt + "_" + business
        } else {
            "compliance_universal"
        }

        val provider = ActivityProvider.getResumedPage()
        val activityRef = provider?.getActivity()
        // host is null when there is no resumed page, when the page has no activity, or when no
        // host activity is found.
        val host = if (activityRef != null) ActivityResolver.findHostActivity(activityRef) else null

        if (host != null) {
            val contextBundle = android.os.Bundle().apply {
                ViewUtils.putString("scene", sceneInt.toString(), this)
                ViewUtils.putString("business", business, this)
                putInt("entry", 0)
                putInt("on_nuj_or_login", onNujOrLogin)
            }
            AppLogNewUtils.logEvent("pns_uc_popup_get_activity", contextBundle)
            showPopupCenter(host, businessKey, policyNoticeService, bundleName, sceneInt, business, onNujOrLogin, response)
        } else {
            // The reasons are checked in order: no provider (in the background, no page ever
            // created, or no resumed page), then no context, and otherwise no activity.
            val reason = when {
                provider == null -> if (ActivityProvider.isInBackground()) "in_background" else if (ActivityProvider.getLastCreatedPage() == null) "no_page_created" else "no_resumed_page"
                activityRef == null -> "no_context"
                else -> "no_activity"
            }
            val fallbackBundle = android.os.Bundle().apply {
                ViewUtils.putString("scene", sceneInt.toString(), this)
                ViewUtils.putString("business", business, this)
                putInt("entry", 1)
                ViewUtils.putString("reason", reason, this)
                putInt("on_nuj_or_login", onNujOrLogin)
            }
            AppLogNewUtils.logEvent("pns_uc_popup_get_activity", fallbackBundle)

            // Both branches take exactly one event and deliver it on the main thread to an
            // observer that holds the same arguments showPopupCenter takes.
            if (SettingsManager.getInstance().getBooleanValue(31744, 1, "enable_uc_popup_host_activity_fix", true, false)) {
                ChatMessageProcess.create(ActivityObservableFactory.source)
                    .take(1L)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(ActivityObserver(
                        ActivityCallback(this, businessKey, policyNoticeService, bundleName, sceneInt, business, onNujOrLogin, response)
                    ))
            } else {
                ActivityProvider.getLifecycleMonitor().activityEvents()
                    .subscribeOn(ComputationScheduler.DEFAULT)
                    .take(1L)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(ActivityResultObserver(this, businessKey, policyNoticeService, bundleName, sceneInt, business, onNujOrLogin, response))
            }
        }
    }

    fun showPopupCenter(host: Activity, businessKey: String, policyNoticeService: IGeoBlockingService?, bundleName: String, sceneInt: Int, business: String?, onNujOrLogin: Int, response: NetworkUniversalPopupDispatchResponse) {
        val centerBundle = android.os.Bundle().apply {
            ViewUtils.putString("scene", sceneInt.toString(), this)
            ViewUtils.putString("business", business, this)
            putInt("on_nuj_or_login", onNujOrLogin)
        }
        AppLogNewUtils.logEvent("pns_uc_popup_center", centerBundle)

        val callback = ShowCallback(this, host, response, sceneInt, business, businessKey, onNujOrLogin)
        // When the key has block info, the task wraps the host and the callback; otherwise the
        // fallback task also receives the key.
        val popTask = if (policyNoticeService != null && policyNoticeService.getBlockInfo(businessKey) != null) {
            PopTaskWithActivity(host, callback)
        } else {
            PopTaskFallback(callback, host, businessKey)
        }

        // The trigger path also passes bundleName and a fixed tag; otherwise the task is shown
        // directly.
        if (CommunicationFlags.isTriggerEnabled()) {
            PopupManager.showWithTrigger(popTask, bundleName, PopupTag("pns_compliance_communication_service_trigger"))
        } else {
            PopupManager.show(popTask, true)
        }
    }

    companion object {
        /**
         * Looks up the scene's handler in the communication service's handler map; a missing entry
         * gives null.
         */
        fun getPopupHandler(scene: Int?): PopupHandler? {
            val service = ServiceManager.get().getService(TTKUserCommunicationService::class.java)
            return service.getPopupHandlers().get(scene) as PopupHandler?
        }
    }
}
