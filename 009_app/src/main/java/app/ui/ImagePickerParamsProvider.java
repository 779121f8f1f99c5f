/*
 * Builds album tracking parameters from the fragment's arguments, but only when the page was
 * opened for a result and image-picker tracking is enabled; otherwise it yields null. Four string
 * values are read by key, and each missing one becomes an empty string, so a returned object never
 * holds a null field. The arguments bundle is fetched again before every read rather than held in
 * a local.
 */
package app.ui;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import kotlin.jvm.functions.Function0;

public final class ImagePickerParamsProvider extends Lambda implements Function0<AlbumParams> {
    public final IMCameraAlbumFragment fragment;

    public ImagePickerParamsProvider(IMCameraAlbumFragment albumFragment) {
        super(0);
        this.fragment = albumFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AlbumParams invoke() {
        BaseBundle arguments;
        BaseBundle arguments2 = this.fragment.getArguments();
        // Both flags must be true; getBoolean gives false for an absent key, so a bundle missing
        // either key, or no bundle at all, leads to the null return.
        if ((arguments2 != null && arguments2.getBoolean("for_result")) && (arguments = this.fragment.getArguments()) != null && arguments.getBoolean("image_picker_mob_enabled")) {
            BaseBundle arguments3 = this.fragment.getArguments();
            String str = null;
            String string = arguments3 != null ? arguments3.getString("image_picker_mob_enter_from") : null;
            if (string == null) {
                string = "";
            }
            BaseBundle arguments4 = this.fragment.getArguments();
            String string2 = arguments4 != null ? arguments4.getString("image_picker_mob_enter_dm") : null;
            if (string2 == null) {
                string2 = "";
            }
            BaseBundle arguments5 = this.fragment.getArguments();
            String string3 = arguments5 != null ? arguments5.getString("image_picker_mob_shoot_way") : null;
            if (string3 == null) {
                string3 = "";
            }
            BaseBundle arguments6 = this.fragment.getArguments();
            if (arguments6 != null) {
                str = arguments6.getString("image_picker_mob_multi_select_status");
            }
            // Example: with enter_from set to a value and the other three keys absent, the result
            // holds that value followed by three empty strings.
            return new AlbumParams(string, string2, string3, str != null ? str : "");
        }
        return null;
    }
}
