/*
 * Lazily reads the refresh retry config from the experiment, falling back to DEFAULT if reading it
 * throws.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreRefreshRetryConfig

object RetryConfigHolder {
    val DEFAULT = ExploreRefreshRetryConfig(false, 0, 15000L, 500L)

    /**
     * The value is cached on first access, so later changes to the experiment are not seen.
     */
    val config: ExploreRefreshRetryConfig by lazy {
        try {
            ExploreFeedExperiment.refreshRetryConfig
        } catch (e: Throwable) {
            DEFAULT
        }
    }
}
