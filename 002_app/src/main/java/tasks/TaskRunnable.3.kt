/*
 * Groups small background jobs, chosen by taskIndex in run(): monitoring events, pausing and
 * resuming Gecko updates, caching recording settings read by reflection, and handing off a jank
 * report. Tasks 2 and 3 share BlockCounter: each block adds one, each unblock removes one, and
 * updates resume only for the last outstanding block. Tasks 0, 1, 4 and 5 do not go through
 * ExceptionFilter.
 */
package tasks

import android.content.Context
import app.ui.AppContextHolder
import app.ui.AvSettingsCache
import app.ui.BlockCounter
import app.ui.DebugLog
import shared.ExceptionFilter
import app.ui.GeckoHolder
import app.ui.MonitorHub
import app.ui.ThreadExecutor
import shared.TraceLogger
import com.bytedance.libcore.network.IExploreApi
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.AwS144S0101000_32_I1

open class TaskRunnable(
    @JvmField val taskIndex: Int
) : Runnable {

    final override fun run() { when (taskIndex) { 0 -> runTask0(this); 1 -> runTask1(this); 2 -> runTask2(this); 3 -> runTask3(this); 4 -> runTask4(this); 5 -> runTask5(this) } }

    override fun toString(): String { return "$taskIndex" + "_" + super.toString() }

    companion object {

    @JvmStatic fun runTask0(task: TaskRunnable) { TraceLogger.begin("ApiVodNetController@80f0.stopVodNetControl${'$'}1L");
MonitorHub.monitor().businessEvent(11007, 1);
TraceLogger.end("ApiVodNetController@80f0.stopVodNetControl${'$'}1L"); }

    @JvmStatic fun runTask1(task: TaskRunnable) { TraceLogger.begin("ApiVodNetController@80f0.startVodNetControl${'$'}1L");
MonitorHub.monitor().businessEvent(11006, 1);
TraceLogger.end("ApiVodNetController@80f0.startVodNetControl${'$'}1L"); }

    @JvmStatic fun runTask2(task: TaskRunnable) { TraceLogger.begin("GeckoBlockHelper@3dae.block${'$'}1"); try {
 // The counter is incremented even when no update flag exists, so every block must be paired with
 // a task 3 run.
 val flag = GeckoHolder.updateFlag; if (flag != null) { DebugLog.log("gecko-debug-tag", "gecko update pause"); flag.paused.set(true); }; BlockCounter.count++ } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("GeckoBlockHelper@3dae.block${'$'}1"); }

    @JvmStatic fun runTask3(task: TaskRunnable) { TraceLogger.begin("GeckoBlockHelper@3dae.block${'$'}2"); try {
 // The count is checked before it is decremented. From 1 it resumes updates and drops to 0; from 2
 // it only drops to 1, leaving updates paused for the remaining block.
 if (BlockCounter.count < 2) { GeckoHolder.resumeUpdates() }; BlockCounter.count-- } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("GeckoBlockHelper@3dae.block${'$'}2"); }

    // Reads recording settings and the navigation bar height by reflection; a missing class or method is ignored
    @JvmStatic fun runTask4(task: TaskRunnable) { TraceLogger.begin("SearchPreloadLancet@a104.asyncRace${'$'}2L");
try {
            val cls = Class.forName("com.ss.android.ugc.aweme.property.AVSettingsWrapper")
            val m1 = cls.getDeclaredMethod("getRecordBitrate")
            // The class object is passed as the receiver, which Java ignores for static methods. A
            // result of another type throws ClassCastException, which none of the catches below
            // handle.
            AvSettingsCache.recordBitrate = m1.invoke(cls) as Float?
            val m2 = cls.getDeclaredMethod("getRecordQuality")
            AvSettingsCache.recordQuality = m2.invoke(cls) as Int?

            val cls2 = Class.forName("com.ss.android.ugc.aweme.shortvideo.ScreenUtils")
            val m4 = cls2.getDeclaredMethod("getNavigationBarHeight", Context::class.java)
            // Each value is stored as soon as it is read, so a failure in a later lookup leaves
            // the earlier values cached.
            AvSettingsCache.navigationBarHeight =
                m4.invoke(cls2, AppContextHolder.context) as Int?
        } catch (ignore: ClassNotFoundException) {
        } catch (ignore: InvocationTargetException) {
        } catch (ignore: NoSuchMethodException) {
        } catch (ignore: IllegalAccessException) {}
TraceLogger.end("SearchPreloadLancet@a104.asyncRace${'$'}2L"); }

    @JvmStatic fun runTask5(task: TaskRunnable) { TraceLogger.begin("BigJankManager@4943.reportSampled${'$'}1L");
val share = IExploreApi.LIZ
ThreadExecutor.execute(AwS144S0101000_32_I1(share, 0))
TraceLogger.end("BigJankManager@4943.reportSampled${'$'}1L"); }
    }
}
