/*
 * A singleton Kotlin property reference to PostModeState.currentPhotoIndex. Its get casts the
 * receiver and returns the int field boxed as an Object.
 */
package app.ui;

public final class CurrentPhotoIndexGetter extends PropertyReference {
    public static final CurrentPhotoIndexGetter instance = new CurrentPhotoIndexGetter();

    public CurrentPhotoIndexGetter() {
        super(PostModeState.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostModeState) obj).currentPhotoIndex;
    }
}
