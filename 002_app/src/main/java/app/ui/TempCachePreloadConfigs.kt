/*
 * Default temp-cache preload config plus a lazily read setting, evaluated once on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.TempCachePreloadConfig

val defaultTempCachePreloadConfig: TempCachePreloadConfig = TempCachePreloadConfig(false, 0)

val tempCachePreloadConfigLazy: Lazy<Any?> = lazy { readSettingValue("tempCachePreloadConfig") }
