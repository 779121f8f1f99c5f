/*
 * Builds a pill-shaped control in code. The root is a FrameLayout at least 70dp wide and exactly
 * 40dp high, with 12dp side padding. Inside it, a centered horizontal row holds a 20dp themed icon
 * and a one-line label capped at 102dp. Each child is configured and then added to its container
 * before that container is added upward. The root's layout params are applied last, and the same
 * root is returned whether or not it was attached to parent.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class aweme_comment_detail_feed_start_record implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        FrameLayout view_0 = new FrameLayout(context);
        view_0.setId(R.id.x42);
        view_0.setBackgroundResource(R.drawable.afe);
        if (android.widget.TextView.class.isInstance(view_0)) {
            int var_0 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 70.0, resources.getDisplayMetrics()));
            ViewHelper.applyMinWidth(var_0, view_0);
        } else {
            // At density 2.625, 70dp is 183.75, and the int cast truncates it to 183px for the
            // root's minimum width.
            int var_0 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 70.0, resources.getDisplayMetrics()));
            view_0.setMinimumWidth(var_0);
        }
        {
            // Each setPadding call reads back the other three sides, so the first call changes
            // only the left padding to 12dp and the second only the right. Top and bottom keep
            // whatever setBackgroundResource left, and a drawable with its own padding can set
            // those.
            int var_0 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 12.0, resources.getDisplayMetrics()));
            int var_1 = view_0.getPaddingTop();
            int var_2 = view_0.getPaddingRight();
            int var_3 = view_0.getPaddingBottom();
            view_0.setPadding(var_0, var_1, var_2, var_3);
            int var_4 = view_0.getPaddingLeft();
            int var_5 = view_0.getPaddingTop();
            int var_6 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 12.0, resources.getDisplayMetrics()));
            int var_7 = view_0.getPaddingBottom();
            view_0.setPadding(var_4, var_5, var_6, var_7);
        }
        // Height is fixed at 40dp (120px at density 3.0), and width wraps content down to the 70dp
        // floor. These params are built against parent here but applied to the root only after the
        // subtree exists.
        ViewGroup.MarginLayoutParams params_0 = ViewHelper.createLayoutParams(
                LayoutParams.WRAP_CONTENT,
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 40.0, resources.getDisplayMetrics())),
                parent);
        LinearLayout view_1 = new LinearLayout(context);
        view_1.setGravity(Gravity.CENTER_VERTICAL);
        view_1.setOrientation(LinearLayout.HORIZONTAL);
        Class cls_0 = LinearLayout.LayoutParams.class;
        FrameLayout.LayoutParams params_1 = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // params_1 is a FrameLayout.LayoutParams, which is unrelated to LinearLayout.LayoutParams,
        // so this cast is skipped. The FrameLayout check below is the one that centers the row in
        // the 40dp root.
        if (cls_0.isInstance(params_1)) {
            ((LinearLayout.LayoutParams) (Object) (params_1)).gravity =
                    (Gravity.CENTER);
        }
        if (FrameLayout.LayoutParams.class.isInstance(params_1)) {
            params_1.gravity = (Gravity.CENTER);
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params_1)) {
            ((GravityFrameLayout.LayoutParams) (Object) (params_1)).gravity =
                    (Gravity.CENTER);
        }
        TuxIconView view_2 = (TuxIconView) new TuxIconView(context);
        view_2.setId(R.id.tzl);
        LinearLayout.LayoutParams params_2 = new LinearLayout.LayoutParams(
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 20.0, resources.getDisplayMetrics())),
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 20.0, resources.getDisplayMetrics())));
        new IconAttrBinder();
        // The icon's 20dp square comes from params_2, while its image and tint are passed to
        // IconAttrBinder as resource ids wrapped in AttrValue, under their XML attribute names.
        IconAttrBinder.bind(
                "app:tux_icon",
                new AttrValue.ResourceValue("2130775066", "raw"),
                view_2);
        IconAttrBinder.bind(
                "app:tux_tintColor",
                new AttrValue.ResourceValue("2131099781", "attr"),
                view_2);
        ViewHelper.prepareView(view_2);
        // addView throws IllegalStateException for a child that already has a parent, so a view
        // that is already attached is not added again.
        if (view_2.getParent() == null) {
            view_1.addView(view_2, params_2);
        }
        TuxTextView view_3 = (TuxTextView) new TuxTextView(context);
        view_3.setId(R.id.u1d);
        // A 102dp max width with one line and END ellipsizing cuts a long label with a trailing
        // ellipsis instead of widening the pill. At density 2.0 the text is capped at 204px.
        int var_10 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 102.0, resources.getDisplayMetrics()));
        view_3.setMaxWidth(var_10);
        TextUtils.TruncateAt var_11 = TextUtils.TruncateAt.END;
        view_3.setEllipsize(var_11);
        view_3.setMaxLines(1);
        view_3.setText(2131860523);
        int[] var_12 = new int[] {R.attr.er};
        // The label color comes from a theme attribute. getColor(0, 0) returns 0, fully
        // transparent, when the theme does not resolve it, and the TypedArray is recycled right
        // after this single read.
        TypedArray typedArr_0 = context.getTheme().obtainStyledAttributes(var_12);
        view_3.setTextColor(typedArr_0.getColor(0, 0));
        typedArr_0.recycle();
        Class cls_1 = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams params_3 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // params_3 is a LinearLayout.LayoutParams, which is a MarginLayoutParams, so this check
        // passes and the label sits 4dp after the icon on the start side, following layout
        // direction.
        if (cls_1.isInstance(params_3)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_3)).setMarginStart(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 4.0, resources.getDisplayMetrics())));
        }
        new FontAttrBinder();
        // The font style and a 12dp minimum text size go to FontAttrBinder under their XML
        // attribute names; how they take effect is up to that binder.
        FontAttrBinder.bind(
                "app:tux_font",
                new AttrValue.StringValue("P1_Semibold"),
                view_3);
        FontAttrBinder.bind(
                "app:tux_minTextSize",
                new AttrValue.DimensionValue("12", "dp"),
                view_3);
        ViewHelper.prepareView(view_3);
        if (view_3.getParent() == null) {
            view_1.addView(view_3, params_3);
        }
        ViewHelper.prepareView(view_1);
        if (view_1.getParent() == null) {
            view_0.addView(view_1, params_1);
        }
        ViewHelper.prepareView(view_0);
        // Attaching happens only when parent is non-null and attachToParent is true; otherwise the
        // caller receives a detached root that already carries params_0.
        ViewUtils.applyLayoutParams(view_0, params_0);
        if (parent != null && attachToParent) {
            parent.addView(view_0);
        }
        return view_0;
    }
}
