/*
 * Delivers reverse-play progress to a ReverseListener. Kind 0 scales the raw progress by the
 * segment's base, and kind 1 maps it into a window as progress * span + base. Both first look up
 * the slot's UUID in the editor's cancelledReverseMap and stay silent for cancelled slots. Each
 * call runs inside a trace section, and an exception is rethrown unless ExceptionFilter marks it
 * suppressible.
 */
package Y

import X.ExceptionFilter
import X.ProgressSegment
import X.ReverseListener
import X.TraceLogger
import X.VideoCutEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Runnable shared by the reverse-play progress callbacks; [kind] selects the one that [run] performs.
 */
open class ARunnableS0S0400010_23_I1(
    editor: VideoCutEditor?,
    slot: NLETrackSlot?,
    listener: ReverseListener?,
    progress: Double,
    segment: ProgressSegment?,
    kind: Int
) : Runnable {

    /**
     * 0 selects plain reverse progress and 1 selects the magic-task progress; any other value
     * makes run a no-op.
     */
    @JvmField
    val kind: Int = kind

    @JvmField
    var first: Any? = editor

    @JvmField
    var second: Any? = slot

    @JvmField
    var third: Any? = listener

    /**
     * The raw progress, which reaches the listener only after scaling by the ProgressSegment in
     * fourth.
     */
    @JvmField
    var value: Double = progress

    @JvmField
    var fourth: Any? = segment

    override fun run() {
        when (kind) {
            0 -> {
                runReverseProgress(this)
                return
            }
            1 -> {
                runMagicTaskProgress(this)
                return
            }
            else -> return
        }
    }

    override fun toString(): String {
        return "${kind}_" + super.toString()
    }

    companion object {

        @JvmStatic
        fun runReverseProgress(task: ARunnableS0S0400010_23_I1) {
            TraceLogger.beginSection("VideoCutEditor@7eb2.reversePlay\$1\$1\$onProgressChanged\$1\$1")
            try {
                val map: Map<String, Boolean> = (task.first as VideoCutEditor).cancelledReverseMap
                val uuid = (task.second as NLETrackSlot).getUUID()
                // Skip progress for slots whose reverse was cancelled
                if (map[uuid] != true) {
                    val listener = task.third as ReverseListener?
                    if (listener != null) {
                        // For example, value 0.5 with base 0.6 reports 0.3. fourth must be
                        // non-null here, or the cast throws and the exception goes through the
                        // filter.
                        listener.onProgress(task.value * (task.fourth as ProgressSegment).base)
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isSuppressible(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("VideoCutEditor@7eb2.reversePlay\$1\$1\$onProgressChanged\$1\$1")
        }

        @JvmStatic
        fun runMagicTaskProgress(task: ARunnableS0S0400010_23_I1) {
            TraceLogger.beginSection("VideoCutEditor@7eb2.reversePlay\$1\$1\$magicTaskBlock\$1\$1\$onProgressChanged\$1\$1")
            try {
                val map: Map<String, Boolean> = (task.first as VideoCutEditor).cancelledReverseMap
                val uuid = (task.second as NLETrackSlot).getUUID()
                // Uses the same cancellation check and null-listener skip as runReverseProgress.
                if (map[uuid] != true) {
                    val listener = task.third as ReverseListener?
                    if (listener != null) {
                        val progress = task.value
                        val segment = task.fourth as ProgressSegment
                        // Maps progress into the segment's window, so 0 reports base and 1 reports
                        // base + span. For example, value 0.5 with span 0.4 and base 0.6 reports
                        // 0.8.
                        listener.onProgress(progress * segment.span + segment.base)
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isSuppressible(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("VideoCutEditor@7eb2.reversePlay\$1\$1\$magicTaskBlock\$1\$1\$onProgressChanged\$1\$1")
        }
    }
}
