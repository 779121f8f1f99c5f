/*
 * Zero-argument factory that builds a new OverlayImageBoardView from the attacher's context on
 * every call, so each invoke returns a fresh instance.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class BoardEventProviderB extends _02pH implements Function0 {
    public final BoardItemAttacher attacher;

    public BoardEventProviderB(BoardItemAttacher boardItemAttacher) {
        super(0);
        this.attacher = boardItemAttacher;
    }

    @Override
    public final Object invoke() {
        return new OverlayImageBoardView(this.attacher.context);
    }
}
