/*
 * Builds, in code, a horizontal LinearLayout holding one TuxTag with id bhs, then returns the
 * layout. The tag's text comes from a string resource. Its size, font, text color and background
 * color are bound through TuxTagAttrBinder, with the two colors passed as resources of type attr.
 * The layout is added to parent only when parent is non-null and attachToParent is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import attr.AttrValue;

import com.bytedance.tux.tag.TuxTag;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import tag.TuxTagAttrBinder;

// Builds the auto-dubbing consumption tag layout in code instead of inflating it from XML.
public class common_feed_layout_auto_dubbing_consumption_tag implements ViewFactory
{
	@Override
	public final View create(final Context context, final ViewGroup parent, final boolean attachToParent)
	{
		context.getResources();
		final LinearLayout linearLayout1 = new LinearLayout(context);
		// Orientation 0 is LinearLayout.HORIZONTAL.
		linearLayout1.setOrientation(0);
		// Wrap-content on both axes, built against the caller's parent and applied only after the
		// tag is added.
		final ViewGroup.MarginLayoutParams marginLayoutParams1 = ViewHelper.createLayoutParams(-2, -2, parent);
		final TuxTag tuxTag1 = new TuxTag(context);
		tuxTag1.setId(R.id.bhs);
		tuxTag1.setText(2131829108);
		final ViewGroup.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-2, -2);
		new TuxTagAttrBinder();
		TuxTagAttrBinder.bind("app:tux_tagSize", new AttrValue.StringValue("medium"), tuxTag1);
		TuxTagAttrBinder.bind("app:tux_font", new AttrValue.StringValue("SmallText1_Semibold"), tuxTag1);
		TuxTagAttrBinder.bind("app:tux_tagTextColor", new AttrValue.ResourceValue("2131100567", "attr"), tuxTag1);
		TuxTagAttrBinder.bind("app:tux_backgroundColor", new AttrValue.ResourceValue("2131099937", "attr"), tuxTag1);
		ViewHelper.prepare(tuxTag1);
		// addView throws if the tag already has a parent, so the add is guarded.
		if(tuxTag1.getParent()==null)
		{
			linearLayout1.addView(tuxTag1, layoutParams1);
		}
		ViewHelper.prepare(linearLayout1);
		ViewUtils.applyLayoutParams(linearLayout1, marginLayoutParams1);
		if(parent!=null && attachToParent)
		{
			parent.addView(linearLayout1);
		}
		return linearLayout1;
	}
}
