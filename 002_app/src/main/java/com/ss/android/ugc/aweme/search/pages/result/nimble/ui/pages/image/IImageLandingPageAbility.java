/*
 * Ability contract for the image landing page. It exposes the page's SearchImageLandingPageVM and
 * lets callers add or update ImageData, refresh, toggle loading and register an ItemCallback.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image;

import app.Ability;
import app.ItemCallback;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;

public interface IImageLandingPageAbility extends Ability {
    void addImage(ImageData imageData);

    SearchImageLandingPageVM getViewModel();

    void refresh();

    void setItemCallback(ItemCallback itemCallback);

    void setLoading(boolean loading);

    void updateImage(ImageData imageData);
}
