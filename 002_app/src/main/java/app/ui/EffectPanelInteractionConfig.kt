/*
 * Reads the effect panel interaction options from SettingsReader once on first access, using
 * defaultOptConfig (false, 0f, false) if the read throws.
 */
package app.ui

import com.ss.android.ugc.aweme.property.EffectPanelUserInteractionOptConfig

/**
 * 读取并缓存特效面板交互优化配置。
 */
object EffectPanelInteractionConfig {
    val defaultOptConfig = EffectPanelUserInteractionOptConfig(false, 0f, false)

    val configLazy: Lazy<EffectPanelUserInteractionOptConfig> =
        LazyFactory.create {
            runCatching {
                SettingsReader.get().getValueSafely(
                    EffectPanelUserInteractionOptConfig::class.java
                )
            }.getOrElse { defaultOptConfig }
        }
}
