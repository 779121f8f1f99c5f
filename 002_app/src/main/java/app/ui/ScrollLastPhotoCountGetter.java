/*
 * A singleton property reference to PostModeState.scrollLastPhotoCount. Its get casts the receiver
 * and returns the int field boxed.
 */
package app.ui;

public final class ScrollLastPhotoCountGetter extends PropertyReference {
    public static final ScrollLastPhotoCountGetter instance = new ScrollLastPhotoCountGetter();

    public ScrollLastPhotoCountGetter() {
        super(PostModeState.class, "scrollLastPhotoCount", "getScrollLastPhotoCount()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostModeState) obj).scrollLastPhotoCount;
    }
}
