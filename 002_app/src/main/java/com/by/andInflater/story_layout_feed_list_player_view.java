/*
 * Builds a RelativeLayout that fills its parent and stacks four full-width children in add order:
 * a zero-height coloured View, an empty FrameLayout, a FeedPlayerView, and a second empty
 * FrameLayout. No relative rules are set, so all four sit at the top-left corner and overlap, and
 * by default the last one added draws on top. The root is prepared, given its params and attached
 * to viewGroup only when hasParent is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;
import app.ui.FeedPlayerView;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_feed_list_player_view implements ViewFactory {
    public story_layout_feed_list_player_view() {
    }

    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean hasParent) {
        Resources res = context.getResources();
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewGroup.MarginLayoutParams relativeLayoutParams =
                ViewHelper.createLayoutParams(-1, -1, viewGroup);
        View view1 = new View(context);
        view1.setId(R.id.x5o);
        // The colour is read from the base context's resources, not from a themed wrapper.
        view1.setBackgroundColor(res.getColor(R.color.dr));
        // Height is 0 dp, which is 0 px at any density, so the view takes the full width but no
        // height.
        RelativeLayout.LayoutParams view1LayoutParams =
                new RelativeLayout.LayoutParams(-1,
                        (int) TypedValue.applyDimension(1, (float) 0, res.getDisplayMetrics()));
        ViewHelper.prepareView((View) view1);
        if (view1.getParent() == null) {
            relativeLayout.addView(view1, view1LayoutParams);
        }

        View frame1 = (View) new FrameLayout(context);
        frame1.setId(R.id.iqf);
        // Elevation is set explicitly to 0, so this frame adds no shadow.
        ViewUtils.setElevation(frame1, (float) 0);
        RelativeLayout.LayoutParams frame1LayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        ViewHelper.prepareView(frame1);
        if (frame1.getParent() == null) {
            relativeLayout.addView(frame1, frame1LayoutParams);
        }

        // Created with null attributes, so the view gets only its constructor defaults; it is
        // identified by a numeric id rather than an R field.
        View compatView = new FeedPlayerView(context, null);
        compatView.setId(2131402318);
        RelativeLayout.LayoutParams compatLayoutParams =
                new RelativeLayout.LayoutParams(-1, -1);
        ViewHelper.prepareView(compatView);
        // addView throws IllegalStateException for a child that already has a parent, so each
        // child is added only while parentless.
        if (compatView.getParent() == null) {
            relativeLayout.addView(compatView, compatLayoutParams);
        }

        View frame2 = (View) new FrameLayout(context);
        frame2.setId(R.id.iqv);
        RelativeLayout.LayoutParams frame2LayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        ViewHelper.prepareView(frame2);
        if (frame2.getParent() == null) {
            relativeLayout.addView(frame2, frame2LayoutParams);
        }

      ViewHelper.prepareView(relativeLayout);
      ViewUtils.applyLayoutParams(relativeLayout, relativeLayoutParams);
      // A null viewGroup or a false hasParent returns the layout without attaching it.
      if (viewGroup != null && hasParent) {
        viewGroup.addView(relativeLayout);
      }
        return relativeLayout;
    }
}
