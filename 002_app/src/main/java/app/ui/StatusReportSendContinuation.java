/*
 * Coroutine body that reports the outcome of a status send to one of two callbacks. It reads the
 * shared successRef and failureRef holders: a non-null success response goes to onSuccess,
 * otherwise a non-null failure goes to onFailure, and each call also passes the current count from
 * retryRef. When both holders are null, neither callback runs. create copies all five captured
 * references to the new instance, so it sees the values other code has written into them.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.UpdateStatusResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.utils.StatusReportRetryUtilsKt$sendStatusV3$1$1$3", f = "StatusReportRetryUtils.kt", l = {}, m = "invokeSuspend")
public final class StatusReportSendContinuation extends SuspendLambda implements Function2 {
    // Set by create from its first argument; the body never reads it.
    public Object scope;
    public final IntRef retryRef;
    public final Function2<AckResponse<UpdateStatusResponse>, Integer, Unit> onSuccess;
    public final ObjectRef<AckResponse<UpdateStatusResponse>> successRef;
    public final Function2<Throwable, Integer, Unit> onFailure;
    public final ObjectRef<Throwable> failureRef;

    public StatusReportSendContinuation(ObjectRef<AckResponse<UpdateStatusResponse>> objectRef, Function2<? super AckResponse<UpdateStatusResponse>, ? super Integer, Unit> function2, IntRef intRef, ObjectRef<Throwable> objectRef2, Function2<? super Throwable, ? super Integer, Unit> function22, Continuation<? super StatusReportSendContinuation> continuation) {
        this.successRef = objectRef;
        this.onSuccess = (Function2<AckResponse<UpdateStatusResponse>, Integer, Unit>) (Function2) function2;
        this.retryRef = intRef;
        this.failureRef = objectRef2;
        this.onFailure = (Function2<Throwable, Integer, Unit>) function22;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StatusReportSendContinuation lambda = new StatusReportSendContinuation(this.successRef, this.onSuccess, this.retryRef, this.failureRef, this.onFailure, (Continuation) continuation);
        lambda.scope = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusReportSendContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StatusReportRetryUtilsKt@5e7.sendStatusV3$1$1$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Success is checked first, so if both holders are set, only onSuccess runs.
        Object obj2 = this.successRef.element;
        if (obj2 != null) {
            ((Function2) this.onSuccess).invoke(obj2, IntBoxer.box(this.retryRef.element));
        } else {
            ObjectRef objectRef = this.failureRef;
            Function2<Throwable, Integer, Unit> function2 = this.onFailure;
            IntRef intRef = this.retryRef;
            Throwable th = (Throwable) objectRef.element;
            if (th != null) {
                // The retry count is boxed at call time, so the callback gets the value current
                // when this body runs; for example, if retryRef.element is 2, the callback
                // receives 2.
                function2.invoke(th, IntBoxer.box(intRef.element));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StatusReportRetryUtilsKt@5e7.sendStatusV3$1$1$3");
        return unit;
    }
}
