/*
 * Runs one of 26 small jobs, selected by an integer task id given at construction; run()
 * dispatches ids 0–25 to static handlers in the companion object, and any other id does nothing.
 * Most handlers bracket their work with matching TraceLogger.begin/end labels, and many pass a
 * caught throwable to ExceptionFilter.isIgnorable, rethrowing it unless ignorable. onAppEnter and
 * onAppExit share the VolumeReceiverHolder and BrightnessObserverHolder flags, so registrations
 * and unregistrations come in pairs, and onAppEnter posts a new instance with id 16 to publish the
 * current brightness. mainThreadHeartbeat reposts its own instance to keep a heartbeat going while
 * HeartbeatState allows it. doTask (id 19) runs runDailyCleanup, the longest job, which reports
 * storage use, maintains channel metadata, deletes stale root directories and then runs registered
 * daily tasks.
 */
package Y

import android.content.IntentFilter
import android.os.Handler
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import app.ui.AdIdHelper
import app.ui.AnrDumper
import app.ui.ApmDelegate
import app.ui.BlockListHelper
import app.ui.BrightnessObserverHolder
import app.ui.CachedFeedHolder
import app.ui.CameraLog
import app.ui.ChannelFileAccessManager
import app.ui.ChannelIdParser
import app.ui.ChannelMetaDataCleaner
import app.ui.ChannelMetaDataConfig
import app.ui.ChannelRecordStore
import app.ui.ChannelUsage
import app.ui.CloudDbCleaner
import app.ui.CloudMessageManager
import app.ui.ContextProvider8
import app.ui.CustomDataFilter
import app.ui.DailyTaskRegistry
import app.ui.DebugLog
import app.ui.DirectorySizer
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventCenter6
import app.ui.ExceptionFilter
import app.ui.ExecutorProvider2
import app.ui.FeedCacheWarmer
import app.ui.FileSizeCalculator
import app.ui.GeckoHolder
import app.ui.GpuHintSettings
import app.ui.HeartbeatState
import app.ui.LdsRefCounter
import app.ui.LocalFile
import app.ui.LocalNotifyInitializer
import app.ui.LocalNotifyStarter
import app.ui.ModeRecord
import app.ui.NativeDumpHelper
import app.ui.ParamMap
import app.ui.PendingTaskRunner
import app.ui.StatisticsHelper
import app.ui.TaskScheduler
import app.ui.TerminateMonitor
import app.ui.TraceLogger
import app.ui.ViewUtils
import app.ui.VmMonitor
import app.ui.VolumeReceiverHolder
import com.bytedance.common.jato.anr.input.NativeHelper
import com.bytedance.common.jato.boost.HandleGetEnvOpt
import com.bytedance.crash.resource.NativeResourceMonitor
import com.bytedance.geckox.policy.meta.ChannelMetaDataReportSettings
import com.bytedance.memrelief.gc.WeakRefQueueMonitor
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ttvecamera.d0
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import java.io.File
import java.io.FileFilter
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * An instance holds only taskId, so what a posted instance does is fixed when it is built. Each
 * handler receives the dispatching instance as its runnable argument; of the handlers shown, only
 * mainThreadHeartbeat uses it, to repost itself.
 */
