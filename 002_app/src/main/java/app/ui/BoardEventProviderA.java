/*
 * Zero-argument factory that builds a new RenderBoard from the attacher's context on every call,
 * so each invoke returns a fresh instance.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class BoardEventProviderA extends _02pH implements Function0 {
    public final BoardItemAttacher attacher;

    public BoardEventProviderA(BoardItemAttacher boardItemAttacher) {
        super(0);
        this.attacher = boardItemAttacher;
    }

    @Override
    public final Object invoke() {
        return new RenderBoard(this.attacher.context);
    }
}
