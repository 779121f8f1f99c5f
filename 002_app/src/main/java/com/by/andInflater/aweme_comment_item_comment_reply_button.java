/*
 * Builds a full-width reply-button row for a comment item on a FrameLayout root. Its horizontal
 * row holds a fixed 54dp gap, a short divider, a title with a small icon, a weighted spacer and a
 * hidden trailing group of text plus icon. A hidden, centered LoadingProgressView is stacked in
 * the same FrameLayout, so it overlays the row when shown. Each child is configured, skipped if it
 * already has a parent, and added before its container is added upward. Child clipping is turned
 * off on the root, the row and the trailing group, so drawing that spills past a child's bounds is
 * not cut at any of them.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.LoadingProgressView;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class aweme_comment_item_comment_reply_button implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        FrameLayout view_0 = new FrameLayout(context);
        view_0.setId(R.id.uu5);
        {
            // Each setPadding call re-reads the remaining sides, so the first zeroes only the top
            // and the second only the bottom. 0dp converts to 0px at any density.
            int var_0 = view_0.getPaddingLeft();
            int var_1 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.0, resources.getDisplayMetrics()));
            int var_2 = view_0.getPaddingRight();
            int var_3 = view_0.getPaddingBottom();
            view_0.setPadding(var_0, var_1, var_2, var_3);
            int var_4 = view_0.getPaddingLeft();
            int var_5 = view_0.getPaddingTop();
            int var_6 = view_0.getPaddingRight();
            int var_7 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.0, resources.getDisplayMetrics()));
            view_0.setPadding(var_4, var_5, var_6, var_7);
        }
        view_0.setClipChildren(false);
        // Width matches parent, and height wraps the taller of the root's two children, the row
        // and the loader.
        ViewGroup.MarginLayoutParams params_0 = ViewHelper.createLayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                parent);
        LinearLayout view_1 = new LinearLayout(context);
        view_1.setId(R.id.n3a);
        view_1.setClipChildren(false);
        view_1.setGravity(Gravity.CENTER_VERTICAL);
        view_1.setOrientation(LinearLayout.HORIZONTAL);
        ViewUtils.setVisibility(View.VISIBLE, view_1);
        Class cls_0 = ViewGroup.MarginLayoutParams.class;
        // params_1 is a FrameLayout.LayoutParams, which extends MarginLayoutParams, so both checks
        // pass. The row ends 12dp short of the root's end edge, and rightMargin holds the same
        // 12dp for left-to-right layouts.
        ViewGroup.MarginLayoutParams params_1 = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        if (cls_0.isInstance(params_1)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_1)).setMarginEnd(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 12.0, resources.getDisplayMetrics())));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_1)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_1)).rightMargin =
                    ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 12.0, resources.getDisplayMetrics())));
        }
        View view_2 = (View) new View(context);
        view_2.setId(R.id.n_b);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this empty
        // view.
        view_2.setImportantForAccessibility(2);
        // With no background or content, this view only reserves 54dp at the row's start at full
        // row height, which is 162px at density 3.0.
        LinearLayout.LayoutParams params_2 = new LinearLayout.LayoutParams(
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 54.0, resources.getDisplayMetrics())),
                LayoutParams.MATCH_PARENT);
        ViewHelper.prepareView(view_2);
        if (view_2.getParent() == null) {
            view_1.addView(view_2, params_2);
        }
        LinearLayout view_3 = new LinearLayout(context);
        view_3.setId(R.id.gau);
        view_3.setGravity(Gravity.CENTER_VERTICAL);
        view_3.setOrientation(LinearLayout.HORIZONTAL);
        // The divider group is also marked IMPORTANT_FOR_ACCESSIBILITY_NO, matching the empty gap
        // before it.
        view_3.setImportantForAccessibility(2);
        LinearLayout.LayoutParams params_3 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        View view_4 = (View) new View(context);
        view_4.setId(R.id.view_more_comment_divider);
        int[] var_8 = new int[] {R.attr.a0p};
        // The divider color comes from a theme attribute with a 0 (transparent) fallback, and the
        // array is recycled after the single read.
        TypedArray typedArr_0 = context.getTheme().obtainStyledAttributes(var_8);
        view_4.setBackgroundColor(typedArr_0.getColor(0, 0));
        typedArr_0.recycle();
        Class cls_1 = ViewGroup.MarginLayoutParams.class;
        // The divider is 24dp by 0.5dp, and the cast truncates, so at density 3.0 its height is
        // 1px (1.5 → 1). An 8dp end margin separates it from the title group.
        ViewGroup.MarginLayoutParams params_4 = new LinearLayout.LayoutParams(
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 24.0, resources.getDisplayMetrics())),
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.5, resources.getDisplayMetrics())));
        if (cls_1.isInstance(params_4)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_4)).setMarginEnd(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 8.0, resources.getDisplayMetrics())));
        }
        ViewHelper.prepareView(view_4);
        if (view_4.getParent() == null) {
            view_3.addView(view_4, params_4);
        }
        ViewHelper.prepareView(view_3);
        if (view_3.getParent() == null) {
            view_1.addView(view_3, params_3);
        }
        LinearLayout view_5 = new LinearLayout(context);
        view_5.setId(R.id.hw7);
        view_5.setGravity(Gravity.CENTER_VERTICAL);
        view_5.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params_5 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        TuxTextView view_6 = (TuxTextView) new TuxTextView(context);
        view_6.setId(R.id.tv_reply_comment_title);
        int[] var_9 = new int[] {R.attr.a2d};
        // The title and the trailing text take their color from the same theme attribute, each
        // through its own TypedArray that is recycled after one read.
        TypedArray typedArr_1 = context.getTheme().obtainStyledAttributes(var_9);
        view_6.setTextColor(typedArr_1.getColor(0, 0));
        typedArr_1.recycle();
        LinearLayout.LayoutParams params_6 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        new FontAttrBinder();
        // Only the title's font style is set through FontAttrBinder; no text is assigned to this
        // view here.
        FontAttrBinder.bind(
                "app:tux_font",
                new AttrValue.StringValue("P2_Semibold"),
                view_6);
        ViewHelper.prepareView(view_6);
        if (view_6.getParent() == null) {
            view_5.addView(view_6, params_6);
        }
        TuxIconView view_7 = (TuxIconView) new TuxIconView(context);
        view_7.setId(R.id.l57);
        // The icon is 12dp square in both its layout params and its bound icon size, so the
        // drawable fits its box exactly.
        ViewGroup.MarginLayoutParams params_7 = new LinearLayout.LayoutParams(
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 12.0, resources.getDisplayMetrics())),
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 12.0, resources.getDisplayMetrics())));
        new IconAttrBinder();
        IconAttrBinder.bind(
                "app:tux_iconHeight",
                new AttrValue.DimensionValue("12", "dp"),
                view_7);
        IconAttrBinder.bind(
                "app:tux_iconWidth",
                new AttrValue.DimensionValue("12", "dp"),
                view_7);
        // The start and left margins are both 2dp, giving a 2dp gap after the title in
        // left-to-right layouts.
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_7)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_7)).setMarginStart(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 2.0, resources.getDisplayMetrics())));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_7)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_7)).leftMargin =
                    ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 2.0, resources.getDisplayMetrics())));
        }
        // The image and tint come from resource ids through IconAttrBinder. The trailing icon
        // below uses the same tint id with a different image id.
        IconAttrBinder.bind(
                "app:tux_icon",
                new AttrValue.ResourceValue("2130772903", "raw"),
                view_7);
        IconAttrBinder.bind(
                "app:tux_tintColor",
                new AttrValue.ResourceValue("2131100655", "attr"),
                view_7);
        ViewHelper.prepareView(view_7);
        if (view_7.getParent() == null) {
            view_5.addView(view_7, params_7);
        }
        ViewHelper.prepareView(view_5);
        if (view_5.getParent() == null) {
            view_1.addView(view_5, params_5);
        }
        View view_8 = (View) new Space(context);
        view_8.setId(R.id.wwm);
        Class cls_2 = LinearLayout.LayoutParams.class;
        // Zero width with weight 1 makes the Space absorb all free width in the row, pushing the
        // trailing group toward the row's end. While that group is gone, the Space fills up to the
        // 12dp end margin.
        LinearLayout.LayoutParams params_8 = new LinearLayout.LayoutParams(
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.0, resources.getDisplayMetrics())),
                LayoutParams.WRAP_CONTENT);
        if (cls_2.isInstance(params_8)) {
            ((LinearLayout.LayoutParams) (Object) (params_8)).weight =
                    (1);
        }
        ViewHelper.prepareView(view_8);
        if (view_8.getParent() == null) {
            view_1.addView(view_8, params_8);
        }
        LinearLayout view_9 = new LinearLayout(context);
        view_9.setId(R.id.edp);
        view_9.setClipChildren(false);
        view_9.setGravity(Gravity.CENTER);
        // The trailing group is given View.GONE through ViewUtils, but its children are still
        // built and attached, so a later visibility change needs no further building.
        ViewUtils.setVisibility(View.GONE, view_9);
        LinearLayout.LayoutParams params_9 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        TuxTextView view_10 = (TuxTextView) new TuxTextView(context);
        view_10.setId(R.id.edr);
        view_10.setCompoundDrawablePadding(
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 2.0, resources.getDisplayMetrics())));
        // Unlike the title, this text receives a string resource directly at creation.
        view_10.setText(2131829480);
        int[] var_10 = new int[] {R.attr.a2d};
        TypedArray typedArr_2 = context.getTheme().obtainStyledAttributes(var_10);
        view_10.setTextColor(typedArr_2.getColor(0, 0));
        typedArr_2.recycle();
        LinearLayout.LayoutParams params_10 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        new FontAttrBinder();
        FontAttrBinder.bind(
                "app:tux_font",
                new AttrValue.StringValue("P2_Semibold"),
                view_10);
        ViewHelper.prepareView(view_10);
        if (view_10.getParent() == null) {
            view_9.addView(view_10, params_10);
        }
        TuxIconView view_11 = (TuxIconView) new TuxIconView(context);
        view_11.setId(R.id.edn);
        LinearLayout.LayoutParams params_11 = new LinearLayout.LayoutParams(
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 12.0, resources.getDisplayMetrics())),
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 12.0, resources.getDisplayMetrics())));
        new IconAttrBinder();
        IconAttrBinder.bind(
                "app:tux_iconHeight",
                new AttrValue.DimensionValue("12", "dp"),
                view_11);
        IconAttrBinder.bind(
                "app:tux_iconWidth",
                new AttrValue.DimensionValue("12", "dp"),
                view_11);
        cls_2 = LinearLayout.LayoutParams.class;
        // params_11 is a LinearLayout.LayoutParams, so only this first gravity check matches and
        // the icon is vertically centered in the group. The FrameLayout check fails because the
        // two params classes are unrelated.
        if (cls_2.isInstance(params_11)) {
            ((LinearLayout.LayoutParams) (Object) (params_11)).gravity =
                    (Gravity.CENTER_VERTICAL);
        }
        if (FrameLayout.LayoutParams.class.isInstance(params_11)) {
            ((FrameLayout.LayoutParams) (Object) (params_11)).gravity =
                    (Gravity.CENTER_VERTICAL);
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params_11)) {
            ((GravityFrameLayout.LayoutParams) (Object) (params_11)).gravity =
                    (Gravity.CENTER_VERTICAL);
        }
        cls_1 = ViewGroup.MarginLayoutParams.class;
        // The start and left margins are both 2dp, which puts the icon 2dp after the text.
        if (cls_1.isInstance(params_11)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_11)).setMarginStart(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 2.0, resources.getDisplayMetrics())));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_11)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_11)).leftMargin =
                    ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 2.0, resources.getDisplayMetrics())));
        }
        IconAttrBinder.bind(
                "app:tux_tintColor",
                new AttrValue.ResourceValue("2131100655", "attr"),
                view_11);
        IconAttrBinder.bind(
                "app:tux_icon",
                new AttrValue.ResourceValue("2130772941", "raw"),
                view_11);
        ViewHelper.prepareView(view_11);
        if (view_11.getParent() == null) {
            view_9.addView(view_11, params_11);
        }
        ViewHelper.prepareView(view_9);
        if (view_9.getParent() == null) {
            view_1.addView(view_9, params_9);
        }
        ViewHelper.prepareView(view_1);
        if (view_1.getParent() == null) {
            view_0.addView(view_1, params_1);
        }
        // The loader is built with a null attribute set, gets its content description from a
        // string resource, and is marked important (1) for accessibility so it can be announced
        // while visible.
        LoadingProgressView view_12 = (LoadingProgressView) new LoadingProgressView(context, null);
        view_12.setId(R.id.n3b);
        view_12.setImportantForAccessibility(1);
        view_12.setContentDescription(context.getResources().getString(2131824608));
        // Visibility goes through ViewUtils.setViewVisibility, whose argument order (view, then
        // value) is the reverse of the setVisibility calls above.
        ViewUtils.setViewVisibility(view_12, View.GONE);
        Class cls_3 = LinearLayout.LayoutParams.class;
        // params_12 is a FrameLayout.LayoutParams, so the FrameLayout gravity branch centers the
        // loader in the root and the LinearLayout cast is skipped. The loader spans full width at
        // wrap height.
        FrameLayout.LayoutParams params_12 = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        if (cls_3.isInstance(params_12)) {
            ((LinearLayout.LayoutParams) (Object) (params_12)).gravity =
                    (Gravity.CENTER);
        }
        if (FrameLayout.LayoutParams.class.isInstance(params_12)) {
            params_12.gravity = (Gravity.CENTER);
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params_12)) {
            ((GravityFrameLayout.LayoutParams) (Object) (params_12)).gravity =
                    (Gravity.CENTER);
        }
        cls_1 = ViewGroup.MarginLayoutParams.class;
        // All four horizontal margins are 0dp, which is 0px at any density, so the loader is not
        // inset the way the row is by its 12dp end margin.
        if (cls_1.isInstance(params_12)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_12)).setMarginStart(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.0, resources.getDisplayMetrics())));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_12)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_12)).leftMargin =
                    ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.0, resources.getDisplayMetrics())));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_12)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_12)).setMarginEnd(
                    (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.0, resources.getDisplayMetrics())));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params_12)) {
            ((ViewGroup.MarginLayoutParams) (Object) (params_12)).rightMargin =
                    ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0.0, resources.getDisplayMetrics())));
        }
        ViewHelper.prepareView(view_12);
        // Because it is added after the row, the loader is drawn above the row inside the
        // FrameLayout whenever both are visible.
        if (view_12.getParent() == null) {
            view_0.addView(view_12, params_12);
        }
        ViewHelper.prepareView(view_0);
        // Params are applied once the whole tree exists. The root is added to parent only if
        // parent is non-null and attachToParent is true, and it is returned either way.
        ViewUtils.applyLayoutParams(view_0, params_0);
        if (parent != null && attachToParent) {
            parent.addView(view_0);
        }
        return view_0;
    }
}
