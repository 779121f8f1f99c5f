/*
 * Creates the right part of a title bar: a horizontal LinearLayout, as tall as its parent, holding
 * three TuxIconView icons and a TuxTextView that all start hidden. Each child gets an id, a
 * literal content description where present, visibility 8 (GONE), LinearLayout params with a 16dp
 * end margin and vertical centering, and Tux styling through IconAttrBinder or FontAttrBinder. It
 * is then passed to onInflated and added, so the row's order is voice-call icon, starred icon,
 * detail icon, text. Because GONE children take no space, the row shrinks to its padding until a
 * child is shown. The root is attached to parent only when parent is non-null and attachToRoot is
 * true, and is returned either way.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import tuxattr.FontAttrBinder;
import tuxattr.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the right part of the chat title bar in code instead of inflating XML.
public class im_layout_title_bar_right implements ViewFactory {
	@Override
	public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
		Resources resources = context.getResources();
		LinearLayout layout;
		TuxIconView layout2;
		TuxIconView layout3;
		TuxIconView layout4;
		TuxTextView layout5;
		
		layout = new LinearLayout(context);
		if (true){
			// The orientation is horizontal, so children sit side by side in the order they are
			// added.
			int orientation = LinearLayout.HORIZONTAL;
			layout.setOrientation(orientation);
			
		}
		// The left padding is 12dp. The next block sets the right padding to 0dp, which converts
		// to 0 px at any density and so clears any right padding the view already had.
		if (true){
			int unit = TypedValue.COMPLEX_UNIT_DIP;
			float value = 12f;
			float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
			int dimensionPixelSize = (int)result;
			int paddingLeft = dimensionPixelSize;
			int paddingTop = layout.getPaddingTop();
			int paddingRight = layout.getPaddingRight();
			int paddingBottom = layout.getPaddingBottom();
			layout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			
		}
		if (true){
			int unit = TypedValue.COMPLEX_UNIT_DIP;
			float value = 0f;
			float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
			int dimensionPixelSize = (int)result;
			int paddingLeft = layout.getPaddingLeft();
			int paddingTop = layout.getPaddingTop();
			int paddingRight = dimensionPixelSize;
			int paddingBottom = layout.getPaddingBottom();
			layout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			
		}
		{
			// The width wraps the visible children. A height of -1 (MATCH_PARENT) makes the row as
			// tall as its parent, so the children's vertical-center gravity centers them in the
			// bar.
			int width = -2;
			int height = -1;
			ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(width, height, parent);
			
			
			
			{
				// The first child is the voice-call icon.
				layout2 = new TuxIconView(context);
				if (true){
					int id = R.id.knq;
					layout2.setId(id);
					
				}
				if (true){
					// Content descriptions here are fixed English strings set in code, not string
					// resources.
					layout2.setContentDescription("voice call");
					
				}
				if (true){
					// 8 is View.GONE; the icon and its margin take no room in the row until its
					// visibility changes.
					int visibility = 8;
					ViewUtils.setViewVisibility(layout2, visibility);
					
				}
				{
					int width2 = -2;
					int height2 = -2;
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width2, height2);
					
					// The params are LinearLayout.LayoutParams, so the LinearLayout branch sets
					// the gravity. In a horizontal LinearLayout, vertical gravity centers the
					// child within the row's height.
					if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((LinearLayout.LayoutParams)layoutParams2).gravity = gravity;
					}
					if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((FrameLayout.LayoutParams)(Object)layoutParams2).gravity = gravity;
					}
					if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((GravityFrameLayout.LayoutParams)(Object)layoutParams2).gravity = gravity;
					}
					// setMarginEnd is relative, so in a right-to-left layout this 16dp becomes a
					// left margin. At density 2 it is 32 px.
					if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
						int unit = TypedValue.COMPLEX_UNIT_DIP;
						float value = 16f;
						float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
						int marginEnd = (int)result;
						((ViewGroup.MarginLayoutParams)layoutParams2).setMarginEnd(marginEnd);
					}
					new IconAttrBinder();
					{
						// The icon image is a raw resource reference and the tint an attr
						// reference, both given as decimal id strings with their tag.
						String name = "app:tux_icon";
						String value = "2130774511";
						String tag = "raw";
						AttrValue.ResourceValue value2 = new AttrValue.ResourceValue(value, tag); 
						View view = layout2;
						IconAttrBinder.bind(name, value2, view);
						
					}
					{
						// Height and width are both 24dp, keeping the icon square.
						String name = "app:tux_iconHeight";
						String number = "24";
						String unitStr = "dp";
						AttrValue.DimensionValue value = new AttrValue.DimensionValue(number, unitStr); 
						View view = layout2;
						IconAttrBinder.bind(name, value, view);
						
					}
					{
						String name = "app:tux_iconWidth";
						String number = "24";
						String unitStr = "dp";
						AttrValue.DimensionValue value = new AttrValue.DimensionValue(number, unitStr); 
						View view = layout2;
						IconAttrBinder.bind(name, value, view);
						
					}
					{
						String name = "app:tux_tintColor";
						String value = "2131100652";
						String tag = "attr";
						AttrValue.ResourceValue value2 = new AttrValue.ResourceValue(value, tag); 
						View view = layout2;
						IconAttrBinder.bind(name, value2, view);
						
					}
					{
						View view = layout2;
						ViewHelper.onInflated(view);
						
					}
					{
						// Each icon is added only if it has no parent, since addView throws for a
						// child that is already attached.
						View view = layout2;
						ViewGroup viewGroup = layout;
						if (view.getParent() == null) {
							viewGroup.addView(view, layoutParams2);
						}
						
					}
					
				}
				
			}
			
			{
				// The second child is the starred icon, also hidden at creation.
				layout3 = new TuxIconView(context);
				if (true){
					int id = R.id.kmk;
					layout3.setId(id);
					
				}
				if (true){
					layout3.setContentDescription("starred icon in chatroom's title bar");
					
				}
				if (true){
					int visibility = 8;
					ViewUtils.setViewVisibility(layout3, visibility);
					
				}
				{
					int width2 = -2;
					int height2 = -2;
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width2, height2);
					
					// Here the margin and size are bound before the gravity, in a different order
					// than for the first icon. The steps touch separate objects, the params and
					// the view, so the order has no effect.
					if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
						int unit = TypedValue.COMPLEX_UNIT_DIP;
						float value = 16f;
						float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
						int marginEnd = (int)result;
						((ViewGroup.MarginLayoutParams)layoutParams2).setMarginEnd(marginEnd);
					}
					new IconAttrBinder();
					{
						String name = "app:tux_iconHeight";
						String number = "24";
						String unitStr = "dp";
						AttrValue.DimensionValue value = new AttrValue.DimensionValue(number, unitStr); 
						View view = layout3;
						IconAttrBinder.bind(name, value, view);
						
					}
					{
						String name = "app:tux_iconWidth";
						String number = "24";
						String unitStr = "dp";
						AttrValue.DimensionValue value = new AttrValue.DimensionValue(number, unitStr); 
						View view = layout3;
						IconAttrBinder.bind(name, value, view);
						
					}
					if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((LinearLayout.LayoutParams)layoutParams2).gravity = gravity;
					}
					if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((FrameLayout.LayoutParams)(Object)layoutParams2).gravity = gravity;
					}
					if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((GravityFrameLayout.LayoutParams)(Object)layoutParams2).gravity = gravity;
					}
					{
						View view = layout3;
						ViewHelper.onInflated(view);
						
					}
					{
						View view = layout3;
						ViewGroup viewGroup = layout;
						if (view.getParent() == null) {
							viewGroup.addView(view, layoutParams2);
						}
						
					}
					
				}
				
			}
			
			{
				// The third child is the detail icon, hidden like the others.
				layout4 = new TuxIconView(context);
				if (true){
					int id = R.id.kif;
					layout4.setId(id);
					
				}
				// Visibility is set before the content description here; the two are independent,
				// so the order does not matter.
				if (true){
					int visibility = 8;
					ViewUtils.setViewVisibility(layout4, visibility);
					
				}
				if (true){
					layout4.setContentDescription("detail icon in chatroom's title bar");
					
				}
				{
					int width2 = -2;
					int height2 = -2;
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width2, height2);
					
					if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
						int unit = TypedValue.COMPLEX_UNIT_DIP;
						float value = 16f;
						float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
						int marginEnd = (int)result;
						((ViewGroup.MarginLayoutParams)layoutParams2).setMarginEnd(marginEnd);
					}
					new IconAttrBinder();
					{
						String name = "app:tux_iconHeight";
						String number = "24";
						String unitStr = "dp";
						AttrValue.DimensionValue value = new AttrValue.DimensionValue(number, unitStr); 
						View view = layout4;
						IconAttrBinder.bind(name, value, view);
						
					}
					{
						String name = "app:tux_iconWidth";
						String number = "24";
						String unitStr = "dp";
						AttrValue.DimensionValue value = new AttrValue.DimensionValue(number, unitStr); 
						View view = layout4;
						IconAttrBinder.bind(name, value, view);
						
					}
					if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((LinearLayout.LayoutParams)layoutParams2).gravity = gravity;
					}
					if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((FrameLayout.LayoutParams)(Object)layoutParams2).gravity = gravity;
					}
					if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((GravityFrameLayout.LayoutParams)(Object)layoutParams2).gravity = gravity;
					}
					{
						// The detail icon's image and tint are bound after its size and gravity.
						// The binder calls only touch the view, so this order does not affect the
						// params.
						String name = "app:tux_icon";
						String value = "2130773691";
						String tag = "raw";
						AttrValue.ResourceValue value2 = new AttrValue.ResourceValue(value, tag); 
						View view = layout4;
						IconAttrBinder.bind(name, value2, view);
						
					}
					{
						String name = "app:tux_tintColor";
						String value = "2131100652";
						String tag = "attr";
						AttrValue.ResourceValue value2 = new AttrValue.ResourceValue(value, tag); 
						View view = layout4;
						IconAttrBinder.bind(name, value2, view);
						
					}
					{
						View view = layout4;
						ViewHelper.onInflated(view);
						
					}
					{
						View view = layout4;
						ViewGroup viewGroup = layout;
						if (view.getParent() == null) {
							viewGroup.addView(view, layoutParams2);
						}
						
					}
					
				}
				
			}
			
			{
				// The last child is a text view, placed after the three icons.
				layout5 = new TuxTextView(context);
				if (true){
					int id = R.id.z7x;
					layout5.setId(id);
					
				}
				if (true){
					// The text color is read from a theme attribute and falls back to 0, which is
					// transparent, when the theme lacks it. The TypedArray is recycled at once.
					int[] attrSet = {R.attr.a0r};
					Resources.Theme theme = context.getTheme();
					TypedArray array = theme.obtainStyledAttributes(attrSet);
					int defValue = 0;
					int index = 0;
					int componentColor = array.getColor(index, defValue);
					layout5.setTextColor(componentColor);
					array.recycle();
					
				}
				if (true){
					// Like the icons, the text starts as View.GONE, here through
					// ViewUtils.setVisibility with the arguments in the other order.
					int visibility = 8;
					ViewUtils.setVisibility(visibility, layout5);
					
				}
				if (true){
					// The text is a string resource id passed to setText(int).
					int text = 2131836647;
					layout5.setText(text);
					
				}
				{
					int width2 = -2;
					int height2 = -2;
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width2, height2);
					
					// A 16dp end margin (32 px at density 2) follows the text as it does each
					// icon.
					if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
						int unit = TypedValue.COMPLEX_UNIT_DIP;
						float value = 16f;
						float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
						int marginEnd = (int)result;
						((ViewGroup.MarginLayoutParams)layoutParams2).setMarginEnd(marginEnd);
					}
					// These params are LinearLayout.LayoutParams, so the LinearLayout branch gives
					// the text the same vertical centering as the icons.
					if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((LinearLayout.LayoutParams)layoutParams2).gravity = gravity;
					}
					if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((FrameLayout.LayoutParams)(Object)layoutParams2).gravity = gravity;
					}
					if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
						int gravity = Gravity.CENTER_VERTICAL;
						((GravityFrameLayout.LayoutParams)(Object)layoutParams2).gravity = gravity;
					}
					if (ConstraintLayoutParams.class.isInstance(layoutParams2)) {
						int bottomToBottom = 0;
						((ConstraintLayoutParams)(Object)layoutParams2).bottomToBottom = bottomToBottom;
					}
					if (ConstraintLayoutParams.class.isInstance(layoutParams2)) {
						int endToEnd = 0;
						((ConstraintLayoutParams)(Object)layoutParams2).endToEnd = endToEnd;
					}
					if (ConstraintLayoutParams.class.isInstance(layoutParams2)) {
						int topToTop = 0;
						((ConstraintLayoutParams)(Object)layoutParams2).topToTop = topToTop;
					}
					new FontAttrBinder();
					{
						// The font is passed by name for FontAttrBinder to apply.
						String name = "app:tux_font";
						String value = "H4_Semibold";
						AttrValue.StringValue value2 = new AttrValue.StringValue(value); 
						View view = layout5;
						FontAttrBinder.bind(name, value2, view);
						
					}
					{
						View view = layout5;
						ViewHelper.onInflated(view);
						
					}
					{
						View view = layout5;
						ViewGroup viewGroup = layout;
						if (view.getParent() == null) {
							viewGroup.addView(view, layoutParams2);
						}
						
					}
					
				}
				
			}
			
			{
				// The row goes to onInflated only after all four children are added.
				View view = layout;
				ViewHelper.onInflated(view);
				
			}
			
			{
				// The row's parent-derived params, made before the children, are applied last.
				ViewUtils.applyLayoutParams(layout, layoutParams);
				
			}
			
		}
		
		// The row is added to parent only when both conditions hold; otherwise the detached row is
		// returned for the caller to place.
		if (parent != null && attachToRoot) {
			parent.addView(layout);
		}
		
		return layout;
	}
}
