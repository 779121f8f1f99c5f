/*
 * Pushes a captured ProjectState to the session editor's canvas interface when invoked, and does
 * nothing when the editor or its canvas interface is null.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.ProjectState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetProjectStateAction extends LambdaBase implements Function0<Unit> {
    public final EffectEditorSession editor;
    public final ProjectState state;

    @Override
    public final Object invoke() {
        EEEffectEditor eEEffectEditor = this.editor.editor;
        // Both checks must pass before the state is set; otherwise the action is a no-op that
        // still returns Unit.
        if (!(eEEffectEditor == null || eEEffectEditor.getCanvasInterface() == null)) {
            this.editor.editor.getCanvasInterface().setProjectState(this.state);
        }
        return Unit.INSTANCE;
    }

    public SetProjectStateAction(EffectEditorSession effectEditorSession, ProjectState projectState) {
        super(0);
        this.editor = effectEditorSession;
        this.state = projectState;
    }
}
