/*
 * Exposes the static FILTER_INTENSITY_STORE_TAG field of VideoEditContainerScene as a ParamKey2
 * singleton that shares its value with every other accessor of that field.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;

public final class FilterIntensityStoreTagPropertyExtra extends ParamKey2 {
    public static final FilterIntensityStoreTagPropertyExtra INSTANCE = new FilterIntensityStoreTagPropertyExtra();

    public FilterIntensityStoreTagPropertyExtra() {
        super(VideoEditContainerScene.class, "FILTER_INTENSITY_STORE_TAG", "getFILTER_INTENSITY_STORE_TAG()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get() {
        return VideoEditContainerScene.FILTER_INTENSITY_STORE_TAG;
    }

    @Override
    public final void set(Object v) {
        // A non-String value throws ClassCastException, and null is stored as null.
        VideoEditContainerScene.FILTER_INTENSITY_STORE_TAG = (String) v;
    }
}
