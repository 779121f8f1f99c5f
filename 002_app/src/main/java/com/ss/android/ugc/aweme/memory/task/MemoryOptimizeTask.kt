/*
 * Sets up memory monitoring and memory fixes at app launch as a background launch task. run()
 * first tries, through reflection, to put the system framework-res.apk asset entry back into
 * ResourcesManager's apk-assets cache and reports one status code for the outcome. It then goes
 * through a fixed series of setup steps, each gated by settings switches, that schedule jobs on
 * the shared executors, register callbacks and fill shared singletons such as ReclaimHistory and
 * ResAltasManager. The companion's startMonitors wires leak watching and periodic sampling jobs,
 * and registerProfilerHandlers binds profiler registries to SocketBridge before starting it.
 */
package com.ss.android.ugc.aweme.memory.task

import app.ui.ActivityCallbackSwitch
import shared.ActivityProvider
import app.ui.ActivityTaskScheduler
import app.ui.ActivityTracker
import app.ui.AnrCallback
import app.ui.AnrThresholdConfig
import app.ui.AnyInstanceFilter
import app.ui.ApkAssetsConfigReader
import app.ui.AppConfigHolder
import shared.AppContextProvider
import shared.BackgroundExecutors
import app.ui.BackgroundTaskAnnotation
import shared.BooleanRef
import app.ui.CallbackImplA
import app.ui.CallbackRegistry
import shared.CollectionHelpers
import app.ui.DbMemoryRunnable
import shared.DebugConfig
import shared.DebugConfigHolder
import shared.DebugFlags
import app.ui.DetailALogRunnable
import app.ui.DetailALogTrigger
import app.ui.DeviceLevelProvider
import app.ui.DumpsysDbTrigger
import app.ui.DumpsysDebugRunnable
import app.ui.DumpsysDebugTrigger
import app.ui.DumpsysMemoryRunnable
import app.ui.DumpsysMemoryTrigger
import app.ui.ForceMainLeakConfig
import app.ui.FragmentLeakChecker
import app.ui.FrameworkResFixer
import app.ui.FrameworkResReporter
import app.ui.FrameworkResSwitch
import app.ui.GcReporterSwitch
import app.ui.GlobalLeakMonitor
import app.ui.HomepageDestroyCallbackB
import app.ui.HomepageDestroyCallbackD
import app.ui.HomepageDestroyTrigger
import app.ui.HybridLeakCallback
import shared.IntRef
import app.ui.LaunchTask
import app.ui.LeakCheckOptions
import app.ui.LeakLogHolder
import app.ui.LibrarianFixRunnable
import app.ui.LibrarianFixSwitch
import shared.LooperHelper
import app.ui.ManualCleanRunnable
import app.ui.ManualCleanTrigger
import shared.MathUtils
import app.ui.MemoryFlagA
import app.ui.MemoryFlagB
import app.ui.MemoryHomepageDestroyReporter
import app.ui.MemoryMonitorStarter
import app.ui.MemoryOptimizeRunnable
import app.ui.MemorySelfKillTask
import app.ui.MemoryTrimHelper
import app.ui.NativeReclaimBgParams
import app.ui.NativeReclaimFgParams
import app.ui.NativeReclaimSwitch
import app.ui.PageMemoryConfig
import app.ui.PageMemoryListenerA
import app.ui.PageMemoryListenerB
import app.ui.PageMemoryListenerC
import app.ui.PageMemoryMonitorInit
import app.ui.PageMemoryTrigger
import shared.ProcessInfo
import app.ui.QueueMonitorCallbackA
import app.ui.QueueMonitorCallbackB
import app.ui.QueueMonitorSwitch
import shared.RandomHolder
import app.ui.RawModeConfigHolder
import app.ui.RawModeSwitch
import shared.ReclaimApiLimit
import app.ui.ReclaimHistory
import app.ui.ReclaimStrategy
import app.ui.ResAltasListener
import app.ui.ResAltasManager
import app.ui.ResAltasState
import shared.SLLmanager
import shared.SceneLeakConfig
import app.ui.TaskDefaults
import shared.TaskType
import app.ui.TopActivityProvider
import shared.TriggerType
import shared.TypeChecks
import app.ui.TypeFilterPredicate
import app.ui.QueueMonitorSwitch as QueueMonitorSwitchHolder

