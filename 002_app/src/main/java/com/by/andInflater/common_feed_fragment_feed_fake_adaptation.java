/*
 * Builds a merge-style layout. Instead of returning a new root, it appends two vertical
 * LinearLayouts straight into the caller's viewGroup and returns viewGroup itself, so a null
 * parent or attach false is rejected up front. The first group has top gravity and holds a
 * zero-height tinted strip above a frame with images in its top-left and top-right corners. The
 * second has bottom gravity and holds a frame with images in its bottom corners above another
 * zero-height strip. Each group is filled before it is added.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class common_feed_fragment_feed_fake_adaptation implements ViewFactory {

    /**
     * Always returns viewGroup rather than either built group, in the way a merge root inflates
     * into its parent.
     */
    @Override
    public final View createView(final Context context, final ViewGroup viewGroup, final boolean attach) {

        // Before any view is built, a null viewGroup or attach false ends the call with
        // IllegalStateException, since the groups have no root of their own to hang on.
        Resources resources = context.getResources();
        // Check parent and root para
        if (viewGroup == null || !attach) throw new IllegalStateException("merge tag container should not be null attach should not be false");
        // Get view params
        View view2 = new LinearLayout(context);
        view2.setId(R.id.zhq);
        ((LinearLayout)view2).setOrientation(1);
        ViewGroup.MarginLayoutParams pz_kab = null;
        Class<LinearLayout.LayoutParams> cls = LinearLayout.LayoutParams.class;
        // Unit 0 is pixels, so the height is exactly 0 px at any density. Width matches the
        // parent, and gravity 48 (top) is written through whichever known params class
        // createParams returned.
        pz_kab = ViewHelper.createParams(-1, (int) android.util.TypedValue.applyDimension(0, 0.0f, resources.getDisplayMetrics()), viewGroup);
        if (cls.isInstance(pz_kab)) {
            ((LinearLayout.LayoutParams) pz_kab).gravity = 48;
        }
        if (FrameLayout.LayoutParams.class.isInstance(pz_kab)) {
            ((FrameLayout.LayoutParams) pz_kab).gravity = 48;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(pz_kab)) {
            ((GravityFrameLayout.LayoutParams) pz_kab).gravity = 48;
        }

        // Get view param
        View view3 = new View(context);
        view3.setId(R.id.zhp);
        // The ed theme color is resolved, with 0 (transparent) if it is absent, and the TypedArray
        // is recycled right after the one read.
        TypedArray tArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
        view3.setBackgroundColor(tArray.getColor(0, 0));
        tArray.recycle();
        LinearLayout.LayoutParams result2 = new LinearLayout.LayoutParams(-1, (int) android.util.TypedValue.applyDimension(0, 0.0f, resources.getDisplayMetrics()));
        ViewHelper.detachFromParent(view3);
        if (view3.getParent() == null) ((LinearLayout)view2).addView(view3,result2);


        // Get view param
        View view4 = new FrameLayout(context);
        // The image frame spans the group's width and wraps its height, so it is as tall as its
        // taller image.
        LinearLayout.LayoutParams result3 = new LinearLayout.LayoutParams(-1, -2);
        LinearLayout.LayoutParams pz_kag = result3;

        View view5 = new AppCompatImageView(context);
        ((AppCompatImageView)view5).setImageResource(R.drawable.cip);
        Class<LinearLayout.LayoutParams> cls2 = LinearLayout.LayoutParams.class;
        // Gravity 51 is top|left, which pins this image to the frame's top-left corner.
        FrameLayout.LayoutParams pzWi = new FrameLayout.LayoutParams(-2, -2);
        if (cls2.isInstance(pzWi)) {
            ((LinearLayout.LayoutParams) (Object) pzWi).gravity = 51;
        }
        if (FrameLayout.LayoutParams.class.isInstance(pzWi)) {
            ((FrameLayout.LayoutParams)pzWi).gravity = 51;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(pzWi)) {
            ((GravityFrameLayout.LayoutParams) (Object) pzWi).gravity = 51;
        }
       // Insert the self view to the layout
        ViewHelper.detachFromParent(view5);
        if (view5.getParent() == null) ((FrameLayout)view4).addView(view5,pzWi);


        View view6 = new AppCompatImageView(context);
        ((AppCompatImageView)view6).setImageResource(R.drawable.ciq);
        Class<LinearLayout.LayoutParams> cls3 = LinearLayout.LayoutParams.class;
        // A fresh params object is needed because the first image keeps the earlier one. Gravity
        // 53 (top|right) sends this image to the opposite corner.
        pzWi = new FrameLayout.LayoutParams(-2, -2);
        if (cls3.isInstance(pzWi)) {
            ((LinearLayout.LayoutParams) (Object) pzWi).gravity = 53;
        }
        if (FrameLayout.LayoutParams.class.isInstance(pzWi)) {
            ((FrameLayout.LayoutParams)pzWi).gravity = 53;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(pzWi)) {
            ((GravityFrameLayout.LayoutParams) (Object) pzWi).gravity = 53;
        }
        // Insert the self view to the FrameLayout
        ViewHelper.detachFromParent(view6);
        if (view6.getParent() == null) ((FrameLayout)view4).addView(view6,pzWi);

        ViewHelper.detachFromParent(view4);
        // The frame joins the group after the strip, so the strip stays above it. The group then
        // goes into viewGroup with the top-gravity params built for it.
        if (view4.getParent() == null) ((LinearLayout)view2).addView(view4,pz_kag);
        ViewHelper.detachFromParent(view2);
        if (view2.getParent() == null)  viewGroup.addView(view2, pz_kab);

        //  Get view param
        View view7 = new LinearLayout(context);
        view7.setId(R.id.cj7);
        ((LinearLayout)view7).setOrientation(1);
        ViewGroup.MarginLayoutParams result4;
        Class<LinearLayout.LayoutParams> cls4 = LinearLayout.LayoutParams.class;
        // The height is zero pixels, as in the first group, but gravity 80 (bottom) places this
        // group at the bottom edge wherever viewGroup honors gravity.
        result4 = ViewHelper.createParams(-1, (int) android.util.TypedValue.applyDimension(0, 0.0f, resources.getDisplayMetrics()), viewGroup);
        if (cls4.isInstance(result4)) {
            ((LinearLayout.LayoutParams) result4).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(result4)) {
            ((FrameLayout.LayoutParams) result4).gravity = 80;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(result4)) {
            ((GravityFrameLayout.LayoutParams) result4).gravity = 80;
        }

        FrameLayout frameLayout = new FrameLayout(context);
        LinearLayout.LayoutParams pz_frame = new LinearLayout.LayoutParams(-1, -2);
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        appCompatImageView.setImageResource(R.drawable.cir);
        Class<?> pzWiClass = LinearLayout.LayoutParams.class;
        pzWi = new FrameLayout.LayoutParams(-2, -2);
        // Gravity 83 is bottom|left here, and 85 (bottom|right) for the next image, so the two
        // images sit in the frame's lower corners.
        if (pzWiClass.isInstance(pzWi)) {
            ((LinearLayout.LayoutParams) (Object) pzWi).gravity = 83;
        }
        if (FrameLayout.LayoutParams.class.isInstance(pzWi)) {
            ((FrameLayout.LayoutParams) pzWi).gravity = 83;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(pzWi)) {
            ((GravityFrameLayout.LayoutParams) (Object) pzWi).gravity = 83;
        }
        ViewHelper.detachFromParent(appCompatImageView);
        if (appCompatImageView.getParent() == null) frameLayout.addView(appCompatImageView,pzWi);


        AppCompatImageView appCompatImageView2 = new AppCompatImageView(context);
        appCompatImageView2.setImageResource(R.drawable.cis);
        pzWiClass = LinearLayout.LayoutParams.class;
        pzWi = new FrameLayout.LayoutParams(-2, -2);
        if (pzWiClass.isInstance(pzWi)) {
            ((LinearLayout.LayoutParams) (Object) pzWi).gravity = 85;
        }
        if (FrameLayout.LayoutParams.class.isInstance(pzWi)) {
            ((FrameLayout.LayoutParams) pzWi).gravity = 85;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(pzWi)) {
            ((GravityFrameLayout.LayoutParams) (Object) pzWi).gravity = 85;
        }
        ViewHelper.detachFromParent(appCompatImageView2);
        if (appCompatImageView2.getParent() == null) frameLayout.addView(appCompatImageView2,pzWi);
        ViewHelper.detachFromParent(frameLayout);
        // In this group the image frame comes first and the tinted strip after it, the reverse of
        // the first group's order.
        if (frameLayout.getParent() == null)  ((LinearLayout)view7).addView(frameLayout,pz_frame);

        // Get view param
        View view = new View(context);
        view.setId(R.id.cj6);
        TypedArray tArray5 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
        view.setBackgroundColor(tArray5.getColor(0, 0));
        tArray5.recycle();
        LinearLayout.LayoutParams pz_divider = new LinearLayout.LayoutParams(-1, (int) android.util.TypedValue.applyDimension(0, 0.0f, resources.getDisplayMetrics()));
        ViewHelper.detachFromParent(view);
        if (view.getParent() == null) ((LinearLayout)view7).addView(view, pz_divider);

        ViewHelper.detachFromParent(view7);
        // Appended after the first group, this group follows it in viewGroup's child order.
        if (view7.getParent() == null) viewGroup.addView(view7,result4);

        return viewGroup;
    }
}
