/*
 * Adapts the presenter's setPhotoEditorPanelView to a Function1, which PhotoEditorCallbacks keeps
 * as onPanelViews.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoEditorPanelFunction extends FunctionReferenceBase implements Function1 {
    public PhotoEditorPanelFunction(ImageAlbumEditPresenter receiver) {
        super(1, receiver, ImageAlbumEditPresenter.class, "setPhotoEditorPanelView", "setPhotoEditorPanelView(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // The raw cast checks only that the argument is a List, so element types are not checked
        // here; a non-List throws ClassCastException.
        List views = (List) o;
        ((ImageAlbumEditPresenter) this.receiver).setPhotoEditorPanelView(views);
        return Unit.INSTANCE;
    }
}
