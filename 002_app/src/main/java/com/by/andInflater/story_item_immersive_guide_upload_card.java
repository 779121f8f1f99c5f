/*
 * Builds a card whose ConstraintLayout root holds three children: a full-size long-press view, a
 * full-width frame pinned to all four parent edges, and an included layout given the id lii. They
 * are added in that order, so the included layout draws on top and the long-press view lies
 * underneath.
 */
package com.by.andInflater;

import app.ui.ViewFactory;

import android.view.View;

import online.lihon.tiktok.R;

public class story_item_immersive_guide_upload_card implements ViewFactory {

    @Override
    public final View create(android.content.Context context, android.view.ViewGroup root, boolean attachToRoot) {
        android.content.res.Resources res = context.getResources();
        // ConstraintLayout
        androidx.constraintlayout.widget.ConstraintLayout view0 = new androidx.constraintlayout.widget.ConstraintLayout(context);
        int view0Id = R.id.uu5;
        view0.setId(view0Id);
        android.view.ViewGroup.MarginLayoutParams lp0 = pipController.ViewHelper.layoutParams(-1, -1, root);
        // LongPressView
        android.view.View view1 = new app.ui.LongPressView(context, null);
        int view1Id = R.id.long_press_layout;
        view1.setId(view1Id);
        // The long-press view is added first, so it fills the card beneath every later child.
        app.ui.ConstraintLayoutParams lp1 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view1);
        if (view1.getParent() == null) view0.addView(view1, lp1);
        // FrameLayout
        android.view.View view2 = new android.widget.FrameLayout(context);
        int view2Id = R.id.ijb;
        view2.setId(view2Id);
        int view2Width = -1;
        int view2Height = 0;
        // A zero height with top and bottom tied to the parent means match constraints. At density
        // 2.0 the 8 dp margin is 16 px, so a 600 px parent gives a 584 px frame.
        int view2HeightPx = (int) android.util.TypedValue.applyDimension(
          android.util.TypedValue.COMPLEX_UNIT_DIP,
          view2Height,
          res.getDisplayMetrics());
        android.view.ViewGroup.LayoutParams lp2 = new app.ui.ConstraintLayoutParams(view2Width, view2HeightPx);
        if (lp2 instanceof android.view.ViewGroup.MarginLayoutParams) {
          android.view.ViewGroup.MarginLayoutParams mlp = (android.view.ViewGroup.MarginLayoutParams) lp2;
          mlp.topMargin = (int) android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP,
            8,
            res.getDisplayMetrics());
        }
        int lp2BottomToBottom = 0;
        if (lp2 instanceof app.ui.ConstraintLayoutParams) {
          int lp2BottomToBottomTmp = lp2BottomToBottom;
          ((app.ui.ConstraintLayoutParams) lp2).bottomToBottom = lp2BottomToBottomTmp;
        }
        int lp2EndToEnd = 0;
        if (lp2 instanceof app.ui.ConstraintLayoutParams) {
          int lp2EndToEndTmp = lp2EndToEnd;
          ((app.ui.ConstraintLayoutParams) lp2).endToEnd = lp2EndToEndTmp;
        }
        int lp2StartToStart = 0;
        if (lp2 instanceof app.ui.ConstraintLayoutParams) {
          int lp2StartToStartTmp = lp2StartToStart;
          ((app.ui.ConstraintLayoutParams) lp2).startToStart = lp2StartToStartTmp;
        }
        int lp2TopToTop = 0;
        if (lp2 instanceof app.ui.ConstraintLayoutParams) {
          int lp2TopToTopTmp = lp2TopToTop;
          ((app.ui.ConstraintLayoutParams) lp2).topToTop = lp2TopToTopTmp;
        }
        pipController.ViewHelper.bind(view2);
        if (view2.getParent() == null) view0.addView(view2, lp2);
        // include
        int view3Id = R.layout.fjc;
        // The layout is inflated against view0 without attaching, passing R.layout.fik as the last
        // argument. Whatever root comes back is given the id lii.
        android.view.View viewOfInclude = app.ui.ViewInflater.inflate(context, view3Id, view0, false, R.layout.fik);
        int viewOfIncludeId = R.id.lii;
        viewOfInclude.setId(viewOfIncludeId);
        android.view.View view3 = viewOfInclude;
        int view3Width = -1;
        int view3Height = -2;
        // The height wraps content and the top sits 20 dp below the parent top. With no bottom
        // constraint, the layout covers only the upper part of the ijb frame.
        android.view.ViewGroup.LayoutParams lp3 = new app.ui.ConstraintLayoutParams(view3Width, view3Height);
        if (lp3 instanceof android.view.ViewGroup.MarginLayoutParams) {
          android.view.ViewGroup.MarginLayoutParams mlp = (android.view.ViewGroup.MarginLayoutParams) lp3;
          mlp.topMargin = (int) android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP,
            20,
            res.getDisplayMetrics());
        }
        int lp3TopToTop = 0;
        if (lp3 instanceof app.ui.ConstraintLayoutParams) {
          int lp3TopToTopTmp = lp3TopToTop;
          ((app.ui.ConstraintLayoutParams) lp3).topToTop = lp3TopToTopTmp;
        }
        // Adding only a parentless view avoids the IllegalStateException addView throws for a
        // child that is already attached.
        if (view3.getParent() == null) view0.addView(view3, lp3);
        pipController.ViewHelper.bind(view0);
        app.ui.ViewUtils.applyLayoutParams(view0, lp0);
        if (root != null && attachToRoot) root.addView(view0);
        return view0;
    }
}
