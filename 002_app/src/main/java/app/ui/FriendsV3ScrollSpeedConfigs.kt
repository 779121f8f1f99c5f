/*
 * Defines a default scroll speed config and a lazily read setting; getScrollSpeedConfig casts that
 * setting, so a value of another type throws.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3ScrollSpeedConfig

val defaultScrollSpeedConfig: FriendsV3ScrollSpeedConfig =
    FriendsV3ScrollSpeedConfig(true, false, false, 2000.0f, 6000.0f, 180L, 0.3f)

val scrollSpeedConfigLazy: Lazy<Any?> = lazy { readSettingValue("scrollSpeedConfig") }

fun getScrollSpeedConfig(): FriendsV3ScrollSpeedConfig {
    return scrollSpeedConfigLazy.value as FriendsV3ScrollSpeedConfig
}
