/*
 * Builds a view tree in code and returns its top view. The tree is an ImmersiveGestureMonitor
 * holding a ConstraintLayout of stacked panels, with two full-size frames above it. Each child is
 * created, given an id and layout params, and added before the next one. Vertical constraints name
 * sibling ids, so panels chain by id rather than by insertion order. Insertion order still decides
 * which child draws over which.
 */
package com.by.andInflater;

import app.ui.ViewFactory;

import android.view.View;

import online.lihon.tiktok.R;

public class story_item_immersive_collection implements ViewFactory {

    @Override
    public final View create(android.content.Context context, android.view.ViewGroup root, boolean attachToRoot) {
        android.content.res.Resources res = context.getResources();
        // ImmersiveGestureMonitor
        com.ss.android.ugc.aweme.story.feed.immersive.panel.ui.ImmersiveGestureMonitor view0 = new com.ss.android.ugc.aweme.story.feed.immersive.panel.ui.ImmersiveGestureMonitor(context, null);
        int view0Id = R.id.e72;
        view0.setId(view0Id);
        android.view.ViewGroup.MarginLayoutParams lp0 = pipController.ViewHelper.layoutParams(-1, -1, root);
        // ConstraintLayout
        androidx.constraintlayout.widget.ConstraintLayout view1 = new androidx.constraintlayout.widget.ConstraintLayout(context);
        int view1Id = R.id.e71;
        view1.setId(view1Id);
        int view0Width = -1;
        int view0Height = -1;
        // The ConstraintLayout's params are built against view0 with -1 (MATCH_PARENT) both ways,
        // so it fills the gesture container.
        android.view.ViewGroup.LayoutParams lp1 = pipController.ViewHelper.layoutParams(view0Width, view0Height, view0);
        // include
        int view2Id = R.layout.fjl;
        // The included layout gets view1 as its parent but false for attaching. Its returned root
        // is then given the id rfn, which view8 later uses as its constraint target.
        android.view.View view2 = app.ui.ViewInflater.inflate(context, view2Id, view1, false, 0);
        int view2ViewId = R.id.rfn;
        view2.setId(view2ViewId);
        int view2Width = -1;
        // Zero dp is zero px. With both top and bottom constrained, a zero height means match
        // constraints, so the height becomes the parent height minus both margins.
        int view2Height = 0;
        int view2HeightPx = (int) android.util.TypedValue.applyDimension(
          android.util.TypedValue.COMPLEX_UNIT_DIP,
          view2Height,
          res.getDisplayMetrics());
        android.view.ViewGroup.LayoutParams lp2 = new app.ui.ConstraintLayoutParams(view2Width, view2HeightPx);
        // Both margins are written only when the params are MarginLayoutParams. getDimension
        // yields float pixels and the cast truncates them, so 12.75 becomes 12.
        if (lp2 instanceof android.view.ViewGroup.MarginLayoutParams) {
          android.view.ViewGroup.MarginLayoutParams mlp = (android.view.ViewGroup.MarginLayoutParams) lp2;
          int topMarginResId = R.dimen.akv;
          mlp.topMargin = (int) res.getDimension(topMarginResId);
        }
        if (lp2 instanceof android.view.ViewGroup.MarginLayoutParams) {
          android.view.ViewGroup.MarginLayoutParams mlp = (android.view.ViewGroup.MarginLayoutParams) lp2;
          int bottomMarginResId = R.dimen.aku;
          mlp.bottomMargin = (int) res.getDimension(bottomMarginResId);
        }
        // A target of 0 is the parent id. This and the bottom constraint pin view2 to the parent's
        // top and bottom edges.
        int lp2TopToTop = 0;
        if (lp2 instanceof app.ui.ConstraintLayoutParams) {
          int lp2TopToTopTmp = lp2TopToTop;
          ((app.ui.ConstraintLayoutParams) lp2).topToTop = lp2TopToTopTmp;
        }
        int lp2BottomToBottom = 0;
        if (lp2 instanceof app.ui.ConstraintLayoutParams) {
          int lp2BottomToBottomTmp = lp2BottomToBottom;
          ((app.ui.ConstraintLayoutParams) lp2).bottomToBottom = lp2BottomToBottomTmp;
        }
        // addView throws when the child already has a parent, so the add is skipped if inflation
        // has already attached it.
        if (view2.getParent() == null) view1.addView(view2, lp2);
        // FrameLayout
        android.view.View view3 = new android.widget.FrameLayout(context);
        int view3Id = R.id.under_interaction_overlay;
        view3.setId(view3Id);
        app.ui.ConstraintLayoutParams lp3 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view3);
        if (view3.getParent() == null) view1.addView(view3, lp3);
        // include
        int view4Id = R.layout.fjo;
        android.view.View view4 = app.ui.ViewInflater.inflate(context, view4Id, view1, false, 0);
        int view4ViewId = R.id.lii;
        view4.setId(view4ViewId);
        int view4Width = -1;
        int view4Height = -2;
        // -2 is WRAP_CONTENT, so the panel takes its content's height. Only its top is
        // constrained, 20 dp below the parent top, and its bottom edge becomes view5's top anchor.
        android.view.ViewGroup.LayoutParams lp4 = new app.ui.ConstraintLayoutParams(view4Width, view4Height);
        if (lp4 instanceof android.view.ViewGroup.MarginLayoutParams) {
          android.view.ViewGroup.MarginLayoutParams mlp = (android.view.ViewGroup.MarginLayoutParams) lp4;
          // 20 dp becomes 20 × density px, e.g. 40 px at density 2.0, with the fraction truncated.
          mlp.topMargin = (int) android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP,
            20,
            res.getDisplayMetrics());
        }
        int lp4TopToTop = 0;
        if (lp4 instanceof app.ui.ConstraintLayoutParams) {
          int lp4TopToTopTmp = lp4TopToTop;
          ((app.ui.ConstraintLayoutParams) lp4).topToTop = lp4TopToTopTmp;
        }
        if (view4.getParent() == null) view1.addView(view4, lp4);
        // include
        int view5Id = R.layout.fjk;
        android.view.View view5 = app.ui.ViewInflater.inflate(context, view5Id, view1, false, 0);
        int view5ViewId = R.id.lic;
        view5.setId(view5ViewId);
        int view5Width = -1;
        int view5Height = 0;
        int view5HeightPx = (int) android.util.TypedValue.applyDimension(
          android.util.TypedValue.COMPLEX_UNIT_DIP,
          view5Height,
          res.getDisplayMetrics());
        // With zero height, topToBottom lii and bottomToTop li3, this panel stretches across the
        // exact gap between view4 and view6. li3 is added afterwards, which works because
        // constraints are resolved at layout time.
        android.view.ViewGroup.LayoutParams lp5 = new app.ui.ConstraintLayoutParams(view5Width, view5HeightPx);
        int lp5TopToBottom = R.id.lii;
        if (lp5 instanceof app.ui.ConstraintLayoutParams) {
          int lp5TopToBottomTmp = lp5TopToBottom;
          ((app.ui.ConstraintLayoutParams) lp5).topToBottom = lp5TopToBottomTmp;
        }
        int lp5BottomToTop = R.id.li3;
        if (lp5 instanceof app.ui.ConstraintLayoutParams) {
          int lp5BottomToTopTmp = lp5BottomToTop;
          ((app.ui.ConstraintLayoutParams) lp5).bottomToTop = lp5BottomToTopTmp;
        }
        if (view5.getParent() == null) view1.addView(view5, lp5);
        // include
        int view6Id = R.layout.fji;
        android.view.View view6 = app.ui.ViewInflater.inflate(context, view6Id, view1, false, 0);
        int view6ViewId = R.id.li3;
        view6.setId(view6ViewId);
        int view6Width = -1;
        int view6Height = -2;
        // Only the bottom is constrained, to the top of li4, so this wrap-content panel sits
        // directly above view7.
        android.view.ViewGroup.LayoutParams lp6 = new app.ui.ConstraintLayoutParams(view6Width, view6Height);
        int view6BottomToTop = R.id.li4;
        if (lp6 instanceof app.ui.ConstraintLayoutParams) {
          int lp6BottomToTopTmp = view6BottomToTop;
          ((app.ui.ConstraintLayoutParams) lp6).bottomToTop = lp6BottomToTopTmp;
        }
        if (view6.getParent() == null) view1.addView(view6, lp6);
        // include
        int view7Id = R.layout.fj1;
        android.view.View view7 = app.ui.ViewInflater.inflate(context, view7Id, view1, false, 0);
        int view7ViewId = R.id.li4;
        view7.setId(view7ViewId);
        // 8 is View.GONE. ConstraintLayout collapses a gone child to a point but still honours
        // constraints to it, so view6 then rests on the parent's bottom edge.
        app.ui.ViewUtils.setVisibility(8, view7);
        int view7Width = -1;
        int view7Height = 64;
        // 64 dp is 192 px at density 3.0. This space is taken only once view7 is made visible.
        int view7HeightPx = (int) android.util.TypedValue.applyDimension(
          android.util.TypedValue.COMPLEX_UNIT_DIP,
          view7Height,
          res.getDisplayMetrics());
        android.view.ViewGroup.LayoutParams lp7 = new app.ui.ConstraintLayoutParams(view7Width, view7HeightPx);
        if (lp7 instanceof app.ui.ConstraintLayoutParams) {
          ((app.ui.ConstraintLayoutParams) lp7).bottomToBottom = 0;
        }
        if (view7.getParent() == null) view1.addView(view7, lp7);
        // FrameLayout
        android.view.View view8 = new android.widget.FrameLayout(context);
        int view8Id = R.id.iow;
        view8.setId(view8Id);
        int view8Width = -1;
        int view8Height = 0;
        int view8HeightPx = (int) android.util.TypedValue.applyDimension(
          android.util.TypedValue.COMPLEX_UNIT_DIP,
          view8Height,
          res.getDisplayMetrics());
        app.ui.ConstraintLayoutParams lp8 = new app.ui.ConstraintLayoutParams(view8Width, view8HeightPx);
        // Top and bottom both target rfn with zero height, so this frame spans exactly view2's
        // vertical extent at full width.
        int lp8TopToTop = R.id.rfn;
        if (lp8 instanceof app.ui.ConstraintLayoutParams) {
          lp8.topToTop = lp8TopToTop;
        }
        int lp8BottomToBottom = R.id.rfn;
        if (lp8 instanceof app.ui.ConstraintLayoutParams) {
          lp8.bottomToBottom = lp8BottomToBottom;
        }
        pipController.ViewHelper.bind(view8);
        if (view8.getParent() == null) view1.addView(view8, lp8);
        // SmartImageView
        com.bytedance.lighten.loader.SmartImageView view9 = new com.bytedance.lighten.loader.SmartImageView(context);
        int view9Id = R.id.mei;
        view9.setId(view9Id);
        float view9Alpha = 0F;
        app.ui.ViewUtils.setAlpha(view9, view9Alpha);
        int view9ImageResource = R.drawable.cj0;
        view9.setImageResource(view9ImageResource);
        int view9Visibility = 8;
        app.ui.ViewUtils.applyVisibility(view9Visibility, view9);
        int view9Width = -2;
        int view9Height = -2;
        app.ui.ConstraintLayoutParams lp9 = new app.ui.ConstraintLayoutParams(view9Width, view9Height);
        // Tying all four edges to the parent at wrap-content size centres the image both ways,
        // using the default bias of 0.5.
        int lp9StartToStart = 0;
        if (lp9 instanceof app.ui.ConstraintLayoutParams) {
          int lp9StartToStartTmp = lp9StartToStart;
          ((app.ui.ConstraintLayoutParams) lp9).startToStart = lp9StartToStartTmp;
        }
        int lp9EndToEnd = 0;
        if (lp9 instanceof app.ui.ConstraintLayoutParams) {
          int lp9EndToEndTmp = lp9EndToEnd;
          ((app.ui.ConstraintLayoutParams) lp9).endToEnd = lp9EndToEndTmp;
        }
        int lp9TopToTop = 0;
        if (lp9 instanceof app.ui.ConstraintLayoutParams) {
          int lp9TopToTopTmp = lp9TopToTop;
          ((app.ui.ConstraintLayoutParams) lp9).topToTop = lp9TopToTopTmp;
        }
        int lp9BottomToBottom = 0;
        if (lp9 instanceof app.ui.ConstraintLayoutParams) {
          int lp9BottomToBottomTmp = lp9BottomToBottom;
          ((app.ui.ConstraintLayoutParams) lp9).bottomToBottom = lp9BottomToBottomTmp;
        }
        pipController.ViewHelper.bind(view9);
        if (view9.getParent() == null) view1.addView(view9, lp9);
        pipController.ViewHelper.bind(view1);
        // view1 joins view0 only after all nine of its children are in place.
        if (view1.getParent() == null) view0.addView(view1, lp1);
        // FrameLayout
        android.view.View view10 = new android.widget.FrameLayout(context);
        int view10Id = R.id.qnp;
        view10.setId(view10Id);
        android.view.ViewGroup.LayoutParams lp10 = pipController.ViewHelper.layoutParams(-1, -1, view0);
        pipController.ViewHelper.bind(view10);
        if (view10.getParent() == null) view0.addView(view10, lp10);
        // FrameLayout
        android.view.View view11 = new android.widget.FrameLayout(context);
        int view11Id = R.id.xdf;
        view11.setId(view11Id);
        android.view.ViewGroup.LayoutParams lp11 = pipController.ViewHelper.layoutParams(-1, -1, view0);
        pipController.ViewHelper.bind(view11);
        if (view11.getParent() == null) view0.addView(view11, lp11);
        pipController.ViewHelper.bind(view0);
        app.ui.ViewUtils.applyLayoutParams(view0, lp0);
        if (root != null && attachToRoot) root.addView(view0);
        return view0;
    }
}
