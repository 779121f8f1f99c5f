/*
 * Applies consent choices from a popup config, where each enabled flag triggers its own
 * independent update, so email consent, email subscription and SMS consent can run in any
 * combination in one call. The two asynchronous updates are scheduled through SchedulerProvider
 * and report results to ActionConsumer3 or CallbackDispatcher instances, and only the SMS path
 * forwards anything to onComplete.
 */
package app.ui

import Y.ActionConsumer3
import Y.CallbackDispatcher
import app.lambda.RunnableAdapter
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.serverpush.ISmsSettingService
import com.ss.android.ugc.aweme.setting.serverpush.presenter.IEdmSettingService
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupActionsConfig
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService
import java.io.IOException

object PopupConsentUpdater {

    /**
     * 应用弹窗中用户的同意状态：更新邮件营销同意、邮件订阅与短信同意状态。
     */
    @JvmStatic
    fun applyConsents(actions: PopupActionsConfig, activity: HostActivity, onComplete: ((String) -> Unit)?) {
        // Email consent is set synchronously, then the pending-popup flag is cleared before a
        // follow-up is posted to the main looper.
        if (actions.edmConsent) {
            ComplianceServiceProvider.complianceService().setEdmConsentStatus(
                ConsentStatus.GRANTED
            )
            (pluggableSpi(IPopupInfoService::class.java))?.setPopupPending(false)
            ViewUtils.postOnHandler(
                BPEAHandler(Looper.getMainLooper()),
                RunnableAdapter(activity, 96)
            )
        }
        if (actions.edmSubscribe) {
            // The catch covers only IOException thrown while building or subscribing the stream,
            // while errors emitted later go to the second consumer.
            try {
                (pluggableSpi(IEdmSettingService::class.java))?.updateEdmSubscribeStatus()?.subscribeOn(
                    SchedulerProvider.get()
                )?.observeOn(SchedulerProvider.get())?.subscribe(
                    ActionConsumer3(activity, 160),
                    ActionConsumer3(activity, 161)
                )
            } catch (e: IOException) {
                Logger4.error(
                    "EDM_subscribe",
                    "updateEdmSubscribeStatus(1) network error",
                    e
                )
                ViewUtils.postOnHandler(
                    BPEAHandler(Looper.getMainLooper()),
                    RunnableAdapter(activity, 97)
                )
            }
        }
        // If no SMS service is registered, the safe-call chain does nothing and onComplete is
        // never called.
        if (actions.smsConsent) {
            try {
                (pluggableSpi(ISmsSettingService::class.java))?.updateSmsConsentStatus(1)?.subscribeOn(
                    SchedulerProvider.get()
                )?.observeOn(SchedulerProvider.get())?.subscribe(
                    CallbackDispatcher(onComplete, activity, 22),
                    CallbackDispatcher(onComplete, activity, 23)
                )
            } catch (e: IOException) {
                Logger4.error(
                    "SMS_consent",
                    "updateSmsConsentStatus(1) network error",
                    e
                )
                // On a network error the user sees a toast and onComplete receives the exception
                // text, so callers are still notified.
                val toastBuilder = ToastBuilder(activity)
                toastBuilder.setTextRes(2131835028)
                toastBuilder.dis()
                onComplete?.invoke(e.toString())
            }
        }
    }
}
