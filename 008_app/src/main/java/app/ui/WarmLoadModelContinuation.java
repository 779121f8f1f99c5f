/*
 * Continuation for the companion's warmLoadModel suspend function. On resumption it stores the
 * result in L$0, flags the resume and calls warmLoadModel again with a null first argument and
 * itself, between TraceLogger begin and end markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ml.tars.download.LangModelDownloadTask$Companion", f = "LangModelDownloadTask.kt", l = {326}, m = "warmLoadModel")
public final class WarmLoadModelContinuation extends ContinuationImpl {
    public InputFlowHandler dataHolder;

    // Receives the value delivered when the coroutine resumes.
    public Object L$0;

    // Suspension label read by the state machine; its sign bit is set on every resume.
    public int label;

    public final ModelReadyChecker companion;

    public WarmLoadModelContinuation(ModelReadyChecker companion, Continuation<? super WarmLoadModelContinuation> kotlin_coroutines_continuation) {
        super((Continuation) kotlin_coroutines_continuation);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LangModelDownloadTask$Companion@98eb.warmLoadModel$1");
        this.L$0 = obj;
        // Sign bit marks a resumed call for the suspend function's state machine.
        this.label |= Integer.MIN_VALUE;
        // On resume, the first argument is null. warmLoadModel gets its progress from this
        // continuation, and the returned value may be the suspension marker.
        Object outcome = this.companion.warmLoadModel(null, this);
        TraceLogger.end("LangModelDownloadTask$Companion@98eb.warmLoadModel$1");
        return outcome;
    }
}
