/*
 * Continuation object for the suspending IMUserPreloader.flushBatch call. Its public fields for
 * the batch, users, preload service and listener sit alongside the resumed result and a label.
 * invokeSuspend stores the result, marks the label and re-enters flushBatch with this object as
 * the continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;

import com.ss.android.ugc.aweme.preload.api.IIMPreloadService;

/* compiled from: IMUserPreloader.kt */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.service.impl.core.IMUserPreloader", f = "IMUserPreloader.kt", l = {150, 102}, m = "flushBatch")
public final class FlushBatchContinuation extends _03X5 {
    public Object batch;
    public int label;
    public IIMPreloadService preloadService;
    public PreloadListener2 preloadListener;
    public Object result;
    public Object users;
    public final IMUserPreloader userPreloader;

    public FlushBatchContinuation(IMUserPreloader iMUserPreloader, _03X3<? super FlushBatchContinuation> x) {
        super((_03X3) x);
        this.userPreloader = iMUserPreloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IMUserPreloader@15f4.flushBatch$1");
        this.result = obj;
        // As in FetchUsersContinuation, this sets bit 31 of label and leaves the lower bits
        // unchanged, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.userPreloader.flushBatch(this);
        TraceLogger.endSection("IMUserPreloader@15f4.flushBatch$1");
        return outcome;
    }
}
