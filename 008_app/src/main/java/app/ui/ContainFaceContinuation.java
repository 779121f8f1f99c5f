/*
 * Holds the suspended state of the repository's containFace call and resumes it, with trace begin
 * and end markers around the re-entry.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanVMMediaDetectorRepository", f = "GanVMMediaDetectorRepository.kt", l = 17, m = "containFace")
public final class ContainFaceContinuation extends ContinuationImpl {
    public Object result;
    public Object outcome;
    public int label;
    public final GanMediaRepository repository;

    public ContainFaceContinuation(GanMediaRepository repository, Continuation<? super ContainFaceContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GanVMMediaDetectorRepository@c873.containFace$1");
        // The resumed value is kept in outcome, and the result field is not written here.
        this.outcome = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever containFace returns: its final value, or the coroutine suspended marker
        // if it suspends again.
        Object value = this.repository.containFace(null, this);
        TraceLogger.end("GanVMMediaDetectorRepository@c873.containFace$1");
        return value;
    }
}
