/*
 * Reports whether the creative tools plugin, looked up afresh on each call, supports a context,
 * either in general or for a given target.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

/** Asks the creative tools plugin service whether it supports the given context. */
object CreativeToolsPluginGate {
    @JvmStatic
    fun isPluginAvailable(context: Context, target: String, checkTarget: Boolean): Boolean {
        // With checkTarget false the target argument is ignored; on either branch a missing plugin
        // gives false instead of an error.
        return if (!checkTarget) {
            val plugin = pluggableSpi(
                CreativeToolsPluginService::class.java
            )
            plugin != null && plugin.isSupported(context)
        } else {
            val plugin = pluggableSpi(
                CreativeToolsPluginService::class.java
            )
            plugin != null && plugin.isSupportedFor(context, target, true)
        }
    }
}
