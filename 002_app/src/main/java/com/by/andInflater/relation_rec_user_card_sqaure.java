/*
 * Builds a fixed 160 by 234dp card as a RelativeLayout with a 16dp icon pinned to the top-end
 * corner and three inflated sections placed by relative rules. One section is centered near the
 * top, one is centered below it, and one is centered on the bottom edge. Each child gets fresh
 * layout params with its rules and margins before it is added, and the card's own params are
 * applied after all children. The card is attached only when a parent is passed with attach true,
 * and it is returned either way.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewInflater;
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

import attrvalue.AttrValue;

public class relation_rec_user_card_sqaure implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        Resources resources = context.getResources();
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // 160 by 234dp becomes 440 by 643 pixels at density 2.75, since 234 × 2.75 = 643.5 and the
        // cast truncates.
        ViewGroup.MarginLayoutParams createLayoutParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 160f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 234f, resources.getDisplayMetrics()), parent);
        TuxIconView tuxIconView = new TuxIconView(context);
        tuxIconView.setId(R.id.fwi);
        Class layoutClass = RelativeLayout.LayoutParams.class;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(1, 16f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16f, resources.getDisplayMetrics()));
        if (layoutClass.isInstance(layoutParams)) {
            // Rule 10 is ALIGN_PARENT_TOP and rule 21 below is ALIGN_PARENT_END, and -1 is
            // RelativeLayout.TRUE, the value these parent-alignment rules expect.
            layoutParams.addRule(10, -1);
        }
        layoutClass = RelativeLayout.LayoutParams.class;
        if (layoutClass.isInstance(layoutParams)) {
            layoutParams.addRule(21, -1);
        }
        layoutClass = ViewGroup.MarginLayoutParams.class;
        if (layoutClass.isInstance(layoutParams)) {
            // The 8dp top and end margins inset the icon from the card's corner instead of letting
            // it touch the edges.
            layoutParams.topMargin = (int) TypedValue.applyDimension(1, 8f, resources.getDisplayMetrics());
        }
        layoutClass = ViewGroup.MarginLayoutParams.class;
        if (layoutClass.isInstance(layoutParams)) {
            layoutParams.setMarginEnd((int) TypedValue.applyDimension(1, 8f, resources.getDisplayMetrics()));
        }
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130775127", "raw"), tuxIconView);
        IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("16", "dp"), tuxIconView);
        IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("16", "dp"), tuxIconView);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), tuxIconView);
        ViewHelper.bindView(tuxIconView);
        if (tuxIconView.getParent() == null) {
            relativeLayout.addView(tuxIconView, layoutParams);
        }
        // The section is inflated without attaching and then added with the params built below.
        // Those params replace any the inflated root carried, so the rules here decide its
        // position.
        View inflate = ViewInflater.inflate(context, R.layout.esa, relativeLayout, false, R.layout.es8);
        // The next section's BELOW rule refers to this id, so the id must stay set on this view.
        inflate.setId(R.id.zg3);
        Class layoutClass2 = RelativeLayout.LayoutParams.class;
        // A new params object is built for each child instead of reusing the icon's. The added
        // view keeps the very object passed to addView, so changing it would move the icon too.
        layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        if (layoutClass2.isInstance(layoutParams)) {
            // Rule 14 is CENTER_HORIZONTAL, and the equal 5dp start and end margins keep the
            // centering even.
            layoutParams.addRule(14, -1);
        }
        layoutClass2 = ViewGroup.MarginLayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.setMarginStart((int) TypedValue.applyDimension(1, 5f, resources.getDisplayMetrics()));
        }
        layoutClass2 = ViewGroup.MarginLayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.setMarginEnd((int) TypedValue.applyDimension(1, 5f, resources.getDisplayMetrics()));
        }
        layoutClass2 = ViewGroup.MarginLayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.topMargin = (int) TypedValue.applyDimension(1, 12f, resources.getDisplayMetrics());
        }
        if (inflate.getParent() == null) {
            relativeLayout.addView(inflate, layoutParams);
        }
        inflate = ViewInflater.inflate(context, R.layout.es_, relativeLayout, false, R.layout.es8);
        inflate.setId(R.id.p2u);
        layoutClass2 = RelativeLayout.LayoutParams.class;
        layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        if (layoutClass2.isInstance(layoutParams)) {
            // Rule 3 is BELOW, so with its 8dp top margin this section starts 8dp under the bottom
            // of the zg3 section, whatever height that section ends up with.
            layoutParams.addRule(3, R.id.zg3);
        }
        layoutClass2 = RelativeLayout.LayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.addRule(14, -1);
        }
        layoutClass2 = ViewGroup.MarginLayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.setMarginStart((int) TypedValue.applyDimension(1, 12f, resources.getDisplayMetrics()));
        }
        layoutClass2 = ViewGroup.MarginLayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.setMarginEnd((int) TypedValue.applyDimension(1, 12f, resources.getDisplayMetrics()));
        }
        layoutClass2 = ViewGroup.MarginLayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.topMargin = (int) TypedValue.applyDimension(1, 8f, resources.getDisplayMetrics());
        }
        if (inflate.getParent() == null) {
            relativeLayout.addView(inflate, layoutParams);
        }
        inflate = ViewInflater.inflate(context, R.layout.es9, relativeLayout, false, R.layout.es8);
        inflate.setId(R.id.che);
        layoutClass2 = RelativeLayout.LayoutParams.class;
        layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.addRule(14, -1);
        }
        layoutClass2 = RelativeLayout.LayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            // Rule 12 is ALIGN_PARENT_BOTTOM, so this section sits on the card's bottom edge,
            // lifted by its 12dp bottom margin.
            layoutParams.addRule(12, -1);
        }
        layoutClass2 = ViewGroup.MarginLayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.setMarginStart((int) TypedValue.applyDimension(1, 12f, resources.getDisplayMetrics()));
        }
        layoutClass2 = ViewGroup.MarginLayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.setMarginEnd((int) TypedValue.applyDimension(1, 12f, resources.getDisplayMetrics()));
        }
        layoutClass2 = ViewGroup.MarginLayoutParams.class;
        if (layoutClass2.isInstance(layoutParams)) {
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(1, 12f, resources.getDisplayMetrics());
        }
        if (inflate.getParent() == null) {
            relativeLayout.addView(inflate, layoutParams);
        }
        ViewHelper.bindView(relativeLayout);
        // The card's params are applied only after all four children are added and before
        // attaching, because addView without params keeps the view's existing layout params.
        ViewUtils.applyLayoutParams(relativeLayout, createLayoutParams);
        if (parent != null && attach) {
            parent.addView(relativeLayout);
        }
        return relativeLayout;
    }
}
