/*
 * Reads the preload resource config from LegacyPrefAdapter once, on first access, or
 * DEFAULT_CONFIG when the lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.PreloadResourceConfig

object PreloadResourceConfigHolder {

    val DEFAULT_CONFIG = PreloadResourceConfig(3, 400)

    private val lazyPreloadResourceConfig by lazy {
        LegacyPrefAdapter.get("41", PreloadResourceConfig::class.java) ?: DEFAULT_CONFIG
    }

    val preloadResourceConfig: PreloadResourceConfig
        get() = lazyPreloadResourceConfig
}
