/*
 * Builds one SmartImageView that fills the caller's container, using params from
 * ViewHelper.createLayoutParams. It adds the view to the container only when attach is true, and
 * returns the image view either way.
 */
package com.by.andInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class search_card_lemon8_image implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup container, boolean attach) {
        context.getResources();
        SmartImageView imageView = new SmartImageView(context);
        imageView.setId(R.id.r8f);

        ViewGroup.MarginLayoutParams imageLayoutParams = ViewHelper.createLayoutParams(-1, -1, container);

        ViewHelper.prepareView(imageView);
        // The params go on the view before the optional add, so a detached result still carries
        // them when the caller adds it later.
        ViewUtils.applyLayoutParams(imageView, imageLayoutParams);
        if (container != null && attach) {
            container.addView(imageView);
        }
        return imageView;
    }
}
