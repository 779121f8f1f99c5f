/*
 * Binds an ImageAlbumEditPresenter to a one-argument callable that unboxes the Integer position
 * and passes it to onClickImageThumbnail. A null position throws NullPointerException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageThumbnailClick2 extends FunctionReferenceBase implements Function1<Integer, Unit> {

    public ImageThumbnailClick2(ImageAlbumEditPresenter albumPresenter) {
        super(1, albumPresenter, ImageAlbumEditPresenter.class, "onClickImageThumbnail", "onClickImageThumbnail(I)V", 0);
    }

    public Unit invoke(Integer pageIndex) {
        int position = pageIndex.intValue();
        ((ImageAlbumEditPresenter) this.receiver).onClickImageThumbnail(position);
        return Unit.INSTANCE;
    }
}
