/*
 * Bridges a one-shot callback into a suspended coroutine. When a face-stretch exit event arrives,
 * it logs the continuation and resumes it with the event, provided that continuation is still
 * active.
 */
package app.ui;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchExitEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FaceStretchExitHandler extends FunctionBase implements Function1<FaceStretchExitEvent, Unit> {
    public final CancellableContinuation2<FaceStretchExitEvent> continuation;

    public FaceStretchExitHandler(CancellableContinuation3 cancellableContinuation) {
        super(1);
        this.continuation = (CancellableContinuation2<FaceStretchExitEvent>) cancellableContinuation;
    }

    @Override
    public Object invoke(Object obj) {
        Logger41.info("LiquefyFaceStretchRepository", StringBuilderUtils.release(StringBuilderUtils.obtain().append("receive Face Stretch ").append(this.continuation)));
        // Checking isActive first means a waiter that is no longer active, for example a cancelled
        // one, is not resumed by this event.
        if (this.continuation.isActive()) {
            ContinuationHandle<FaceStretchExitEvent> continuation = this.continuation;
            Result2.constructor_impl(obj);
            continuation.resumeWith(obj);
        }
        return Unit.INSTANCE;
    }
}
