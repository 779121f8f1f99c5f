/*
 * Relays the boolean result of renderEditBoard to the ActiveBoardState's onResult, forwarding only
 * true; false is ignored, and the callback always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyResultCallback extends LambdaBase implements Function1 {

    public final EditorState2 editorState;

    public ApplyResultCallback(EditorState2 editorState) {
        super(1);
        this.editorState = editorState;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            ((ActiveBoardState) this.editorState).onResult.invoke(true);
        }
        return Unit.INSTANCE;
    }
}
