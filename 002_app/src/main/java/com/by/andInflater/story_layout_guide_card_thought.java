/*
 * Builds a ConstraintLayout with id R.id.e7k holding two FrameLayouts, R.id.player_view and
 * R.id.jvc. Each is match-parent and tied to all four parent edges, so the two exactly overlap.
 * R.id.jvc is added second, so it takes the higher child index and is drawn above the player
 * frame. The root gets match-parent params for the given parent and is attached only when parent
 * is non-null and inflateOrRender is true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

// Builds the story thought guide card: a full-size player frame with a full-size frame above it.
public class story_layout_guide_card_thought implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup parent, boolean inflateOrRender) {
    context.getResources();
    ConstraintLayout view = new ConstraintLayout(context);
    view.setId(R.id.e7k);
    // Both dimensions are -1 (MATCH_PARENT), so the card fills its parent. These params are
    // applied to the root only after both children are added.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1, parent);

    View view_of_player_view = new FrameLayout(context);
    view_of_player_view.setId(R.id.player_view);
    ConstraintLayoutParams layoutParams_of_player_view = new ConstraintLayoutParams(-1, -1);
    // All four constraints target 0, the parent. With MATCH_PARENT size, this keeps the frame
    // covering the whole card.
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_player_view)) {
      ((ConstraintLayoutParams) layoutParams_of_player_view).topToTop = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_player_view)) {
      ((ConstraintLayoutParams) layoutParams_of_player_view).bottomToBottom = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_player_view)) {
      ((ConstraintLayoutParams) layoutParams_of_player_view).startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_player_view)) {
      ((ConstraintLayoutParams) layoutParams_of_player_view).endToEnd = 0;
    }

    ViewHelper.prepareView(view_of_player_view);

    // Skips the add if the frame already has a parent, which addView would reject with
    // IllegalStateException.
    if (view_of_player_view.getParent() == null) {
      view.addView(view_of_player_view, layoutParams_of_player_view);
    }

    View view_of_overlay = new FrameLayout(context);
    view_of_overlay.setId(R.id.jvc);
    ConstraintLayoutParams layoutParams_of_overlay = new ConstraintLayoutParams(-1, -1);
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_overlay)) {
      ((ConstraintLayoutParams) layoutParams_of_overlay).topToTop = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_overlay)) {
      ((ConstraintLayoutParams) layoutParams_of_overlay).bottomToBottom = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_overlay)) {
      ((ConstraintLayoutParams) layoutParams_of_overlay).startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_overlay)) {
      ((ConstraintLayoutParams) layoutParams_of_overlay).endToEnd = 0;
    }

    ViewHelper.prepareView(view_of_overlay);

    if (view_of_overlay.getParent() == null) {
      // Added after the player frame with the same bounds, so in default draw order it covers it.
      view.addView(view_of_overlay, layoutParams_of_overlay);
    }

    ViewHelper.prepareView(view);
    ViewUtils.applyLayoutParams(view, layoutParams);

    // The root is returned in both cases; it is only attached here when a parent exists and
    // inflateOrRender is true.
    if (parent != null && inflateOrRender) {
      parent.addView(view);
    }
    return view;
  }
}
