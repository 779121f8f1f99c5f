/*
 * Adds a RelationButton and a 24dp icon directly to the given parent, in that order, instead of
 * building a container of its own. Both children get vertical-centering gravity only when the
 * parent's params are one of the three checked classes, so the same code serves linear and frame
 * parents. The method returns the parent itself, which now holds the two new children.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

import binder.ButtonAttrBinder;
import binder.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class relation_rec_user_card_rect_end_area implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        Resources resources = context.getResources();
        // Merge layout: the children are added straight to the parent
        if (parent == null || !attach) {
            // With a null parent or attach false there is nowhere to put the children, so the call
            // fails at once instead of returning an empty result.
            throw new IllegalStateException("merge tag container should not be null attach should not be false");
        }
        RelationButton relationButton = new RelationButton(context);
        relationButton.setId(R.id.u68);
        Class layoutClass = LinearLayout.LayoutParams.class;
        // 88 by 28dp is 264 by 84 pixels at density 3.0.
        ViewGroup.MarginLayoutParams createLayoutParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 88f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 28f, resources.getDisplayMetrics()), parent);
        // 16 is Gravity.CENTER_VERTICAL. The cast happens only after isInstance confirms the
        // params class, so under a parent of another kind the button gets no gravity and keeps
        // just its size.
        if (layoutClass.isInstance(createLayoutParams)) {
            ((LinearLayout.LayoutParams) createLayoutParams).gravity = 16;
        }
        layoutClass = FrameLayout.LayoutParams.class;
        if (layoutClass.isInstance(createLayoutParams)) {
            ((FrameLayout.LayoutParams) createLayoutParams).gravity = 16;
        }
        layoutClass = GravityFrameLayout.LayoutParams.class;
        if (layoutClass.isInstance(createLayoutParams)) {
            ((GravityFrameLayout.LayoutParams) createLayoutParams).gravity = 16;
        }
        new ButtonAttrBinder();
        ButtonAttrBinder.bind("app:tux_buttonSize", new AttrValue.StringValue("small"), relationButton);
        ButtonAttrBinder.bind("app:tux_buttonVariant", new AttrValue.StringValue("primary"), relationButton);
        ViewHelper.bindView(relationButton);
        if (relationButton.getParent() == null) {
            // Adding the button before the icon fixes their child order, so in a horizontal parent
            // the button comes first and the icon follows it.
            parent.addView(relationButton, createLayoutParams);
        }
        TuxIconView tuxIconView = new TuxIconView(context);
        tuxIconView.setId(R.id.fwi);
        layoutClass = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams createLayoutParams2 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 24f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 24f, resources.getDisplayMetrics()), parent);
        if (layoutClass.isInstance(createLayoutParams2)) {
            ((LinearLayout.LayoutParams) createLayoutParams2).gravity = 16;
        }
        layoutClass = FrameLayout.LayoutParams.class;
        if (layoutClass.isInstance(createLayoutParams2)) {
            ((FrameLayout.LayoutParams) createLayoutParams2).gravity = 16;
        }
        layoutClass = GravityFrameLayout.LayoutParams.class;
        if (layoutClass.isInstance(createLayoutParams2)) {
            ((GravityFrameLayout.LayoutParams) createLayoutParams2).gravity = 16;
        }
        layoutClass = ViewGroup.MarginLayoutParams.class;
        if (layoutClass.isInstance(createLayoutParams2)) {
            // The 12dp start margin spaces the icon away from the button added just before it.
            createLayoutParams2.setMarginStart((int) TypedValue.applyDimension(1, 12f, resources.getDisplayMetrics()));
        }
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130775127", "raw"), tuxIconView);
        // The icon's own 24dp height and width are bound to match the 24 by 24dp box in its layout
        // params.
        IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("24", "dp"), tuxIconView);
        IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("24", "dp"), tuxIconView);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100660", "attr"), tuxIconView);
        ViewHelper.bindView(tuxIconView);
        // ViewGroup.addView throws for a child that already has a parent, so the icon is added
        // only if nothing attached it during binding.
        if (tuxIconView.getParent() == null) {
            parent.addView(tuxIconView, createLayoutParams2);
        }
        return parent;
    }
}
