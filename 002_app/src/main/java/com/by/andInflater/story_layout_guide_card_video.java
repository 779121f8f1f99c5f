/*
 * Builds a ConstraintLayout (R.id.uui) with three full-size children stacked in the same space.
 * They are a FrameLayout R.id.player_view, a center-cropped SmartImageView R.id.cover that starts
 * GONE, and a FrameLayout R.id.jvc. Because all three share the same bounds, child order decides
 * what covers what: the cover, once visible, hides the player frame, and R.id.jvc lies above both.
 * Each child is prepared and added if it has no parent. The root is then prepared, given
 * match-parent params and attached only when asked.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

// Builds the story video guide card: player frame, a hidden cover image and a full-size frame on top.
public class story_layout_guide_card_video implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup parent, boolean inflateOrRender) {
    context.getResources();
    ConstraintLayout view = new ConstraintLayout(context);
    view.setId(R.id.uui);
    // MATCH_PARENT in both directions, applied to the root only after all children exist.
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1, parent);

    View view_of_player_view = new FrameLayout(context);
    view_of_player_view.setId(R.id.player_view);
    ConstraintLayoutParams layoutParams_of_player_view = new ConstraintLayoutParams(-1, -1);
    // Constraint target 0 is the parent. The four edge constraints plus MATCH_PARENT size make the
    // frame fill the card.
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_player_view)) {
      ((ConstraintLayoutParams) layoutParams_of_player_view).bottomToBottom = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_player_view)) {
      ((ConstraintLayoutParams) layoutParams_of_player_view).endToEnd = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_player_view)) {
      ((ConstraintLayoutParams) layoutParams_of_player_view).startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_player_view)) {
      ((ConstraintLayoutParams) layoutParams_of_player_view).topToTop = 0;
    }

    ViewHelper.prepareView(view_of_player_view);

    if (view_of_player_view.getParent() == null) {
      view.addView(view_of_player_view, layoutParams_of_player_view);
    }

    SmartImageView view_of_cover = new SmartImageView(context);
    view_of_cover.setId(R.id.cover);
    // R.drawable.cj6 is set as the background, so it shows behind any image the cover later
    // displays.
    view_of_cover.setBackgroundResource(R.drawable.cj6);
    // CENTER_CROP scales the image until it covers the whole view, keeping its aspect ratio and
    // cropping the overflow, so no part of the full-size bounds is left empty.
    view_of_cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // Visibility 8 is View.GONE: the cover neither draws nor takes space until something makes it
    // visible.
    ViewUtils.setVisibility(8, view_of_cover);
    ConstraintLayoutParams layoutParams_of_cover = new ConstraintLayoutParams(-1, -1);
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_cover)) {
      ((ConstraintLayoutParams) layoutParams_of_cover).bottomToBottom = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_cover)) {
      ((ConstraintLayoutParams) layoutParams_of_cover).endToEnd = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_cover)) {
      ((ConstraintLayoutParams) layoutParams_of_cover).startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_cover)) {
      ((ConstraintLayoutParams) layoutParams_of_cover).topToTop = 0;
    }

    ViewHelper.prepareView(view_of_cover);

    // addView throws IllegalStateException for a child that already has a parent, so the add
    // happens only while the cover has none.
    if (view_of_cover.getParent() == null) {
      view.addView(view_of_cover, layoutParams_of_cover);
    }

    // Added last, so in default child draw order it sits above both the player frame and the
    // cover.
    View view_of_overlay = new FrameLayout(context);
    view_of_overlay.setId(R.id.jvc);
    ConstraintLayoutParams layoutParams_of_overlay = new ConstraintLayoutParams(-1, -1);
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_overlay)) {
      ((ConstraintLayoutParams) layoutParams_of_overlay).bottomToBottom = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_overlay)) {
      ((ConstraintLayoutParams) layoutParams_of_overlay).endToEnd = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_overlay)) {
      ((ConstraintLayoutParams) layoutParams_of_overlay).startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(layoutParams_of_overlay)) {
      ((ConstraintLayoutParams) layoutParams_of_overlay).topToTop = 0;
    }

    ViewHelper.prepareView(view_of_overlay);

    if (view_of_overlay.getParent() == null) {
      view.addView(view_of_overlay, layoutParams_of_overlay);
    }

    ViewHelper.prepareView(view);
    ViewUtils.applyLayoutParams(view, layoutParams);

    // Attaches only when a parent is given and inflateOrRender is true; the root is returned
    // either way.
    if (parent != null && inflateOrRender) {
      parent.addView(view);
    }
    return view;
  }
}
