/*
 * Keeps the suspended state of EffectEditorSession.createFeature. Each resumption saves the
 * delivered value, flags the state field and re-enters createFeature with this object, so it
 * continues where it stopped, inside a trace span.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.editcore.feature.core.ProjectManager", f = "ProjectManager.kt", l = {166}, m = "createFeature")
public final class CreateFeatureContinuation3 extends ContinuationImpl {
    public Object result;
    public final EffectEditorSession editor;
    // Acts as the resume label; its sign bit is set on each resumption so createFeature can tell a
    // resumption from a fresh call.
    public int state;
    public Object value;

    public CreateFeatureContinuation3(EffectEditorSession effectEditorSession, Continuation<? super CreateFeatureContinuation3> continuation) {
        super((Continuation) continuation);
        this.editor = effectEditorSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProjectManager@dca6.createFeature$1");
        // The delivered value goes into value; result is not touched here.
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        Object createFeature = this.editor.createFeature(null, this);
        TraceLogger.end("ProjectManager@dca6.createFeature$1");
        return createFeature;
    }
}
