/*
 * Builds a lone TuxTag as the root view, 22dp high and wrap-content wide, with its right padding
 * set to 5dp. Its size and its text and icon colors are bound through TagAttrBinder, and the text
 * and icon share one theme attribute so that they always match.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.tag.TuxTag;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalues.AttrValue;

import tuxtagattr.TagAttrBinder;

public class common_feed_social_privacy_tag_layout implements ViewFactory {
  @Override
  public final View createView(Context ctx, ViewGroup parent, boolean attach) {
    Resources res = ctx.getResources();
    
    TuxTag tuxTag = new TuxTag(ctx);
    tuxTag.setId(R.id.tv_label);
    // Only the right padding is replaced. The other three sides are read back from the tag so that
    // its own defaults are kept.
    tuxTag.setPadding(tuxTag.getPaddingLeft(), tuxTag.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, res.getDisplayMetrics()), tuxTag.getPaddingBottom());
    ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22F, res.getDisplayMetrics()), parent);
    TagAttrBinder tagAttrBinder = new TagAttrBinder();
    // The size is set as the string "large", which TagAttrBinder interprets.
    tagAttrBinder.bind("app:tux_tagSize", new AttrValue.StringValue("large"), tuxTag);
    tagAttrBinder.bind("app:tux_tagTextColor", new AttrValue.ResourceValue("2131099767", "attr"), tuxTag);
    tagAttrBinder.bind("app:tux_tagIconColor", new AttrValue.ResourceValue("2131099767", "attr"), tuxTag);
    ViewHelper.applyDefaults(tuxTag);
    ViewUtils.applyLayoutParams(tuxTag, layoutParams);
    // The tag is added to parent only when both a parent and attach are given.
    if (parent != null && attach) {
      parent.addView(tuxTag);
    }
    return tuxTag;
  }
}
