/*
 * Zero-argument factory that creates a new SceneryBoard from the attacher's context each time it
 * is invoked.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class BoardLayoutProvider extends _02pH implements Function0 {
    public final BoardItemAttacher attacher;

    public BoardLayoutProvider(BoardItemAttacher boardItemAttacher) {
        super(0);
        this.attacher = boardItemAttacher;
    }

    @Override
    public final Object invoke() {
        return new SceneryBoard(this.attacher.context);
    }
}
