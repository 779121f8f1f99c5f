/*
 * Adapts the presenter's onBeginSwap to a Function1 that takes an index, which
 * PhotoEditorCallbacks keeps as onBeginSwap.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BeginSwapFunction extends FunctionReferenceBase implements Function1 {
    public BeginSwapFunction(ImageAlbumEditPresenter receiver) {
        super(1, receiver, ImageAlbumEditPresenter.class, "onBeginSwap", "onBeginSwap(I)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // Any Number is accepted and truncated by intValue, so 2.9 becomes 2; a non-Number throws
        // ClassCastException.
        int index = ((Number) o).intValue();
        ((ImageAlbumEditPresenter) this.receiver).onBeginSwap(index);
        return Unit.INSTANCE;
    }
}
