/*
 * Wraps the presenter's onClickReplaceImage as a no-argument Function0, which PhotoEditorCallbacks
 * keeps as canReplaceImage.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplaceImageFunction extends FunctionReferenceBase implements Function0 {
    public ReplaceImageFunction(ImageAlbumEditPresenter receiver) {
        super(0, receiver, ImageAlbumEditPresenter.class, "onClickReplaceImage", "onClickReplaceImage()Z", 0);
    }

    @Override
    public final Object invoke() {
        // The result is boxed because invoke must return an Object.
        boolean isReplacing = ((ImageAlbumEditPresenter) this.receiver).onClickReplaceImage();
        return Boolean.valueOf(isReplacing);
    }
}
