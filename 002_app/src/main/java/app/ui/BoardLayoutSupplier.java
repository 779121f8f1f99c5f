/*
 * Zero-argument supplier that delegates to the attacher's createLayout on every invoke and returns
 * its result unchanged.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class BoardLayoutSupplier extends _02pH implements Function0 {
    public final BoardItemAttacher attacher;

    public BoardLayoutSupplier(BoardItemAttacher boardItemAttacher) {
        super(0);
        this.attacher = boardItemAttacher;
    }

    @Override
    public final Object invoke() {
        return this.attacher.createLayout();
    }
}
