/*
 * Works like a merge layout. Instead of returning a new root, it adds a 58dp AvatarFrameLayout
 * straight into the caller's container and returns that container. Inside the frame sits a 56dp
 * BlurringAvatarImageView, centred by gravity, with a content description and a rounding border
 * bound through ImageAttrBinder. The caller must therefore pass a non-null container with attach
 * set to true.
 */
package com.by.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.AvatarFrameLayout;
import app.ui.BlurringAvatarImageView;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;

import image.ImageAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class relation_rec_user_rect_start_area implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup container, boolean attach) {
        Resources resources = context.getResources();
        // Merge layout: children are added straight into the given container
        if (container == null || !attach) {
            // Fails before any view is built, because a merge-style layout has no root of its own
            // to hand back.
            throw new IllegalStateException("merge tag container should not be null attach should not be false");
        }
        AvatarFrameLayout avatarFrame = new AvatarFrameLayout(context);
        avatarFrame.setId(R.id.io7);

        // The frame is 2dp larger each way than the avatar. At density 2.0, 58dp against 56dp
        // gives 116 and 112 pixels, which leaves 2 pixels on each side around the centred avatar.
        ViewGroup.MarginLayoutParams avatarFrameLayoutParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58.0f, resources.getDisplayMetrics()), container);

        BlurringAvatarImageView avatarView = new BlurringAvatarImageView(context);
        avatarView.setId(R.id.bph);
        avatarView.setContentDescription(context.getResources().getString(2131823396));

        Class<android.widget.LinearLayout.LayoutParams> avatarLayoutParamsClass = LinearLayout.LayoutParams.class;
        // These params are created for avatarFrame as the parent, not the outer container. Their
        // concrete type comes from ViewHelper, so the checks below set CENTER on whichever
        // gravity-bearing type matches.
        ViewGroup.MarginLayoutParams avatarLayoutParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, resources.getDisplayMetrics()), avatarFrame);
        if (avatarLayoutParamsClass.isInstance(avatarLayoutParams)) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) avatarLayoutParams;
            linearLayoutParams.gravity = Gravity.CENTER;
        }
        Class<android.widget.FrameLayout.LayoutParams> avatarLayoutParamsFrameClass = FrameLayout.LayoutParams.class;
        if (avatarLayoutParamsFrameClass.isInstance(avatarLayoutParams)) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) (Object) avatarLayoutParams;
            frameLayoutParams.gravity = Gravity.CENTER;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(avatarLayoutParams)) {
            GravityFrameLayout.LayoutParams gravityFrameLayoutParams = (GravityFrameLayout.LayoutParams) (Object) avatarLayoutParams;
            gravityFrameLayoutParams.gravity = Gravity.CENTER;
        }

        ImageAttrBinder avatarImageAttrBinder = new ImageAttrBinder();
        avatarImageAttrBinder.bind("app:roundingBorderColor", new AttrValue.ResourceValue("2131099670", "attr"), avatarView);
        avatarImageAttrBinder.bind("app:roundingBorderWidth", new AttrValue.DimensionValue("1", "dp"), avatarView);
        // apply is called once, after both bind calls have recorded the border colour and the 1dp
        // width. This happens before prepareView and the add.
        avatarImageAttrBinder.apply(avatarView);
        ViewHelper.prepareView(avatarView);
        if (avatarView.getParent() == null) {
            avatarFrame.addView(avatarView, avatarLayoutParams);
        }

        ViewHelper.prepareView(avatarFrame);
        if (avatarFrame.getParent() == null) {
            container.addView(avatarFrame, avatarFrameLayoutParams);
        }
        // Returns the container rather than the frame, since the frame was added into it directly.
        return container;
    }
}
