/*
 * Wraps the presenter's onClickEmptySpace as a no-argument Function0, which PhotoEditorCallbacks
 * holds as canClickEmptySpace.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptySpaceClickFunction extends FunctionReferenceBase implements Function0 {
    public EmptySpaceClickFunction(ImageAlbumEditPresenter receiver) {
        super(0, receiver, ImageAlbumEditPresenter.class, "onClickEmptySpace", "onClickEmptySpace()Z", 0);
    }

    @Override
    public final Object invoke() {
        // The boolean result is boxed to fit the Object return type of Function0.
        return Boolean.valueOf(
            ((ImageAlbumEditPresenter) this.receiver).onClickEmptySpace()
        );
    }
}
