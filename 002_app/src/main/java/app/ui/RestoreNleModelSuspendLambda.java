/*
 * Coroutine body that applies a restored model to the template editor: it sets the component's
 * restoredModel on the current NLE editor, commits it, then clears the auto-cut callback's
 * processing flag, wrapping the work in a trace section.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

import coroutine.SuspendBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of the restoreNLEModel coroutine.
 * Sets the restored NLE model to the editor and commits.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.ugctemplate.TemplatePreProcessComponent$restoreNLEModel$2$1", f = "TemplatePreProcessComponent.kt", l = {}, m = "invokeSuspend")
public final class RestoreNleModelSuspendLambda extends SuspendLambda implements Function2 {
    public final TemplatePreProcessComponent component;

    public RestoreNleModelSuspendLambda(TemplatePreProcessComponent component, Continuation<? super RestoreNleModelSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.component = component;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call builds a fresh lambda bound to the same component; the value argument is
        // unused.
        return (Continuation<Unit>) (Continuation) new RestoreNleModelSuspendLambda(component, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Creating and immediately running with Unit means every invocation starts the body from
        // the top.
        return ((SuspendBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("TemplatePreProcessComponent@9cde.restoreNLEModel$2$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Rethrows if the coroutine was resumed with a failure, before any editor state is
        // touched.
        ResultUtils.throwOnFailure(obj);
        EditorState4 state = (EditorState4) component.getEditorViewModel().getEditorStateData().getValue();
        // Missing editor state, holder or editor silently skips setModel; the commit below still
        // does its own lookup.
        if (state != null) {
            EditorHolder holder = NleModelExtractor.extract(state);
            if (holder != null) {
                NLEEditor editor = holder.editor;
                if (editor != null) {
                    editor.setModel(component.restoredModel);
                }
            }
        }
        // State is read again rather than reused, so commit acts on whatever editor is current at
        // this point; the commit result is discarded.
        EditorState4 state2 = (EditorState4) component.getEditorViewModel().getEditorStateData().getValue();
        if (state2 != null) {
            EditorHolder holder = NleModelExtractor.extract(state2);
            if (holder != null) {
                NLEEditor editor = holder.editor;
                if (editor != null) {
                    Boolean.valueOf(editor.commit());
                }
            }
        }
        AutoCutCallback autoCutCallback = component.getAutoCutCallback();
        Unit unit;
        // Processing is cleared only after the model is set and committed; the return value is
        // Unit with a callback and null without one.
        if (autoCutCallback != null) {
            autoCutCallback.setProcessing(false);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.endSection("TemplatePreProcessComponent@9cde.restoreNLEModel$2$1");
        return unit;
    }
}
