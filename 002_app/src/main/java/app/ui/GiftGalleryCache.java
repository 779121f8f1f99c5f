/*
 * Holds one shared key-value repository named gift_gallery, opened when the class initializes.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class GiftGalleryCache {
    public static final Keva repo = Keva.getRepo("gift_gallery");
}
