/*
 * Decides whether a named component's setup is delayed, combining an AB switch, the delay config
 * and a boolean setting.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB

object DelayComponentGate {

    fun shouldDelay(componentName: String?): Boolean {
        if (!EffectFullWidthHorizontalCarouselAB.isEnabled()) {
            return false
        }
        // Delays when the name is null, the config is disabled, or the name is blacklisted, and
        // only if delayEnabled is true. For example, "X" with the config enabled and not
        // blacklisted gives false.
        return (componentName != null && DelayComponentConfigHolder.delayConfigLazy.value.enable && !DelayComponentConfigHolder.delayConfigLazy.value.blackList.contains(componentName)).not() && delayEnabled.value
    }

    private val delayEnabled = LazyFactory.create {
        SettingsManager.getInstance().getValue(object : TypeToken<Boolean>() {}, "record_delay_secondary_components_init_android")
    }

}
