/*
 * Adds a guide row straight into the caller's container instead of building its own root. It adds,
 * in order, a thin top divider, a 16dp-padded RelativeLayout with a leading icon, a text and a
 * trailing icon, and a bottom divider. Because everything goes into viewGroup, the method demands
 * a non-null container with attachToRoot true and returns that container. Both dividers take their
 * color from theme attribute R.attr.nu, and their params come from ViewHelper.createLayoutParams
 * for the container, so their placement depends on the container's type.
 */
package com.by.andInflater;

import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binding.IconAttrBinder;
import binding.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

public class story_layout_arch_guide implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources resources = context.getResources();
        // Merge layout: children are added straight into the given container.
        if (viewGroup == null || !attachToRoot) {
            // Both a null container and attachToRoot false are rejected before any view is
            // created, since there is no root of its own to hand back detached.
            throw new IllegalStateException("merge tag container should not be null attach should not be false");
        }
        View view = new View(context);
        view.setId(R.id.zj5);
        int[] attrs = {R.attr.nu};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        view.setBackgroundColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        // The divider height is 0.5dp cast to int. At density 2.0 it is 1px, at 3.0 the 1.5
        // truncates to 1px, and at 1.0 it truncates to 0.
        ViewGroup.MarginLayoutParams dividerParams = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 0.5f, resources.getDisplayMetrics()), viewGroup);
        ViewHelper.prepareView(view);
        if (view.getParent() == null) {
            viewGroup.addView(view, dividerParams);
        }
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // There is 16dp of padding on each side, 32px at density 2.0, between the row's edges and
        // its icons and text.
        relativeLayout.setPadding((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        ViewGroup.MarginLayoutParams containerParams = ViewHelper.createLayoutParams(-1, -1, viewGroup);
        TuxIconView tuxIconView = new TuxIconView(context);
        tuxIconView.setId(R.id.lyp);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774835", "raw"), tuxIconView);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100652", "attr"), tuxIconView);
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            // Rule 15 with -1 is CENTER_VERTICAL with RelativeLayout.TRUE, centring the leading
            // icon in the row's height.
            layoutParams.addRule(15, -1);
        }
        ViewHelper.prepareView(tuxIconView);
        if (tuxIconView.getParent() == null) {
            relativeLayout.addView(tuxIconView, layoutParams);
        }
        TuxTextView tuxTextView = new TuxTextView(context);
        tuxTextView.setId(R.id.tv_text);
        int[] attrs2 = {R.attr.a2a};
        TypedArray typedArray2 = context.getTheme().obtainStyledAttributes(attrs2);
        tuxTextView.setTextColor(typedArray2.getColor(0, 0));
        typedArray2.recycle();
        tuxTextView.setText(2131850788);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), tuxTextView);
        if (layoutParams2 instanceof RelativeLayout.LayoutParams) {
            // Rules 17 and 16 are END_OF and START_OF, so the text fills the space between icon
            // R.id.lyp and icon R.id.m04. RelativeLayout resolves these by sibling id at layout
            // time, which lets the rule name R.id.m04 before that icon is added. Changing either
            // icon's id breaks this placement.
            layoutParams2.addRule(17, R.id.lyp);
        }
        if (layoutParams2 instanceof RelativeLayout.LayoutParams) {
            layoutParams2.addRule(16, R.id.m04);
        }
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams2).setMarginStart((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        ViewHelper.prepareView(tuxTextView);
        if (tuxTextView.getParent() == null) {
            relativeLayout.addView(tuxTextView, layoutParams2);
        }
        TuxIconView tuxIconView2 = new TuxIconView(context);
        tuxIconView2.setId(R.id.m04);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams3).setMarginStart((int) TypedValue.applyDimension(1, 5.0f, resources.getDisplayMetrics()));
        }
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130775127", "raw"), tuxIconView2);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), tuxIconView2);
        if (layoutParams3 instanceof RelativeLayout.LayoutParams) {
            // Rule 21, ALIGN_PARENT_END, pins the trailing icon to the row's end edge, and rule 15
            // centres it vertically.
            layoutParams3.addRule(21, -1);
        }
        if (layoutParams3 instanceof RelativeLayout.LayoutParams) {
            layoutParams3.addRule(15, -1);
        }
        ViewHelper.prepareView(tuxIconView2);
        if (tuxIconView2.getParent() == null) {
            relativeLayout.addView(tuxIconView2, layoutParams3);
        }
        ViewHelper.prepareView(relativeLayout);
        if (relativeLayout.getParent() == null) {
            viewGroup.addView(relativeLayout, containerParams);
        }
        View view2 = new View(context);
        view2.setId(R.id.ckq);
        int[] attrs3 = {R.attr.nu};
        TypedArray typedArray3 = context.getTheme().obtainStyledAttributes(attrs3);
        view2.setBackgroundColor(typedArray3.getColor(0, 0));
        typedArray3.recycle();
        ViewGroup.MarginLayoutParams layoutParams4 = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 0.5f, resources.getDisplayMetrics()), viewGroup);
        // Rule 12, ALIGN_PARENT_BOTTOM, is added only when the container's params are
        // RelativeLayout params. Otherwise no bottom alignment is set and placement is left to the
        // container.
        if (layoutParams4 instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams4).addRule(12, -1);
        }
        ViewHelper.prepareView(view2);
        if (view2.getParent() == null) {
            viewGroup.addView(view2, layoutParams4);
        }
        // The caller's container is returned, not a new root, so the added views must be found by
        // id within it.
        return viewGroup;
    }
}
