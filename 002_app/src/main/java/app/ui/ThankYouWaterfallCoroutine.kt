/*
 * Renders every recommendation result emitted by the lazily created view model's flow on the
 * thank-you page.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity

internal suspend fun ThankYouActivity.observeWaterfall() {
    this.lazyViewModel.value.recommendationFlow.collect { result ->
        this.renderWaterfallRecommendation(result)
    }
}
