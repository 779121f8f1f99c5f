/*
 * Adapts the presenter's onThumbViewShow to a Function1, which PhotoEditorLayoutListener reaches
 * through PhotoEditorCallbacks with a screen position.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThumbViewShowFunction extends FunctionReferenceBase implements Function1 {
    public ThumbViewShowFunction(ImageAlbumEditPresenter receiver) {
        super(1, receiver, ImageAlbumEditPresenter.class, "onThumbViewShow", "onThumbViewShow(I)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // Number.intValue truncates any non-int Number, and a null argument throws
        // NullPointerException.
        int thumbViewShow = ((Number) o).intValue();
        ((ImageAlbumEditPresenter) this.receiver).onThumbViewShow(thumbViewShow);
        return Unit.INSTANCE;
    }
}
