/*
 * Builds, in code, a FrameLayout holding one ActionButton2 with id ah_, then returns the frame.
 * The button is given a minimum width, start and end padding, a text resource and centered layout
 * params. Its font, icon and capsule style are set through ButtonAttrBinder.bind calls that pair
 * attribute names with typed values. The frame is added to parent only when parent is non-null and
 * attachToParent is true.
 */
package com.by.andInflater;

import app.ui.ActionButton2;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import attr.AttrValue;

import button.ButtonAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

// Builds the immersive feed "add to story" button layout in code instead of inflating it from XML.
public class common_feed_layout_add_to_story_button_immersive_feed implements ViewFactory
{
	@Override
	public final View create(final Context context, final ViewGroup parent, final boolean attachToParent)
	{
		final Resources resources = context.getResources();
		final ViewGroup frameLayout1 = new FrameLayout(context);
		// Match-parent width and wrap-content height, built against the caller's parent and
		// applied to the frame at the end.
		final ViewGroup.MarginLayoutParams marginLayoutParams1 = ViewHelper.createLayoutParams(-1, -2, parent);
		final ActionButton2 addToStoryButton = new ActionButton2(context);
		addToStoryButton.setId(R.id.ah_);
		// A TextView gets its minimum width through ViewHelper.setTextMinWidth; any other view
		// uses View.setMinimumWidth. 164 dp is 492 px at density 3.0.
		if(TextView.class.isInstance(addToStoryButton))
		{
			ViewHelper.setTextMinWidth((int)TypedValue.applyDimension(1, 164.0F, resources.getDisplayMetrics()), addToStoryButton);
		}
		else
		{
			addToStoryButton.setMinimumWidth(((int)TypedValue.applyDimension(1, 164.0F, resources.getDisplayMetrics())));
		}
		// The two calls change only the left padding and then the right padding, each reading back
		// the other three sides so the top and bottom padding stay as the button set them.
		addToStoryButton.setPadding(((int)TypedValue.applyDimension(1, 14.0F, resources.getDisplayMetrics())), addToStoryButton.getPaddingTop(), addToStoryButton.getPaddingRight(), addToStoryButton.getPaddingBottom());
		addToStoryButton.setPadding(addToStoryButton.getPaddingLeft(), addToStoryButton.getPaddingTop(), ((int)TypedValue.applyDimension(1, 14.0F, resources.getDisplayMetrics())), addToStoryButton.getPaddingBottom());
		addToStoryButton.setText(2131849449);
		// The button is 48 dp high with a 20 dp bottom margin. FrameLayout.LayoutParams extends
		// MarginLayoutParams, so the margin check passes. Gravity 1 is Gravity.CENTER_HORIZONTAL.
		final ViewGroup.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(-2, (int)TypedValue.applyDimension(1, 48.0F, resources.getDisplayMetrics()));
		if(ViewGroup.MarginLayoutParams.class.isInstance(layoutParams1))
		{
			((ViewGroup.MarginLayoutParams)layoutParams1).bottomMargin = ((int)TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics()));
		}
		if(LinearLayout.LayoutParams.class.isInstance(layoutParams1))
		{
			((LinearLayout.LayoutParams)layoutParams1).gravity = 1;
		}
		if(FrameLayout.LayoutParams.class.isInstance(layoutParams1))
		{
			((FrameLayout.LayoutParams)layoutParams1).gravity = 1;
		}
		if(GravityFrameLayout.LayoutParams.class.isInstance(layoutParams1))
		{
			((GravityFrameLayout.LayoutParams)layoutParams1).gravity = 1;
		}
		new ButtonAttrBinder();
		// Each bind passes an attribute name with a typed value. These are plain strings, a raw
		// resource given by number, and 20 dp dimensions for the start icon's width and height.
		ButtonAttrBinder.bind("app:tux_font", new AttrValue.StringValue("Headline_Bold"), addToStoryButton);
		ButtonAttrBinder.bind("app:tux_iconStart", new AttrValue.ResourceValue("2130774841", "raw"), addToStoryButton);
		ButtonAttrBinder.bind("app:tux_buttonCapsule", new AttrValue.StringValue("true"), addToStoryButton);
		ButtonAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("20", "dp"), addToStoryButton);
		ButtonAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("20", "dp"), addToStoryButton);
		ButtonAttrBinder.bind("app:tux_buttonAutoSizing", new AttrValue.StringValue("true"), addToStoryButton);
		ViewHelper.prepare(addToStoryButton);
		if(addToStoryButton.getParent()==null)
		{
			frameLayout1.addView(addToStoryButton, layoutParams1);
		}
		ViewHelper.prepare(frameLayout1);
		// Applies the params computed at the start; addView(View) below keeps them when the frame
		// is attached.
		ViewUtils.applyLayoutParams(frameLayout1, marginLayoutParams1);
		if(parent!=null && attachToParent)
		{
			parent.addView(frameLayout1);
		}
		return frameLayout1;
	}
}
