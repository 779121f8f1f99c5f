/*
 * Opens the payment-finish polling page for a payment UI registered under a business id.
 * registerPayment must run first, because startPolling looks the UI up in uiMap. currentBizId
 * makes a repeated start for the same id return at once. After launching, the UI's pay result is
 * marked DONE and a native-poll route is opened; notifyPollingDone separately broadcasts that
 * polling has finished.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.polling.PaymentFinishPollingActivity
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.ConcurrentHashMap

object PaymentPollingManager {
    val uiMap = ConcurrentHashMap<String, IPaymentUi>()
    var currentBizId: String? = null

    fun registerPayment(ui: IPaymentUi, bizId: String) {
        uiMap[bizId] = ui
    }

    fun startPolling(context: Context?, originalBizId: String) {
        // currentBizId is updated before the later checks, so even if one of them returns early,
        // another call with this id does nothing until a different id is started.
        if (currentBizId == originalBizId) return

        currentBizId = originalBizId
        val ui = uiMap[originalBizId] ?: return

        val method = ui.paymentInfo?.paymentMethod
        val bizId = ui.paymentBizId
        // The helper decides from the selected method id and the UI's own payment biz id; when it
        // declines, nothing is launched and the UI is left unchanged.
        if (!PaymentEventConfig.paymentSummaryHelper.shouldStartPolling(method?.id, bizId)) return

        val pageId = PaymentFinishPollingActivity._pnsPageId
        // SINGLE_TOP reuses the polling page when it is already on top instead of stacking
        // another; biz_id passes the original id to it.
        val intent = Intent(context, PaymentFinishPollingActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("biz_id", originalBizId)
        }
        // Start the polling page through the monitored launch path
        if (context != null) {
            RouterPageMonitor.dispatcher.dispatchActivityOpReached(context, intent, "Context_startActivity_1")
            IntentInterceptor.intercept(intent, context)
            ContextLauncher.startActivity(
                context,
                intent,
                ApiCallInfo(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Yp3KbDa9IxWXNAtqZjSccVCKrJ4M+gLA1bfz4NIXHFaGzhriV3hDJNlGEshdBoquhuKOTVpCkHaZRtTh0FUXXGFpRtv2brqeTwXRkOYESIKpcBJNDSJf/jEzkgsM6WKGRrtslTGaDsDDlBN6ARgvB4sAooESDi2Jp0kBDQvkyovZbp1EdcqL6SNTvE+FCXWeZeaVyXb5unbuEdzpv8yHGfEzfFGoWlT7KwwV9hz0kCSXJd9nvmbtHld2OSJkRpTmYCkouY6Hv8WlJVcs9BGdN7sczm1LScHL2oE2RSRTYw7p8YXYNKWvBPxyZXl+1BgdIRPsIDArXCILzf8696VRepDzlvKWtVzyriG9w==",
                    null,
                ),
            )
        }

        // Runs even when context is null and no page opened; a null newPayInfo stays null.
        ui.newPayInfo = ui.newPayInfo?.copy(payResult = PayResult.DONE)
        PayRouteBuilder.openRoute(ui, "start_native_poll", false)
    }

    fun notifyPollingDone() {
        // Sends the done event with an empty JSON object; nothing is sent when no IEventCenter
        // implementation is available.
        pluggableSpi(IEventCenter::class.java)?.send("ec_pay_result_polling_done", "{}")
    }
}
