/*
 * Runs as a zero-argument function. It records a tracking action, merges the CTA button's daInfo
 * into the view model's tracking params and logs an affiliate_button_click event with those params
 * plus common ones. It then passes the CTA button to onComplete.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.EcProductAddButtonViewModel
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.model.FypCtaButton

class AffiliateClickTask(
    private val view: ButtonView,
    private val viewModel: EcProductAddButtonViewModel,
    private val ctaButton: FypCtaButton?,
    subButton: FypCtaButton?,
    private val onComplete: (FypCtaButton?) -> Unit,
    private val clickSource: String
) : () -> Unit {
    
    override fun invoke() {
        ClickReporter.track(view, TrackAction(clickSource, 13))
        val params = GsonProvider.fromMap(ctaButton?.daInfo)
        // Writes into the view model's own map, so the merged values stay for later events too.
        params?.let { viewModel.trackingParams.putAll(it) }
        
        val eventParams = mutableMapOf<String, Any>()
        eventParams.putAll(viewModel.trackingParams)
        // Common params go in last and win on duplicate keys.
        eventParams.putAll(AnalyticsParams.commonParams)
        AdsEventLogger.logEvent("affiliate_button_click", eventParams)
        onComplete(ctaButton)
    }
}
