/*
 * Builds a full-size FrameLayout with a theme background color that starts out invisible, and
 * places inside it a full-size ImageView that center-crops its image. No image is set here, so the
 * frame shows nothing until other code supplies an image and changes its visibility. Construction
 * follows the same order as the other factories: children are added first, and the root's params
 * and the optional attach come last.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class common_feed_social_detail_transition_snapshot implements ViewFactory {
  @Override
  public final View createView(Context ctx, ViewGroup parent, boolean attach) {
    ctx.getResources();
    
    FrameLayout frameLayout = new FrameLayout(ctx);
    frameLayout.setId(R.id.iry);
    {
      // An unset theme attribute gives color 0, which is transparent. The array is recycled after
      // the single read.
      int[] attrs = {R.attr.ed};
      TypedArray ta = ctx.getTheme().obtainStyledAttributes(attrs);
      frameLayout.setBackgroundColor(ta.getColor(0, 0));
      ta.recycle();
    }
    // 4 is View.INVISIBLE: the frame is hidden but still takes part in layout, unlike GONE, so it
    // keeps its full size while hidden.
    ViewUtils.setVisibility(4, frameLayout);
    // Both dimensions are MATCH_PARENT. Gravity TOP takes effect only if the parent produced
    // LinearLayout or FrameLayout style params.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1, parent);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((GravityFrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
    }
    
    AppCompatImageView appCompatImageView = new AppCompatImageView(ctx);
    appCompatImageView.setId(R.id.mm6);
    // Screen readers skip this image.
    appCompatImageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    // CENTER_CROP scales by the larger of the two ratios and crops the overflow. For example, a
    // 1000x500 image in a 500x500 view uses a scale of max(0.5, 1) = 1, and 250px is cropped from
    // each side.
    appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(-1, -1);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams1)) {
      ((LinearLayout.LayoutParams) (Object) layoutParams1).gravity = Gravity.CENTER;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams1)) {
      ((FrameLayout.LayoutParams) layoutParams1).gravity = Gravity.CENTER;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams1)) {
      ((GravityFrameLayout.LayoutParams) (Object) layoutParams1).gravity = Gravity.CENTER;
    }
    ViewHelper.applyDefaults(appCompatImageView);
    if (appCompatImageView.getParent() == null) {
      frameLayout.addView(appCompatImageView, layoutParams1);
    }
    ViewHelper.applyDefaults(frameLayout);
    ViewUtils.applyLayoutParams(frameLayout, layoutParams);
    if (parent != null && attach) {
      parent.addView(frameLayout);
    }
    return frameLayout;
  }
}
