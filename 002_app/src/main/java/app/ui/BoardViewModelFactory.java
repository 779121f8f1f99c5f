/*
 * Zero-argument factory that returns a fresh BoardViewModel, constructed with 0, on every invoke
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardViewModelFactory extends LambdaBase implements Function0<BoardViewModel> {
    public BoardViewModelFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final BoardViewModel invoke() {
        return new BoardViewModel(0);
    }
}
