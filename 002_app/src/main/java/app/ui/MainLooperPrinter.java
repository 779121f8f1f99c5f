/*
 * Printer installed on the main looper that turns its dispatch and finish lines into timed
 * MessageRecords in LoopMonitor. Each line is first forwarded to any chained LoopMonitor.printer.
 * A dispatch-marker line stores the start time and the message text and, while a scene is active,
 * posts a delayed sampler task. A finish-marker line cancels pending sampler work, takes the async
 * tag from TraceTagHolder or else the sampler's tag, appends a record and flushes when asked. The
 * steps match WorkerLooperPrinter.
 */
package app.ui;

import lambdas.IndexedRunnable;

import android.util.Printer;

import kotlin.text.b0;
import kotlin.text.v;

public final class MainLooperPrinter implements Printer {
    public MainLooperPrinter() {
    }

    @Override // android.util.Printer
    public void println(String x) {
        String str;
        // Null lines are ignored entirely and are not even forwarded to the chained printer.
        if (x == null) {
            return;
        }
        Printer printer = LoopMonitor.printer;
        if (printer != null) {
            printer.println(x);
        }
        LoopMonitor.workerPrinter.getClass();
        if (!v.LJJIIZI(x, ">>>>> Dispatching to", false)) {
            if (v.LJJIIZI(x, "<<<<< Finished to", false)) {
                long uptimeNanos = System.nanoTime();
                LoopSampler loopSampler = LoopMonitor.sampler;
                if (loopSampler != null) {
                    // Clearing every callback on the sampler handler cancels the sampler task
                    // queued at dispatch if it has not run yet.
                    loopSampler.handler.removeCallbacksAndMessages(null);
                }
                // With no active scene nothing is recorded, but the thread-local tag is still
                // removed so it cannot attach to a later message.
                if (LoopMonitor.currentScene == null) {
                    ThreadLocal<String> tagHolder = TraceTagHolder.threadTag;
                    tagHolder.get();
                    tagHolder.remove();
                    return;
                }
                ThreadLocal<String> tagHolder2 = TraceTagHolder.threadTag;
                String asyncTag = tagHolder2.get();
                tagHolder2.remove();
                String syncTag = null;
                // An async tag from TraceTagHolder wins, and the sampler's tag is then only
                // cleared; otherwise the sampler's tag becomes the sync tag.
                if (asyncTag != null) {
                    if (loopSampler != null) {
                        loopSampler.currentTag = null;
                    }
                } else {
                    if (loopSampler != null) {
                        syncTag = loopSampler.currentTag;
                        loopSampler.currentTag = null;
                    }
                }
                // Both times come from System.nanoTime, so finish minus start is the message's run
                // time in nanoseconds.
                LoopMonitor.messages.add(new MessageRecord(LoopMonitor.dispatchStartNanos, uptimeNanos, LoopMonitor.currentMessage, asyncTag, syncTag));
                if (LoopMonitor.flushOnFinish) {
                    LoopMonitor.flushTrace();
                    return;
                }
                return;
            }
            return;
        }
        LoopMonitor.dispatchStartNanos = System.nanoTime();
        // substring(21) cuts off the 20-character marker and the character after it, and the rest
        // goes through b0.LJLJI; lines of 21 characters or fewer are kept whole.
        if (v.LJJIIZI(x, ">>>>> Dispatching to", false) && x.length() > 21) {
            String substring = x.substring(21);
            str = b0.LJLJI(substring).toString();
        } else {
            str = x;
        }
        LoopMonitor.currentMessage = str;
        if (LoopMonitor.currentScene != null) {
            LoopSampler loopSampler4 = LoopMonitor.sampler;
            if (loopSampler4 != null) {
                loopSampler4.currentTag = null;
                // The tag is reset for the new message before the sampler task is posted with the
                // configured sampleDelayMs.
                ViewUtils.postDelayed(LoopMonitor.config.sampleDelayMs, loopSampler4.handler, new IndexedRunnable(loopSampler4, 95));
            }
        }
    }
}
