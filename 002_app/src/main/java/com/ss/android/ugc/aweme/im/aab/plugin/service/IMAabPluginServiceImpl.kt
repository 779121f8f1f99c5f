/*
 * Serves one fixed plugin id through PluginRegistry: it reports the plugin's status, starts a
 * download, installs it from an activity and logs an install event. checkInstalled first stamps
 * the first request time under PluginRegistry.lock. It then reads the install state, and only when
 * the plugin is not installed and preDownload is set does it start a download and maybe show a
 * toast. Creative tools readiness is handed to CreativeToolsPluginService when one can be found.
 */
package com.ss.android.ugc.aweme.im.aab.plugin.service

import aab.PluginInstaller
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import app.ui.ActivityTracker
import app.ui.ContextUtils
import app.ui.EventTracker
import app.ui.LaunchTask
import app.ui.ParamBuilder
import app.ui.PluginRegistry
import app.ui.PluginRequestRecords
import app.ui.PluginStatus
import app.ui.ToastBuilder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.aab.plugin.IMAabPluginDownloadTask
import com.ss.android.ugc.aweme.im.aab.plugin.api.IIMAabPluginService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import java.util.concurrent.Future

class IMAabPluginServiceImpl : IIMAabPluginService {
    override fun getPluginName(): String {
        val pluginInfo = PluginRegistry.getPluginInfo("com.ss.android.ugc.aweme.df_im_bootfinish")
        // When the plugin is already installed, the stored status is overwritten before it is
        // read, so the returned value cannot lag behind the real install state.
        if (PluginRegistry.isInstalled()) {
            pluginInfo.status.set(PluginStatus("installed"))
        }
        return pluginInfo.status.get().value
    }
    override fun getDownloadTask(): LaunchTask {
        return IMAabPluginDownloadTask()
    }

    override fun getDownloadFuture(): Future<*> {
        return PluginRegistry.download()
    }

    override fun launchPlugin(context: Activity) {
        PluginInstaller.install(context)
    }

    override fun trackInstall(triggerScene: String, isLaunch: Boolean) {
        val builder = ParamBuilder()
        builder.appendString(
            "plugin_name",
            "com.ss.android.ugc.aweme.df_im_bootfinish".split(".").last()
        )
        builder.appendString("plugin_trigger_scene", triggerScene)
        // This flag is always 1; only plugin_download_status varies with isLaunch.
        builder.appendInt(1, "plugin_entry_click")
        builder.appendInt(if (isLaunch) 1 else 0, "plugin_download_status")
        EventTracker.onEvent("install_package_business_plugin", builder.paramMap)
    }

    override fun checkInstalled(
        preDownload: Boolean,
        showToastWhenLaunch: Boolean
    ): Boolean {
        // Remember when the plugin was first requested
        synchronized(PluginRegistry.lock) {
            val record = PluginRequestRecords.get("com.ss.android.ugc.aweme.df_im_bootfinish")
            // A zero requestTime means the plugin was never requested, so only the first call
            // records a time and type. The lock stops two callers from both writing.
            if (record.requestTime == 0L) {
                record.requestTime = SystemClock.elapsedRealtime()
                record.requestType = 2
            }
        }
        // The state is read before any download starts, so a call that starts a download here
        // still returns false.
        val installed = PluginRegistry.isInstalled()
        if (!installed && preDownload) {
            PluginRegistry.download()
            if (showToastWhenLaunch) {
                // The toast is skipped without any notice when no current activity can be found.
                val activity = ActivityTracker.current()?.currentActivity()
                    ?.let { ContextUtils.findActivity(it) }
                if (activity != null) {
                    val toast = ToastBuilder(activity)
                    toast.text(2131832704)
                    toast.show()
                }
            }
        }
        return installed
    }

    override fun isCreativeToolsReady(
        context: Context,
        triggerScene: String,
        preDownload: Boolean
    ): Boolean {
        // Comparing with true makes a missing service, or a null result, count as not ready.
        return pluggableSpi(CreativeToolsPluginService::class.java)
            ?.ensurePluginReady(context, triggerScene, preDownload) == true
    }
}
