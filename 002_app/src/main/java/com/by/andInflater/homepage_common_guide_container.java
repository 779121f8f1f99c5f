/*
 * Builds, in code, a hidden 296dp-tall vertical LinearLayout. It holds a zero-height colored strip
 * and then a 256dp FrameLayout of guide content: a GuideView, an AnimatedImageView and two
 * TuxTextViews. Each child is created, configured and given explicit LayoutParams of its parent's
 * type, then attached only if it has no parent. The FrameLayout joins the outer layout after its
 * own children, and the outer layout joins the caller's group only on request.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;
import ui.AnimatedImageView;
import ui.GuideView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import binding.FontAttrBinder;

import layout.LayoutHelper;

import online.lihon.tiktok.R;

import value.AttrValue;

/**
 * Has no fields, so each createView call returns a new, unshared tree.
 */
public class homepage_common_guide_container implements ViewFactory {

    /**
     * Returns the outer LinearLayout. viewGroup may be null, and is otherwise used to build the
     * outer params and, on request, as the attach target.
     */
    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean addToViewGroup) {
        Resources resources = context.getResources();
        LinearLayout linearLayout = new LinearLayout(context);
        // Clipping is turned off on both containers so that children drawing past their bounds
        // stay visible.
        linearLayout.setClipChildren(false);
        linearLayout.setClipToPadding(false);
        // 1 is LinearLayout.VERTICAL, so the strip and the frame stack top to bottom.
        linearLayout.setOrientation(1);
        // 8 is the value of View.GONE; the whole container starts hidden.
        ViewUtils.applyVisibility(8, linearLayout);
        ViewGroup.MarginLayoutParams layoutParams = LayoutHelper.createLayoutParams(
                -1,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 296.0f, resources.getDisplayMetrics()),
                viewGroup);
        View view = new View(context);
        view.setId(R.id.x5x);
        view.setBackgroundColor(resources.getColor(R.color.ne));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()));
        LayoutHelper.prepare(view);
        if ((view.getParent() == null)) {
            linearLayout.addView(view, params);
        }
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.jl2);
        frameLayout.setClipChildren(false);
        frameLayout.setClipToPadding(false);
        // Made now, but used only when the frame is attached to the outer layout at the end.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256.0f, resources.getDisplayMetrics()));
        View guideView = new GuideView(context, null, 6);
        guideView.setId(R.id.ukq);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this view; the image
        // view below gets the same setting.
        guideView.setImportantForAccessibility(2);
        ViewUtils.applyVisibility(8, guideView);
        // These params are built directly as FrameLayout.LayoutParams, so the FrameLayout check
        // always matches and the LinearLayout one never does. 8388659 is Gravity.TOP | START,
        // giving a 50dp-wide full-height column at the start edge.
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, resources.getDisplayMetrics()), -1);
        // gravity is only set on the params types that support it
        if (LinearLayout.LayoutParams.class.isInstance(params3)) {
            ((LinearLayout.LayoutParams) (Object) params3).gravity = 8388659;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params3)) {
            ((FrameLayout.LayoutParams) params3).gravity = 8388659;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params3)) {
            ((GravityFrameLayout.LayoutParams) (Object) params3).gravity = 8388659;
        }
        LayoutHelper.prepare(guideView);
        if ((guideView.getParent() == null)) {
            frameLayout.addView(guideView, params3);
        }
        AnimatedImageView animatedImageView = new AnimatedImageView(context);
        animatedImageView.setId(R.id.ukp);
        animatedImageView.setImportantForAccessibility(2);
        animatedImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ViewUtils.applyVisibilityOnly(8, animatedImageView);
        // A 210dp square at the top-start corner, pushed 36dp from the start edge; at density 2.0
        // that is 420 px square with a 72 px start margin.
        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210.0f, resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210.0f, resources.getDisplayMetrics())
        );
        if (LinearLayout.LayoutParams.class.isInstance(params4)) {
            ((LinearLayout.LayoutParams) (Object) params4).gravity = 8388659;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params4)) {
            ((FrameLayout.LayoutParams) params4).gravity = 8388659;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params4)) {
            ((GravityFrameLayout.LayoutParams) (Object) params4).gravity = 8388659;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params4)) {
            params4.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics()));
        }
        LayoutHelper.prepare(animatedImageView);
        if ((animatedImageView.getParent() == null)) {
            frameLayout.addView(animatedImageView, params4);
        }
        TuxTextView tuxTextView = new TuxTextView(context);
        tuxTextView.setId(R.id.uko);
        tuxTextView.setGravity(17);
        tuxTextView.setMaxLines(2);
        tuxTextView.setText(2131822462);
        int[] attrs = {R.attr.er};
        // Text color comes from theme attribute R.attr.er and falls back to 0 (transparent) if the
        // theme lacks it. The array is recycled right after the read.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs);
        tuxTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        ViewUtils.applyVisibility(8, tuxTextView);
        // 192dp wide and wrapping its height, with a 45dp start margin and a 218dp top margin.
        // That top margin places the text 8dp below the 210dp image's bottom edge, inside the
        // 256dp frame.
        FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 192.0f, resources.getDisplayMetrics()),
                -2
        );
        if (LinearLayout.LayoutParams.class.isInstance(params5)) {
            ((LinearLayout.LayoutParams) (Object) params5).gravity = 8388659;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params5)) {
            ((FrameLayout.LayoutParams) params5).gravity = 8388659;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params5)) {
            ((GravityFrameLayout.LayoutParams) (Object) params5).gravity = 8388659;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params5)) {
            params5.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params5)) {
            params5.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 218.0f, resources.getDisplayMetrics());
        }

        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H1_Bold"), tuxTextView);
        LayoutHelper.prepare(tuxTextView);
        if ((tuxTextView.getParent() == null)) {
            frameLayout.addView(tuxTextView, params5);
        }
        TuxTextView tuxTextView2 = new TuxTextView(context);
        tuxTextView2.setId(R.id.jwg);
        // 4 is TEXT_ALIGNMENT_CENTER.
        tuxTextView2.setTextAlignment(4);

        int[] dimen = new int[]{R.attr.er};
        TypedArray obtainDimen = context.getTheme().obtainStyledAttributes(dimen);
        tuxTextView2.setTextColor(obtainDimen.getColor(0, 0));
        obtainDimen.recycle();

        // -2 is WRAP_CONTENT on both axes. 49 is Gravity.TOP | CENTER_HORIZONTAL, which with the
        // 72dp top margin centers this text horizontally near the frame's top.
        FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(-2, -2);
        if (LinearLayout.LayoutParams.class.isInstance(params6)) {
            ((LinearLayout.LayoutParams) (Object) params6).gravity = 49;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params6)) {
            ((FrameLayout.LayoutParams) params6).gravity = 49;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params6)) {
            ((GravityFrameLayout.LayoutParams) (Object) params6).gravity = 49;
        }
        new FontAttrBinder();
        // The horizontal margin is given to FontAttrBinder as a 32dp attribute value instead of
        // being set on params6.
        FontAttrBinder.bind("android:layout_marginHorizontal", new AttrValue.DimensionValue("32", "dp"), tuxTextView2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(params6)) {
            params6.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0f, resources.getDisplayMetrics());
        }
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H4_Semibold"), tuxTextView2);
        LayoutHelper.prepare(tuxTextView2);
        if ((tuxTextView2.getParent() == null)) {
            frameLayout.addView(tuxTextView2, params6);
        }
        // The frame is attached last, after all four of its children are in it.
        LayoutHelper.prepare(frameLayout);
        if ((frameLayout.getParent() == null)) {
            linearLayout.addView(frameLayout, params2);
        }
        LayoutHelper.prepare(linearLayout);
        ViewUtils.setLayoutParams(linearLayout, layoutParams);
        // addView(View) keeps the layout params already set on linearLayout. The same view is
        // returned whether or not it was attached.
        if (viewGroup != null && addToViewGroup) {
            viewGroup.addView(linearLayout);
        }
        return linearLayout;
    }
}
