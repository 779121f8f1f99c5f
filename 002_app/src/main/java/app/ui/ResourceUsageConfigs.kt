/*
 * Defines a single resource-usage threshold config and lazily derives a settings key from it on
 * first use.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.taskscheduler.ResourceUsageThresholdConfig

internal object ResourceUsageConfigs {
    val THRESHOLD_CONFIG = ResourceUsageThresholdConfig(
        0.7f,
        0.9f,
        -1,
        30_000L,
        0L,
    )

    val thresholdSettings by lazy { SettingsKeyFactory.fromSettings(THRESHOLD_CONFIG) }
}
