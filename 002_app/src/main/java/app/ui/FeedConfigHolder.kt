/*
 * Casts the feed banner experiment value to IncentiveFeedBannerConfig on first access and reuses
 * it afterwards.
 */
package app.ui

object FeedConfigHolder {
    val featureConfig by lazy {
        ExperimentHolder6.feedBanner() as IncentiveFeedBannerConfig
    }
}
