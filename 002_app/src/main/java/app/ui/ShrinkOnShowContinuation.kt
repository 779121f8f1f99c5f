/*
 * Waits for the ad's configured loading expand time, then reports a loading expand timeout to the
 * shrink component, with the whole step wrapped in a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.api.component.videoshrink.CommerceLandingPageVideoShrinkComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

internal suspend fun shrinkOnShow(component: CommerceLandingPageVideoShrinkComponent) {
    val simpleName = "CommerceLandingPageVideoShrinkComponent@dd67.onShow\$3\$1"
    TraceLogV2.begin(simpleName)
    // The cast throws ClassCastException if the item is not VideoItemParams.
    val aweme = (ComponentItems.getItem(component) as VideoItemParams).aweme
    val ad = aweme?.awemeRawAd
    if (aweme != null && ad != null) {
        // A missing config falls back to -1.
        val maxTime = ad.landingPageConfig?.whileLoadingExpandMaxTime ?: -1L
        CoroutineDelay.delay(maxTime)
    }
    // This runs even when aweme or its ad is null, and in that case there is no wait first.
    component.onLoadingExpandTimeout()
    TraceLogV2.end(simpleName)
}
