/*
 * Wraps the presenter's isFakeDragging as a no-argument Function0, which PhotoEditorCallbacks
 * stores in its field of the same name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsFakeDraggingFunction extends FunctionReferenceBase implements Function0 {
    public IsFakeDraggingFunction(ImageAlbumEditPresenter receiver) {
        super(0, receiver, ImageAlbumEditPresenter.class, "isFakeDragging", "isFakeDragging()Z", 0);
    }

    @Override
    public final Object invoke() {
        // The boolean is boxed because Function0.invoke returns an Object.
        return Boolean.valueOf(
            ((ImageAlbumEditPresenter) this.receiver).isFakeDragging()
        );
    }
}
