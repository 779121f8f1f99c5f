/*
 * Supplies the archive frequency-control settings. They are read once from the experiment manager
 * on first use, and the built-in default is used when that lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinArchiveFrequencyControlConfig

object ArchiveFrequencyControl {

    val defaultConfig = BulletinArchiveFrequencyControlConfig(2, 14, 3, 5, 14, 2, 14, 30)
    /**
     * Because the value is lazy, later changes from the experiment manager are not seen.
     */
    val configLazy = lazy {
        BulletinArchiveExperimentManager.getFrequencyControl() ?: defaultConfig
    }

    fun getFrequencyConfig(): BulletinArchiveFrequencyControlConfig {
        return configLazy.value
    }

    fun getPopupMaxShowCount(): Int {
        return clampCount(2, getFrequencyConfig().popupMaxShowCount)
    }

    /**
     * A null value becomes fallback and a negative one becomes 0, so null gives 2, -3 gives 0 and
     * 5 gives 5.
     */
    fun clampCount(fallback: Int, value: Int?): Int {
        val resolved = value ?: fallback
        return if (resolved < 0) 0 else resolved
    }
}
