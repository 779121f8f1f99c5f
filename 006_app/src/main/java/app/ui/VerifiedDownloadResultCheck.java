/*
 * Predicate over a download result that yields true unless the value is a ResultFailure2 or a
 * ResultCancelled2. create stores the incoming result in value on a fresh instance, and invoke
 * runs the check at once, since the body never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.creation.cache.AIRemixVerifiedDownload$awaitTerminalVerifiedDownload$2$result$1", f = "AIRemixVerifiedDownload.kt", l = {}, m = "invokeSuspend")
public final class VerifiedDownloadResultCheck extends SuspendLambda implements Function2<Result4<? extends String>, Continuation<? super Boolean>, Object> {
    public Object value;

    public VerifiedDownloadResultCheck(Continuation<? super VerifiedDownloadResultCheck> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VerifiedDownloadResultCheck check = new VerifiedDownloadResultCheck((Continuation) continuation);
        // The result under test travels in this field because invokeSuspend is always called with
        // Unit.
        check.value = obj;
        return check;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VerifiedDownloadResultCheck) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIRemixVerifiedDownload@1575.awaitTerminalVerifiedDownload$2$result$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Any other value, including null, counts as true, because instanceof is false for null.
        Boolean notFailedOrCancelled = !(this.value instanceof ResultFailure2) && !(this.value instanceof ResultCancelled2);
        TraceLogger.end("AIRemixVerifiedDownload@1575.awaitTerminalVerifiedDownload$2$result$1");
        return notFailedOrCancelled;
    }
}
