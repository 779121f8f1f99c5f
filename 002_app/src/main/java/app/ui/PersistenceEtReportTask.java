/*
 * Coroutine body that reports one persistence API call as an analytics event carrying its name,
 * duration, success flag and, when there is one, the error message. create copies the captured
 * values into each new instance and also stores its first argument in the mutable scope field.
 * invokeSuspend fills EventParams3 and passes its values to EventLogger2 inside a try block, so a
 * failure while building or logging is caught rather than thrown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// com.ss.android.ugc.aweme.persistence.PersistenceEtReporter$reportEt$1$1#invokeSuspend
@DebugMetadata(c = "com.ss.android.ugc.aweme.persistence.PersistenceEtReporter$reportEt$1$1", f = "PersistenceEtReporter.kt", l = {}, m = "invokeSuspend")
public final class PersistenceEtReportTask extends SuspendLambda implements Function2 {
    public PersistenceEtReportTask(String str, long j, boolean z, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.apiName = str;
        this.duration = j;
        this.success = z;
        this.error = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        PersistenceEtReportTask persistenceEtReportTask = new PersistenceEtReportTask(this.apiName, this.duration, this.success, this.error, completion);
        // scope holds the first argument given to create and is the only field that is not final.
        persistenceEtReportTask.scope = obj;
        return persistenceEtReportTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        Continuation completion = (Continuation) obj2;
        return ((PersistenceEtReportTask) create(obj3, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PersistenceEtReporter@be4a.reportEt$1$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        String str = this.apiName;
        long j = this.duration;
        boolean z = this.success;
        Throwable th = this.error;
        try {
            EventParams3 params = new EventParams3();
            params.put("api_name", str);
            // putLong and putInt take the value first and the key second, the reverse of put.
            params.putLong(j, "duration");
            // The boolean is sent as 1 or 0. For example, a failed call reports is_success as 0.
            params.putInt(z ? 1 : 0, "is_success");
            // error_msg is added only when an error was captured. A null message becomes an empty
            // string, so the key is present whenever the error is non-null.
            if (th != null) {
                String message = th.getMessage();
                if (message == null) {
                    message = "";
                }
                params.put("error_msg", message);
            }
            EventLogger2.logEvent("creation_aigc_workflow_persistence_api", params.values);
            ResultWrapper.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th2) {
            // Neither branch changes what is returned: the body yields Unit whether logging
            // succeeded or threw.
            ResultWrapper.constructor_impl(new ResultFailure(th2));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PersistenceEtReporter@be4a.reportEt$1$1");
        return unit;
    }

    public Object scope;
    public final String apiName;
    public final long duration;
    public final boolean success;
    public final Throwable error;
}
