/*
 * Completion callback that holds an editor state. On true it casts that state to PreviewBoardState
 * and calls its onComplete with true. On false it does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditorStateCallback extends Lambda implements Function1<Boolean, Unit> {
    public final EditorState2 state;

    public EditorStateCallback(EditorState2 editorState2) {
        super(1);
        this.state = editorState2;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // Any state other than PreviewBoardState fails this cast on the true path.
        if (bool.booleanValue()) {
            ((PreviewBoardState) this.state).onComplete.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
