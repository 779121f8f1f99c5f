/*
 * Provides a default rec-user config and lazily reads the stored setting once.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3RecUserConfig

val defaultRecUserConfig: FriendsV3RecUserConfig = FriendsV3RecUserConfig(false, false)

val recUserConfigLazy: Lazy<Any?> = lazy { readSettingValue("recUserConfig") }
