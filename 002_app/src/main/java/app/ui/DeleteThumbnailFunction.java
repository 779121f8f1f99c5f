/*
 * Adapts the presenter's deleteThumbnailAndPreviewItem to a Function1, which PhotoEditorCallbacks
 * keeps as onDeleteThumbnail.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteThumbnailFunction extends FunctionReferenceBase implements Function1 {
    public DeleteThumbnailFunction(ImageAlbumEditPresenter receiver) {
        super(1, receiver, ImageAlbumEditPresenter.class, "deleteThumbnailAndPreviewItem", "deleteThumbnailAndPreviewItem(I)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // The index is read through Number.intValue, so a Long or Double argument is truncated to
        // an int, and a null argument throws NullPointerException.
        int index = ((Number) o).intValue();
        ((ImageAlbumEditPresenter) this.receiver).deleteThumbnailAndPreviewItem(index);
        return Unit.INSTANCE;
    }
}
