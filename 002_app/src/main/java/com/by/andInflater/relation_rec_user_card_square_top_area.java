/*
 * Builds a single SmartAvatarImageView, 120dp square, with layout params made against the caller's
 * container. It adds the view to that container only when attach is true, and returns the avatar
 * view either way.
 */
package com.by.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class relation_rec_user_card_square_top_area implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup container, boolean attach) {
        Resources resources = context.getResources();
        SmartAvatarImageView avatarView = new SmartAvatarImageView(context);
        avatarView.setId(R.id.bph);

        // Converts 120dp to pixels for both width and height, for example 360 pixels at density
        // 3.0 or 240 at density 2.0.
        ViewGroup.MarginLayoutParams avatarLayoutParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, resources.getDisplayMetrics()), container);
        ViewHelper.prepareView(avatarView);
        ViewUtils.applyLayoutParams(avatarView, avatarLayoutParams);
        if (container != null && attach) {
            container.addView(avatarView);
        }
        return avatarView;
    }
}
