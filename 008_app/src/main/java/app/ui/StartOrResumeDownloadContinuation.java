/*
 * Continuation for the suspend function startOrResumeDownload. When resumed, it stores the result,
 * flags the call as a resumption and calls loader.downloadIfNeeded again with itself, between
 * TraceLogger begin and end markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ml.tars.download.LangModelDownloadTask", f = "LangModelDownloadTask.kt", l = {61}, m = "startOrResumeDownload")
public final class StartOrResumeDownloadContinuation extends ContinuationImpl {
    // Holds the value delivered on resumption so the re-entered function can read it.
    public Object result;

    // Suspension label that the state machine reads; its sign bit is set on every resume.
    public int label;

    public final LanguageModelLoader loader;

    public StartOrResumeDownloadContinuation(LanguageModelLoader loader, Continuation<? super StartOrResumeDownloadContinuation> kotlin_coroutines_continuation) {
        super((Continuation) kotlin_coroutines_continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LangModelDownloadTask@7c68.startOrResumeDownload$1");
        this.result = obj;
        // Sign bit marks a resumed call for the suspend function's state machine.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation tells downloadIfNeeded that the call is a resumption. The
        // value returned may be Kotlin's suspension marker rather than a final result.
        Object outcome = loader.downloadIfNeeded(this);
        TraceLogger.end("LangModelDownloadTask@7c68.startOrResumeDownload$1");
        return outcome;
    }
}
