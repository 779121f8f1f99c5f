/*
 * Coroutine body for the pre-download step. When the message-request setting is enabled, it starts
 * PitayaInitTask, reports a PRE_DOWNLOAD start and attaches a PreDownloadObserver to the shared
 * TARS instance, which later reports the result; with the setting off it does nothing. The body
 * never suspends, returns Unit on each path and closes its trace before every return.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.MessageRequestIntelligentMgr$preDownLoad$1", f = "MessageRequestIntelligentMgr.kt", l = {}, m = "invokeSuspend")
public final class PreDownloadSuspendLambda extends SuspendLambda implements Function2 {

    public PreDownloadSuspendLambda(Continuation<? super PreDownloadSuspendLambda> continuation) {
        // Arity 2 matches the Function2 body shape: a scope and a continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreDownloadSuspendLambda((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each invocation runs on a new lambda instance, so no state carries over between runs.
        return new PreDownloadSuspendLambda(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("MessageRequestIntelligentMgr@7328.preDownLoad$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        if (!MessageRequestSettingHelper.isEnabled(false)) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.endTrace("MessageRequestIntelligentMgr@7328.preDownLoad$1");
            return unit;
        }
        TarsInferenceHolder holder = TarsInferenceHolder.INSTANCE;
        CepEngineHolder.INSTANCE.startInit("PitayaInitTask", null, null);
        MessageRequestInferenceType type = MessageRequestInferenceType.PRE_DOWNLOAD;
        MessageRequestReporter.reportStart(type);
        TarsInstance tarsInstanceInstance = holder.getInstance();
        if (tarsInstanceInstance == null) {
            // Without an instance, the start report gets an immediate failure result with reason
            // 'null inst' and no observer is attached.
            MessageRequestReporter.reportInferenceResult(type, false, "null inst");
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.endTrace("MessageRequestIntelligentMgr@7328.preDownLoad$1");
            return unit2;
        }
        tarsInstanceInstance.addHandle(new PreDownloadObserver());
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.endTrace("MessageRequestIntelligentMgr@7328.preDownLoad$1");
        return unit3;
    }
}
