/*
 * Creates the left part of a title bar: a padded FrameLayout around one centered, fixed-size
 * TuxIconView. The frame is the accessibility target, marked important and screen-reader
 * focusable, while the icon is excluded, so a screen reader treats the whole padded area as one
 * item. The frame's params are created from parent, and vertical centering is applied in whichever
 * form those params support: RelativeLayout rules or a gravity field. The icon is sized, styled
 * through IconAttrBinder, passed to onInflated and added before the frame itself is finished and
 * optionally attached.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;

import tuxattr.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

import viewattr.ViewAttributeBinder;

// Builds the left part of the chat title bar in code instead of inflating XML.
public class im_layout_title_bar_left implements ViewFactory {
	@Override
	public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
		Resources resources = context.getResources();
		FrameLayout layout;
		TuxIconView layout2;
		
		// Padding is 16dp left and 12dp on the other three sides, one side per block, each block
		// keeping the others. At density 2 the frame measures 32+48+24 = 104 px wide and 24+48+24
		// = 96 px tall around the 48 px icon.
		layout = new FrameLayout(context);
		if (true){
			int unit = TypedValue.COMPLEX_UNIT_DIP;
			float value = 16f;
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
			float value = 12f;
			float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
			int dimensionPixelSize = (int)result;
			int paddingLeft = layout.getPaddingLeft();
			int paddingTop = dimensionPixelSize;
			int paddingRight = layout.getPaddingRight();
			int paddingBottom = layout.getPaddingBottom();
			layout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			
		}
		if (true){
			int unit = TypedValue.COMPLEX_UNIT_DIP;
			float value = 12f;
			float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
			int dimensionPixelSize = (int)result;
			int paddingLeft = layout.getPaddingLeft();
			int paddingTop = layout.getPaddingTop();
			int paddingRight = dimensionPixelSize;
			int paddingBottom = layout.getPaddingBottom();
			layout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			
		}
		if (true){
			int unit = TypedValue.COMPLEX_UNIT_DIP;
			float value = 12f;
			float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
			int dimensionPixelSize = (int)result;
			int paddingLeft = layout.getPaddingLeft();
			int paddingTop = layout.getPaddingTop();
			int paddingRight = layout.getPaddingRight();
			int paddingBottom = dimensionPixelSize;
			layout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			
		}
		// The frame is marked important for accessibility so it is reported as its own node.
		if (true){
			int mode = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
			layout.setImportantForAccessibility(mode);
			
		}
		{
			int width = -2;
			int height = -2;
			ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(width, height, parent);
			
			// Which branches run depends on the params type ViewHelper returns for this parent.
			// Inside a RelativeLayout the frame aligns to the parent's start and centers
			// vertically, where -1 is RelativeLayout.TRUE. Params of the LinearLayout or
			// FrameLayout kinds get center-vertical gravity instead.
			if (RelativeLayout.LayoutParams.class.isInstance(layoutParams)) {
				int rule = RelativeLayout.ALIGN_PARENT_START;
				int value = -1;
				((RelativeLayout.LayoutParams)layoutParams).addRule(rule, value);
			}
			if (RelativeLayout.LayoutParams.class.isInstance(layoutParams)) {
				int rule = RelativeLayout.CENTER_VERTICAL;
				int value = -1;
				((RelativeLayout.LayoutParams)layoutParams).addRule(rule, value);
			}
			if (LinearLayout.LayoutParams.class.isInstance(layoutParams)) {
				int gravity = Gravity.CENTER_VERTICAL;
				((LinearLayout.LayoutParams)layoutParams).gravity = gravity;
			}
			if (FrameLayout.LayoutParams.class.isInstance(layoutParams)) {
				int gravity = Gravity.CENTER_VERTICAL;
				((FrameLayout.LayoutParams)layoutParams).gravity = gravity;
			}
			if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams)) {
				int gravity = Gravity.CENTER_VERTICAL;
				((GravityFrameLayout.LayoutParams)layoutParams).gravity = gravity;
			}
			// screenReaderFocusable is passed as an android attribute name and string value
			// through ViewAttributeBinder rather than set on the view directly.
			new ViewAttributeBinder();
			{
				String name = "android:screenReaderFocusable";
				String value = "true";
				AttrValue.StringValue value2 = new AttrValue.StringValue(value); 
				View view = layout;
				ViewAttributeBinder.bind(name, value2, view);
				
			}
			
			{
				layout2 = new TuxIconView(context);
				if (true){
					int id = R.id.psk;
					layout2.setId(id);
					
				}
				// The icon is hidden from accessibility, so the frame alone is announced.
				if (true){
					int mode = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
					layout2.setImportantForAccessibility(mode);
					
				}
			}
			{
				// The icon box is 24dp square. At density 2.625 that is exactly 63 px per side, so
				// the int cast drops nothing.
				int width2 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, resources.getDisplayMetrics());
				int height2 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, resources.getDisplayMetrics());
				FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width2, height2);
				
				// These params are built as FrameLayout.LayoutParams to match the frame container,
				// so the FrameLayout branch sets center gravity on the icon.
				if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
					int gravity = Gravity.CENTER;
					((LinearLayout.LayoutParams)(Object)layoutParams2).gravity = gravity;
				}
				if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
					int gravity = Gravity.CENTER;
					((FrameLayout.LayoutParams)layoutParams2).gravity = gravity;
				}
				if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
					int gravity = Gravity.CENTER;
					((GravityFrameLayout.LayoutParams)(Object)layoutParams2).gravity = gravity;
				}
				new IconAttrBinder();
				{
					// IconAttrBinder receives the same 24dp width and height as the layout box.
					// The tint that follows is an attr reference given as a decimal id string.
					String name = "app:tux_iconWidth";
					String number = "24";
					String unitStr = "dp";
					AttrValue.DimensionValue value = new AttrValue.DimensionValue(number, unitStr); 
					View view = layout2;
					IconAttrBinder.bind(name, value, view);
					
				}
				{
					String name = "app:tux_iconHeight";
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
					View view = layout2;
					// The icon is added to the frame only when it has no parent, because addView
					// rejects an already attached child.
					ViewGroup viewGroup = layout;
					if (view.getParent() == null) {
						viewGroup.addView(view, layoutParams2);
					}
					
				}
				
			}
			
			{
				View view = layout;
				ViewHelper.onInflated(view);
				
			}
			
			{
				// The frame's params, including any rules or gravity set above, are applied only
				// after the icon is inside it.
				ViewUtils.applyLayoutParams(layout, layoutParams);
				
			}
			
		}
		
		// When parent is null or attachToRoot is false, the caller receives a detached frame and
		// must add it itself.
		if (parent != null && attachToRoot) {
			parent.addView(layout);
		}
		
		return layout;
	}
}
