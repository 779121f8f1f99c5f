/*
 * Builds in code a wrap-content, vertically centered horizontal row holding a toggle icon inside a
 * frame, followed by a count text. The row itself is focusable and marked important for
 * accessibility, while the icon frame hides its descendants, so accessibility services treat the
 * row as one unit. The views get the ids digg_layout, digg_icon_container, digg_icon and
 * digg_count, through which other code can look them up. Each child is prepared and added before
 * the next one is built. The root params are applied last, and the root is attached to parent only
 * when attachToParent is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;
import app.ui.TintLikeToggleView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import binding.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the view tree of the layout in code instead of inflating it.
public class friends_tab_v3_digg_button implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayout root = new LinearLayout(context);
        root.setId(R.id.digg_layout);
        // 16 is Gravity.CENTER_VERTICAL.
        root.setGravity(16);
        root.setOrientation(0);
        // With clipping off, children such as the toggle icon may draw outside their own bounds.
        root.setClipChildren(false);
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setImportantForAccessibility(1);
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, -2, parent);
        FrameLayout iconContainer = new FrameLayout(context);
        iconContainer.setId(R.id.digg_icon_container);
        iconContainer.setClipChildren(false);
        iconContainer.setFocusable(false);
        iconContainer.setFocusableInTouchMode(false);
        // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so neither the frame nor the icon
        // inside it is reported on its own.
        iconContainer.setImportantForAccessibility(4);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-2, -2);
        // The params are LinearLayout.LayoutParams, so this check matches and centers the frame
        // (17 is Gravity.CENTER); the two checks below test the same object against other params
        // classes.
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

        // This check matches the FrameLayout.LayoutParams and centers the icon inside its frame.
        if(FrameLayout.LayoutParams.class.isInstance(iconParams)) {
            iconParams.gravity = 17;
        }

        if(GravityFrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) iconParams).gravity = 17;
        }

        ViewHelper.prepareView(iconView);
        // addView throws if the view already has a parent, so the add is skipped in that case.
        if(iconView.getParent() == null) {
            iconContainer.addView(iconView, iconParams);
        }

        ViewHelper.prepareView(iconContainer);
        if(iconContainer.getParent() == null) {
            root.addView(iconContainer, containerParams);
        }

        TuxTextView countView = new TuxTextView(context);
        countView.setId(R.id.digg_count);
        int[] colorAttrs = new int[]{R.attr.diggCountTextColor};
        TypedArray colors = context.getTheme().obtainStyledAttributes(colorAttrs);
        // The text color comes from the theme's diggCountTextColor, with 0 as the fallback when
        // the attribute is missing.
        countView.setTextColor(colors.getColor(0, 0));
        colors.recycle();
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(-2, -2);
        if(ViewGroup.MarginLayoutParams.class.isInstance(countParams)) {
            // This is a start margin rather than a left margin, so the gap after the icon moves to
            // the other side in right-to-left layouts; the dimen is truncated to whole pixels.
            countParams.setMarginStart(((int)resources.getDimension(R.dimen.digg_count_margin_start)));
        }

        if(LinearLayout.LayoutParams.class.isInstance(countParams)) {
            countParams.gravity = 17;
        }

        if(FrameLayout.LayoutParams.class.isInstance(countParams)) {
            ((FrameLayout.LayoutParams) (Object) countParams).gravity = 17;
        }

        if(GravityFrameLayout.LayoutParams.class.isInstance(countParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) countParams).gravity = 17;
        }

        new FontAttrBinder();
        // The text style is set through the binder from a literal style name, not from a theme
        // attribute.
        FontAttrBinder.applyTextAttr("app:tux_font", new AttrValue.LiteralValue("P2_Semibold"), countView);
        ViewHelper.prepareView(countView);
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
