/*
 * Builds a ConstraintLayout bar holding four empty FrameLayouts in one horizontal row, each linked
 * to its neighbours by id. Each child gets its id before its params are built, because the other
 * children's constraints name those ids: R.id.isb, R.id.ir0, R.id.ir1 and R.id.ino. No theme
 * wrapper is used and no theme attributes are read; every size is converted with the display
 * metrics of context's resources. The root's params come from ViewHelper.createLayoutParams and
 * are applied only after all children are added. The root joins parent only when parent is
 * non-null and attachToParent is true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_self_bottom_bar implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        android.content.res.Resources resources = context.getResources();
        ConstraintLayout self = new ConstraintLayout(context);
        // -1 in both directions means MATCH_PARENT. These params are held until every child is
        // added, not set on the bar right away.
        ViewGroup.MarginLayoutParams selfParams = ViewHelper.createLayoutParams(-1, -1, parent);
        FrameLayout selfShareBtn = new FrameLayout(context);
        selfShareBtn.setId(R.id.isb);
        // In a ConstraintLayout a width of 0 is a match-constraint width, so this first slot is
        // sized by its start and end anchors rather than by its content.
        ViewGroup.LayoutParams selfShareBtnParams = new ConstraintLayoutParams(
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()),
                -2
        );
        // The slot has a 10 dp start margin and a 6 dp end margin; at density 3.0 these become 30
        // px and 18 px.
        if (ViewGroup.MarginLayoutParams.class.isInstance(selfShareBtnParams)) {
            ((ViewGroup.MarginLayoutParams)selfShareBtnParams).setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(selfShareBtnParams)) {
            ((ViewGroup.MarginLayoutParams)selfShareBtnParams).setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(selfShareBtnParams)) {
            ((ConstraintLayoutParams)selfShareBtnParams).constrainedWidth = true;
        }
        // A horizontal bias of 0 pushes any leftover space toward the end side, keeping the slot
        // against its start anchor.
        if (ConstraintLayoutParams.class.isInstance(selfShareBtnParams)) {
            ((ConstraintLayoutParams)selfShareBtnParams).horizontalBias = 0.0f;
        }
        // The value 0 for topToTop, bottomToBottom and startToStart refers to the parent. The slot
        // therefore spans the bar's height and begins at the bar's start edge, while its end is
        // tied to the start of R.id.ir0.
        if (ConstraintLayoutParams.class.isInstance(selfShareBtnParams)) {
            ((ConstraintLayoutParams)selfShareBtnParams).topToTop = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(selfShareBtnParams)) {
            ((ConstraintLayoutParams)selfShareBtnParams).bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(selfShareBtnParams)) {
            ((ConstraintLayoutParams)selfShareBtnParams).startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(selfShareBtnParams)) {
            ((ConstraintLayoutParams)selfShareBtnParams).endToStart = R.id.ir0;
        }
        ViewHelper.commitAttributes(selfShareBtn);
        if (selfShareBtn.getParent() == null) {
            self.addView(selfShareBtn, selfShareBtnParams);
        }

        // This slot sits between the first slot and R.id.ir1. Because its top and bottom are both
        // tied to the parent, it is centred vertically in the bar.
        FrameLayout iv176 = new FrameLayout(context);
        iv176.setId(R.id.ir0);
        ViewGroup.LayoutParams iv176Params = new ConstraintLayoutParams(-2, -2);
        if (ConstraintLayoutParams.class.isInstance(iv176Params)) {
            ((ConstraintLayoutParams)iv176Params).bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(iv176Params)) {
            ((ConstraintLayoutParams)iv176Params).endToStart = R.id.ir1;
        }
        if (ConstraintLayoutParams.class.isInstance(iv176Params)) {
            ((ConstraintLayoutParams)iv176Params).startToEnd = R.id.isb;
        }
        if (ConstraintLayoutParams.class.isInstance(iv176Params)) {
            ((ConstraintLayoutParams)iv176Params).topToTop = 0;
        }
        ViewHelper.commitAttributes(iv176);
        if (iv176.getParent() == null) {
            self.addView(iv176, iv176Params);
        }

        // The middle links run both ways: ir0 ends at ir1's start and ir1 starts at ir0's end.
        // Changing one side of a link without its partner breaks the two-way chaining between
        // neighbours.
        FrameLayout oneClick = new FrameLayout(context);
        oneClick.setId(R.id.ir1);
        ViewGroup.LayoutParams oneClickParams = new ConstraintLayoutParams(-2, -2);
        if (ConstraintLayoutParams.class.isInstance(oneClickParams)) {
            ((ConstraintLayoutParams)oneClickParams).bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(oneClickParams)) {
            ((ConstraintLayoutParams)oneClickParams).endToStart = R.id.ino;
        }
        if (ConstraintLayoutParams.class.isInstance(oneClickParams)) {
            ((ConstraintLayoutParams)oneClickParams).startToEnd = R.id.ir0;
        }
        if (ConstraintLayoutParams.class.isInstance(oneClickParams)) {
            ((ConstraintLayoutParams)oneClickParams).topToTop = 0;
        }
        ViewHelper.commitAttributes(oneClick);
        if (oneClick.getParent() == null) {
            self.addView(oneClick, oneClickParams);
        }

        FrameLayout more = new FrameLayout(context);
        more.setId(R.id.ino);
        // The last slot closes the row at the parent's end with an 8 dp end margin, and its start
        // is tied back to R.id.ir1.
        ViewGroup.LayoutParams moreParams = new ConstraintLayoutParams(-2, -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(moreParams)) {
            ((ViewGroup.MarginLayoutParams)moreParams).setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(moreParams)) {
            ((ConstraintLayoutParams)moreParams).topToTop = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(moreParams)) {
            ((ConstraintLayoutParams)moreParams).bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(moreParams)) {
            ((ConstraintLayoutParams)moreParams).startToEnd = R.id.ir1;
        }
        if (ConstraintLayoutParams.class.isInstance(moreParams)) {
            ((ConstraintLayoutParams)moreParams).endToEnd = 0;
        }
        ViewHelper.commitAttributes(more);
        if (more.getParent() == null) {
            self.addView(more, moreParams);
        }

        // The bar is committed only after its four children exist, and only then does it receive
        // its own params.
        ViewHelper.commitAttributes(self);
        ViewUtils.applyLayoutParams(self, selfParams);
        if (parent != null && attachToParent) {
            parent.addView(self);
        }

        return (View)self;
    }
}
