/*
 * Bundles five separate jobs into one Runnable holding two object slots and a long, with
 * switchIndex choosing the job run() performs and values outside 0 to 4 doing nothing. The jobs
 * add items to ExploreWasteDataCache, forward a CEP result to the main thread, replace a danmaku
 * timer's items and optionally seek it, and drop a stale board texture tagged "pre_draw" or
 * "timeout". Each job casts the slots to the types its index expects and traces itself with
 * TraceLogger. Each swallows only throwables that ExceptionFilter rates ignorable and rethrows the
 * rest.
 */
package Y

import app.ui.BooleanRef
import app.ui.DanmakuContext
import app.ui.DanmakuTimer
import app.ui.ExceptionFilter
import app.ui.LiveBoardManager
import app.ui.MainThreadExecutor4
import app.ui.TraceLogger
import app.ui.UnexposedItem
import com.bytedance.pitaya.api.PTYCepResult
import com.ss.android.ugc.aweme.explore.data.ExploreWasteDataCache
import com.ss.android.ugc.aweme.feed.util.LiveHotReloadCepManager
import kotlin.jvm.internal.AwS30S0200100_34_I1

class ARunnableS19S0200100_34_I1(target: Any?, second: Any?, value: Long, @JvmField val switchIndex: Int) : Runnable {
    /**
     * ArrayList for index 0, LiveHotReloadCepManager for 1, DanmakuContext for 2, BooleanRef for 3
     * and 4.
     */
    @JvmField
    var target: Any? = target

    /**
     * UnexposedItem for index 0, PTYCepResult for 1, a List of items for 2, LiveBoardManager for 3
     * and 4.
     */
    @JvmField
    var second: Any? = second

    /**
     * Passed straight through as an argument for every index except 2, where it is a seek target
     * used only when positive.
     */
    @JvmField
    var value: Long = value


    override fun run() {  // java.lang.Runnable
        when (this.switchIndex) {
            0 -> ARunnableS19S0200100_34_I1.runAppendUnexposed(this)
            1 -> ARunnableS19S0200100_34_I1.runCepTask(this)
            2 -> ARunnableS19S0200100_34_I1.runSetData(this)
            3 -> ARunnableS19S0200100_34_I1.runPreDraw(this)
            4 -> ARunnableS19S0200100_34_I1.runTimeout(this)
            else -> return
        }
    }

    override fun toString(): String {
        return "${this.switchIndex}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun runAppendUnexposed(aRunnableS19S0200100_34_I1: ARunnableS19S0200100_34_I1) {
            TraceLogger.begin("ExploreWasteDataCache@4440.appendUnexposedFromFeedItems\$2")
            try {
                // The casts happen inside the try, so a wrong slot type raises ClassCastException,
                // which ExceptionFilter then judges like any other throwable.
                ExploreWasteDataCache.instance.add(aRunnableS19S0200100_34_I1.target as ArrayList<*>, aRunnableS19S0200100_34_I1.second as UnexposedItem, aRunnableS19S0200100_34_I1.value)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("ExploreWasteDataCache@4440.appendUnexposedFromFeedItems\$2")
        }

        @JvmStatic
        fun runCepTask(aRunnableS19S0200100_34_I1: ARunnableS19S0200100_34_I1) {
            TraceLogger.begin("LiveHotReloadCepManager@e7ec.interceptRunTask\$2\$intercepted\$1")
            try {
                // The CEP work is not done in this run: a new task carrying the manager, result
                // and value is posted through MainThreadExecutor4. This job therefore only sees
                // exceptions raised while building or posting that task.
                MainThreadExecutor4.post(AwS30S0200100_34_I1(aRunnableS19S0200100_34_I1.target as LiveHotReloadCepManager, aRunnableS19S0200100_34_I1.second as PTYCepResult, aRunnableS19S0200100_34_I1.value, 0))
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("LiveHotReloadCepManager@e7ec.interceptRunTask\$2\$intercepted\$1")
        }

        @JvmStatic
        fun runSetData(aRunnableS19S0200100_34_I1: ARunnableS19S0200100_34_I1) {
            TraceLogger.begin("AsyncDanmakuController@3623.setData\$1")
            try {
                val timer: DanmakuTimer = (aRunnableS19S0200100_34_I1.target as DanmakuContext).timer
                val items = aRunnableS19S0200100_34_I1.second as List<*>
                // Clearing before addAll replaces the timer's list rather than appending to it,
                // and an empty list leaves the timer with no items.
                timer.items.clear()
                timer.items.addAll(items)
                val value = aRunnableS19S0200100_34_I1.value
                // Example: value 1500 seeks the timer to 1500 after the swap, while 0 or any
                // negative value keeps its current position.
                if (value > 0L) {
                    (aRunnableS19S0200100_34_I1.target as DanmakuContext).timer.seekTo(value)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("AsyncDanmakuController@3623.setData\$1")
        }

        @JvmStatic
        fun runPreDraw(aRunnableS19S0200100_34_I1: ARunnableS19S0200100_34_I1) {
            TraceLogger.begin("PCSBoardEffectService@8a7a.dropStaleEffectTextureAfterNativeDraw\$1")
            try {
                // Identical to runTimeout except for the reason string, so indexes 3 and 4 differ
                // only in how dropStaleTexture is told the call came about.
                LiveBoardManager.dropStaleTexture(aRunnableS19S0200100_34_I1.target as BooleanRef, aRunnableS19S0200100_34_I1.second as LiveBoardManager, aRunnableS19S0200100_34_I1.value, "pre_draw")
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("PCSBoardEffectService@8a7a.dropStaleEffectTextureAfterNativeDraw\$1")
        }

        @JvmStatic
        fun runTimeout(aRunnableS19S0200100_34_I1: ARunnableS19S0200100_34_I1) {
            TraceLogger.begin("PCSBoardEffectService@8a7a.dropStaleEffectTextureAfterNativeDraw\$2")
            try {
                LiveBoardManager.dropStaleTexture(aRunnableS19S0200100_34_I1.target as BooleanRef, aRunnableS19S0200100_34_I1.second as LiveBoardManager, aRunnableS19S0200100_34_I1.value, "timeout")
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("PCSBoardEffectService@8a7a.dropStaleEffectTextureAfterNativeDraw\$2")
        }
    }
}
