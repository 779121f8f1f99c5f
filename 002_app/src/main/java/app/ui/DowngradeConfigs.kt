/*
 * Holds a downgrade strategy config with an empty strategy list, and builds a settings key from it
 * lazily on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.taskscheduler.downgrade.DowngradeStrategy
import com.ss.android.ugc.aweme.creative.taskscheduler.downgrade.DowngradeStrategyConfig

internal object DowngradeConfigs {
    val CONFIG: DowngradeStrategyConfig = DowngradeStrategyConfig(ArrayList<DowngradeStrategy>())

    val configSettings by lazy { SettingsKeyFactory.fromSettings(CONFIG) }
}
