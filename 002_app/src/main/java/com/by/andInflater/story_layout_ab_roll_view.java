/*
 * Builds in code a ConstraintLayout that fills its parent, with a full-size SmartImageView behind
 * a progress button anchored at the bottom centre. The image is added first, so the button draws
 * over it. The root's params are applied at the end, and the root is returned, attached to
 * viewGroup only when viewGroup is non-null and attachToRoot is true.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_ab_roll_view implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources resources = context.getResources();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -1, viewGroup);
        SmartImageView smartImageView = new SmartImageView(context);
        smartImageView.setId(R.id.lxa);
        ViewUtils.applyFloatValue(smartImageView, 0.0f);
        ConstraintLayoutParams constraintLayoutParams = new ConstraintLayoutParams(-1, -1);
        ViewHelper.prepareView(smartImageView);
        if (smartImageView.getParent() == null) {
            constraintLayout.addView(smartImageView, constraintLayoutParams);
        }
        StoryAbRollProgressButton storyAbRollProgressButton = new StoryAbRollProgressButton(context, null);
        storyAbRollProgressButton.setId(R.id.tv_progress);
        // Left and right padding are set in two calls, each keeping the other three sides as read
        // back from the view. The result is 14dp on both sides, which is 42px at density 3.0.
        storyAbRollProgressButton.setPadding((int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics()), storyAbRollProgressButton.getPaddingTop(), storyAbRollProgressButton.getPaddingRight(), storyAbRollProgressButton.getPaddingBottom());
        storyAbRollProgressButton.setPadding(storyAbRollProgressButton.getPaddingLeft(), storyAbRollProgressButton.getPaddingTop(), (int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics()), storyAbRollProgressButton.getPaddingBottom());
        // The button wraps its width and is 48dp tall; 48dp is 144px at density 3.0.
        ViewGroup.MarginLayoutParams constraintLayoutParams2 = new ConstraintLayoutParams(-2, (int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics()));
        if (constraintLayoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) constraintLayoutParams2).bottomMargin = (int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics());
        }
        // Constraining the button's bottom to 0, PARENT_ID, lets the 24dp bottom margin lift it
        // off the parent's bottom edge. Constraining both start and end to the parent centres it
        // horizontally.
        if (constraintLayoutParams2 instanceof ConstraintLayoutParams) {
            ((ConstraintLayoutParams) constraintLayoutParams2).bottomToBottom = 0;
        }
        if (constraintLayoutParams2 instanceof ConstraintLayoutParams) {
            ((ConstraintLayoutParams) constraintLayoutParams2).endToEnd = 0;
        }
        if (constraintLayoutParams2 instanceof ConstraintLayoutParams) {
            ((ConstraintLayoutParams) constraintLayoutParams2).startToStart = 0;
        }
        ViewHelper.prepareView(storyAbRollProgressButton);
        if (storyAbRollProgressButton.getParent() == null) {
            constraintLayout.addView(storyAbRollProgressButton, constraintLayoutParams2);
        }
        ViewHelper.prepareView(constraintLayout);
        ViewUtils.setLayoutParams(constraintLayout, rootParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(constraintLayout);
        }
        return constraintLayout;
    }
}
