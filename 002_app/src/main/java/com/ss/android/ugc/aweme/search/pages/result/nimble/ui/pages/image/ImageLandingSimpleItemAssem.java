/*
 * Minimal image landing assem for SimpleItem. It supplies only its layout and the pinchable image
 * view to ImageLandingItemBaseAssem. It returns null for the description, layout root and title
 * view, and its cropped-bitmap and state hooks do nothing.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image;

import app.PinchImageView;
import app.SimpleItem;

import android.graphics.Bitmap;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class ImageLandingSimpleItemAssem extends ImageLandingItemBaseAssem<SimpleItem> {
    @Override
    public final String getDescriptionText() {
        return null;
    }

    @Override
    public final ConstraintLayout getLayoutRoot() {
        return null;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.f3t;
    }

    @Override
    public final PinchImageView getPinchImageView() {
        return (PinchImageView) getContentView().findViewById(R.id.m9m);
    }

    @Override
    public final TuxTextView getTitleView() {
        return null;
    }

    @Override
    public final void showCroppedBitmap(Bitmap bitmap, PinchImageView pinchImageView) {
    }

    @Override
    public final void updateState() {
    }
}
