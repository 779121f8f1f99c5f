/*
 * Binds a ClipSource to a one-argument callable that unboxes the Integer clip index and passes it
 * to onClickImageThumbnail. A null index throws NullPointerException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageThumbnailClick3 extends FunctionReferenceBase implements Function1<Integer, Unit> {

    public ImageThumbnailClick3(ClipSource clipSource) {
        super(1, clipSource, ClipSource.class, "onClickImageThumbnail", "onClickImageThumbnail(I)V", 0);
    }

    public Unit invoke(Integer clipIndex) {
        int index = clipIndex.intValue();
        ((ClipSource) this.receiver).onClickImageThumbnail(index);
        return Unit.INSTANCE;
    }
}
