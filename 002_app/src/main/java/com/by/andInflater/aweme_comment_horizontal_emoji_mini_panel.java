/*
 * Creates one childless ClipLinearLayout that is set visible, spans the parent's width at a fixed
 * 40dp height and is vertically centered when its params type carries gravity. The root is added
 * to parent only when parent is non-null and attachToParent is true, and it is returned in both
 * cases.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.comment.keyboard.ui.ClipLinearLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class aweme_comment_horizontal_emoji_mini_panel implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        // Passing a null attribute set means no XML attributes reach the constructor, so every
        // property is set in code below.
        View view_0 = new ClipLinearLayout(context, null);
        view_0.setId(R.id.hda);
        ViewUtils.setVisibility(View.VISIBLE, view_0);
        Class cls_0 = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams params_0 = ViewHelper.createLayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 40.0, resources.getDisplayMetrics())),
                parent);
        // The class of params_0 depends on what createLayoutParams returns for this parent.
        // Gravity is set through whichever of the three gravity-bearing types matches, and it
        // stays unset if none does.
        if (cls_0.isInstance(params_0)) {
            ((LinearLayout.LayoutParams) (Object) (params_0)).gravity =
                    (Gravity.CENTER_VERTICAL);
        }
        if (FrameLayout.LayoutParams.class.isInstance(params_0)) {
            ((FrameLayout.LayoutParams) (Object) (params_0)).gravity =
                    (Gravity.CENTER_VERTICAL);
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params_0)) {
            ((GravityFrameLayout.LayoutParams) (Object) (params_0)).gravity =
                    (Gravity.CENTER_VERTICAL);
        }
        ViewHelper.prepareView(view_0);
        ViewUtils.applyLayoutParams(view_0, params_0);
        if (parent != null && attachToParent) {
            parent.addView(view_0);
        }
        return view_0;
    }
}
