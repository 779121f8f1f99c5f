/*
 * Declares the callbacks for a recommended-dishes gallery. These cover liking a photo or a whole
 * dish, tapping a dish item along with its view, reading and setting the dish title, and opening a
 * dish's detail.
 */
package com.ss.android.ugc.aweme.poi.detail.gallery;

import ui.Ability2;
import ui.AbilityBase;
import ui.GalleryPhoto;

import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;

public interface PoiRecommendDishesGalleryAbility extends Ability2, AbilityBase {
    void onPhotoLikeChanged(boolean z, GalleryPhoto galleryPhoto, int i);

    String getDishName();

    void onDishItemClick(int i, GalleryPhoto galleryPhoto, View view);

    void onDishLike(PoiDetailApi.RecommendedDish recommendedDish);

    void setDishTitle(String str);

    void showDishDetail(PoiDetailApi.RecommendedDish recommendedDish);
}
