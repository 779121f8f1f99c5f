/*
 * Turns looper dispatch and finish lines into MessageRecords in LoopMonitor, sharing all state
 * with MainLooperPrinter but with no chained printer and no null check of its own. A
 * dispatch-marker line records the start time and the message text and, while a scene is active,
 * posts a delayed sampler task. A finish-marker line cancels pending sampler work, takes the async
 * tag from TraceTagHolder or else the sampler's tag, appends a record and flushes when
 * flushOnFinish is set.
 */
package app.ui;

import lambdas.IndexedRunnable;

import kotlin.text.b0;
import kotlin.text.v;

public final class WorkerLooperPrinter implements LooperMessagePrinter {
    public WorkerLooperPrinter() {
    }

    @Override
    public void println(String x) {
        String str;
        if (v.LJJIIZI(x, ">>>>> Dispatching to", false)) {
            MonitorConfig currentConfig = LoopMonitor.config;
            // Each dispatch overwrites the shared start time and message, so records are only
            // paired correctly when dispatch and finish lines alternate.
            LoopMonitor.dispatchStartNanos = System.nanoTime();
            if (v.LJJIIZI(x, ">>>>> Dispatching to", false) && x.length() > 21) {
                String substring = x.substring(21);
                str = b0.LJLJI(substring).toString();
            } else {
                str = x;
            }
            LoopMonitor.currentMessage = str;
            if (LoopMonitor.currentScene != null) {
                LoopSampler loopSampler = LoopMonitor.sampler;
                if (loopSampler != null) {
                    loopSampler.currentTag = null;
                    ViewUtils.postDelayed(LoopMonitor.config.sampleDelayMs, loopSampler.handler, new IndexedRunnable(loopSampler, 95));
                    return;
                }
                return;
            }
            return;
        }
        if (v.LJJIIZI(x, "<<<<< Finished to", false)) {
            MonitorConfig currentConfig2 = LoopMonitor.config;
            long uptimeNanos = System.nanoTime();
            LoopSampler loopSampler2 = LoopMonitor.sampler;
            if (loopSampler2 != null) {
                // This cancels the sampler task queued at dispatch if it has not run yet, whether
                // or not a scene is active.
                loopSampler2.handler.removeCallbacksAndMessages(null);
            }
            if (LoopMonitor.currentScene == null) {
                ThreadLocal<String> tagHolder = TraceTagHolder.threadTag;
                tagHolder.get();
                // Without a scene nothing is recorded, but the thread-local tag is still cleared
                // so it cannot attach to a later message.
                tagHolder.remove();
                return;
            }
            ThreadLocal<String> tagHolder2 = TraceTagHolder.threadTag;
            String asyncTag = tagHolder2.get();
            tagHolder2.remove();
            String syncTag = null;
            // An async tag wins and the sampler's tag is discarded; the sampler's tag becomes the
            // sync tag only when there is no async tag.
            if (asyncTag != null) {
                if (loopSampler2 != null) {
                    loopSampler2.currentTag = null;
                }
            } else {
                if (loopSampler2 != null) {
                    syncTag = loopSampler2.currentTag;
                    loopSampler2.currentTag = null;
                }
            }
            LoopMonitor.messages.add(new MessageRecord(LoopMonitor.dispatchStartNanos, uptimeNanos, LoopMonitor.currentMessage, asyncTag, syncTag));
            // Flushing here ends the scene at a message boundary: flushTrace copies the batch,
            // including this record, and then resets the state.
            if (LoopMonitor.flushOnFinish) {
                LoopMonitor.flushTrace();
            }
        }
    }
}
