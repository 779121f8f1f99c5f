/*
 * Builds a ConstraintLayout whose background colour comes from the current theme. It holds two
 * full-size children in draw order: a long-press view and, above it, a cell decorator.
 */
package com.by.andInflater;

import app.ui.ViewFactory;

import android.view.View;

import online.lihon.tiktok.R;

public class story_item_invisible_video implements ViewFactory {

    @Override
    public final View create(android.content.Context context, android.view.ViewGroup root, boolean attachToRoot) {
        context.getResources();
        // ConstraintLayout
        androidx.constraintlayout.widget.ConstraintLayout view0 = new androidx.constraintlayout.widget.ConstraintLayout(context);
        int view0Id = R.id.uu5;
        view0.setId(view0Id);
        int[] styleableAttr = new int[] { R.attr.ed };
        // The one-entry array puts R.attr.ed at index 0. If the theme lacks it, the colour falls
        // back to 0, which is fully transparent. recycle must follow the read, since the
        // TypedArray is unusable afterwards.
        android.content.res.TypedArray a = context.getTheme().obtainStyledAttributes(styleableAttr);
        int view0BgIndex = 0;
        int view0BgDefaultValue = 0;
        view0.setBackgroundColor(a.getColor(view0BgIndex, view0BgDefaultValue));
        a.recycle();
        android.view.ViewGroup.MarginLayoutParams lp0 = pipController.ViewHelper.layoutParams(-1, -1, root);
        // LongPressView
        android.view.View view1 = new app.ui.LongPressView(context, null);
        int view1Id = R.id.long_press_layout;
        view1.setId(view1Id);
        app.ui.ConstraintLayoutParams lp1 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view1);
        if (view1.getParent() == null) view0.addView(view1, lp1);
        // CellDecorator
        android.view.View view2 = new app.ui.CellDecorator(context, null);
        int view2Id = R.id.pgz;
        view2.setId(view2Id);
        app.ui.ConstraintLayoutParams lp2 = new app.ui.ConstraintLayoutParams(-1, -1);
        pipController.ViewHelper.bind(view2);
        if (view2.getParent() == null) view0.addView(view2, lp2);
        pipController.ViewHelper.bind(view0);
        app.ui.ViewUtils.applyLayoutParams(view0, lp0);
        // view0 is attached only for a non-null root with attachToRoot true, and it is returned
        // either way.
        if (root != null && attachToRoot) root.addView(view0);
        return view0;
    }
}
