/*
 * Builds a ConstraintLayout, id e71, that layers seven full-size children in addView order: a
 * long-press view, frames, a cell decorator and a photo card. A ViewStub is also tied to the
 * parent's end edge. Later children draw above earlier ones, and touches reach the topmost first.
 */
package com.by.andInflater;

import app.ui.ViewFactory;

import android.view.View;

import online.lihon.tiktok.R;

public class story_item_photo implements ViewFactory {

    @Override
    public final View create(android.content.Context context, android.view.ViewGroup root, boolean attachToRoot) {
        android.content.res.Resources res = context.getResources();
        // ConstraintLayout
        androidx.constraintlayout.widget.ConstraintLayout view0 = new androidx.constraintlayout.widget.ConstraintLayout(context);
        int view0Id = R.id.e71;
        view0.setId(view0Id);
        android.view.ViewGroup.MarginLayoutParams lp0 = pipController.ViewHelper.layoutParams(-1, -1, root);
        // LongPressView
        android.view.View view1 = new app.ui.LongPressView(context, null);
        int view1Id = R.id.long_press_layout;
        view1.setId(view1Id);
        app.ui.ConstraintLayoutParams lp1 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view1);
        // The long-press view is the bottom layer beneath every later child.
        if (view1.getParent() == null) view0.addView(view1, lp1);
        // FrameLayout
        android.view.View view2 = new android.widget.FrameLayout(context);
        int view2Id = R.id.iog;
        view2.setId(view2Id);
        app.ui.ConstraintLayoutParams lp2 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view2);
        if (view2.getParent() == null) view0.addView(view2, lp2);
        // FrameLayout
        android.view.View view3 = new android.widget.FrameLayout(context);
        int view3Id = R.id.video_visible_area_container;
        view3.setId(view3Id);
        app.ui.ConstraintLayoutParams lp3 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view3);
        if (view3.getParent() == null) view0.addView(view3, lp3);
        // CellDecorator
        android.view.View view4 = new app.ui.CellDecorator(context, null);
        int view4Id = R.id.imd;
        view4.setId(view4Id);
        app.ui.ConstraintLayoutParams lp4 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view4);
        if (view4.getParent() == null) view0.addView(view4, lp4);
        // PhotoCardView
        android.view.View view5 = new app.ui.PhotoCardView(context, null);
        int view5Id = R.id.iqu;
        view5.setId(view5Id);
        app.ui.ConstraintLayoutParams lp5 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view5);
        if (view5.getParent() == null) view0.addView(view5, lp5);
        // FrameLayout
        android.view.View view6 = new android.widget.FrameLayout(context);
        int view6Id = R.id.iho;
        view6.setId(view6Id);
        app.ui.ConstraintLayoutParams lp6 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view6);
        if (view6.getParent() == null) view0.addView(view6, lp6);
        // FrameLayout
        android.view.View view7 = new android.widget.FrameLayout(context);
        int view7Id = R.id.ipe;
        view7.setId(view7Id);
        app.ui.ConstraintLayoutParams lp7 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view7);
        if (view7.getParent() == null) view0.addView(view7, lp7);
        // ViewStub
        android.view.ViewStub view8 = new android.view.ViewStub(context);
        int view8Id = R.id.r5q;
        view8.setId(view8Id);
        view8.setInflatedId(R.id.r5q);
        view8.setLayoutResource(R.layout.fkq);
        // Width and height read the same dimension, so the slot is square. getDimension gives
        // float pixels, and the cast truncates 47.5 to 47.
        int view8Width = (int) res.getDimension(R.dimen.v1);
        int view8Height = (int) res.getDimension(R.dimen.v1);
        app.ui.ConstraintLayoutParams lp8 = new app.ui.ConstraintLayoutParams(view8Width, view8Height);
        // The top, bottom and end are tied to the parent but the start is not. This centres the
        // stub vertically, flush against the end edge.
        int lp8TopToTop = 0;
        if (lp8 instanceof app.ui.ConstraintLayoutParams) {
          int lp8TopToTopTmp = lp8TopToTop;
          ((app.ui.ConstraintLayoutParams) lp8).topToTop = lp8TopToTopTmp;
        }
        int lp8BottomToBottom = 0;
        if (lp8 instanceof app.ui.ConstraintLayoutParams) {
          int lp8BottomToBottomTmp = lp8BottomToBottom;
          ((app.ui.ConstraintLayoutParams) lp8).bottomToBottom = lp8BottomToBottomTmp;
        }
        int lp8EndToEnd = 0;
        if (lp8 instanceof app.ui.ConstraintLayoutParams) {
          int lp8EndToEndTmp = lp8EndToEnd;
          ((app.ui.ConstraintLayoutParams) lp8).endToEnd = lp8EndToEndTmp;
        }
        pipController.ViewHelper.bind(view8);
        // The stub is added last. On inflation, a ViewStub takes its own index and params, so the
        // inflated view stays topmost.
        if (view8.getParent() == null) view0.addView(view8, lp8);
        pipController.ViewHelper.bind(view0);
        app.ui.ViewUtils.applyLayoutParams(view0, lp0);
        // The tree is attached only for a non-null root with attachToRoot true, and view0 is
        // returned in every case.
        if (root != null && attachToRoot) root.addView(view0);
        return view0;
    }
}
