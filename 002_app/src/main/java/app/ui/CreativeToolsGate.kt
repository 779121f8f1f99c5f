/*
 * Decides whether creative tools count as unavailable. A lazily read setting gates the check, and
 * only when that setting is on does the plugin SPI's readiness decide the answer.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

internal object CreativeToolsGate {

    private val checkEnabled: Boolean by lazy<Boolean> {
        SettingServiceWrapper.getValue(IMSettingsKeys.KEY_CREATIVE_TOOLS_CHECK_ENABLED)
    }

    /**
     * 当前是否创作工具不可用。仅开关开启且 SPI 判定不可用时返回 true。
     */
    @JvmStatic
    fun isCreativeToolsUnavailable(): Boolean {
        if (!checkEnabled) {
            return false
        }
        val service = pluggableSpi(CreativeToolsPluginService::class.java)
        // A missing service counts as unavailable, the same as a service that reports it is not
        // ready.
        return !(service != null && service.isPluginReady(AnalyticsParams.getApplication().applicationContext))
    }
}
