/*
 * Callback that takes a Board and passes it to the display view's renderEditBoard with false.
 * Alongside it goes an EditorStateCallback built from the stored editor state, so that a later
 * true result can complete that state.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardSaveAction extends Lambda implements Function1<Board, Unit> {
    public final BoardsDisplayView repository;
    public final EditorState2 state;

    public BoardSaveAction(BoardsDisplayView repository, EditorState2 editorState2) {
        super(1);
        this.repository = repository;
        this.state = editorState2;
    }

    @Override
    public Unit invoke(Board board) {
        Board resultBoard = board;
        // The board argument is forwarded unchanged.
        this.repository.renderEditBoard(resultBoard, false, new EditorStateCallback(this.state));
        return Unit.INSTANCE;
    }
}
