/*
 * Exposes the static string VideoEditContainerScene.FILTER_INTENSITY_STORE_TAG as a ParamKey2
 * singleton whose get and set act directly on that field, so every accessor of the field sees the
 * same value.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;

public final class FilterIntensityStoreTagProperty extends ParamKey2 {
    public static final FilterIntensityStoreTagProperty INSTANCE = new FilterIntensityStoreTagProperty();

    public FilterIntensityStoreTagProperty() {
        super(VideoEditContainerScene.class, "FILTER_INTENSITY_STORE_TAG", "getFILTER_INTENSITY_STORE_TAG()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get() {
        return VideoEditContainerScene.FILTER_INTENSITY_STORE_TAG;
    }

    @Override
    public final void set(Object value) {
        // A non-String value throws ClassCastException, and null is stored as null.
        VideoEditContainerScene.FILTER_INTENSITY_STORE_TAG = (String) value;
    }
}
