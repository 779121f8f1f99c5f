/*
 * Two checks on the pluggable creative tools service. Each returns false when the service lookup
 * gives null.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

fun hasStoryPlugin(context: Context) =
    pluggableSpi(CreativeToolsPluginService::class.java)?.isPluginAvailable(context, "story", true) ?: false

fun hasPlugin(context: Context) =
    pluggableSpi(CreativeToolsPluginService::class.java)?.isPluginReady(context) ?: false
