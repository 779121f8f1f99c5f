/*
 * Holds the suspended state of the repository's createAndSaveStyle call and resumes it. On resume
 * it stores the incoming result and re-enters the same method with itself, wrapped in trace
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.impl.EffectImgCreatorStyleRepoImpl", f = "EffectImgCreatorStyleRepoImpl.kt", l = {35}, m = "createAndSaveStyle")
public final class CreateAndSaveStyleContinuation extends ContinuationImpl {
    public long savedLong;
    public Object resultValue;
    public int resultLabel;
    public final Component3 repo;

    public CreateAndSaveStyleContinuation(Component3 repo, Continuation<? super CreateAndSaveStyleContinuation> continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object resultValue2) {
        TraceLogger.begin("EffectImgCreatorStyleRepoImpl@eb15.createAndSaveStyle$1");
        this.resultValue = resultValue2;
        // The sign bit set in resultLabel marks this continuation as being resumed before
        // createAndSaveStyle is entered again with it.
        this.resultLabel |= Integer.MIN_VALUE;
        Object createAndSaveStyle = this.repo.createAndSaveStyle(this);
        // The trace section ends after the call returns, whether it finished or suspended again.
        TraceLogger.end("EffectImgCreatorStyleRepoImpl@eb15.createAndSaveStyle$1");
        return createAndSaveStyle;
    }
}
