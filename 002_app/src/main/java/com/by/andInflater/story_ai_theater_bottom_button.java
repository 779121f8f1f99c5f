/*
 * Builds a horizontal row, an avatar stack followed by a themed text label, in code rather than
 * XML, wraps it in a FrameLayout and returns that wrapper. The row is 52dp tall, wraps its width,
 * and is centered inside the wrapper. The wrapper gets layout params created for the caller's
 * parent. Views are configured and added from the innermost outward. Each view is passed to
 * ViewHelper.prepareView before it is added. The wrapper is attached to parent only when a parent
 * exists and attachToParent is true; otherwise the caller must add the returned view itself.
 */
package com.by.andInflater;

import app.ui.AvatarStackWidget;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import value.AttrValue;

public class story_ai_theater_bottom_button implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        final Resources resources = context.getResources();

        // The wrapper is the view that gets returned, so rootParams below, a
        // FrameLayout.LayoutParams, is what positions the row inside it.
        ViewGroup container = new FrameLayout(context);
        // -1 is MATCH_PARENT for both sides; these params are applied only at the end, after every
        // child is in place.
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1, parent);
        LinearLayout root_layout_linward = new LinearLayout(context);
        root_layout_linward.setId(R.id.dpd);
        root_layout_linward.setGravity(Gravity.CENTER_VERTICAL);
        // Three setPadding calls follow. Each one replaces some sides and reads the others back
        // through the getters, so later calls keep earlier values. The final padding is left 10dp,
        // top 8dp, right 22dp, bottom 8dp, which is 20, 16, 44 and 16 pixels at density 2.0; the
        // int cast drops fractional pixels.
        root_layout_linward.setPadding(root_layout_linward.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.getDisplayMetrics()), root_layout_linward.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.getDisplayMetrics()));
        root_layout_linward.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.getDisplayMetrics()), root_layout_linward.getPaddingTop(), root_layout_linward.getPaddingRight(), root_layout_linward.getPaddingBottom());
        root_layout_linward.setPadding(root_layout_linward.getPaddingLeft(), root_layout_linward.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, resources.getDisplayMetrics()), root_layout_linward.getPaddingBottom());
        // layout_gravity is set on whichever params type matches
        Class<LinearLayout.LayoutParams> linearParamsClass = LinearLayout.LayoutParams.class;
        // Width -2 is WRAP_CONTENT, so the row is as wide as avatar, text and padding together;
        // height is fixed at 52dp.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, resources.getDisplayMetrics()));
        if (linearParamsClass.isInstance(rootParams)) {
            ((LinearLayout.LayoutParams) (Object) rootParams).gravity = Gravity.CENTER;
        }
        // This check matches because rootParams was built as FrameLayout.LayoutParams; CENTER puts
        // the row in the middle of the wrapper both ways.
        if (FrameLayout.LayoutParams.class.isInstance(rootParams)) {
            rootParams.gravity = Gravity.CENTER;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(rootParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) rootParams).gravity = Gravity.CENTER;
        }
        View boe_avatar_stack_widget = new AvatarStackWidget(context, null, 6);
        boe_avatar_stack_widget.setId(R.id.bmg);
        // The avatar stack keeps its own size and is added first, so it sits at the start of the
        // row.
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(-2, -2);
        ViewHelper.prepareView(boe_avatar_stack_widget);
        // addView throws when the child already has a parent, so every add in this method is
        // guarded by a parent check.
        if (boe_avatar_stack_widget.getParent() == null) {
            root_layout_linward.addView(boe_avatar_stack_widget, avatarParams);
        }
        TuxTextView tux_text_view = new TuxTextView(context);
        tux_text_view.setId(R.id.dpk);
        tux_text_view.setGravity(Gravity.CENTER);
        int[] attrs = {R.attr.a00};
        // Text color comes from theme attribute R.attr.a00; getColor falls back to 0, fully
        // transparent, when the theme lacks it, and the TypedArray is recycled straight after the
        // read.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs);
        tux_text_view.setTextColor(array.getColor(0, 0));
        array.recycle();
        Class<ViewGroup.MarginLayoutParams> marginParamsClass = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        if (marginParamsClass.isInstance(textParams)) {
            // The 6dp start margin is the gap after the avatar stack; a start margin follows
            // layout direction, so the gap stays between the two views in right-to-left locales.
            textParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.getDisplayMetrics()));
        }
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("Headline_Semibold"), tux_text_view);
        ViewHelper.prepareView(tux_text_view);
        if (tux_text_view.getParent() == null) {
            root_layout_linward.addView(tux_text_view, textParams);
        }
        ViewHelper.prepareView(root_layout_linward);
        if (root_layout_linward.getParent() == null) {
            container.addView(root_layout_linward, rootParams);
        }

        ViewHelper.prepareView(container);
        ViewUtils.applyLayoutParams(container, layoutParams);
        // Attaching is skipped when parent is null or attachToParent is false, but the wrapper is
        // returned in every case.
        if (parent != null && attachToParent) {
            parent.addView(container);
        }
        return container;
    }
}
