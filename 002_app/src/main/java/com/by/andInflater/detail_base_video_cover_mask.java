/*
 * Builds a full-size overlay: a FrameLayout with a background drawable and a 32dp image centered
 * inside it. The frame fills its parent, so when shown it covers whatever lies beneath, with the
 * image in the middle. It is passed 8 (View.GONE's value) at creation. It is attached to parent
 * only when one is given and attachToParent is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class detail_base_video_cover_mask
implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundResource(R.drawable.bie);
        layout.setId(R.id.video_cover_mask);
        ViewUtils.setGone(8, layout);
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1, parent);

        AppCompatImageView image = new AppCompatImageView(context);
        image.setImageResource(R.drawable.bio);
        // Each 32dp side is converted by density; at 2.0 the icon is a 64px square.
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(((int)TypedValue.applyDimension(1, 32.0F, resources.getDisplayMetrics())), ((int)TypedValue.applyDimension(1, 32.0F, resources.getDisplayMetrics())));
        if (LinearLayout.LayoutParams.class.isInstance(imageParams)) {
            ((LinearLayout.LayoutParams)(Object)imageParams).gravity = 17;
        }

        // 17 is Gravity.CENTER, which centers the icon on both axes of the mask.
        if (FrameLayout.LayoutParams.class.isInstance(imageParams)) {
            imageParams.gravity = 17;
        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(imageParams)) {
            ((GravityFrameLayout.LayoutParams)(Object)imageParams).gravity = 17;
        }

        ViewHelper.prepare(image);
        if (image.getParent() == null) {
            layout.addView(image, imageParams);
        }

        ViewHelper.prepare(layout);
        ViewUtils.applyLayoutParams(layout, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(layout);
        }

        return layout;
    }
}
