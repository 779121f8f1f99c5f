/*
 * Resume state for CreationArtifacts.entranceScene: it records the resumed result and re-enters
 * entranceScene with itself as continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.CreationArtifactsKt", f = "CreationArtifacts.kt", l = 38, m = "entranceScene")
public final class EntranceSceneContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public EntranceSceneContinuation(Continuation<? super EntranceSceneContinuation> continuation) {
        super((Continuation<Object>)continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CreationArtifactsKt@9f60.entranceScene$1");
        this.result = obj;
        // Sign bit on label marks a resumption under the Kotlin coroutine convention, not a new
        // call.
        this.label |= Integer.MIN_VALUE;
        Object entranceScene = CreationArtifacts.entranceScene(null, this);
        TraceLogger.endSection("CreationArtifactsKt@9f60.entranceScene$1");
        return entranceScene;
    }
}
