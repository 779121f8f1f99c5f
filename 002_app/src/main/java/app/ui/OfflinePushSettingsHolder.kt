/*
 * getSettings always returns one fixed default OfflinePushSettingsValue built here, through a lazy
 * wrapper, so every caller shares the same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.offlinepush.experiment.OfflinePushSettingsValue
import java.util.concurrent.TimeUnit

internal object OfflinePushSettingsHolder {
    private val defaultSettings = OfflinePushSettingsValue(
        3 * 60,
        3,
        TimeUnit.MINUTES.toSeconds(5).toInt(),
        5000L,
        TimeUnit.HOURS.toMinutes(24).toInt(),
        20,
        24,
        TimeUnit.MINUTES.toMillis(5),
        7,
        5,
        3,
        5
    )

    private val settingsLazy = lazy { defaultSettings }

    fun getSettings(): OfflinePushSettingsValue = settingsLazy.value
}
