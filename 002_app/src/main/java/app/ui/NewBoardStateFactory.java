/*
 * Zero-argument factory that returns a newly built BoardEditorState on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewBoardStateFactory extends FunctionBlock implements Function0 {
    public NewBoardStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BoardEditorState();
    }
}
