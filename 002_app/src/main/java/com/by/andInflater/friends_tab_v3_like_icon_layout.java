/*
 * Builds in code a frame that fills its parent and stacks two 22dp tinted icons, like_icon and
 * like_icon_overlay, in the same spot. Both use wrap-content params with no gravity, so
 * FrameLayout places them at its top-start corner. The overlay is added second and therefore draws
 * on top. Both icons are hidden from accessibility. The root params are applied after both icons
 * are in, and the root is attached to parent only when one is given and attachToParent is true.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.tux.icon.TuxIconView;

import binding.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the view tree of the layout in code instead of inflating it.
public class friends_tab_v3_like_icon_layout implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        context.getResources();
        ViewGroup root = new FrameLayout(context);
        // -1 by -1 is MATCH_PARENT on both axes.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -1, parent);
        TuxIconView likeIcon = new TuxIconView(context);
        likeIcon.setId(R.id.like_icon);
        likeIcon.setImportantForAccessibility(2);
        // CENTER_INSIDE shrinks the image if needed to fit the view, never enlarges it, and
        // centers it; only the base icon sets this scale type.
        likeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams likeIconParams = new FrameLayout.LayoutParams(-2, -2);
        new IconAttrBinder();
        IconAttrBinder.applyIconAttr("app:tux_icon", new AttrValue.ResourceValue("2130774161", "raw"), likeIcon);
        IconAttrBinder.applyIconAttr("app:tux_iconHeight", new AttrValue.DimensionValue("22", "dp"), likeIcon);
        IconAttrBinder.applyIconAttr("app:tux_iconWidth", new AttrValue.DimensionValue("22", "dp"), likeIcon);
        IconAttrBinder.applyIconAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100591", "attr"), likeIcon);
        ViewHelper.prepareView(likeIcon);
        // addView throws if the view already has a parent, so the add is skipped in that case.
        if(likeIcon.getParent() == null) {
            root.addView(likeIcon, likeIconParams);
        }

        TuxIconView overlayIcon = new TuxIconView(context);
        overlayIcon.setId(R.id.like_icon_overlay);
        overlayIcon.setImportantForAccessibility(2);
        FrameLayout.LayoutParams overlayIconParams = new FrameLayout.LayoutParams(-2, -2);
        new IconAttrBinder();
        IconAttrBinder.applyIconAttr("app:tux_icon", new AttrValue.ResourceValue("2130774164", "raw"), overlayIcon);
        IconAttrBinder.applyIconAttr("app:tux_iconHeight", new AttrValue.DimensionValue("22", "dp"), overlayIcon);
        IconAttrBinder.applyIconAttr("app:tux_iconWidth", new AttrValue.DimensionValue("22", "dp"), overlayIcon);
        IconAttrBinder.applyIconAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100595", "attr"), overlayIcon);
        ViewHelper.prepareView(overlayIcon);
        if(overlayIcon.getParent() == null) {
            // It is added after likeIcon, so it is drawn above it at the same position.
            root.addView(overlayIcon, overlayIconParams);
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
