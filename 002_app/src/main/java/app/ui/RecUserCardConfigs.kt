/*
 * Declares the default rec-user card config and a lazily read setting for it.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.RecUserCardConfig

val defaultRecUserCardConfig: RecUserCardConfig = RecUserCardConfig(1, 1, 4, 5, 4, true)

val recUserCardConfigLazy: Lazy<Any?> = lazy { readSettingValue("recUserCardConfig") }
