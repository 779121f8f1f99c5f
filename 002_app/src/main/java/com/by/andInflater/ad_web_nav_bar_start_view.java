/*
 * Builds, in code, the start side of a 52dp-high navigation row: a RelativeLayout with two 44dp
 * icon views, the first visible and centred vertically at the start, the second gone and placed
 * after it by an END_OF rule. Each icon is padded, sized, given icon and tint resources through
 * IconAttrBinder, prepared with ViewHelper.prepareView and then added. The root is prepared and
 * given its margin params last, and is attached to viewGroup only when z is true and viewGroup is
 * non-null.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;

import binder.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import value.AttrValue;

public class ad_web_nav_bar_start_view implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup viewGroup, boolean z) {
        Resources resources = context.getResources();

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Width fills the parent; 52dp becomes 104 px at density 2.0 after the int cast. The
        // params are only applied to the root at the end.
        ViewGroup.MarginLayoutParams marginParams = ViewHelper.createMarginParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        52.0f,
                        resources.getDisplayMetrics())
                ,
                viewGroup);
        TuxIconView startIconView = new TuxIconView(context);
        // e_1 is the anchor named by the second icon's END_OF rule, so changing this id breaks
        // that placement.
        startIconView.setId(R.id.e_1);
        // At density 3.0 each 10dp side is 30 px, leaving a 24dp area for the glyph inside the
        // 44dp box.
        startIconView.setPadding(
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics())
                ,
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics())
                ,
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics())
                ,
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics())

        );

        // 0 is View.VISIBLE, so this start icon shows from the outset.
        ViewUtils.setVisibility(startIconView, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        44.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        44.0f,
                        resources.getDisplayMetrics())
        );
        // The check is true for the params just created, so the centring rule is always applied.
        if (RelativeLayout.LayoutParams.class.isInstance(layoutParams)) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        new IconAttrBinder();
        // The icon resource id is passed as a string tagged "raw", and the tint below as a string
        // tagged "attr".
        IconAttrBinder.bindAttr(
                "app:tux_icon",
                new AttrValue.ResourceValue(
                        "2130775121",
                        "raw"),
                startIconView);
        IconAttrBinder.bindAttr("app:tux_tintColor",
                new AttrValue.ResourceValue(
                        "2131100652",
                        "attr"),
                startIconView);
        ViewHelper.prepareView(startIconView);
        // The parent check keeps addView from throwing if prepareView has already given the view a
        // parent.
        if (startIconView.getParent() == null) {
            relativeLayout.addView(startIconView, layoutParams);
        }
        TuxIconView endIconView = new TuxIconView(context);
        // Second icon, padded and sized the same as the first.
        endIconView.setId(R.id.jj5);
        endIconView.setPadding(
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics())
                ,
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics())
                ,
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics())
                ,
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10.0f,
                        resources.getDisplayMetrics())
                );

        // 8 is View.GONE, so this icon takes no space until it is made visible.
        ViewUtils.setVisibility(endIconView, 8);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        44.0f,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        44.0f,
                        resources.getDisplayMetrics())
                );

        if (RelativeLayout.LayoutParams.class.isInstance(layoutParams3)) {
            layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        if (RelativeLayout.LayoutParams.class.isInstance(layoutParams3)) {
            // 17 is RelativeLayout.END_OF, placing this icon after e_1 in layout direction.
            layoutParams3.addRule(17, R.id.e_1);
        }
        new IconAttrBinder();
        IconAttrBinder.bindAttr(
                "app:tux_icon",
                new AttrValue.ResourceValue(
                        "2130772918",
                        "raw"),
                endIconView);
        IconAttrBinder.bindAttr(
                "app:tux_tintColor",
                new AttrValue.ResourceValue(
                        "2131100652",
                        "attr"),
                endIconView);
        ViewHelper.prepareView(endIconView);
        if (endIconView.getParent() == null) {
            relativeLayout.addView(endIconView, layoutParams3);
        }
        // The root is prepared after both children are attached, then given the marginParams built
        // at the start.
        ViewHelper.prepareView(relativeLayout);
        ViewUtils.applyLayoutParams(relativeLayout, marginParams);
        // A null viewGroup or z false leaves the root detached for the caller to add.
        if (viewGroup != null && z) {
            viewGroup.addView(relativeLayout);
        }
        return relativeLayout;
    }

}
