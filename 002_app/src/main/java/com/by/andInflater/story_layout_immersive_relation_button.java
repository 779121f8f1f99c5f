/*
 * Builds a single RelationButton in code with id u6d: WRAP_CONTENT wide, 28dp tall, with a 12dp
 * start margin and the tiny button size set through ButtonAttrBinder by attribute name. The button
 * is the root and is returned whether or not it was attached.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

import binder.ButtonAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class story_layout_immersive_relation_button implements ViewFactory {
  @Override
  public final View inflate(Context context, ViewGroup group, boolean attach) {
    Resources resources = context.getResources();
    RelationButton button = new RelationButton(context);
    button.setId(R.id.u6d);
    Class<ViewGroup.MarginLayoutParams> paramsType = ViewGroup.MarginLayoutParams.class;
    ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-2,
        (int) TypedValue.applyDimension(1, 28.0F, resources.getDisplayMetrics()), group);
    // The margin is set only when ViewHelper hands back margin-capable params for this group; at
    // density 2 it is 24px.
    if (paramsType.isInstance(params)) {
      params.setMarginStart((int) TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()));
    }

    new ButtonAttrBinder();
    ButtonAttrBinder.bind("app:tux_buttonSize", new AttrValue.StringValue("tiny"), button);
    ViewHelper.prepare(button);
    ViewUtils.applyLayoutParams(button, params);
    if (group != null && attach) {
      group.addView(button);
    }

    return button;
  }
}
