/*
 * Decides whether the advanced effects plugin can be used: a settings gate, then a
 * CreativeToolsPluginService that reports isBundle(null), then a readiness flag taken from
 * PluginCheckCache or from ShipPlugin. Each call that passes the gate logs its result and elapsed
 * time.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

// 描述：EffectPluginChecker：特效 ABTest 辅助
object EffectPluginChecker {
    // 插件/特性开关判断，插件就绪结果会缓存
    fun checkPluginInstalled(): Boolean {
        // With the gate off this returns false at once, with no service lookup, cache access or
        // logging.
        return if (isAdvancedEffectsEnabled()) {
            val startTime = System.currentTimeMillis()
            val pluginService: CreativeToolsPluginService? =
                pluggableSpi(CreativeToolsPluginService::class.java)
            val result = if (pluginService != null && pluginService.isBundle(null)) {
                val installedCache = PluginCheckCache.installedCache
                // Only a true cache value short-circuits; a stored false still re-checks
                // ShipPlugin on the next call, so a plugin that becomes ready is picked up later.
                if (installedCache.get()) {
                    ALog.d("EffectCreatorAABUtil", "checkPluginInstalled cache flag true")
                    true
                } else {
                    var installed = false
                    val innerService: CreativeToolsPluginService? =
                        pluggableSpi(CreativeToolsPluginService::class.java)
                    if (innerService != null && innerService.isBundle(null)) {
                        ALog.d("EffectCreatorAABUtil", "checkPluginInstalled isBundle:true")
                        installed = ShipPlugin.isReady()
                        ALog.d("EffectCreatorAABUtil", "checkPluginInstalledInner ShipPlugin.isReady:$installed")
                    }
                    ALog.d("EffectCreatorAABUtil", "checkPluginInstalledInner result:$installed")
                    installedCache.set(installed)
                    // reload() runs only with the setting on and the plugin not ready; this call
                    // still returns false.
                    if (SettingsManager.getInstance().getBoolean(
                            31744,
                            "ame_enable_opt_df_load",
                            true, false
                        ) && !installed
                    ) {
                        ALog.d("EffectCreatorAABUtil", "checkPluginInstalledInner not install reload")
                        ShipPlugin.reload()
                    }
                    installed
                }
            } else {
                false
            }
            val costTime = System.currentTimeMillis() - startTime
            ALog.d("MobileEffectAB", "dynamicFeatureLoadState by normal check time cost:$costTime")

            ALog.d("MobileEffectAB", "dynamicFeatureLoadState ret:$result")
            result
        } else {
            false
        }
    }

    // 读取设置开关
    fun isAdvancedEffectsEnabled(): Boolean {
        // Read fresh on every call, so a settings change applies to the next check.
        return SettingsManager.getInstance().getBoolean(
            31744,
            "is_advanced_mobile_effects_enabled",
            true, false
        )
    }
}
