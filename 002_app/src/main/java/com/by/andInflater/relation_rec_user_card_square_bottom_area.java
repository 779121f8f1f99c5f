/*
 * Builds a single RelationButton as the whole view: a 136 by 28dp, single-line, centered button
 * bound to a small primary style with a semibold font. If the parent supplies RelativeLayout
 * params, the button is pinned to the parent's bottom edge and centered horizontally. The button
 * receives its params and is attached only when a parent is passed with attach true, and it is
 * returned either way.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

import binder.ButtonAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class relation_rec_user_card_square_bottom_area implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        Resources resources = context.getResources();
        RelationButton relationButton = new RelationButton(context);
        relationButton.setId(R.id.u6e);
        // A label too long for 136dp is cut with a trailing ellipsis on its single line, and 17
        // (Gravity.CENTER) centers it within the button.
        relationButton.setEllipsize(TextUtils.TruncateAt.END);
        relationButton.setGravity(17);
        relationButton.setMaxLines(1);
        Class layoutClass = RelativeLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams createLayoutParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 136f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 28f, resources.getDisplayMetrics()), parent);
        // Rules 12 and 14 are ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL, with -1 as
        // RelativeLayout.TRUE. Under any other parent type both rules are skipped and only the
        // size applies.
        if (layoutClass.isInstance(createLayoutParams)) {
            ((RelativeLayout.LayoutParams) createLayoutParams).addRule(12, -1);
        }
        layoutClass = RelativeLayout.LayoutParams.class;
        if (layoutClass.isInstance(createLayoutParams)) {
            ((RelativeLayout.LayoutParams) createLayoutParams).addRule(14, -1);
        }
        new ButtonAttrBinder();
        ButtonAttrBinder.bind("app:tux_buttonSize", new AttrValue.StringValue("small"), relationButton);
        ButtonAttrBinder.bind("app:tux_buttonVariant", new AttrValue.StringValue("primary"), relationButton);
        ButtonAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), relationButton);
        ViewHelper.bindView(relationButton);
        ViewUtils.applyLayoutParams(relationButton, createLayoutParams);
        if (parent != null && attach) {
            parent.addView(relationButton);
        }
        return relationButton;
    }
}
