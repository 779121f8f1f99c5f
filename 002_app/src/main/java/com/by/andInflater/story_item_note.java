/*
 * Builds a ConstraintLayout, id e71, with five children that each fill it through -1 sizes and
 * carry no constraints. Their addView order alone sets the stacking: the long-press view is at the
 * bottom and iqu is at the top. Touches reach the top child first.
 */
package com.by.andInflater;

import app.ui.ViewFactory;

import android.view.View;

import online.lihon.tiktok.R;

public class story_item_note implements ViewFactory {

    @Override
    public final View create(android.content.Context context, android.view.ViewGroup root, boolean attachToRoot) {
        context.getResources();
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
        // Added first, the long-press view is drawn lowest and is offered a touch only after the
        // children above pass on it.
        if (view1.getParent() == null) view0.addView(view1, lp1);
        // FrameLayout
        android.view.View view2 = new android.widget.FrameLayout(context);
        int view2Id = R.id.io5;
        view2.setId(view2Id);
        app.ui.ConstraintLayoutParams lp2 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view2);
        if (view2.getParent() == null) view0.addView(view2, lp2);
        // FrameLayout
        android.view.View view3 = new android.widget.FrameLayout(context);
        // This container shares io5's full bounds but draws above it. Without constraints, the -1
        // sizes alone place it against every parent edge.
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
        // FrameLayout
        android.view.View view5 = new android.widget.FrameLayout(context);
        int view5Id = R.id.iqu;
        view5.setId(view5Id);
        app.ui.ConstraintLayoutParams lp5 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view5);
        // iqu is the last child, so it is drawn over all the others.
        if (view5.getParent() == null) view0.addView(view5, lp5);
        pipController.ViewHelper.bind(view0);
        app.ui.ViewUtils.applyLayoutParams(view0, lp0);
        // The tree is attached only when root is non-null and attachToRoot is true. view0 is
        // always what is returned.
        if (root != null && attachToRoot) root.addView(view0);
        return view0;
    }
}
