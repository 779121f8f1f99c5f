/*
 * Delivers the end of a reverse-video job for one track slot: the plain reverse for kind 0 or the
 * magic reverse for kind 1. run dispatches through a trace-wrapped runner that swallows only
 * throwables ExceptionFilter marks ignorable. Both paths share the timeline's cancelledSlots and
 * runningTasks maps, keyed by the slot uuid. A cancelled slot gets no callbacks, and the slot
 * leaves runningTasks once the callbacks return.
 */
package adapters

import app.ui.AudioOps
import app.ui.ExceptionFilter
import app.ui.ReverseListener
import app.ui.ReverseResult2
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.functions.Function0

/**
 * Runnable whose [kind] selects the task that [run] performs.
 */
class ReversePlayRunnable(
    var timeline: AudioOps,
    var trackSlot: NLETrackSlot,
    var errorCode: Int,
    var reverseResult: ReverseResult2?,
    var path: String?,
    var onDone: Function0<*>?,
    var listener: ReverseListener?,
    val kind: Int,
) : Runnable {
    /**
     * Kinds other than 0 and 1 do nothing.
     */
    override fun run() {
        when (kind) {
            0 -> runFinishReverse(this)
            1 -> runFinishMagicTask(this)
        }
    }

    override fun toString() = "${kind}_${super.toString()}"
}

fun runFinishReverse(task: ReversePlayRunnable) {
    TraceLogger.beginSection("VideoCutEditor@7eb2.reversePlay\$1\$1\$onDone\$1\$1")
    try {
        task.finishReverse()
    } catch (__th: Throwable) {
        if (!ExceptionFilter.canIgnore(__th)) {
            throw __th
        }
    }
    TraceLogger.endSection("VideoCutEditor@7eb2.reversePlay\$1\$1\$onDone\$1\$1")
}

fun runFinishMagicTask(task: ReversePlayRunnable) {
    TraceLogger.beginSection("VideoCutEditor@7eb2.reversePlay\$1\$1\$magicTaskBlock\$1\$1\$onDone\$1\$1")
    try {
        task.finishMagicTask()
    } catch (__th: Throwable) {
        if (!ExceptionFilter.canIgnore(__th)) {
            throw __th
        }
    }
    TraceLogger.endSection("VideoCutEditor@7eb2.reversePlay\$1\$1\$magicTaskBlock\$1\$1\$onDone\$1\$1")
}

/**
 * Error code 0 means success. In that case reversePath is set before onDone runs, so onDone can
 * read it, and reverseResult and onDone must be non-null or the !! throws.
 */
fun ReversePlayRunnable.finishReverse() {
    val timeline = this.timeline
    val trackSlot = this.trackSlot
    val errorCode = this.errorCode
    val reverseResult = this.reverseResult
    val path = this.path
    val onDone = this.onDone
    val listener = this.listener
    // A slot missing from cancelledSlots counts as not cancelled.
    if (timeline.cancelledSlots[trackSlot.uuid] != true) {
        if (errorCode == 0) {
            reverseResult!!.reversePath = path
            onDone!!.invoke()
        } else {
            if (listener != null) {
                // the failure message is built but not used
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("gen reverse video failed, error code: ").append(errorCode))
                // The listener gets -1 rather than the actual errorCode, and onFinish follows the
                // error.
                listener.onError(-1)
            }
            listener?.onFinish()
        }
    }
    // This also runs for cancelled slots, so a cancelled task still leaves runningTasks; an
    // exception from a callback above skips it.
    timeline.runningTasks.remove(trackSlot.uuid)
}

/**
 * Mirrors finishReverse but stores the path in magicReversePath.
 */
fun ReversePlayRunnable.finishMagicTask() {
    val timeline = this.timeline
    val trackSlot = this.trackSlot
    val errorCode = this.errorCode
    val reverseResult = this.reverseResult
    val path = this.path
    val onDone = this.onDone
    val listener = this.listener
    if (timeline.cancelledSlots[trackSlot.uuid] != true) {
        if (errorCode == 0) {
            reverseResult!!.magicReversePath = path
            onDone!!.invoke()
        } else {
            if (listener != null) {
                // the failure message is built but not used
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("gen reverse video failed, error code: ").append(errorCode))
                listener.onError(-1)
            }
            listener?.onFinish()
        }
    }
    timeline.runningTasks.remove(trackSlot.uuid)
}