open class ARunnableS67S0000000_19_I1(@JvmField val taskId:Int):Runnable {
    companion object {
        @JvmStatic
        fun doTask(runnable: ARunnableS67S0000000_19_I1) {
            // The trace label brackets the whole of runDailyCleanup, so the span covers every
            // phase of the daily cleanup.
            TraceLogger.begin("DailyTask@4ed3.doTask\$1")
            try {
                runDailyCleanup()
            } catch (th: Throwable) {
                // An ignorable throwable is swallowed, so TraceLogger.end below still runs; any
                // other throwable is rethrown and leaves the method before the end marker. The
                // handlers with this try shape all behave the same way.
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("DailyTask@4ed3.doTask\$1")
        }

        @JvmStatic
        fun onBrightnessChanged(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("BrightnessChangeObserver@7ddd.onBrightnessChanged\$1L")

            // The timestamp is taken before the settings and display lookups, so the published
            // record carries the time the change was handled, not the time the reads finished.
            val timestamp = System.currentTimeMillis()
            val context = ContextProvider8.currentContext()
            // The -1 and -1.0f sentinels survive when there is no context or a lookup fails, and
            // the record is still published with "-1" and "-1.0" as the values.
            var brightness = -1
            var refreshRate = -1.0f
            if (context != null) {
                try {
                    // The default of -1 covers a missing setting; any exception is also swallowed,
                    // leaving brightness at -1.
                    brightness = Settings.System.getInt(
                        context.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS,
                        -1
                    )
                } catch (ignored: Exception) {
                }
                // The display read has its own try block, so a failure here keeps the brightness
                // already read.
                try {
                    val wm = ViewUtils.getSystemService(context, "window") as WindowManager
                    val display =
                        EditTextUtils.resolveDisplay(wm, EncodedText("dzBzEgAjS8/YVFkiQFyOZ+hm3lLDgqZeONHy25440XxFLZW4Yh+0JBL+hA+hna1bm/vzCu+A/7gZUJ5ilp4dZs1qD6OX3egUddbvz5weggWDbNI+F27ZDeU5OllS8QUfn3RGPyZZMzy4NNmXlJ1PFXodnSYkrwSIklrs1JFj", null))
                    refreshRate = display.refreshRate
                } catch (ignored2: Exception) {
                }
            }

            // Both values are sent as strings; for example, brightness 128 and a 60.0f refresh
            // rate give brt="128" and rr="60.0".
            val params = ParamMap<String, String>()
            params.put("brt", brightness.toString())
            params.put("rr", (refreshRate.toString()))

            // The record goes to EventCenter6 with the timestamp captured at entry, together with
            // the fixed values 2048 and "screen".
            val record = ModeRecord(2048, "screen", params, timestamp)
            EventCenter6.publish(record)
            TraceLogger.end("BrightnessChangeObserver@7ddd.onBrightnessChanged\$1L")
        }

        @JvmStatic
        fun mainThreadHeartbeat(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("MainThreadHeartbeat@86fc.<field>\$1")
            try {
                // The native alive time is set from SystemClock.uptimeMillis, which is monotonic
                // and does not count deep sleep, so wall-clock changes cannot disturb it.
                NativeHelper.updateMainThreadAliveTime(SystemClock.uptimeMillis())
                // This repost keeps the heartbeat loop going: each run posts the same instance
                // again to HeartbeatState.target. Clearing the enabled flag or nulling the handler
                // stops the loop after the current beat.
                if (HeartbeatState.enabled.get()) {
                    val handler = HeartbeatState.handler
                    if (handler != null) {
                        ViewUtils.postTo(HeartbeatState.target, handler, runnable)
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("MainThreadHeartbeat@86fc.<field>\$1")
        }

        @JvmStatic
        fun testMainThread(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("AnrDumper@9bf0.testMainThread\$1\$1")
            try {
                // The only effect is storing the wall-clock time at which this runnable actually
                // ran on the thread it was posted to.
                AnrDumper.lastTestTime = System.currentTimeMillis()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("AnrDumper@9bf0.testMainThread\$1\$1")
        }

        @JvmStatic
        fun lambdaStart(runnable: ARunnableS67S0000000_19_I1) {
            // This calls through with no trace markers and no exception filter, so any throwable
            // reaches the caller of run(); runPendingTasks, initLocalNotifyStart,
            // initLocalNotifyInit, onStateChange and initHandleGetEnvOpt share this lack of
            // filtering.
            WeakRefQueueMonitor.`_lambda$start$0`()
        }

        @JvmStatic
        fun createCameraHandler(runnable: ARunnableS67S0000000_19_I1) {
            val server = d0.INSTANCE
            TraceLogger.begin("TECameraServer@d252.createHandler\$1L")
            // Process.myTid gives the thread executing this runnable, so the priority change
            // affects whichever thread the runnable was posted to. On the Linux nice scale of -20
            // to 19, -19 is near the highest priority, and the logs before and after show whether
            // the change took effect.
            val tid = Process.myTid()
            CameraLog.d(
                "TECameraServer",
                "cameraThreadOptimization default thread priority:" + Process.getThreadPriority(tid)
            )
            Process.setThreadPriority(tid, -19)
            CameraLog.d(
                "TECameraServer",
                "cameraThreadOptimization changed thread priority:" + Process.getThreadPriority(tid)
            )
            TraceLogger.end("TECameraServer@d252.createHandler\$1L")
        }

        @JvmStatic
        fun release(runnable: ARunnableS67S0000000_19_I1) {
            // Only the two trace markers run here; this id has no other effect.
            TraceLogger.begin("EffectManager@a3e3.release\$2L")
            TraceLogger.end("EffectManager@a3e3.release\$2L")
        }

        @JvmStatic
        fun runPendingTasks(runnable: ARunnableS67S0000000_19_I1) {
            PendingTaskRunner.runPending()
        }

        @JvmStatic
        fun forceStart(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("TerminateMonitor@c1b1.forceStart\$2")
            try {
                // This listing has its own try that swallows every throwable without filtering, so
                // a failure in the listing or in CustomDataFilter never prevents
                // TerminateMonitor.start.
                LocalFile(TerminateMonitor.dataDir, "custom_data").listFiles(CustomDataFilter())
            } catch (th: Throwable) {
            }

            try {
                TerminateMonitor.start()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("TerminateMonitor@c1b1.forceStart\$2")
        }

        @JvmStatic
        fun initLocalNotifyStart(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("InitLocalNotifyTask@73a5.run\$1L")
            // The call is not wrapped, so a throwable from start() skips TraceLogger.end.
            LocalNotifyStarter.instance.start()
            TraceLogger.end("InitLocalNotifyTask@73a5.run\$1L")
        }

        @JvmStatic
        fun onReady(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("CloudMessageWidget@597c.onReady\$1")
            try {
                // onReady and onBackground have identical bodies and differ only in their trace
                // labels.
                CloudMessageManager.widget().refresh()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("CloudMessageWidget@597c.onReady\$1")
        }

        @JvmStatic
        fun clearDataCache(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("CloudMessageManager@d2ac.clearDataCache\$1")
            try {
                // The path is the app's data directory joined with "dbFiles". Every throwable,
                // including one from reading appContext, is swallowed without ExceptionFilter, so
                // this handler never throws from its body.
                val context = CloudMessageManager.appContext
                CloudDbCleaner.clear(context.applicationInfo.dataDir + File.separator + "dbFiles")
            } catch (th: Throwable) {
            }
            TraceLogger.end("CloudMessageManager@d2ac.clearDataCache\$1")
        }

        @JvmStatic
        fun onStateChange(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("GetGoogleAIdTask@3c21.run\$1\$onStateChange\$1L")
            AdIdHelper.fetch()
            TraceLogger.end("GetGoogleAIdTask@3c21.run\$1\$onStateChange\$1L")
        }

        @JvmStatic
        fun onBackground(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("CloudMessageWidget@597c.onBackground\$1")
            try {
                CloudMessageManager.widget().refresh()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("CloudMessageWidget@597c.onBackground\$1")
        }

        @JvmStatic
        fun pause(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("ApmDelegate@ccc.pause\$1")
            try {
                val instance = ApmDelegate.instance()
                var i = 0
                // The loop reads the list size again on each pass and fetches elements through
                // ListProtector.get. The running flag is set to false only after every listener
                // has paused, so a throw from any listener leaves running unchanged.
                while (i < instance.listeners.size) {
                    ListProtector.get(instance.listeners, i).pause()
                    i++
                }
                instance.running = false
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("ApmDelegate@ccc.pause\$1")
        }

        @JvmStatic
        fun gpuHintField(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("LiveStreamGpuHintSettingsUtils@f8a9.<field>\$1")
            try {
                // The settings are applied inside the filtered try, so an ignorable failure leaves
                // the previous GPU hint state in place without ending the caller.
                GpuHintSettings.applySettings()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveStreamGpuHintSettingsUtils@f8a9.<field>\$1")
        }

        @JvmStatic
        fun onAttachedToWindow(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("AlphaVideoSurfaceView@e51a.onAttachedToWindow\$1")
            try {
                // The located thread is renamed with a prefix; for example, "RenderThread" becomes
                // "alpha-play-RenderThread". Each call adds the prefix again, so two calls on the
                // same thread give "alpha-play-alpha-play-RenderThread".
                val thread = ViewUtils.findRenderThread()
                ThreadMethodProxy.setName(
                    thread,
                    "alpha-play-" + thread.name
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("AlphaVideoSurfaceView@e51a.onAttachedToWindow\$1")
        }

        @JvmStatic
        fun unregisterLdsThread(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("SafeHandlerThread@c81f.unregisterLdsThreadBeforeRelease\$1")
            try {
                // hasRefs is checked only when isTracked is true, and unregisterThread runs only
                // when both hold.
                if (LdsRefCounter.isTracked() && LdsRefCounter.hasRefs()) {
                    LdsRefCounter.unregisterThread()
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("SafeHandlerThread@c81f.unregisterLdsThreadBeforeRelease\$1")
        }

        @JvmStatic
        fun initHandleGetEnvOpt(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("OptimizerHelper@3f44.initHandleGetEnvOpt\$1L")
            HandleGetEnvOpt.init()
            TraceLogger.end("OptimizerHelper@3f44.initHandleGetEnvOpt\$1L")
        }

        @JvmStatic
        fun pushStartupFeedCache(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("PushStartupFeedCacheTask@f20.run\$1L")
            // The feed cache is warmed before the task flag is cleared. A throw from either of
            // those steps propagates, while a failure while building or sending the event is
            // swallowed.
            FeedCacheWarmer.warm()
            CachedFeedHolder.setFlag("push_startup_feed_cache_task", false)
            try {
                val jSONObject = JSONObject()
                jSONObject.put("feed_cache", true)
                AppLogNewUtils.onEventV3("push_silent_refresh", jSONObject)
            } catch (unused: Throwable) {
            }
            TraceLogger.end("PushStartupFeedCacheTask@f20.run\$1L")
        }

        @JvmStatic
        fun initLocalNotifyInit(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("InitLocalNotifyTask@73a5.run\$2L")
            LocalNotifyInitializer.instance.init()
            TraceLogger.end("InitLocalNotifyTask@73a5.run\$2L")
        }

        @JvmStatic
        fun onAppEnter(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("UserExpMapManager@4632.onAppEnter\$1L")
            // Volume and brightness each look up the context in their own try block, so a failure
            // while registering one of them still lets the other be registered.
            val context = ContextProvider8.currentContext()
            if (context != null) {
                try {
                    // compareAndSet(false, true) makes the registration happen once across
                    // repeated onAppEnter calls; only onAppExit's compareAndSet(true, false)
                    // resets it.
                    if (VolumeReceiverHolder.registered.compareAndSet(false, true)) {
                        val filter = IntentFilter()
                        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
                        ViewUtils.registerReceiver(context, VolumeReceiverHolder.receiver, filter)
                        // The runnable built with context and 150 goes to the work handler, not
                        // the current thread, and runs only after the receiver is registered.
                        ViewUtils.post(ExecutorProvider2.workHandler(), ARunnableS115S0100000_19_I1(context, 150))
                    }
                } catch (ignored: Exception) {
                }
            }
            val context1 = ContextProvider8.currentContext()
            if (context1 != null) {
                try {
                    // On success, the posted instance has id 16, which run() sends to
                    // onBrightnessChanged on the work handler, so a record is published even if
                    // the brightness never changes.
                    if (BrightnessObserverHolder.registered.compareAndSet(false, true)) {
                        context1.contentResolver.registerContentObserver(
                            Settings.System.getUriFor("screen_brightness"),
                            true,
                            BrightnessObserverHolder.observer
                        )
                        // report the current brightness once right after registering
                        ViewUtils.post(ExecutorProvider2.workHandler(), ARunnableS67S0000000_19_I1(16))
                    }
                } catch (ignored: Exception) {
                }
            }
            TraceLogger.end("UserExpMapManager@4632.onAppEnter\$1L")
        }

        @JvmStatic
        fun onAppExit(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("UserExpMapManager@4632.onAppExit\$1L")
            val context = ContextProvider8.currentContext()
            if (context != null) {
                try {
                    // Unregistering happens only while the flag is true, so an exit without a
                    // matching enter, or a second exit, makes no call to unregisterReceiver.
                    if (VolumeReceiverHolder.registered.compareAndSet(true, false)) {
                        ViewUtils.unregisterReceiver(context, VolumeReceiverHolder.receiver)
                    }
                } catch (ignored: Exception) {
                }
            }
            val context1 = ContextProvider8.currentContext()
            if (context1 != null) {
                try {
                    // As with the volume flag, flipping the flag first ensures the observer is
                    // unregistered at most once per successful registration.
                    if (BrightnessObserverHolder.registered.compareAndSet(true, false)) {
                        context1.contentResolver.unregisterContentObserver(BrightnessObserverHolder.observer)
                    }
                } catch (ignored: Exception) {
                }
            }
            TraceLogger.end("UserExpMapManager@4632.onAppExit\$1L")
        }

        @JvmStatic
        fun killAllPackageProcesses(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("UtilsKt@4d4f.killAllPackageProcesses\$1L")
            // killProcess with myPid targets only the calling process.
            Process.killProcess(Process.myPid())
            TraceLogger.end("UtilsKt@4d4f.killAllPackageProcesses\$1L")
        }

        @JvmStatic
        fun dumpNative(runnable: ARunnableS67S0000000_19_I1) {
            TraceLogger.begin("VmMonitorAdapter@a852.dumpNative\$1")
            try {
                // The order matters: prepare runs first, and the dump scene is set to 5 before
                // dump is called, so the dump sees that scene.
                NativeDumpHelper.prepare()
                VmMonitor.dumpState.scene = 5
                VmMonitor.dump(0, 0, NativeResourceMonitor.LJIIIIZZ(0, 1))
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("VmMonitorAdapter@a852.dumpNative\$1")
        }

        /**
         * Runs in five phases, in this order: log the config versions; measure and report resource
         * usage per access key; update or clear channel metadata records; expire stale metadata
         * preferences; delete candidate root directories other than the current one and then run
         * every registered daily task. Failures in the metadata phases are contained by
         * runCatching, and directory deletion and daily tasks catch per item. Throwables from the
         * first two phases reach doTask's filter and can stop all later phases.
         */
        @JvmStatic
        fun runDailyCleanup() {
            val gecko = GeckoHolder.instance
            val globalConfig = gecko.globalConfig()
            if (globalConfig != null) {
                // Each version is logged only when its config object exists, so a null config
                // writes no event.
                val version = globalConfig.version.toString()
                StatisticsHelper.logEvent(
                    5,
                    1001,
                    "",
                    version
                )
            }

            val ngSettings = gecko.ngSettings()
            if (ngSettings != null) {
                val version = ngSettings.version.toString()
                StatisticsHelper.logEvent(
                    5,
                    1002,
                    "",
                    version
                )
            }

            // ensureInit runs before storage is read here and again before each later storage
            // access.
            gecko.ensureInit()
            val rootDir = gecko.storage.rootDirectory
            val usages = ArrayList<ChannelUsage>()
            // The layout walked here is root/accessKey/channel/version. A null or empty root
            // listing skips the whole usage and reporting phase, but the later phases still run.
            val accessKeys = rootDir.listFiles()
            if (accessKeys != null && accessKeys.isNotEmpty()) {
                var totalUsage = 0L

                for (accessKey in accessKeys) {
                    val accessKeyName = accessKey.name
                    if (!TextUtils.isEmpty(accessKeyName)) {
                        // Only subdirectories count as channels; plain files under an access key
                        // are ignored, and an access key with no channel directories adds no usage
                        // entry.
                        val channels = accessKey.listFiles(FileFilter { it.isDirectory })
                        if (channels != null && channels.isNotEmpty()) {
                            var deleteOldDirCount = 0
                            var accessKeyUsage = 0L

                            for (channelDir in channels) {
                                val versions =
                                    channelDir.listFiles { pathname -> pathname.isDirectory }
                                val path = channelDir.absolutePath
                                var usage = 0L
                                // The count from DirectorySizer for each channel path is added
                                // into deleteOldDirCount for the access key, whether or not the
                                // channel has version directories.
                                deleteOldDirCount += DirectorySizer.countFiles(path, true, true, 0L)

                                if (versions != null && versions.isNotEmpty()) {
                                    for (versionDir in versions) {
                                        try {
                                            // When valueOf throws, the catch adds the size of the
                                            // whole version directory. Otherwise res.zip is
                                            // deleted and only res is counted. For example,
                                            // version "12" with a 3000-byte res plus a directory
                                            // "tmp" of 500 bytes gives a usage of 3500.
                                            CastLongProtector.valueOf(versionDir.name) // test integral dir
                                            val resZip = LocalFile(versionDir, "res.zip")
                                            if (resZip.exists()) {
                                                resZip.delete()
                                            }
                                            val res = LocalFile(versionDir, "res")
                                            if (res.exists()) {
                                                usage += FileSizeCalculator.sizeOf(res)
                                            }
                                        } catch (err: Exception) {
                                            usage += FileSizeCalculator.sizeOf(versionDir)
                                        }
                                    }
                                }
                                accessKeyUsage += usage
                            }

                            totalUsage += accessKeyUsage
                            // channelCount includes channels that have no version directories,
                            // because it is the size of the full directory listing.
                            val channelCount = channels.size

                            // The business_version is looked up in customValues for this access
                            // key. A null or empty value falls back to
                            // DailyTaskRegistry.defaultVersion(), and a value that is not a String
                            // makes the cast throw out of runDailyCleanup.
                            val businessVersion = run {
                                var version: String? = null
                                val customValues = gecko.customValues
                                if (customValues != null) {
                                    val customMap = customValues[accessKeyName]
                                    if (customMap != null) {
                                        val item = customMap["business_version"]
                                        if (item != null) {
                                            version = item.value as String?
                                        }
                                    }
                                }
                                if (TextUtils.isEmpty(version)) DailyTaskRegistry.defaultVersion() else version
                            }

                            usages.add(
                                ChannelUsage(
                                    channelCount,
                                    deleteOldDirCount,
                                    accessKeyName,
                                    businessVersion,
                                    accessKeyUsage
                                )
                            )
                        }
                    }
                }

                // Reporting needs at least one entry and a non-null reporter. An exception partway
                // through stops the remaining entries and is only logged as a warning.
                if (usages.size != 0) {
                    val reporter = StatisticsHelper.reporter()
                    if (reporter != null) {
                        try {
                            for (item in usages) {
                                val accessKeyId = item.accessKey
                                val usage = item.usage
                                val channelCount = item.channelCount
                                val businessVer = item.businessVersion
                                val deleteOldDirCount = item.deleteOldDirCount

                                val params = JSONObject()
                                StatisticsHelper.fillCommonParams(params)

                                params.put("access_key", accessKeyId)
                                params.put("access_key_resource_usage", usage)
                                params.put("channel_count", channelCount)
                                params.put("business_version", businessVer)
                                params.put("delete_old_dir_count", deleteOldDirCount)
                                // Every event carries the same grand total; for example, keys
                                // using 1000 and 2500 bytes each report a total of 3500 alongside
                                // their own usage.
                                params.put("gecko_total_resource_usage", totalUsage)
                                params.put("block_channels", BlockListHelper.blockChannels(accessKeyId))
                                params.put("blocklist_count", BlockListHelper.blocklistCount(accessKeyId))

                                reporter.report("geckosdk_access_key_resource_info", params)
                            }
                        } catch (err: Exception) {
                            DebugLog.w(
                                "gecko-debug-tag",
                                "UploadStatistic.uploadResourceInfoToTea",
                                err
                            )
                        }
                    }
                }
            }

            val settingsManager = ChannelMetaDataConfig.settingsManager
            // When metadata recording is disabled, every stored access record is cleaned.
            // Otherwise, one record task is posted per channel, and runCatching swallows any
            // listing failure.
            if (!settingsManager.LIZ().enabled) {
                ChannelFileAccessManager.cleanAll()
            } else {
                if (settingsManager.LIZ().enabled) {
                    gecko.ensureInit()
                    val channelRoot = gecko.storage.rootDirectory
                    runCatching {
                        val accessKeyDirs = channelRoot.listFiles()
                        if (accessKeyDirs != null) {
                            for (accessKeyDir in accessKeyDirs) {
                                val accessKeyName = accessKeyDir.name
                                if (!TextUtils.isEmpty(accessKeyName)) {
                                    val channelDirs = accessKeyDir.listFiles(FileFilter { it.isDirectory })
                                    if (channelDirs != null && channelDirs.isNotEmpty()) {
                                        for (channelDir in channelDirs) {
                                            val channelName = channelDir.name
                                            if (!TextUtils.isEmpty(channelName)) {
                                                // Channels where ChannelIdParser.parse returns null
                                                // are skipped, so only channels with a parsed
                                                // version get a record task.
                                                val version = ChannelIdParser.parse(channelDir)
                                                if (version != null) {
                                                    // The settings are read again for each channel, so
                                                    // each posted task gets a snapshot taken when it is
                                                    // posted, and turning recording off partway through
                                                    // stops the remaining posts.
                                                    val recordSettings = ChannelMetaDataConfig.settingsManager.LIZ()
                                                    if (recordSettings.enabled) {
                                                        // Excluded access keys get no task. Tasks are posted
                                                        // to ChannelFileAccessManager's handler, so they run
                                                        // later and outside this runCatching.
                                                        if (!ChannelFileAccessManager.isExcluded(accessKeyName)) {
                                                            ViewUtils.post(
                                                                ChannelFileAccessManager.handler.value as Handler,
                                                                ARunnableS0S2100100_19_I1(
                                                                    accessKeyName,
                                                                    channelName,
                                                                    version,
                                                                    recordSettings,
                                                                    0
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            runCatching {
                val reportSettings = ChannelMetaDataConfig.settingsManager.LJIILIIL
                // A null report setting falls back to a default-constructed
                // ChannelMetaDataReportSettings. For example, createDays 7 gives 604,800,000 ms.
                val createDays = (reportSettings ?: ChannelMetaDataReportSettings()).createDays
                val expireMillis = TimeUnit.DAYS.toMillis(createDays.toLong())
                for (spName in ChannelMetaDataCleaner.spNames.value as Set<*>) {
                    // Names must have at least three dash-separated parts, with the tag second and
                    // the access key third. For example, "x-t1-key" gives tag "t1" and key "key".
                    // Any segments after the third are ignored, and a shorter name throws, which
                    // makes runCatching end the rest of this pass.
                    val parts = (spName as String).split("-")
                    val tag = parts[1]
                    val accessKey = parts[2]
                    // Only preference files whose tag matches the current tag are processed; files
                    // with other tags are left untouched.
                    if (tag == ChannelMetaDataCleaner.currentTag.value as String) {
                        val preferences = ChannelMetaDataCleaner.preferences(accessKey)
                        if (preferences != null) {
                            // shouldClear empties the whole preference file and skips its entries,
                            // so none of them are expired or reported in this pass.
                            if (ChannelMetaDataCleaner.shouldClear(accessKey)) {
                                preferences.edit().clear().apply()
                                continue
                            }
                            val all = preferences.all
                            if (all != null) {
                                for ((channel, value) in all) {
                                    if (value is String) {
                                        val item = ChannelMetaDataCleaner.parseItem(value)
                                        if (item != null) {
                                            // The reset applies to the parsed item in memory,
                                            // which then drives both the expiry test and any
                                            // report below. A channel with no ChannelRecordStore
                                            // entry is treated as absent.
                                            if (item.latestVersion != 0L && ChannelRecordStore.find(accessKey, channel) == null) {
                                                item.latestVersion = 0L
                                            }
                                            // drop meta data of channels that have been absent longer than the configured days
                                            if (item.latestVersion == 0L
                                                && System.currentTimeMillis() - item.createTime > expireMillis
                                            ) {
                                                // Both the metadata entry and the file access record
                                                // are removed, and the channel gets no report. For
                                                // example, with createDays 7, an entry created eight
                                                // days ago is removed.
                                                ChannelMetaDataCleaner.removeMetaData(accessKey, channel)
                                                ChannelFileAccessManager.removeRecord(accessKey, channel)
                                                continue
                                            }
                                            // Each surviving entry may be reported asynchronously
                                            // through TaskScheduler, carrying the possibly reset
                                            // item.
                                            if (ChannelMetaDataCleaner.shouldReport()) {
                                                TaskScheduler.execute(
                                                    ARunnableS3S2100000_19_I1(item, accessKey, channel, 5)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            val deletedDirs = ArrayList<String>()
            gecko.ensureInit()
            // Candidates that do not exist are skipped. The directory currently in use is compared
            // again after each ensureInit, so the active root is never passed to delete.
            for (rootDirRecord in gecko.storage.candidateRootDirectories) {
                if (!rootDirRecord.exists()) {
                    continue
                }

                gecko.ensureInit()
                if (rootDirRecord != gecko.storage.rootDirectory) {
                    try {
                        FileSizeCalculator.delete(rootDirRecord)
                        deletedDirs.add(rootDirRecord.name)
                    } catch (err: Throwable) {
                        DebugLog.e(
                            "gecko-debug-tag",
                            "error happened when clean other root directories",
                            err
                        )
                    }
                }
            }

            // The names are joined with commas; for example, ["a", "b"] gives "a,b". The event is
            // logged even when nothing was deleted, with an empty string as the value.
            val builder = StringBuilder()
            for (dir in deletedDirs) {
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }
                builder.append(dir)
            }
            StatisticsHelper.logEvent(
                6,
                601,
                "",
                builder.toString()
            )

            val dailyTasks = DailyTaskRegistry.dailyTasks
            // Each daily task runs in its own try, so one failing task is logged and the later
            // tasks still run. These tasks run only after all cleanup above has finished.
            for (dailyTask in dailyTasks) {
                try {
                    dailyTask.run()
                } catch (err: Throwable) {
                    DebugLog.e("gecko-debug-tag", "daily task error", err)
                }
            }
        }

        @JvmStatic
        fun createCameraHandlerAlt(runnable: ARunnableS67S0000000_19_I1) {
            val server = d0.INSTANCE
            TraceLogger.begin("TECameraServer@d252.createHandler\$3L")
            val tid = Process.myTid()
            CameraLog.d(
                "TECameraServer",
                "cameraThreadOptimization default thread priority:" + Process.getThreadPriority(tid)
            )
            Process.setThreadPriority(tid, -19)
            CameraLog.d(
                "TECameraServer",
                "cameraThreadOptimization changed thread priority:" + Process.getThreadPriority(tid)
            )
            TraceLogger.end("TECameraServer@d252.createHandler\$3L")
        }
    }


    /**
     * The method is final, so subclasses cannot change the dispatch. An id outside 0–25 matches
     * the else branch and does nothing.
     */
    final override fun run() {
        when (taskId) {
            0 -> onAppEnter(this)
            1 -> onAppExit(this)
            2 -> release(this)
            3 -> pause(this)
            4 -> lambdaStart(this)
            5 -> createCameraHandler(this)
            6 -> createCameraHandlerAlt(this)
            7 -> initLocalNotifyStart(this)
            8 -> initLocalNotifyInit(this)
            9 -> onStateChange(this)
            10 -> initHandleGetEnvOpt(this)
            11 -> unregisterLdsThread(this)
            12 -> gpuHintField(this)
            13 -> runPendingTasks(this)
            14 -> dumpNative(this)
            15 -> testMainThread(this)
            16 -> onBrightnessChanged(this)
            17 -> forceStart(this)
            18 -> killAllPackageProcesses(this)
            19 -> doTask(this)
            20 -> pushStartupFeedCache(this)
            21 -> mainThreadHeartbeat(this)
            22 -> clearDataCache(this)
            23 -> onReady(this)
            24 -> onBackground(this)
            25 -> onAttachedToWindow(this)
            else -> {}
        }
    }

    override fun toString(): String {
        // The task id is placed before the default Object string, so for example id 16 prints as
        // "16_" followed by the class name and hash.
        return "${taskId}_${super.toString()}"
    }
}
