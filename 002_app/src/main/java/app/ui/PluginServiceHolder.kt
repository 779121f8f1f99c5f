/*
 * Resolves the plugin service once at construction; it stays null when the lookup returns null.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class PluginServiceHolder : PluginServiceProvider {
    val pluginService: IPluginService? = pluggableSpi(IPluginService::class.java)
}
