/*
 * Resumable state for the suspending load of AudienceOthersNameLoader. The loader keeps its
 * current step in label and a saved value in L$0. On resumption, invokeSuspend records the outcome
 * and calls load again with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.audience.AudienceOthersNameLoader", f = "AudienceOthersNameLoader.kt", l = {24, 30}, m = "load")
public final class AudienceNameLoadContinuation extends ContinuationImpl {
    // Value that load saves here across a suspension and reads back when it re-enters.
    public Object L$0;
    public Object result;
    public int label;
    public final AudienceOthersNameLoader this$0;

    public AudienceNameLoadContinuation(AudienceOthersNameLoader audienceOthersNameLoader, Continuation<? super AudienceNameLoadContinuation> dVar) {
        super((Continuation) dVar);
        this.this$0 = audienceOthersNameLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.enter("AudienceOthersNameLoader@d55.load$1");
        // The resume value is stored before re-entry so load can read it.
        this.result = obj;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Returns whatever load returns, including a suspension marker; if load throws, Trace.exit
        // is not reached.
        Object loaded = this.this$0.load(null, false, this);
        Trace.exit("AudienceOthersNameLoader@d55.load$1");
        return loaded;
    }
}
