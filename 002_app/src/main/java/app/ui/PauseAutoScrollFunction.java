/*
 * Adapts the presenter's onPauseAutoScroll to a no-argument Function0, which PhotoEditorCallbacks
 * stores as onPauseAutoScroll.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PauseAutoScrollFunction extends FunctionReferenceBase implements Function0 {
    public PauseAutoScrollFunction(ImageAlbumEditPresenter receiver) {
        super(0, receiver, ImageAlbumEditPresenter.class, "onPauseAutoScroll", "onPauseAutoScroll()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ImageAlbumEditPresenter) this.receiver).onPauseAutoScroll();
        // Returns Unit because the presenter method returns nothing.
        return Unit.INSTANCE;
    }
}
