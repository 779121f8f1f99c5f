/*
 * Builds a TTMCore.Config once, when the object is first initialized, from TTMConfigSettings
 * values and the app context, and wires in its callbacks. Building it has side effects: it may
 * fill FilesDirCache and AppContextHolder, register a native crash info callback, and queue a
 * cache warm-up task on the object's executor. config is null when no IAppContextService is
 * available. A Throwable thrown on the fallback path propagates out of the object's
 * initialization.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.bytedance.crash.CrashType
import com.bytedance.crash.Npth
import com.bytedance.ies.ugc.appcontext.IAppContextService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.psp.TTMConfigSettings
import com.tiktok.ttm.TTMCore
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object TtmConfigProvider {
    val initialized = AtomicBoolean(false)
    val eventCallback: (String, JSONObject) -> Unit =
        JsonEventCallback.INSTANCE
    val executor: ExecutorService = SystemCallProxy.newExecutor()

    /** TTM 配置；取不到 IAppContextService 时为 null */
    val config: TTMCore.Config? = run {
        // Returning null here skips every later step, including all the side effects.
        val context = pluggableSpi(IAppContextService::class.java)
            ?: return@run null
        val config = TTMCore.Config()
        // Nullable flags use == true, so a missing setting reads as disabled. Numeric settings
        // fall back to the values after ?:, for example 30 for the cache max size and 1000 for the
        // general sampling rate.
        config.globalEnable = TTMConfigSettings.getConfig().ttmEnable == true
        config.timeStaticConfig = TTMConfigSettings.getConfig().timeStaticConfig ?: 0
        config.reportEnable = TTMConfigSettings.getConfig().reportEnable == true
        config.crashDumpEnable = TTMConfigSettings.getConfig().crashDumpEnable == true
        config.multiInstCacheEnable = TTMConfigSettings.getConfig().multiInstCacheEnable == true
        config.multiInstCacheMaxSize = TTMConfigSettings.getConfig().multiInstCacheMaxSize ?: 30
        config.multiInstCacheDefaultSize = TTMConfigSettings.getConfig().multiInstCacheDefaultSize ?: 20
        config.coreBuriedSamplingRate = TTMConfigSettings.getConfig().coreBuriedSamplingRate ?: 100
        config.generalBuriedSamplingRate = TTMConfigSettings.getConfig().generalBuriedSamplingRate ?: 1000
        config.openJniCallOptimize = true
        // Unlike the flags above, a missing value here defaults to true.
        config.monitorRuleRunException = TTMConfigSettings.getConfig().monitorRuleRunException ?: true
        val applicationContext = context.applicationContext
        var file = FilesDirCache.filesDir
        // The cached directory is reused only when it is set and FilesDirCache.ready is true;
        // otherwise it is fetched again.
        if (file == null || !FilesDirCache.ready) {
            try {
                FilesDirCache.filesDir = applicationContext.filesDir
            } catch (e: Throwable) {
                // 取不到 filesDir 时，通过 ActivityThread 反射拿到 Application
                var fallbackContext: Context? = null
                // Reads the static currentActivityThread and its private mInitialApplication field
                // by reflection. Any failure is printed and leaves the fallback context null.
                try {
                    val activityThreadClass = Class.forName("android.app.ActivityThread")
                    val activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null)
                    val declaredField = activityThreadClass.getDeclaredField("mInitialApplication")
                    declaredField.isAccessible = true
                    val application = declaredField.get(activityThread)
                    if (application !is Application) {
                        println("Error: mInitialApplication is not an instance of Application")
                    } else {
                        fallbackContext = application.applicationContext
                        println("Application context obtained through ActivityThread: $fallbackContext")
                    }
                } catch (e1: Exception) {
                    println("Error: ${e1.message}")
                }
                if (fallbackContext == null) {
                    // Both lookups failed, so initialization fails with the first error's message
                    // and AppContextHolder's status.
                    throw Throwable("${e.message}:${AppContextHolder.getStatus()} applicationContext is null")
                }
                FilesDirCache.filesDir = fallbackContext.filesDir
                // On the fallback path, AppContextHolder is also initialized with the recovered
                // context.
                AppContextHolder.init(fallbackContext)
            }
            file = FilesDirCache.filesDir
        }
        config.machineWorkDir = file.absolutePath
        // Local test is on for the "local_test" channel or when isRegressionTest is true.
        config.isLocalTest = "local_test" == context.channel || context.isRegressionTest
        // These four settings use != false, so a missing setting reads as enabled.
        config.setCheckStateMnStateReentrancy =
            TTMConfigSettings.getConfig().openCheckStateMnState != false
        config.setFixMemLeakFree =
            TTMConfigSettings.getConfig().openFixMemLeadFree != false
        config.openTTMMemoryPool =
            TTMConfigSettings.getConfig().ttmOpenTTMMemoryPool != false
        config.openExtTransformTTMObj =
            TTMConfigSettings.getConfig().ttmExtTransformTTMObj != false
        // The pool sizes are passed through as read, with no default applied.
        config.TTMMemorySmallPoolSize =
            TTMConfigSettings.getConfig().ttmMemorySmallPoolSize
        config.TTMMemoryBigPoolSize =
            TTMConfigSettings.getConfig().ttmMemoryBigPoolSize
        config.TTMMemorySmallMaxCacheSize =
            TTMConfigSettings.getConfig().ttmMemorySmallPoolMaxCacheSize
        config.TTMMemoryBigMaxCacheSize =
            TTMConfigSettings.getConfig().ttmMemoryBigPoolMaxCacheSize
        config.enableTTMInstanceRelease = SettingsManager2.getInstance().getBoolean(31744, "ttm_open_instance_optimized", true, false)
        config.sendAppLog = SendAppLogHandler.INSTANCE
        // The metric reporter, the native crash callback and the cache warm-up are attached only
        // when the matching switch read above is on.
        if (config.reportEnable) {
            config.metricReporter = TtmMetricReporter.INSTANCE
        }
        if (config.crashDumpEnable) {
            Npth.addUserCrashInfoCallback(
                CrashInfoCallback.INSTANCE,
                CrashType.NATIVE
            )
        }
        if (config.multiInstCacheEnable) {
            executor.execute(CacheWarmupTask.INSTANCE)
        }
        config
    }
}
