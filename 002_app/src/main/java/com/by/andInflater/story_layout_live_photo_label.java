/*
 * Builds a horizontal row that holds an icon followed by one line of text and centres it in its
 * parent, then returns the row to the caller. Both children are created with a context themed by
 * R.style.xn, so theme attributes such as the text colour resolve against that style. Each child
 * gets its layout params and passes through ViewHelper.onViewCreated before it is added to the
 * row. The row gets the same hook last, then its own params, and is attached to viewGroup only
 * when one is given and attachToRoot is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class story_layout_live_photo_label implements ViewFactory {

    public story_layout_live_photo_label() {
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources res = context.getResources();
        // Every view below is created with this themed wrapper. The icon's width and height still
        // come from res of the original context, while its margins come from styleRes.
        Context wrapperContext = new ContextThemeWrapper(context, R.style.xn);
        Resources styleRes = wrapperContext.getResources();
        LinearLayout root = new LinearLayout(wrapperContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        // ViewHelper picks the params type from viewGroup, so centre gravity is set only when that
        // type is one of the three checked below. Any other type keeps its default gravity.
        ViewGroup.MarginLayoutParams root_layoutParams = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, viewGroup);
        if (LinearLayout.LayoutParams.class.isInstance(root_layoutParams)) {
            ((LinearLayout.LayoutParams) root_layoutParams).gravity = Gravity.CENTER;
        }
        if (FrameLayout.LayoutParams.class.isInstance(root_layoutParams)) {
            ((FrameLayout.LayoutParams) root_layoutParams).gravity = Gravity.CENTER;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(root_layoutParams)) {
            ((GravityFrameLayout.LayoutParams) root_layoutParams).gravity = Gravity.CENTER;
        }
        TuxIconView TuxIconview = new TuxIconView(wrapperContext);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the icon.
        TuxIconview.setImportantForAccessibility(2);
        // The height is 14 in dp units (unit 1). For example, at density 2.0 that is 28px, and the
        // int cast drops any fractional pixel.
        ViewGroup.LayoutParams TuxIconview_layoutParams = new LinearLayout.LayoutParams((int) res.getDimension(R.dimen.akr), (int) TypedValue.applyDimension(1, 14.0f, res.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(TuxIconview_layoutParams)) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) TuxIconview_layoutParams;
            margin.setMarginStart((int) styleRes.getDimension(R.dimen.akq));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(TuxIconview_layoutParams)) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) TuxIconview_layoutParams;
            margin.setMarginEnd((int) styleRes.getDimension(R.dimen.akp));
        }
        if (LinearLayout.LayoutParams.class.isInstance(TuxIconview_layoutParams)) {
            ((LinearLayout.LayoutParams) TuxIconview_layoutParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(TuxIconview_layoutParams)) {
            ((FrameLayout.LayoutParams) TuxIconview_layoutParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(TuxIconview_layoutParams)) {
            ((GravityFrameLayout.LayoutParams) TuxIconview_layoutParams).gravity = Gravity.CENTER_VERTICAL;
        }
        {
            new IconAttrBinder();
            // The icon drawable and its tint are applied through the binder as resource
            // references, not set directly on the view.
            IconAttrBinder.applyAttr("app:tux_icon", new AttrValue.ResourceValue("2130774220", "raw"), TuxIconview);
        }
        {
            IconAttrBinder.applyAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100616", "attr"), TuxIconview);
        }
        ViewHelper.onViewCreated(TuxIconview);
        // addView throws IllegalStateException if the view already has a parent, so the icon is
        // added only while it is still detached.
        if (TuxIconview.getParent() == null) {
            root.addView(TuxIconview, TuxIconview_layoutParams);
        }
        TuxTextView TuxTextview = new TuxTextView(wrapperContext);
        TuxTextview.setId(R.id.ns6);
        // The text colour is read from R.attr.er in the themed context. If the theme does not
        // define it, getColor falls back to 0, which is fully transparent. The TypedArray has to
        // be recycled once it has been read.
        TypedArray typedArray = wrapperContext.getTheme().obtainStyledAttributes(new int[]{R.attr.er});
        TuxTextview.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        // Together with one max line, this cuts text that is too wide for the row and ends it with
        // an ellipsis instead of wrapping it.
        TuxTextview.setEllipsize(TextUtils.TruncateAt.END);
        TuxTextview.setMaxLines(1);
        // Passing an int to setText makes it a string resource id, resolved through the themed
        // context.
        TuxTextview.setText(2131824285);
        ViewGroup.LayoutParams TuxTextview_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (LinearLayout.LayoutParams.class.isInstance(TuxTextview_layoutParams)) {
            ((LinearLayout.LayoutParams) TuxTextview_layoutParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(TuxTextview_layoutParams)) {
            ((FrameLayout.LayoutParams) TuxTextview_layoutParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(TuxTextview_layoutParams)) {
            ((GravityFrameLayout.LayoutParams) TuxTextview_layoutParams).gravity = Gravity.CENTER_VERTICAL;
        }
        {
            new FontAttrBinder();
            FontAttrBinder.applyAttr("app:tux_font",
                    new AttrValue.StringValue("P1_Regular"),
                    TuxTextview);
        }

        ViewHelper.onViewCreated(TuxTextview);
        if (TuxTextview.getParent() == null) {
            root.addView(TuxTextview, TuxTextview_layoutParams);
        }
        // The row gets the creation hook only after both children are inside it, and its params
        // only after that.
        ViewHelper.onViewCreated(root);
        ViewUtils.applyLayoutParams(root, root_layoutParams);
        // With no parent, or with attachToRoot false, the row is returned detached and the caller
        // must add it. In both cases root is returned, not viewGroup.
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(root);
        }
        return root;
    }

}
