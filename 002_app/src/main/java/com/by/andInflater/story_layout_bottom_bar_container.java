/*
 * Builds a ConstraintLayout that fills its parent, with 12 dp top and 4 dp bottom padding, and
 * holds three empty FrameLayouts that fill it and carry ids. The frames are added in order and
 * none has constraints, so they overlap, and by default later ones draw over earlier ones. The
 * root is prepared after its children, then given its params, and attached to viewGroup only when
 * hasParent is true.
 */
package com.by.andInflater;

import app.ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_bottom_bar_container implements ViewFactory {
    public story_layout_bottom_bar_container() {
    }

    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean hasParent) {
        Resources res = context.getResources();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        // Each setPadding call changes a single edge. The second call re-reads getPaddingTop, so
        // it keeps the 12 dp set here; at density 2.0 the top padding is 24 px and the bottom is 8
        // px.
        constraintLayout.setPadding(constraintLayout.getPaddingLeft(),
                (int) TypedValue.applyDimension(1, (float) 12, res.getDisplayMetrics()),
                constraintLayout.getPaddingRight(), constraintLayout.getPaddingBottom());
        constraintLayout.setPadding(constraintLayout.getPaddingLeft(), constraintLayout.getPaddingTop(),
                constraintLayout.getPaddingRight(),
                (int) TypedValue.applyDimension(1, (float) 4, res.getDisplayMetrics()));

        // match_parent both ways; built against viewGroup now but applied to the root only after
        // all children are in place.
        ViewGroup.MarginLayoutParams constLayoutParams =
                ViewHelper.createLayoutParams(-1, -1, viewGroup);

        View view1 = new FrameLayout(context);
        view1.setId(R.id.iq7);
        // -1 by -1 with no constraints set, so this frame and the two after it all take the full
        // size.
        ConstraintLayoutParams frame1LayoutParams =
                new ConstraintLayoutParams(-1, -1);
        ViewHelper.prepareView(view1);
        // addView throws for a child that already has a parent, so each frame is added only while
        // parentless.
        if (view1.getParent() == null) {
            constraintLayout.addView(view1, frame1LayoutParams);
        }


        View view2 = new FrameLayout(context);
        view2.setId(R.id.iod);
        ConstraintLayoutParams frame2LayoutParams =
                new ConstraintLayoutParams(-1, -1);
        ViewHelper.prepareView(view2);
        if (view2.getParent() == null) {
            constraintLayout.addView(view2, frame2LayoutParams);
        }


        View view3 = new FrameLayout(context);
        view3.setId(R.id.ioe);
        ConstraintLayoutParams frame3LayoutParams =
                new ConstraintLayoutParams(-1, -1);
        ViewHelper.prepareView(view3);
        if (view3.getParent() == null) {
            constraintLayout.addView(view3, frame3LayoutParams);
        }
        ViewHelper.prepareView(constraintLayout);
        ViewUtils.applyLayoutParams(constraintLayout, constLayoutParams);
        // Without a viewGroup, or with hasParent false, the container is returned unattached.
        if (viewGroup != null && hasParent) {
            viewGroup.addView(constraintLayout);
        }
        return constraintLayout;
    }
}
