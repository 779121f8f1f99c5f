/*
 * Holds a retry configuration that DiggRetrySettings supplies lazily on first read; the init block
 * builds four sample configs.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.experiment.DiggRetryConfig

object DiggRetryConfigs {

    init {
        DiggRetryConfig(1, -1L)
        DiggRetryConfig(2, -1L)
        DiggRetryConfig(0, 18L)
        DiggRetryConfig(0, 30L)
    }

    @JvmField
    val retryConfig: Lazy<DiggRetryConfig> = lazy { DiggRetrySettings.getConfig() }
}
