/*
 * Builds a ConstraintLayout that fills its parent. Three full-size children, a FrameLayout, a
 * SmartImageView and another FrameLayout, are each pinned to all four parent edges, and by default
 * each one draws above the one before it. A ViewStub sized by R.dimen.v1 is anchored to the end
 * edge. The children are added first; the root is then prepared, given its params and added to
 * viewGroup only when hasParent is true.
 */
package com.by.andInflater;

import app.ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_guide_card_photo implements ViewFactory {
    public story_layout_guide_card_photo() {
    }

    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean hasParent) {
        Resources res = context.getResources();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        ViewGroup.MarginLayoutParams constLayoutParams =
                ViewHelper.createLayoutParams(-1, -1, viewGroup);
        View fh = new FrameLayout(context);
        fh.setId(R.id.player_view);
        ConstraintLayoutParams frameLayoutParams1 =
                new ConstraintLayoutParams(-1, -1);
        if (ConstraintLayoutParams.class.isInstance(frameLayoutParams1)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) frameLayoutParams1;
            // Each of these four constraints is set to 0, which is ConstraintLayout's PARENT_ID.
            // Pinning all four sides to the parent makes the frame cover the whole layout.
            casted.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(frameLayoutParams1)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) frameLayoutParams1;
            casted.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(frameLayoutParams1)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) frameLayoutParams1;
            casted.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(frameLayoutParams1)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) frameLayoutParams1;
            casted.topToTop = 0;
        }
        ViewHelper.prepareView((View) fh);
        if (fh.getParent() == null) {
            // addView throws for a child that already has a parent, so each child is added only
            // while getParent is null.
            constraintLayout.addView(fh, frameLayoutParams1);
        }
        View ss = new SmartImageView(context);
        ss.setId(R.id.me8);
        // Same full-size, all-edges-to-parent setup as the frame above, so the image covers
        // exactly the same area.
        ConstraintLayoutParams layoutParamsSs =
                new ConstraintLayoutParams(-1, -1);
        if (ConstraintLayoutParams.class.isInstance(layoutParamsSs)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsSs;
            casted.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(layoutParamsSs)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsSs;
            casted.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(layoutParamsSs)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsSs;
            casted.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(layoutParamsSs)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsSs;
            casted.topToTop = 0;
        }
        ViewHelper.prepareView(ss);
        if (ss.getParent() == null) {
            constraintLayout.addView(ss, layoutParamsSs);
        }

        View ff = new FrameLayout(context);
        ff.setId(R.id.jvc);
        ConstraintLayoutParams layoutParamsFf =
                new ConstraintLayoutParams(-1, -1);
        if (ConstraintLayoutParams.class.isInstance(layoutParamsFf)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsFf;
            casted.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(layoutParamsFf)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsFf;
            casted.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(layoutParamsFf)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsFf;
            casted.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(layoutParamsFf)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsFf;
            casted.topToTop = 0;
        }
        ViewHelper.prepareView(ff);
        if (ff.getParent() == null) {
            constraintLayout.addView(ff, layoutParamsFf);
        }
        ViewStub vs = new ViewStub(context);
        vs.setId(R.id.r5q);
        // Inflated id equal to the stub's own id, so the view that replaces the stub keeps the
        // same id lookup.
        vs.setInflatedId(R.id.r5q);
        // The stub holds only this layout reference; the layout is inflated later, when inflate or
        // setVisibility is called on the stub.
        vs.setLayoutResource(R.layout.fkq);
        // Width and height both come from R.dimen.v1; getDimension returns pixels as a float, and
        // the int cast drops the fraction, e.g. 37.5 becomes 37.
        ConstraintLayoutParams layoutParamsVs = new ConstraintLayoutParams(
                (int) res.getDimension(R.dimen.v1),
                (int) res.getDimension(R.dimen.v1)
        );
        if (ConstraintLayoutParams.class.isInstance(layoutParamsVs)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsVs;
            casted.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayoutParams.class.isInstance(layoutParamsVs)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsVs;
            casted.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        // Top and bottom both go to the parent, and end goes to the parent with no start
        // constraint. The stub therefore sits against the end edge, centred vertically at the
        // default bias of 0.5.
        if (ConstraintLayoutParams.class.isInstance(layoutParamsVs)) {
            ConstraintLayoutParams casted = (ConstraintLayoutParams) layoutParamsVs;
            casted.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        ViewHelper.prepareView(vs);
        if (vs.getParent() == null) {
            constraintLayout.addView(vs, layoutParamsVs);
        }

        ViewHelper.prepareView(constraintLayout);
        // The root is prepared after its four children, then receives the params computed at the
        // start.
        ViewUtils.applyLayoutParams(constraintLayout, constLayoutParams);
        // With no viewGroup or with hasParent false, the layout is returned without being
        // attached.
        if (viewGroup != null && hasParent) {
            viewGroup.addView(constraintLayout);
        }
        return constraintLayout;
    }
}
