/*
 * Resumes the suspending collectBulletins of a BoundaryEmitCollector. invokeSuspend saves the
 * delivered value, flags the label and calls collectBulletins again, with a null first argument
 * and this object as its continuation.
 */
package app.ui;

import Y.BoundaryEmitCollector;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel$onPrepared$1$1", f = "BulletinListViewModel.kt", l = {310,
        311}, m = "emit")
public final class OnPreparedEmitContinuation extends _03X5 {
    public Object result;
    public int label;
    public final BoundaryEmitCollector this$0;

    public OnPreparedEmitContinuation(BoundaryEmitCollector boundaryEmitCollector, _03X3 continuation) {
        super(continuation);
        this.this$0 = boundaryEmitCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.onPrepared$1$1$emit$1");
        this.result = $result;
        // The sign bit of label marks this call as a resume of this frame instead of a fresh emit.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.collectBulletins(null, this);
        TraceLogger.exit("BulletinListViewModel@dbe7.onPrepared$1$1$emit$1");
        return object;
    }
}
