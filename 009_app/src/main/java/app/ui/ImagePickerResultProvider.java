/*
 * Wraps the fragment's lazily computed album params in a picker result, or returns null when those
 * params are null.
 */
package app.ui;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import kotlin.jvm.functions.Function0;

public final class ImagePickerResultProvider extends Lambda implements Function0<ImagePickerResult> {
    public final IMCameraAlbumFragment fragment;

    public ImagePickerResultProvider(IMCameraAlbumFragment albumFragment) {
        super(0);
        this.fragment = albumFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ImagePickerResult invoke() {
        // Reading the lazy value on first invoke triggers its computation; later invokes reuse the
        // stored value.
        AlbumParams params = (AlbumParams) this.fragment.pageParamsLazy.getValue();
        if (params != null) {
            return new ImagePickerResult(params);
        }
        return null;
    }
}
