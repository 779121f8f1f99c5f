/*
 * Read-only property handle for MediaSelectionState2.photoMediaRefresh; get casts its argument to
 * MediaSelectionState2 and returns the refresh data field.
 */
package app.ui;

public final class PhotoMediaRefreshProperty extends PropertyReference {
    public static final PhotoMediaRefreshProperty INSTANCE = new PhotoMediaRefreshProperty();

    public PhotoMediaRefreshProperty() {
        super(MediaSelectionState2.class, "photoMediaRefresh", "getPhotoMediaRefresh()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/MediaRefreshData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MediaSelectionState2) obj).photoMediaRefresh;
    }
}
