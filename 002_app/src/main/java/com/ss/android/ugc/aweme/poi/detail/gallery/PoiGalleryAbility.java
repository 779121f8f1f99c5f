/*
 * Declares the callbacks a POI photo gallery reports to its host: a photo tapped, a photo's like
 * toggled, and the gallery dismissed.
 */
package com.ss.android.ugc.aweme.poi.detail.gallery;

import ui.Ability2;
import ui.AbilityBase;
import ui.GalleryPhoto;

public interface PoiGalleryAbility extends Ability2, AbilityBase {
    void onPhotoClick(int i, GalleryPhoto galleryPhoto);

    void onPhotoLikeChanged(boolean z, GalleryPhoto galleryPhoto, int i);

    void onGalleryDismiss();
}
