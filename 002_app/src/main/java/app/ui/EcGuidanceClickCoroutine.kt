/*
 * Handles a guidance button click by reporting actionType. On success it marks the tracker
 * clicked, opens the button's schema route if there is one, and shows success. On failure it shows
 * an error message. Either outcome is shown on the main dispatcher.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.ECGuidanceButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EcGuidanceClickCoroutine(
    private val actionType: Int,
    private val tracker: StayPageTracker,
    private val button: ECGuidanceButton,
    private val context: Context,
    private val closeEvent: CloseEvent,
    private val onSuccess: Function0<Unit>,
    private val onError: Function1<String, Unit>,
) {
    suspend fun invoke() {
        TraceLogger.begin("EcGuidanceCard@cba2.genButtonClickListener$1$1$1")
        val response = ReportActionRepository.reportAction(actionType)
        if (response.isSuccess) {
            tracker.clicked = true
            // An empty schema skips routing, but success is still shown.
            if (StringUtils2.isNotEmpty(button.schema)) {
                SmartRouter.buildRoute(
                    context,
                    button.schema
                ).open()
            }
            // Only the UI callbacks switch to the main thread; the report and routing above run on
            // the caller's dispatcher.
            val main = Dispatchers.Main
            withContext(main) {
                showSuccess(closeEvent, onSuccess)
            }
        } else {
            val msg = response.getMessage()
            // Falls back to a generic message when the response carries none
            var msg2 = if (msg.length <= 0) context.getString(2131850206) else msg
            val main2 = Dispatchers.Main
            withContext(main2) {
                showError(closeEvent, onError, msg2)
            }
        }
        // This is reached only after the main-thread callback returns.
        TraceLogger.end("EcGuidanceCard@cba2.genButtonClickListener$1$1$1")
    }
}
