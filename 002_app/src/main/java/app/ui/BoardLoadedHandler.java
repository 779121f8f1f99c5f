/*
 * Receives a loaded Board and renders it through the display view's edit path with false, passing
 * an ApplyResultCallback so that a true result reaches the editor state's onResult.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardLoadedHandler extends LambdaBase implements Function1 {

    public final BoardsDisplayView displayView;

    public final EditorState2 editorState;

    public BoardLoadedHandler(BoardsDisplayView displayView, EditorState2 editorState) {
        super(1);
        this.displayView = displayView;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke(Object obj) {
        this.displayView.renderEditBoard((Board) obj, false, new ApplyResultCallback(this.editorState));
        return Unit.INSTANCE;
    }
}
