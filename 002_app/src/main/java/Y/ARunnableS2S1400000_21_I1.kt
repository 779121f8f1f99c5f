/*
 * Packs two unrelated jobs into one Runnable, choosing between them by type, and keeps their
 * inputs in untyped fields that each path casts back. Type 0 comes from the task/scheduler
 * constructor. It runs a worker task, logs any failure and uses holder as the fallback result. It
 * then posts the value to the main thread through the scheduler, wrapped with the callback and
 * tag. Types 1 and 2 come from the layout/fragment constructor, and both pass the same stored
 * arguments to updateSparkEntry. Each path brackets its work with TraceLogger markers and rethrows
 * only throwables that ExceptionFilter does not suppress.
 */
package Y

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ui.AppLogger3
import app.ui.ExceptionFilter
import app.ui.MountParams
import app.ui.TraceLogger
import app.ui.WorkerScheduler
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.GeneratingCapsuleMountKt
import kotlin.jvm.internal.AwS115S1200000_21_I1

/**
 * type 0: postToWorkerAtFrontAndMain の worker task を実行し、結果を callback に post する。
 * type 1 / 2: mountDmCanvasSparkEntry の observer から spark entry を mount する。
 */
class ARunnableS2S1400000_21_I1 : Runnable {
    val type: Int
    /**
     * The constructor that ran decides what target, container, holder and callback hold. The casts
     * in the run paths therefore succeed only when type matches that constructor; otherwise they
     * throw ClassCastException inside the try.
     */
    var target: Any?
    var container: Any?
    var tag: String
    var holder: Any?
    var callback: Any?

    constructor(
        layout: LinearLayout,
        fragment: Fragment,
        tag: String,
        callback: () -> Unit,
        params: MountParams,
        type: Int
    ) {
        this.type = type
        this.target = fragment; this.container = layout; this.tag = tag
        this.holder = params; this.callback = callback
    }

    constructor(
        task: () -> Any?,
        scheduler: WorkerScheduler,
        tag: String,
        callback: (Any?) -> Unit,
        type: Int
    ) {
        this.type = type
        this.target = task; this.container = scheduler; this.tag = tag
        // holder starts as null here, so a failing worker task hands null to the callback.
        this.holder = null; this.callback = callback
    }

    fun runWorkerTask() {
        val task = target as () -> Any?
        val result = runCatching { task.invoke() }
        val taskTag = tag; val fallback = holder
        // 失敗時はログを出して fallback を結果とする
        val value = result.getOrElse { failure ->
            AppLogger3.logError("GiftMessageScheduling",
                buildString { append("worker task failed: "); append(taskTag) }, failure)
            fallback
        }
        val scheduler = container as WorkerScheduler
        // The post is named from tag plus ".callback", so tag "load" gives "load.callback". The
        // wrapped value is either the task result or the fallback.
        scheduler.postToMain("$tag.callback",
            AwS115S1200000_21_I1(scheduler, callback as Function1<*, *>, value, tag, 2))
    }

    override fun run() {
        when (type) {
            0 -> runWorkerTaskTraced(this)
            1 -> runOnMessageRequestAccept(this)
            2 -> runOnSyncConversation(this)
            else -> return
        }
    }

    override fun toString(): String = "${type}_" + super.toString()

    companion object {
        @JvmStatic
        fun runWorkerTaskTraced(runnable: ARunnableS2S1400000_21_I1) {
            TraceLogger.begin("GiftMessageScheduling@370d.postToWorkerAtFrontAndMain\$1")
            try {
                runnable.runWorkerTask()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) throw e
            }
            TraceLogger.end("GiftMessageScheduling@370d.postToWorkerAtFrontAndMain\$1")
        }

        @JvmStatic
        fun runOnMessageRequestAccept(runnable: ARunnableS2S1400000_21_I1) {
            TraceLogger.begin("GeneratingCapsuleMountKt@a8da.mountDmCanvasSparkEntry\$messageRequestObserver\$1\$onMessageRequestAccept\$1")
            try {
                val fragment = runnable.target as Fragment
                val layout = runnable.container as LinearLayout
                val tag = runnable.tag
                val params = runnable.holder as MountParams
                // This is the same call, with the same arguments, as the sync-conversation path
                // below; only the trace labels differ.
                GeneratingCapsuleMountKt.updateSparkEntry(layout, fragment, tag, runnable.callback as () -> Unit, params)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) throw e
            }
            TraceLogger.end("GeneratingCapsuleMountKt@a8da.mountDmCanvasSparkEntry\$messageRequestObserver\$1\$onMessageRequestAccept\$1")
        }

        @JvmStatic
        fun runOnSyncConversation(runnable: ARunnableS2S1400000_21_I1) {
            TraceLogger.begin("GeneratingCapsuleMountKt@a8da.mountDmCanvasSparkEntry\$conversationObserver\$1\$onSyncConversation\$1")
            try {
                val fragment = runnable.target as Fragment
                val layout = runnable.container as LinearLayout
                val tag = runnable.tag
                val params = runnable.holder as MountParams
                GeneratingCapsuleMountKt.updateSparkEntry(layout, fragment, tag, runnable.callback as () -> Unit, params)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) throw e
            }
            TraceLogger.end("GeneratingCapsuleMountKt@a8da.mountDmCanvasSparkEntry\$conversationObserver\$1\$onSyncConversation\$1")
        }
    }
}
