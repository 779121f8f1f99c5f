/*
 * Binds a LivePhotoPreviewScene to a one-argument callable that unboxes the Integer thumbnail
 * index and passes it to onClickImageThumbnail. A null index throws NullPointerException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageThumbnailClick extends FunctionReferenceBase implements Function1<Integer, Unit> {

    public ImageThumbnailClick(LivePhotoPreviewScene sceneWrapper) {
        super(1, sceneWrapper, LivePhotoPreviewScene.class, "onClickImageThumbnail", "onClickImageThumbnail(I)V", 0);
    }

    public Unit invoke(Integer thumbIndex) {
        int index = thumbIndex.intValue();
        ((LivePhotoPreviewScene) this.receiver).onClickImageThumbnail(index);
        return Unit.INSTANCE;
    }
}
