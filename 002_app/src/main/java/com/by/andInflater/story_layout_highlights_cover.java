/*
 * Builds a StoryHighlightsCoverView, R.id.k7s, as the root: 32dp square and centered by layout
 * gravity within its parent. It is constructed with a null AttributeSet, then prepared, given its
 * params, and attached only when a parent is given and inflateOrRender is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

// Builds the centered 32dp highlights cover view.
public class story_layout_highlights_cover implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup parent, boolean inflateOrRender) {
    Resources resources = context.getResources();
    View view = new StoryHighlightsCoverView(context, null, 6);
    view.setId(R.id.k7s);
    // 32dp square; at density 2.0 that is 64px per side.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams((int)
        TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics()), (int)
        TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics()),
        parent);
    // ViewHelper.createLayoutParams decides the params class, so gravity 17 (Gravity.CENTER) is
    // written through whichever of these three types the object is. If it is none of them, no
    // gravity is set.
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((LinearLayout.LayoutParams) layoutParams).gravity = 17;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((FrameLayout.LayoutParams) layoutParams).gravity = 17;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((GravityFrameLayout.LayoutParams) layoutParams).gravity = 17;
    }

    ViewHelper.prepareView(view);
    ViewUtils.applyLayoutParams(view, layoutParams);

    if (parent != null && inflateOrRender) {
      parent.addView(view);
    }
    return view;
  }
}
