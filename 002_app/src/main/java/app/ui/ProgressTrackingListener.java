/*
 * Wraps a CompileListener for a compile that spans several timeline nodes. The node counter,
 * finished flag and last progress come in as ObjectRef holders, so the creator shares this state.
 * Node completions are counted until totalNodes triggers onComplete, progress only rises and is
 * capped at 100, and only the first error reaches the delegate's onError.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProgressTrackingListener extends CompileListener {
    public final ObjectRef<AtomicInteger> counter;
    public final int totalNodes;
    public final CompileListener delegate;
    public final NLEModel model;
    public final String taskId;
    public final ObjectRef<AtomicBoolean> finished;
    public final ObjectRef<AtomicInteger> lastProgress;

    public ProgressTrackingListener(ObjectRef<AtomicInteger> counter, int totalNodes, CompileListener delegate, NLEModel model, String taskId, ObjectRef<AtomicBoolean> finished, ObjectRef<AtomicInteger> lastProgress) {
        this.counter = counter;
        this.totalNodes = totalNodes;
        this.delegate = delegate;
        this.model = model;
        this.taskId = taskId;
        this.finished = finished;
        this.lastProgress = lastProgress;
    }

    @Override
    public final void onError(int code, String msg) {
        // Only the first error goes through onError and sets finished, but onResult is still sent
        // for every error, with success false.
        if (!this.finished.element.get()) {
            this.delegate.onError(code, msg);
            this.finished.element.set(true);
        }
        this.delegate.onResult(code, this.taskId, msg, false);
    }

    @Override
    public final void onNodeDone(NLETimeSpaceNode nLENode) {
        this.counter.element.getAndIncrement();
        // The count is checked after incrementing, so with totalNodes 3 the third onNodeDone
        // triggers onComplete.
        if (this.counter.element.get() >= this.totalNodes) {
            this.delegate.onComplete(this.model);
        }
        this.delegate.onResult(0, this.taskId, "", true);
    }

    @Override
    public final void onProgress(int progress) {
        if (!this.finished.element.get()) {
            // The value never goes backwards or above 100: a last value of 40 followed by 35 gives
            // 40, and 120 gives 100. Once finished is set, progress is dropped.
            int min = Math.min(100, Math.max(progress, this.lastProgress.element.get()));
            this.lastProgress.element.set(min);
            this.delegate.onProgress(min);
        }
    }
}
