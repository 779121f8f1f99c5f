/*
 * Holds one shared Keva repository under the name shown, opened once when the class is
 * initialized.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class PhotoTextBannerKeva {
    public static final Keva keva;

    static {
        Object previous = PhotoTextBannerKeva.keva;
        keva = Keva.getRepo("photo_text_banner_entrance_has_shown_desc_button_copy_writing");
    }
}
