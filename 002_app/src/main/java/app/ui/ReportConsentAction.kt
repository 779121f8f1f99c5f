/*
 * A two-argument callback that reports a third-party ad consent prompt to the compliance API and
 * then records the report locally. It takes the API from the view model, either lazily or from a
 * cached instance created on first use. It enqueues the report and logs any Exception through the
 * debug logger or the event logger, depending on a feature flag. The local state update and the
 * consumed flag run after the try even when the report call threw.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.api.ICommercializeComplianceApi
import com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdpartyadconsent.viewmodel.ThirdPartyAdConsentViewModel

class ReportConsentAction(
    val viewModel: ThirdPartyAdConsentViewModel,
    val consentType: Int,
    val requestId: Int
) : LambdaBase(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // The cast comes first, so a second argument of the wrong type throws before any report is
        // sent.
        val task = p2 as ToastConsumer

        try {
            // A negative mode takes the lazily created api, otherwise the view model caches its own.
            val api: ICommercializeComplianceApi
            if (viewModel.apiMode < 0) {
                api = viewModel.apiLazy.value as ICommercializeComplianceApi
            } else {
                var cached = viewModel.api
                if (cached == null) {
                    cached = ComplianceApiFactory.create()
                    viewModel.api = cached
                }
                api = cached
            }
            // The empty callback ignores the network result; only exceptions thrown while building
            // or enqueuing the call reach the catch.
            api.report3PConsentPromptConsent().enqueue(ApiCallback { })
        } catch (e: Exception) {
            if (FeatureFlags2.isEnabled()) {
                val tagEnabled = FeatureFlags2.isEnabledFor("ThirdPartyAdReConsentPrompt")
                if (DebugLogger.isDebug() || tagEnabled) {
                    DebugLogger.log(
                        3,
                        "ThirdPartyAdReConsentPrompt",
                        StringBuilderPool.release(
                            StringBuilderPool.acquire()
                                .append("report3PConsentPromptConsent exception: ")
                                .append(e.message)
                        ),
                        tagEnabled
                    )
                }
            } else {
                EventLogger4.log(
                    "ThirdPartyAdReConsentPrompt",
                    StringBuilderPool.release(
                        StringBuilderPool.acquire()
                            .append("report3PConsentPromptConsent exception: ")
                            .append(e.message)
                    )
                )
            }
        }

        ConsentStateManager.update(consentType, requestId, 0)
        ConsentStateManager.hasReported = true
        task.consumed = true
    }
}