import android.app.Activity
import android.content.Context
import android.os.HandlerThread
import android.os.Process

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.jato.util.DeviceInfoUtils
import com.bytedance.crash.CrashType
import com.bytedance.crash.Npth
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.queuemonitor.QueueMonitorRegistry
import com.bytedance.tt.reliability.queuemonitor.model.QueueMonitorBaseConfig
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.memory.ab.MemoryDumpsysDebugConfig
import com.ss.android.ugc.aweme.memory.profiler.core.MemoryDumpReceiver
import com.ss.android.ugc.aweme.memory.profiler.core.SocketBridge
import com.ss.android.ugc.aweme.memory.profiler.strategy.BitmapRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.DetailMemoryRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.DiagnoseRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.FpsRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.GCRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.LiteMemoryRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.LynxRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.NativeAllocationRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.ObjectRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.PageDumpRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.PageRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.ThreadRegistry
import com.ss.android.ugc.aweme.memory.profiler.strategy.ToolRegistry
import com.ss.android.ugc.aweme.task.gc.GCCallbackReporterTask
import com.ss.android.ugc.aweme.task.resaltas.ResAltasConfig
import com.ss.android.ugc.aweme.task.resaltas.ResAltasInitTask

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 内存优化任务
 *
 * - 监控内存泄漏
 * - 全局监控一些行为
 */
@BackgroundTaskAnnotation
class MemoryOptimizeTask : LaunchTask {

    override fun type(): TaskType {
        return TaskType.BACKGROUND
    }

