/*
 * Wraps ImageAlbumEditPresenter.onClickAddImage as a no-argument Function0 bound to one presenter,
 * which PhotoEditorCallbacks stores as canAddImage.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AddImageFunction extends FunctionReferenceBase implements Function0 {
    public AddImageFunction(ImageAlbumEditPresenter receiver) {
        super(0, receiver, ImageAlbumEditPresenter.class, "onClickAddImage", "onClickAddImage()Z", 0);
    }

    @Override
    public final Object invoke() {
        // The boolean is boxed because Function0.invoke must return an Object.
        return Boolean.valueOf(
            ((ImageAlbumEditPresenter) this.receiver).onClickAddImage()
        );
    }
}
