/*
 * Builds in code the same icon-plus-count row as the plain digg button, but shaped as a padded
 * button. It has fully centered contents, a background drawable, a fixed height and minimum width
 * from dimens, and a count limited to one line. The row is focusable and the icon frame hides its
 * descendants, so accessibility services see one unit. The count view gets its minimum text size
 * and its font from the binder, and its params get a start margin and center gravity. Root params
 * are built early but applied only after every child is in place, and the root is attached only
 * when a parent is given and attachToParent is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;
import app.ui.TintLikeToggleView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import binding.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the view tree of the layout in code instead of inflating it.
public class friends_tab_v3_digg_button_with_bg implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayout root = new LinearLayout(context);
        root.setId(R.id.digg_layout);
        // 17 is Gravity.CENTER, which centers the icon and the count on both axes inside the
        // fixed-height row.
        root.setGravity(17);
        root.setOrientation(0);
        root.setClipChildren(false);
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setImportantForAccessibility(1);
        // root is a LinearLayout, not a TextView, so the else branch runs setMinimumWidth; the row
        // stays at least digg_button_min_width wide even when the count is short.
        if(TextView.class.isInstance(root)) {
            ViewHelper.setMinWidth(((int)resources.getDimension(R.dimen.digg_button_min_width)), root);
        }
        else {
            root.setMinimumWidth(((int)resources.getDimension(R.dimen.digg_button_min_width)));
        }

        // Left and right padding are set in two calls, each keeping the other three sides from the
        // getters, so both end up as item_padding_horizontal. They are left and right rather than
        // start and end, so they do not swap in right-to-left layouts.
        root.setPadding(((int)resources.getDimension(R.dimen.item_padding_horizontal)), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), ((int)resources.getDimension(R.dimen.item_padding_horizontal)), root.getPaddingBottom());
        root.setBackgroundResource(R.drawable.digg_button_background);
        // The width wraps its content, but the height is fixed to digg_button_height; a dimen of
        // 32.75px, for example, is truncated to 32.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, ((int)resources.getDimension(R.dimen.digg_button_height)), parent);
        FrameLayout iconContainer = new FrameLayout(context);
        iconContainer.setId(R.id.digg_icon_container);
        iconContainer.setClipChildren(false);
        iconContainer.setFocusable(false);
        iconContainer.setFocusableInTouchMode(false);
        // 4 hides both the frame and the icon from accessibility, leaving the focusable row as the
        // single item.
        iconContainer.setImportantForAccessibility(4);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-2, -2);
        if(LinearLayout.LayoutParams.class.isInstance(containerParams)) {
            containerParams.gravity = 17;
        }

        if(FrameLayout.LayoutParams.class.isInstance(containerParams)) {
            ((FrameLayout.LayoutParams) (Object) containerParams).gravity = 17;
        }

        if(GravityFrameLayout.LayoutParams.class.isInstance(containerParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) containerParams).gravity = 17;
        }

        View iconView = new TintLikeToggleView(context);
        iconView.setId(R.id.digg_icon);
        // The description is read from a string resource; because the container hides its
        // descendants, it is not announced separately.
        iconView.setContentDescription(context.getResources().getString(2131823090));
        iconView.setFocusable(false);
        iconView.setFocusableInTouchMode(false);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(-2, -2);
        if(LinearLayout.LayoutParams.class.isInstance(iconParams)) {
            ((LinearLayout.LayoutParams) (Object) iconParams).gravity = 17;
        }

        if(FrameLayout.LayoutParams.class.isInstance(iconParams)) {
            iconParams.gravity = 17;
        }

        if(GravityFrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) iconParams).gravity = 17;
        }

        ViewHelper.prepareView(iconView);
        if(iconView.getParent() == null) {
            iconContainer.addView(iconView, iconParams);
        }

        ViewHelper.prepareView(iconContainer);
        if(iconContainer.getParent() == null) {
            root.addView(iconContainer, containerParams);
        }

        TuxTextView countView = new TuxTextView(context);
        countView.setId(R.id.digg_count);
        countView.setMaxLines(1);
        // With one line and END ellipsizing, a count too wide for the row is cut off with an
        // ellipsis instead of wrapping past the fixed height.
        countView.setEllipsize(TextUtils.TruncateAt.END);
        int[] colorAttrs = new int[]{R.attr.diggCountTextColor};
        TypedArray colors = context.getTheme().obtainStyledAttributes(colorAttrs);
        // The text color comes from the theme's diggCountTextColor, with 0 as the fallback, and
        // the TypedArray is recycled right after.
        countView.setTextColor(colors.getColor(0, 0));
        colors.recycle();
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(-2, -2);
        if(ViewGroup.MarginLayoutParams.class.isInstance(countParams)) {
            countParams.setMarginStart(((int)resources.getDimension(R.dimen.digg_count_margin_start)));
        }

        new FontAttrBinder();
        // The minimum text size is bound from a dimen resource before the font is applied further
        // down.
        FontAttrBinder.applyTextAttr("app:tux_minTextSize", new AttrValue.ResourceValue("2131296961", "dimen"), countView);
        if(LinearLayout.LayoutParams.class.isInstance(countParams)) {
            countParams.gravity = 17;
        }

        if(FrameLayout.LayoutParams.class.isInstance(countParams)) {
            ((FrameLayout.LayoutParams) (Object) countParams).gravity = 17;
        }

        if(GravityFrameLayout.LayoutParams.class.isInstance(countParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) countParams).gravity = 17;
        }

        FontAttrBinder.applyTextAttr("app:tux_font", new AttrValue.LiteralValue("P2_Semibold"), countView);
        ViewHelper.prepareView(countView);
        // addView throws if the view already has a parent, so the add is skipped in that case.
        if(countView.getParent() == null) {
            root.addView(countView, countParams);
        }

        ViewHelper.prepareView(root);
        ViewUtils.applyLayoutParams(root, rootParams);
        // The root is attached only when a parent exists and attachToParent is true; it is
        // returned in both cases.
        if(parent != null && attachToParent) {
            parent.addView(root);
        }

        return root;
    }
}
