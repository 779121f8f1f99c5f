/*
 * Builds a stacked video area in code: a RadiusLayout root holding five full-size or full-width
 * children added in a fixed order. The children are a transparent cover (iqf), the
 * ImmersivePlayView, an overlay slot (iqv), and top and bottom gradient strips. Each child takes
 * params from ViewHelper based on the root, and the root's own params, based on group, are applied
 * last before the optional attach. Under ViewGroup's default drawing order, later children paint
 * over earlier ones, so the gradients sit above the video and the overlay.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ImmersivePlayView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.widget.RadiusLayout;

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_immersive_play_area implements ViewFactory {
  @Override
  public final View inflate(Context context, ViewGroup group, boolean attach) {
    Resources resources = context.getResources();
    ViewGroup root = new RadiusLayout(context);
    ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, -1, group);

    View coverView = new FrameLayout(context);
    coverView.setId(R.id.iqf);
    // Alpha 0 hides the cover visually while it still takes part in layout, unlike GONE.
    ViewUtils.setAlpha(coverView, 0.0F);
    ViewGroup.MarginLayoutParams coverParams = ViewHelper.createLayoutParams(-1, -1, root);
    ViewHelper.prepare(coverView);
    if (coverView.getParent() == null) {
      root.addView(coverView, coverParams);
    }

    View playView = new ImmersivePlayView(context, null);
    playView.setId(2131402316);
    ViewGroup.MarginLayoutParams playParams = ViewHelper.createLayoutParams(-1, -1, root);
    ViewHelper.prepare(playView);
    if (playView.getParent() == null) {
      root.addView(playView, playParams);
    }

    View overlayView = new FrameLayout(context);
    overlayView.setId(R.id.iqv);
    ViewGroup.MarginLayoutParams overlayParams = ViewHelper.createLayoutParams(-1, -1, root);
    ViewHelper.prepare(overlayView);
    if (overlayView.getParent() == null) {
      root.addView(overlayView, overlayParams);
    }

    View topGradient = new View(context);
    topGradient.setId(R.id.gradual_top);
    topGradient.setBackgroundResource(R.drawable.bbb);
    // No gravity is set, so this 108dp strip relies on the parent's default placement; only the
    // bottom strip gets an explicit gravity.
    ViewGroup.MarginLayoutParams topGradientParams = ViewHelper.createLayoutParams(-1,
        (int) TypedValue.applyDimension(1, 108.0F, resources.getDisplayMetrics()), root);
    ViewHelper.prepare(topGradient);
    if (topGradient.getParent() == null) {
      root.addView(topGradient, topGradientParams);
    }

    View bottomGradient = new View(context);
    bottomGradient.setId(R.id.gradual_bottom);
    bottomGradient.setBackgroundResource(R.drawable.bba);
    Class<LinearLayout.LayoutParams> linearParamsType = LinearLayout.LayoutParams.class;
    // A 90dp strip. If ViewHelper returns none of the three params types checked below, no gravity
    // is set and the strip is placed like the top one.
    ViewGroup.MarginLayoutParams bottomGradientParams = ViewHelper.createLayoutParams(-1,
        (int) TypedValue.applyDimension(1, 90.0F, resources.getDisplayMetrics()), root);
    // gravity 80 is Gravity.BOTTOM, set on whichever params type the parent produced
    if (linearParamsType.isInstance(bottomGradientParams)) {
      ((LinearLayout.LayoutParams) bottomGradientParams).gravity = 80;
    }
    if (FrameLayout.LayoutParams.class.isInstance(bottomGradientParams)) {
      ((FrameLayout.LayoutParams) bottomGradientParams).gravity = 80;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(bottomGradientParams)) {
      ((GravityFrameLayout.LayoutParams) bottomGradientParams).gravity = 80;
    }
    ViewHelper.prepare(bottomGradient);
    if (bottomGradient.getParent() == null) {
      root.addView(bottomGradient, bottomGradientParams);
    }

    ViewHelper.prepare(root);
    // The children's params were built against root, not group; only the root's own params depend
    // on group.
    ViewUtils.applyLayoutParams(root, params);
    if (group != null && attach) {
      group.addView(root);
    }

    return root;
  }
}
