/*
 * Builds a 112dp-square RoundingCornerLayout with two full-size children and returns it. The first
 * child is a StoryRemixBindCallback image view, configured by queuing five attributes on an
 * ImageAttrBinder and then applying them in one call. The second, added after it, is a vertical
 * LinearLayout with visibility value 8 (the platform's GONE) that stacks a 40dp TuxIconView over a
 * two-line TuxTextView. Colors come from theme attributes. The root's params are built from the
 * parent and applied last, and the root is attached only when a parent exists and attachToRoot is
 * true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.StoryRemixBindCallback;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.views.RoundingCornerLayout;

import tux.FontAttrBinder;
import tux.IconAttrBinder;

import image.ImageAttrBinder;

import views.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

/**
 * Has no fields, so every call returns a new, independent tree.
 */
public class im_item_msg_set_sticker_content_slot implements ViewFactory {
    @Override // app.ui.ViewFactory
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        Resources resources = context.getResources();
        RoundingCornerLayout roundingCornerLayout = new RoundingCornerLayout(context);
        roundingCornerLayout.setId(R.id.f5z);
        // The root is 112dp square, for example 336px at density 3 after truncation. These params
        // are built against the caller's parent but only attached at the end.
        MarginLayoutParams generateLayoutParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 112.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 112.0f, resources.getDisplayMetrics()), parent);
        StoryRemixBindCallback storyRemixBindCallback = new StoryRemixBindCallback(context);
        storyRemixBindCallback.setId(R.id.r9w);
        MarginLayoutParams generateLayoutParams2 = ViewHelper.createLayoutParams(-1, -1, roundingCornerLayout);
        // The binder receives scale types (fitCenter for the actual image, centerCrop for the
        // placeholder and failure images) and one drawable resource used for both the placeholder
        // and failure images. apply runs after all five bindings, so every one of them is in place
        // when it executes.
        ImageAttrBinder imageAttrBinder = new ImageAttrBinder();
        imageAttrBinder.bindAttribute("fresco:actualImageScaleType", new AttrValue.StringValue("fitCenter"), storyRemixBindCallback);
        imageAttrBinder.bindAttribute("app:placeholderImageScaleType", new AttrValue.StringValue("centerCrop"), storyRemixBindCallback);
        imageAttrBinder.bindAttribute("app:failureImageScaleType", new AttrValue.StringValue("centerCrop"), storyRemixBindCallback);
        imageAttrBinder.bindAttribute("app:placeholderImage", new AttrValue.ResourceValue("2130972398", "drawable"), storyRemixBindCallback);
        imageAttrBinder.bindAttribute("app:failureImage", new AttrValue.ResourceValue("2130972398", "drawable"), storyRemixBindCallback);
        imageAttrBinder.apply(storyRemixBindCallback);
        ViewHelper.prepareView(storyRemixBindCallback);
        if (storyRemixBindCallback.getParent() == null) {
            roundingCornerLayout.addView(storyRemixBindCallback, generateLayoutParams2);
        }
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.hqp);
        ViewUtils.setVisibility(8, linearLayout);
        // Gravity 17 is the platform's CENTER and orientation 1 is VERTICAL, so the icon and the
        // text stack vertically and are centered.
        linearLayout.setGravity(17);
        // The background color comes from theme attribute a0q. If the theme lacks that attribute,
        // getColor falls back to 0, which is fully transparent. The TypedArray is recycled only
        // after the color has been read, because a recycled array must not be read again.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a0q});
        linearLayout.setBackgroundColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        linearLayout.setOrientation(1);
        MarginLayoutParams generateLayoutParams3 = ViewHelper.createLayoutParams(-1, -1, roundingCornerLayout);
        // This group fills the root (-1 by -1). Gravity 17 is written only if the root's params
        // are one of these three classes.
        if (LinearLayout.LayoutParams.class.isInstance(generateLayoutParams3)) {
            ((LinearLayout.LayoutParams) generateLayoutParams3).gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(generateLayoutParams3)) {
            ((FrameLayout.LayoutParams) generateLayoutParams3).gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(generateLayoutParams3)) {
            ((GravityFrameLayout.LayoutParams) generateLayoutParams3).gravity = 17;
        }
        // The icon is 40dp square. Accessibility value 2 (NO) keeps the icon itself out of
        // accessibility. The icon resource and the tint attribute are bound through
        // IconAttrBinder's static method.
        TuxIconView tuxIconView = new TuxIconView(context);
        tuxIconView.setImportantForAccessibility(2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()));
        new IconAttrBinder();
        IconAttrBinder.bindAttribute("app:tux_icon", new AttrValue.ResourceValue("2130774124", "raw"), tuxIconView);
        IconAttrBinder.bindAttribute("app:tux_tintColor", new AttrValue.ResourceValue("2131100660", "attr"), tuxIconView);
        ViewHelper.prepareView(tuxIconView);
        if (tuxIconView.getParent() == null) {
            linearLayout.addView(tuxIconView, layoutParams);
        }
        // The text is centered and capped at two lines, with anything longer ending in an
        // ellipsis. Its color comes from theme attribute a2i, with 0 as the fallback.
        TuxTextView view = new TuxTextView(context);
        view.setGravity(17);
        view.setMaxLines(2);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(2131831578);
        TypedArray obtainStyledAttributes2 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a2i});
        view.setTextColor(obtainStyledAttributes2.getColor(0, 0));
        obtainStyledAttributes2.recycle();
        // These params are created directly as LinearLayout.LayoutParams, a MarginLayoutParams
        // subclass. Each check below therefore passes, giving an 8dp top margin and 12dp on each
        // side.
        MarginLayoutParams generateLayoutParams4 = new LinearLayout.LayoutParams(-2, -2);
        if (MarginLayoutParams.class.isInstance(generateLayoutParams4)) {
            ((MarginLayoutParams) generateLayoutParams4).topMargin = (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
        }
        if (MarginLayoutParams.class.isInstance(generateLayoutParams4)) {
            ((MarginLayoutParams) generateLayoutParams4).setMarginStart((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()));
        }
        if (MarginLayoutParams.class.isInstance(generateLayoutParams4)) {
            ((MarginLayoutParams) generateLayoutParams4).setMarginEnd((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()));
        }
        new FontAttrBinder();
        FontAttrBinder.bindAttribute("app:tux_font", new AttrValue.StringValue("P1_Regular"), view);
        ViewHelper.prepareView(view);
        if (view.getParent() == null) {
            linearLayout.addView(view, generateLayoutParams4);
        }
        // The group is added to the root only after its icon and text are inside it, so it enters
        // the tree complete.
        ViewHelper.prepareView(linearLayout);
        if (linearLayout.getParent() == null) {
            roundingCornerLayout.addView(linearLayout, generateLayoutParams3);
        }
        // The root is prepared last, then given its params, and attached only when a parent exists
        // and attachToRoot is true.
        ViewHelper.prepareView(roundingCornerLayout);
        ViewUtils.applyLayoutParams(roundingCornerLayout, generateLayoutParams);
        if (parent != null && attachToRoot) {
            parent.addView(roundingCornerLayout);
        }
        return roundingCornerLayout;
    }
}