    /**
     * Steps run in source order, each in its own run block. Only some steps catch Throwable: the
     * framework-res patch, activity callbacks, self-kill strategies, profiler registration, trim
     * tracking, monitor start and raw mode. An exception from any unguarded step ends run() and
     * skips every step after it.
     */
    override fun run(context: Context) {
        // 将 framework-res.apk 的 ApkAssets 补回 ResourcesManager 的缓存
        run frameworkRes@{
            // Kotlin binds && tighter than ||, so debug builds always patch, and other builds
            // patch only when the switch is on and the process is 32-bit.
            if (DebugFlags.isDebug() || FrameworkResSwitch.ENABLED.value && !Process.is64Bit()) {
                try {
                    // AssetManager.getSystem is a hidden static method, so it is made accessible
                    // and invoked with a null receiver to get the system asset manager.
                    val assetManagerClass = Class.forName("android.content.res.AssetManager")
                    val getSystemMethod = assetManagerClass.getDeclaredMethod("getSystem")
                    getSystemMethod.isAccessible = true
                    val systemAssetManager = getSystemMethod.invoke(null)
                    val getApkAssetsMethod = assetManagerClass.getDeclaredMethod("getApkAssets")
                    getApkAssetsMethod.isAccessible = true
                    // The as? cast yields null both when the call returns null and when it returns
                    // something other than an array, and either case ends the block.
                    val apkAssetsList = getApkAssetsMethod.invoke(systemAssetManager) as? Array<*>
                    if (apkAssetsList == null) {
                        // Status 1 means the system apk-assets list could not be read, so nothing
                        // was patched.
                        FrameworkResReporter.report("FwRes", 1)
                        return@frameworkRes
                    }
                    if (DebugFlags.isDebug()) {
                        for (apkAssets in apkAssetsList) {
                        }
                    }
                    // The hidden ApkAssets.getAssetPath method is resolved once here, outside the
                    // loop, and is then used to find the framework-res entry by its exact path.
                    val getAssetPathMethod = Class.forName("android.content.res.ApkAssets")
                        .getDeclaredMethod("getAssetPath")
                    getAssetPathMethod.isAccessible = true
                    // Only the first entry whose path matches is handled. A non-null match always
                    // returns inside the branch below, with status 0, 3 or 4. A null match breaks
                    // out to status 2.
                    for (apkAssets in apkAssetsList) {
                        val assetPath = getAssetPathMethod.invoke(apkAssets)
                        // The as? String cast makes any non-string path compare unequal, so that
                        // entry is skipped.
                        if ((assetPath as? String) != "/system/framework/framework-res.apk") {
                            continue
                        }
                        if (apkAssets != null) {
                            // Builds a ResourcesManager.ApkKey for the framework path with both
                            // booleans false. The constructor is looked up with primitive boolean
                            // types because the lookup only succeeds when the parameter types
                            // match exactly.
                            val apkKeyClass = Class.forName("android.app.ResourcesManager\$ApkKey")
                            val apkKeyConstructor = apkKeyClass.getDeclaredConstructor(
                                String::class.java,
                                Boolean::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType
                            )
                            apkKeyConstructor.isAccessible = true
                            val apkKey = apkKeyConstructor.newInstance(
                                "/system/framework/framework-res.apk", false, false
                            )
                            val resourcesManagerClass = Class.forName("android.app.ResourcesManager")
                            val getInstanceMethod = resourcesManagerClass.getDeclaredMethod("getInstance")
                            getInstanceMethod.isAccessible = true
                            val resourcesManager = getInstanceMethod.invoke(null)
                            // Reads the mCachedApkAssets field of the ResourcesManager singleton,
                            // the map that the key built above is looked up in.
                            val cachedApkAssetsField = resourcesManagerClass.getDeclaredField("mCachedApkAssets")
                            cachedApkAssetsField.isAccessible = true
                            val cachedApkAssets = cachedApkAssetsField.get(resourcesManager)
                            // If the field is null or not a mutable map, control falls through to
                            // status 3 without changing anything.
                            if (TypeChecks.isMutableMap(cachedApkAssets)) {
                                @Suppress("UNCHECKED_CAST")
                                val cache = cachedApkAssets as MutableMap<Any?, Any?>?
                                if (cache != null) {
                                    // The check and the insert below happen under the map's own
                                    // monitor, so other code that locks the same map cannot
                                    // interleave between them.
                                    synchronized(cache) {
                                        if (DebugFlags.isDebug()) {
                                            FrameworkResFixer.dumpCache(cache)
                                        }
                                        // An entry is left alone only when it is a WeakReference
                                        // whose referent is still alive. A missing entry, a
                                        // cleared reference or any other value type is
                                        // overwritten.
                                        val cached = cache[apkKey]
                                        if (cached is WeakReference<*> && cached.get() != null) {
                                            DebugFlags.isDebug()
                                            // Status 4 means a live entry already existed, so the
                                            // cache was not changed.
                                            FrameworkResReporter.report("FwRes", 4)
                                            return@frameworkRes
                                        }
                                        // Stores the system's ApkAssets behind a WeakReference, so
                                        // this cache entry does not by itself keep the object
                                        // alive.
                                        cache[apkKey] = WeakReference(apkAssets)
                                        // In debug builds only, the cache is dumped again after
                                        // the insert and a framework string is loaded through the
                                        // "android" package's resources.
                                        if (DebugFlags.isDebug()) {
                                            FrameworkResFixer.dumpCache(cache)
                                            val title = context.packageManager
                                                .getResourcesForApplication("android")
                                                .getString(android.R.string.dialog_alert_title)
                                            val message = "dialog_alert_title:$title"
                                        }
                                        // Status 0 means the framework-res entry was inserted into
                                        // the cache.
                                        FrameworkResReporter.report("FwRes", 0)
                                        return@frameworkRes
                                    }
                                }
                            }
                            // Status 3 means the cache field was missing, null or not a mutable
                            // map.
                            FrameworkResReporter.report("FwRes", 3)
                            return@frameworkRes
                        }
                        break
                    }
                    // Status 2 means no entry had the framework-res path, or the matching entry
                    // was null. Any reflection failure is swallowed by the catch below without
                    // reporting a status.
                    FrameworkResReporter.report("FwRes", 2)
                } catch (ignored: Throwable) {
                }
            }
        }
        // The value read here defaults to 0 when the key is absent. The same value is also passed
        // to the delayed MemoryOptimizeRunnable below.
        val librarianFixMode = ApkAssetsConfigReader.getInt(context, 0, "fix_librarian_empty_apks")
        if (librarianFixMode == 2 || LibrarianFixSwitch.ENABLED.value) {
            // The librarian fix runs on the IO executor, so this task does not wait for it.
            BackgroundExecutors.IO_EXECUTOR.execute(LibrarianFixRunnable)
        }
        run {
            val cleanParameters = ManualCleanTrigger.PARAMETERS.value
            if (cleanParameters.enable) {
                // Enforces a floor of 5000 ms on the stop delay. For example, a configured 1000
                // becomes 5000, while 8000 stays 8000.
                val delayStop = Math.max(cleanParameters.delayStop, 5000L)
                ActivityTaskScheduler.scheduleHandleTask(ManualCleanRunnable(cleanParameters, delayStop))
            }
        }
        run {
            try {
                // The callbacks object is registered on the Application only when the switch is
                // on. A failure to register is swallowed, and the next steps still run.
                if (ActivityCallbackSwitch.enabled) {
                    AppContextProvider.getApplication()
                        .registerActivityLifecycleCallbacks(ActivityCallbackSwitch.callbacks)
                }
            } catch (t: Throwable) {
            }
        }

        // Runs 30000 ms after this task. It receives the librarian mode read above and this task
        // instance.
        BackgroundExecutors.scheduledExecutor.schedule(
            MemoryOptimizeRunnable(librarianFixMode, this),
            30000L,
            TimeUnit.MILLISECONDS
        )
        run {
            try {
                MemorySelfKillTask.initStrategies()
            } catch (ignored: Throwable) {
            }
        }
        run {
            // 内存调试工具注册
            if (MemoryFlagA.ENABLED.value || MemoryFlagB.ENABLED.value) {
                try {
                    registerProfilerHandlers()
                } catch (ignored: Throwable) {
                }
            }
        }
        run {
            try {
                MemoryTrimHelper.finishTrimMemoryTrackIfNeeded()
            } catch (ignored: Throwable) {
            }
        }
        run {
            try {
                MemoryMonitorStarter.startIfNeeded(context)
            } catch (ignored: Throwable) {
            }
        }
        run {
            // raw 模式开关处理
            try {
                // Debug builds force DebugConfig on and load its configuration before the raw-mode
                // check below.
                if (DebugFlags.isDebug()) {
                    DebugConfig.enabled = true
                    DebugConfigHolder.config = DebugConfig.load()
                }
                // The contains check keeps CallbackImplA from being added twice to the shared
                // listener list if this code runs again.
                if (RawModeSwitch.ENABLED.value && !RawModeConfigHolder.getConfig().rawMode) {
                    val listeners = CallbackRegistry.listeners
                    if (!listeners.contains(CallbackImplA)) {
                        listeners.add(CallbackImplA)
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
        run {
            if (DeviceLevelProvider.getDeviceLevel() == 1) {
                SLLmanager.revertDisableSLL()
            }
        }
        run {
            // The threshold is converted to Int. Zero or a negative value skips registration, and
            // the callback is registered only for the ANR crash type.
            val anrThreshold = AnrThresholdConfig.THRESHOLD.value.toInt()
            if (anrThreshold > 0) {
                Npth.registerPreCrashCallback(AnrCallback(anrThreshold), CrashType.ANR)
            }
        }
        run {
            // Only MODE 0 runs the GC reporter, and it runs synchronously inside this task.
            if (GcReporterSwitch.MODE == 0) {
                // 监听 GC
                GCCallbackReporterTask().run(context)
            }
        }
        run {
            // This init must come before the next block, which only starts ResAltas when the
            // manager reports that it is initialized and has a context and a config.
            ResAltasInitTask().run(context)
        }
        run {
            val state = ResAltasState()
            // Starting requires the initialized flag, a context, a config and no current session,
            // so an existing session is never replaced. The listener is assigned whether or not a
            // session was started.
            if (ResAltasManager.initialized) {
                val appContext = ResAltasManager.context
                if (appContext != null) {
                    val config: ResAltasConfig? = ResAltasManager.config
                    if (config != null && ResAltasManager.current == null) {
                        ResAltasManager.start(appContext, config, state)
                    }
                }
            }
            ResAltasManager.listener = ResAltasListener()
        }
        run {
            // The whole native-reclaim setup runs only when the switch value is greater than 0.
            // Otherwise ReclaimHistory.strategy is left untouched.
            if (NativeReclaimSwitch.SWITCH.value.toLong() > 0L) {
                val fgParams = NativeReclaimFgParams.PARAMS.value
                val fgEnabled = BooleanRef()
                // The foreground side is enabled only when its params exist and enableWhen equals
                // 1.
                if (fgParams != null && fgParams.enableWhen == 1) {
                    fgEnabled.element = true
                }
                // The foreground unlock happens here, before the precedence check below, so it is
                // applied whenever the foreground side is enabled.
                if (fgEnabled.element && fgParams != null && fgParams.mUnlockInBg) {
                    SLLmanager.unlockFgReclaimInBg()
                }
                val bgParams = NativeReclaimBgParams.PARAMS.value
                val bgEnabled = BooleanRef()
                if (bgParams != null && bgParams.enableWhen == 1) {
                    bgEnabled.element = true
                }
                // When maxApiLevel is positive, the background side needs an SDK level from 24 up
                // to that limit. For example, with a limit of 29, SDK 30 and SDK 23 both disable
                // it. A limit of 0 or less skips the check.
                if (bgEnabled.element && ReclaimApiLimit.maxApiLevel() > 0) {
                    val sdkInt = DeviceInfoUtils.getSdkInt()
                    if (sdkInt < 24 || sdkInt > ReclaimApiLimit.maxApiLevel()) {
                        bgEnabled.element = false
                    }
                }
                // The foreground side wins. If both have enableWhen equal to 1, only the
                // foreground side stays enabled, and the background unlock below is then skipped.
                if (fgEnabled.element) {
                    bgEnabled.element = false
                }
                if (bgEnabled.element && bgParams != null && bgParams.mUnlockInBg) {
                    SLLmanager.unlockBgReclaimInBg()
                }
                // The strategy holds both parameter sets and the BooleanRef holders themselves,
                // not copies of their current flags.
                ReclaimHistory.strategy = ReclaimStrategy(bgParams, bgEnabled, fgParams, fgEnabled)
            }
        }
        run {
            if (QueueMonitorSwitch.SWITCH.value.toInt() > 0) {
                // getValueSafely is given null as the fallback, so a missing or unreadable setting
                // arrives here as null.
                var config: QueueMonitorBaseConfig? = SettingsManager.getInstance()
                    .getValueSafely("queue_monitor_config", QueueMonitorBaseConfig::class.java, null)
                if (config == null) {
                    config = null
                }
                ALog.i("QueueMonitor", "MemoryOptimizeTask.initQueueMonitorIfNeeded, config: $config")
                // Queue monitoring starts only with a config whose monitor id is not empty. A null
                // config was already logged above and stops here.
                if (config != null && config.monitorConfig.id.isNotEmpty()) {
                    QueueMonitorRegistry.init(true, config, QueueMonitorCallbackA(), QueueMonitorCallbackB())
                }
            }
        }
    }

    /**
     * These contract methods return constants: no follow-up tasks, always ready to trigger, not
     * forced serial, and process value 1. Only triggerType asks TaskDefaults, passing this task.
     */
    override fun finalizedBy(): List<*>? {
        return null
    }

    override fun key(): String {
        return "MemoryOptimizeTask"
    }

    override fun meetTrigger(): Boolean {
        return true
    }

    override fun serialExecute(): Boolean {
        return false
    }

    override fun targetProcess(): Int {
        return 1
    }

    override fun triggerType(): TriggerType {
        return TaskDefaults.triggerType(this)
    }

    companion object {
        @JvmStatic
        fun startMonitors() {
            if (AppConfigHolder.GLOBAL_LEAK_SWITCH.value) {
                // CHECKED is read under LOCK. When it is already true, the whole leak-watch setup
                // is skipped.
                val checked = synchronized(GlobalLeakMonitor.LOCK) {
                    GlobalLeakMonitor.CHECKED.get()
                }
                if (!checked) {
                    if (DebugFlags.isDebug()) {
                        // Java heap dumps for the global leak monitor are turned on only in debug
                        // builds.
                        GlobalLeakMonitor.sJavaHeapDumpEnable = true
                    }
                    // The callback is added to the shared event list before the monitor starts, so
                    // it is in place for the first events.
                    GlobalLeakMonitor.EVENT_SHARED.add(HybridLeakCallback)
                    val parameters = AppConfigHolder.GLOBAL_LEAK_CONFIG.value
                    GlobalLeakMonitor.startMonitor(
                        parameters.maxGc,
                        parameters.minDelay,
                        0,
                        parameters.forceGC,
                        2
                    )

                    // A failure from here on is swallowed and skips the fragment and activity
                    // watching, but the global monitor started above keeps running.
                    try {
                        val shortName = parameters.shortName
                        val timestamp = parameters.timestamp

                        // Without a fragment config, watching defaults to recursive with no
                        // component filter.
                        var components: Set<String>? = null
                        var recursive = true
                        val fragmentConfig = parameters.fragmentConfig
                        if (fragmentConfig != null) {
                            recursive = fragmentConfig.recursive
                            components = fragmentConfig.fragmentList?.let { CollectionHelpers.toSet(it) }
                        }

                        // ForceMainLeakConfig is stored only when the fragment config sets
                        // forceMain. It reuses the short name, the timestamp and the components
                        // read above.
                        val forceMainConfig = parameters.fragmentConfig
                        if (forceMainConfig != null && forceMainConfig.forceMain) {
                            LeakLogHolder.config = ForceMainLeakConfig(
                                shortName,
                                timestamp,
                                components
                            )
                        }
                        val activityList = parameters.activityConfig?.activityList
                        val activities: Set<String>? = if (activityList != null) {
                            CollectionHelpers.toSet(activityList)
                        } else {
                            null
                        }
                        // checkScene is a bit set. The scene switch gives 1, forceX adds 2 and
                        // forceOld adds 4. For example, the switch on with only forceX set gives 1
                        // or 2, which is 3.
                        var checkScene = if (AppConfigHolder.SCENE_FRAGMENT_LEAK_SWITCH.value) 1 else 0
                        val sceneFragmentConfig = parameters.sceneFragmentConfig
                        // The scene fragment listener depends on the enable flag in the config,
                        // not on the scene switch bit above.
                        if (sceneFragmentConfig != null && sceneFragmentConfig.enable) {
                            val sceneFragmentList = sceneFragmentConfig.fragmentList
                            val fragmentList: Set<String>? = if (sceneFragmentList != null) {
                                CollectionHelpers.toSet(sceneFragmentList)
                            } else {
                                null
                            }
                            ActivityTracker.get().fragmentTracker.addListener(
                                SceneLeakConfig(
                                    shortName, timestamp, fragmentList
                                )
                            )
                        }
                        val fragmentActivities = parameters.fragmentConfig?.fragmentActivities
                        val targets: Set<String>? = if (fragmentActivities != null) {
                            CollectionHelpers.toSet(fragmentActivities)
                        } else {
                            null
                        }
                        var forceX = false
                        var forceOld = false
                        val forceConfig = parameters.fragmentConfig
                        if (forceConfig != null) {
                            forceX = forceConfig.forceX
                            forceOld = forceConfig.forceOld
                        }
                        if (forceX) {
                            checkScene = checkScene or 2
                        }
                        if (forceOld) {
                            checkScene = checkScene or 4
                        }
                        // The top activity is fetched only when forceX or forceOld is set.
                        // Otherwise null is passed.
                        val activity: Activity? =
                            if (forceX || forceOld) TopActivityProvider.getTopActivity() else null
                        FragmentLeakChecker.watchAllActivities(
                            AppContextProvider.getApplication(), recursive, activity, checkScene, targets,
                            LeakCheckOptions(shortName, activities, timestamp, components)
                        )
                    } catch (ignored: Throwable) {
                    }
                }
            }
            // The interval has a floor of 30000 ms. For example, a configured 10000 runs every
            // 30000, and 45000 stays 45000. The first run waits one interval.
            if (DumpsysMemoryTrigger.SWITCH.value) {
                val mode = DumpsysMemoryTrigger.MODE.value.toInt()
                // 至少 30 秒一次
                val interval = Math.max(DumpsysMemoryTrigger.PARAMETERS.value.interval, 30 * 1000L)
                if (mode > 0) {
                    val classes = DumpsysMemoryTrigger.CLASSES.value
                    val dumpSurfaceView = DumpsysMemoryTrigger.DUMP_SURFACE_VIEW.value
                    val forceFinalizeFlag = DumpsysMemoryTrigger.FORCE_FINALIZE_FLAG.value
                    // Nothing is scheduled unless mode is positive and at least one dump target is
                    // configured: some classes, the SurfaceView dump or the finalize flag.
                    if (classes.isNotEmpty() || dumpSurfaceView || forceFinalizeFlag) {
                        try {
                            val task = DumpsysMemoryRunnable(
                                dumpSurfaceView, forceFinalizeFlag, classes
                            )
                            BackgroundExecutors.scheduledExecutor.scheduleWithFixedDelay(
                                task,
                                interval,
                                interval,
                                TimeUnit.MILLISECONDS
                            )
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            }

            if (DumpsysDebugTrigger.SWITCH.value) {
                // 配置化的内存采样
                val config = DumpsysDebugTrigger.CONFIG.value
                val interval = config.interval
                // When the config gives no classes, one preset group is chosen at random with an
                // index in [0, size). This needs the preset list to be non-empty.
                val classes: List<String> = config.classes ?: run {
                    val presets = MemoryDumpsysDebugConfig.PRESET_CLASS_GROUPS
                    ListProtector.get(presets, RandomHolder.Default.nextInt(presets.size))
                }
                val classArray = classes.toTypedArray()
                val runnable = DumpsysDebugRunnable(IntRef(), classArray)
                // Unlike the memory dump, this interval has no floor and no try/catch.
                // scheduleWithFixedDelay throws IllegalArgumentException for a delay of zero or
                // less.
                BackgroundExecutors.scheduledExecutor.scheduleWithFixedDelay(
                    runnable,
                    interval,
                    interval, TimeUnit.MILLISECONDS
                )
            }

            if (DumpsysDbTrigger.SWITCH.value) {
                // 配置化的DB信息
                val config = DumpsysDbTrigger.CONFIG.value
                val interval = config.interval
                val fullDetail = config.fullDetail
                val minDB = config.minDB
                val minHitRate = config.minHitRate
                val blackDb = config.blackDb
                // Each periodic job gets its own new IntRef, so its state is not shared with the
                // other jobs.
                val task = DbMemoryRunnable(IntRef(), fullDetail, minDB, minHitRate, blackDb)
                BackgroundExecutors.scheduledExecutor.scheduleWithFixedDelay(
                    task,
                    interval,
                    interval, TimeUnit.MILLISECONDS
                )
            }

            if (HomepageDestroyTrigger.SWITCH.value) {
                val interval = HomepageDestroyTrigger.PARAMETERS.value.interval

                // Registers filtered activity and fragment callbacks first, then the periodic
                // reporter below, which runs after one interval and then every interval.
                ActivityProvider.get().addFilter(AnyInstanceFilter)
                    .addCallback(HomepageDestroyCallbackB)
                ActivityTracker.get().fragmentTracker.addFilter(TypeFilterPredicate)
                    .addCallback(HomepageDestroyCallbackD)

                val task = MemoryHomepageDestroyReporter(IntRef())
                BackgroundExecutors.scheduledExecutor.scheduleWithFixedDelay(
                    task,
                    interval,
                    interval,
                    TimeUnit.MILLISECONDS
                )
            }

            if (PageMemoryTrigger.SWITCH.value) {
                // PageMemory
                val parameters = PageMemoryTrigger.CONFIG.value
                val interval = parameters.interval
                val shortName = parameters.shortName
                val enablePss = parameters.enablePss
                val enableThread = parameters.enableThread
                val enableVss = parameters.enableVss
                val monitorTool = parameters.monitorTool
                val pageList = parameters.pageList
                // The shared config is filled in before the handler thread and the listeners
                // exist, so listeners read complete settings. The interval is clamped: 5000
                // becomes 10000, 90000 becomes 60000.
                PageMemoryConfig.enablePss = enablePss
                PageMemoryConfig.enableThread = enableThread
                PageMemoryConfig.enableVss = enableVss
                PageMemoryConfig.shortName = shortName
                PageMemoryConfig.pageSet = if (pageList != null) CollectionHelpers.toSet(pageList) else null
                PageMemoryConfig.interval = MathUtils.clamp(interval, 10000L, 60000L)
                val handlerThread = HandlerThread("PageMemory")
                PageMemoryConfig.handlerThread = handlerThread
                // The thread must be started before its looper is read. The handler built on that
                // looper runs page-memory work off the main thread.
                handlerThread.start()
                PageMemoryConfig.handler = BPEAHandler(LooperHelper.getLooper(PageMemoryConfig.handlerThread))

                // 注册页面监听
                if (monitorTool) {
                    // The monitor-tool listener is added only when monitorTool is set. The page,
                    // tool and fragment listeners are always added.
                    ActivityTracker.get().monitorToolTracker.addListener(PageMemoryMonitorInit)
                }
                ActivityTracker.get().pageTracker.addListener(PageMemoryListenerA(monitorTool))
                ActivityTracker.get().toolTracker.addListener(PageMemoryListenerB(monitorTool))
                ActivityTracker.get().fragmentTracker.addListener(PageMemoryListenerC)
            }
            try {
                val parameters = DetailALogTrigger.PARAMETERS.value
                var interval = parameters.interval
                // An interval of zero or less turns this off. Otherwise it is raised to at least
                // 60000, and the first run comes at half the interval. For example, 120000 first
                // runs at 60000, and 20000 becomes 60000 with a first run at 30000.
                if (interval > 0) {
                    if (interval < 60000L) {
                        interval = 60000L
                    }
                    BackgroundExecutors.scheduledExecutor.scheduleWithFixedDelay(
                        DetailALogRunnable(parameters), interval / 2, interval, TimeUnit.MILLISECONDS
                    )
                }
            } catch (ignored: Throwable) {
            }
        }

        /**
         * Registers the dump receiver, then binds each registry to SocketBridge under its own
         * numeric id. Some registries are attached before registration. Start comes last.
         */
        @JvmStatic
        fun registerProfilerHandlers() {
            // 内存调试工具
            MemoryDumpReceiver.register(AppContextProvider.getApplication())

            // Registries with an attach call are attached to the Application before registration,
            // and GCRegistry is attached with no argument. Ids 1 to 13 each map to a different
            // registry.
            SocketBridge.registerHandler(1, ObjectRegistry)
            ToolRegistry.attach(AppContextProvider.getApplication())
            SocketBridge.registerHandler(2, ToolRegistry)
            PageRegistry.attach(AppContextProvider.getApplication())
            SocketBridge.registerHandler(3, PageRegistry)
            SocketBridge.registerHandler(4, LynxRegistry)
            SocketBridge.registerHandler(5, BitmapRegistry)
            SocketBridge.registerHandler(6, NativeAllocationRegistry)
            FpsRegistry.attach(AppContextProvider.getApplication())
            SocketBridge.registerHandler(7, FpsRegistry)
            LiteMemoryRegistry.attach(AppContextProvider.getApplication())
            SocketBridge.registerHandler(8, LiteMemoryRegistry)
            GCRegistry.attach()
            SocketBridge.registerHandler(9, GCRegistry)
            SocketBridge.registerHandler(10, ThreadRegistry)
            SocketBridge.registerHandler(11, DiagnoseRegistry)
            SocketBridge.registerHandler(12, DetailMemoryRegistry)
            SocketBridge.registerHandler(13, PageDumpRegistry)
            val application = AppContextProvider.getApplication()
            // Starts the bridge only after all 13 handlers are registered. It is given the
            // Application, null and the current process name.
            SocketBridge.start(application, null, ProcessInfo.getProcessName())
        }
    }
}
