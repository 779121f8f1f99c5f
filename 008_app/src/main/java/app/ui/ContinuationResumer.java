/*
 * Callback that resumes a waiting cancellable continuation with the ThumbFrame it receives, so the
 * suspended caller continues with that frame.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 用收到的结果恢复挂起的协程
public final class ContinuationResumer extends Lambda implements Function1<ThumbFrame, Unit> {
    public final CancellableContinuation2<ThumbFrame> continuation;

    public ContinuationResumer(CancellableContinuation3 cancellableContinuation) {
        super(1);
        this.continuation = (CancellableContinuation2<ThumbFrame>) cancellableContinuation;
    }

    @Override
    public final Unit invoke(ThumbFrame frame) {
        Continuation target = continuation;
        Result2.constructor_impl(frame);
        // The frame is passed as it is, so a null frame resumes the caller with null.
        target.resumeWith(frame);
        return Unit.INSTANCE;
    }
}
