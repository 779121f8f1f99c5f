/*
 * Holds the saved state of a suspended SerialPhotoPrecompressScheduler.processEntry call: the
 * PrecompressEntry being worked on, the last result and a label. Resuming re-enters processEntry
 * with a null entry argument and this object as the continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.comment.photocomment.upload.SerialPhotoPrecompressScheduler", f = "CommentPhotoPrecompressScheduler.kt", l = 123, m = "processEntry")
public final class ProcessEntryContinuation extends _03X5 {

    public PrecompressEntry entry;
    public Object result;
    public int label;
    public final SerialPhotoPrecompressScheduler scheduler;

    public ProcessEntryContinuation(SerialPhotoPrecompressScheduler scheduler, _03X3<? super ProcessEntryContinuation> continuation) {
        super((_03X3) continuation);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("SerialPhotoPrecompressScheduler@ef14.processEntry$1");
        this.result = result;
        // Sets the sign bit while keeping the low bits, so label 2 becomes -2147483646.
        this.label = this.label | Integer.MIN_VALUE;
        Object coroutineResult = this.scheduler.processEntry(null, this);
        TraceLogger.endSection("SerialPhotoPrecompressScheduler@ef14.processEntry$1");
        return coroutineResult;
    }
}
