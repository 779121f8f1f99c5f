/*
 * Supplies, through LazyFactory.create, the AppLogNetworkOptExperimentModel setting, falling back
 * to DEFAULT_MODEL, which is built from false and 0.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.AppLogNetworkOptExperimentModel

object NetworkOptConfig {
    val DEFAULT_MODEL = AppLogNetworkOptExperimentModel(false, 0)

    val lazyConfigValue = LazyFactory.create {
        SettingsManager.instance.getValueSafely(AppLogNetworkOptExperimentModel::class.java, DEFAULT_MODEL)
    }
}
