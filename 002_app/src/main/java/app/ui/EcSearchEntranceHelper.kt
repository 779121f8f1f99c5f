/*
 * Decides whether a search entrance type is enabled, using a settings config that is read once on
 * first use and then cached.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchSevenScreenMoveEntranceConfig

object EcSearchEntranceHelper {

    val defaultConfig = EcSearchSevenScreenMoveEntranceConfig()

    val moveEntranceConfig: Lazy<EcSearchSevenScreenMoveEntranceConfig> = lazy {
        (SettingsManager.getInstance()
            .getValueSafely(EcSearchSevenScreenMoveEntranceConfig::class.java)
            ?: defaultConfig)
    }

    @JvmStatic
    fun isEntranceEnabled(type: Int): Boolean {
        // Strategy 1 allows only listed types, 2 allows all but listed ones, and anything else
        // disables every type. For example, strategy 2 with disable list [5] gives false for 5 and
        // true for 7.
        return when (moveEntranceConfig.value.strategy) {
            1 -> moveEntranceConfig.value.enableEntranceList.contains(type)
            2 -> !moveEntranceConfig.value.disableEntranceList.contains(type)
            else -> false
        }
    }
}
