/*
 * Builds a FrameLayout that wraps one SinglePhotoView centered inside it and returns that frame.
 * The frame's params are built from parent before the photo is added and applied at the end.
 * Parent receives the frame only when parent is non-null and attach is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.SinglePhotoView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import views.ViewHelper;

import online.lihon.tiktok.R;

/**
 * Builds the friends_tab_v3_photo_mode_item layout in code instead of inflating XML.
 */
public class friends_tab_v3_photo_mode_item implements ViewFactory {
  @Override
  public final View create(Context ctx, ViewGroup parent, boolean attach) {
    ViewGroup root;

    ctx.getResources();

    FrameLayout rootLayout = new FrameLayout(ctx);

    root = rootLayout;

    final ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-2, -2, parent);

    SinglePhotoView photoView = new SinglePhotoView(ctx);
    photoView.setId(R.id.r8f);

    final SinglePhotoView photo = photoView;
    final ViewGroup.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);

    // Gravity 17 is Gravity.CENTER, which centers the photo whenever the frame ends up larger than
    // the photo.
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((LinearLayout.LayoutParams) layoutParams2).gravity = 17;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((FrameLayout.LayoutParams) layoutParams2).gravity = 17;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((GravityFrameLayout.LayoutParams) layoutParams2).gravity = 17;
    }

    ViewHelper.prepareView(photo);
    // addView throws for a child that already has a parent, so the photo is added only when it has
    // none.
    if (photo.getParent() == null) {
      root.addView(photo, layoutParams2);
    }

    ViewHelper.prepareView(root);
    ViewUtils.applyLayoutParams(root, layoutParams);

    View view2 = root;
    // The frame is returned whether or not it is attached, so callers with a null parent add it
    // themselves.
    if (parent != null && attach) {
      parent.addView(view2);
    }

    return view2;
  }
}
