/*
 * The default model is kept under the name apiCloseWaitGecko and feeds a lazy one-time settings
 * lookup.
 */
package app.ui

import com.bytedance.geckox.settings.model.WaitGeckoSettingsConfig

object WaitGeckoSettingsHolder {
    val apiCloseWaitGecko: WaitGeckoSettingsConfig = WaitGeckoSettingsConfig(false, 10)
    val lazyConfig = lazy { SettingsReader.get(WaitGeckoSettingsConfig::class.java, apiCloseWaitGecko) }
}
