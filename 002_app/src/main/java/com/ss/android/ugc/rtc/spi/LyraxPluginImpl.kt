/*
 * Tracks whether the on-demand package named in PLUGIN_NAME is loaded and, when it is not, asks
 * the plugin service to download it. resolvePluginService picks a service backend once per
 * instance, and init and tryInstall both query it. installState moves from DOWNLOADING to
 * DOWNLOADED to INSTALLED as tryInstall runs. tryInstall returns true only when the feature can be
 * used now or the install flags are both off. installPlugin does the actual loading and is the
 * step that sets INSTALLED after a check.
 */
package com.ss.android.ugc.rtc.spi

import android.content.Context
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.rtc.plugin.ILyraxPlugin
import app.ui.ActivityTracker
import common.AppContextHolder
import common.AutoInstallFlag
import app.ui.ContextUtils
import common.ExtraConfig
import common.ExtraConfigBuilder
import common.FallbackInstallFlag
import common.InstallCallback
import common.InstallCallbackHolder
import common.InstallRequest
import common.InstallRequestBuilder
import common.LazyFactory
import common.LazyValue
import common.PluginServiceFactory
import common.PluginServiceMode
import common.PluginState
import common.ToastBuilder
import common.ViewUtils
import plugininstall.PluginInstaller

class LyraxPluginImpl : ILyraxPlugin {
    /**
     * Read once at construction; a negative mode selects the lazy factory backend for the life of
     * this instance.
     */
    @JvmField
    val serviceMode: Int = PluginServiceMode.current
    @JvmField
    var pluginService: IPluginService? = null
    /**
     * Built only for a negative mode; otherwise null and never read.
     */
    @JvmField
    val lazyPluginService: LazyValue? = if (serviceMode < 0) LazyFactory.create(PluginServiceFactory()) else null
    @JvmField
    @Volatile
    var installState: PluginState = PluginState.UNKNOWN

    /**
     * Marks INSTALLED when the package is already present, without running installPlugin.
     */
    init {
        if (resolvePluginService().checkPluginInstalled(PLUGIN_NAME)) {
            installState = PluginState.INSTALLED
        }
    }

    /**
     * A negative mode returns the lazy value; otherwise the first pluggableSpi lookup is cached in
     * pluginService, and requireNotNull throws if none is registered.
     */
    fun resolvePluginService(): IPluginService {
        if (serviceMode < 0) return checkNotNull(lazyPluginService).value as IPluginService
        return (pluginService ?: requireNotNull(pluggableSpi(IPluginService::class.java)).also {
            pluginService = it
        })
    }

    override fun tryInstall(context: Context?, showToast: Boolean): Boolean {
        if (!sAutoInstallTriggered && AutoInstallFlag.flag.value as Boolean) {
            sAutoInstallTriggered = true
        }

        // With both flags off, no install is attempted and the caller is told the feature is
        // ready.
        if (!(AutoInstallFlag.flag.value as Boolean) && !(FallbackInstallFlag.flag.value as Boolean)) {
            return true
        }

        if (installState == PluginState.INSTALLED) {
            return true
        }

        // The package is present but not yet loaded, so it is loaded now and reported as usable.
        if (resolvePluginService().checkPluginInstalled(PLUGIN_NAME)) {
            installState = PluginState.DOWNLOADED
            installPlugin(context)
            return true
        }

        // Show loading toast while downloading
        if (showToast) {
            // Looks for a host activity in the given context first, then the primary tracker, then
            // the fallback tracker.
            val activity = (context?.let { ContextUtils.findActivity(it) }
                ?: ActivityTracker.primaryHolder()?.currentActivity()
                    ?.let { ContextUtils.findActivity(it) }
                ?: ActivityTracker.fallbackHolder()
                    ?.currentActivity()?.let { ContextUtils.findActivity(it) })
            activity?.let { host ->
                val resId = ViewUtils.getIdentifier(
                    host.resources,
                    "offloadedFeatures_settingUpToast_LIVE",
                    "string",
                    host.packageName
                )
                // getIdentifier returns 0 when the string resource is missing, and then no toast
                // is shown.
                if (resId != 0) {
                    val text = host.getString(resId)
                    val toast = ToastBuilder(host)
                    toast.text(text)
                    toast.show()
                }
            }
        }

        // A request is already in flight, so no second one is sent.
        if (installState == PluginState.DOWNLOADING) {
            return false
        }

        val callbackHolder = InstallCallbackHolder()

        if (installState == PluginState.INSTALLED) {
            return false
        }

        // Checks again after the toast; a package found here is loaded, but the result stays
        // false.
        if (resolvePluginService().checkPluginInstalled(PLUGIN_NAME)) {
            installState = PluginState.DOWNLOADED
            installPlugin(context)
            return false
        }

        // Set before requestInstall so that any later call stops at the DOWNLOADING check.
        installState = PluginState.DOWNLOADING
        val requestBuilder = InstallRequestBuilder()
        requestBuilder.packageName = PLUGIN_NAME
        requestBuilder.forceUpdate = false
        val configBuilder = ExtraConfigBuilder()
        configBuilder.forbidMainProcessOnFirstLaunch = false
        requestBuilder.extraConfig = ExtraConfig(configBuilder)
        requestBuilder.callback = InstallCallback(this, context, callbackHolder)
        val request = InstallRequest(requestBuilder)
        resolvePluginService().requestInstall(request)

        return false
    }

    /**
     * A null context falls back to the application context, and each activity on the stack is then
     * given the plugin.
     */
    fun installPlugin(context: Context?) {
        if (context != null) {
            PluginInstaller.install(context)
        } else {
            PluginInstaller.install(AppContextHolder.appContext())
        }
        ActivityStack.getActivityStack().forEach { activity ->
            PluginInstaller.installActivity(activity)
        }

        installState = PluginState.INSTALLED
    }

    companion object {
        private const val PLUGIN_NAME = "com.ss.android.ugc.aweme.df_rtc"

        @JvmField
        @Volatile
        var sAutoInstallTriggered = false
    }
}
