/*
 * Adapts the presenter's showThumbnail to a Function1 taking a Boolean, which PhotoEditorCallbacks
 * holds as onShowThumbnail.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowThumbnailFunction extends FunctionReferenceBase implements Function1 {
    public ShowThumbnailFunction(ImageAlbumEditPresenter receiver) {
        super(1, receiver, ImageAlbumEditPresenter.class, "showThumbnail", "showThumbnail(Z)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing a null argument throws NullPointerException, and a non-Boolean throws
        // ClassCastException.
        boolean visible = (Boolean) o;
        ((ImageAlbumEditPresenter) this.receiver).showThumbnail(visible);
        return Unit.INSTANCE;
    }
}
