/*
 * Adapts the presenter's showDel to a Function1 taking a Boolean, which PhotoEditorCallbacks holds
 * as onShowDel.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowDelFunction extends FunctionReferenceBase implements Function1 {
    public ShowDelFunction(ImageAlbumEditPresenter receiver) {
        super(1, receiver, ImageAlbumEditPresenter.class, "showDel", "showDel(Z)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing a null argument throws NullPointerException, and a non-Boolean throws
        // ClassCastException.
        boolean enabled = (Boolean) o;
        ((ImageAlbumEditPresenter) this.receiver).showDel(enabled);
        return Unit.INSTANCE;
    }
}
