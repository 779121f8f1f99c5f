/*
 * Builds a horizontal tag: a LinearLayout with a background drawable, a 20dp minimum height and
 * 2dp top and bottom padding, wrapping one single-line text. The text is centred vertically and
 * ellipsised at the end. Its colour comes from the theme and its font from FontAttrBinder. No text
 * content is set here; the text view carries R.id.text so it can be found and filled later.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class common_feed_fcp_standard_tag_v2 implements ViewFactory {
	@Override
	public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
		Resources res = context.getResources();
		LinearLayout root;
		root = new LinearLayout(context);
		root.setId(R.id.uu5);
		// A LinearLayout is never a TextView, so only the else branch runs; 20dp becomes 60px at
		// density 3.
		if (TextView.class.isInstance(root)) {
				pipController.ViewHelper.setMinHeightCompat(
									(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 20F, res.getDisplayMetrics()), root);
			} else {
				root.setMinimumHeight(
									(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 20F, res.getDisplayMetrics()));
			}
			// Each call sets one side while reading back the other three. The 2dp top set here is
			// kept when the bottom is set next, and left and right are unchanged.
			root.setPadding(root.getPaddingLeft(), 
					(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 2F, res.getDisplayMetrics()), root.getPaddingRight(), root.getPaddingBottom());
			root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(),
					(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 2F, res.getDisplayMetrics()));
			// 0 is LinearLayout.HORIZONTAL. The row's children are centred vertically.
			root.setOrientation(0);
				root.setGravity(Gravity.CENTER_VERTICAL);
			root.setBackgroundResource(R.drawable.aox);

		ViewGroup.MarginLayoutParams rootLp = pipController.ViewHelper
			.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, parent);



		TuxTextView v2 = new TuxTextView(context);
			v2.setId(R.id.text);
			// The theme colour falls back to 0, transparent, when the attribute is absent. The
			// TypedArray is recycled only after the read.
			v2.setTextColor((new Object() {
			public int get(android.content.Context c) {
				int[] attrs = new int[]{R.attr.er};
				TypedArray a = c.getTheme().obtainStyledAttributes(attrs);
				int color = a.getColor(0, 0);
				a.recycle();
				return color;
			}
		}).get(context));

			v2.setMaxLines(1);
			v2.setEllipsize(TextUtils.TruncateAt.END);
			v2.setGravity(Gravity.CENTER_VERTICAL);

		// As a MarginLayoutParams subclass, these params always take the 4dp start and end
		// margins, so the text never touches the tag's edges. At density 2 each margin is 8px.
		LinearLayout.LayoutParams lp3_layout = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

			if (ViewGroup.MarginLayoutParams.class.isInstance(lp3_layout)) {
				((ViewGroup.MarginLayoutParams)lp3_layout).setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, res.getDisplayMetrics()));
			}
			if (ViewGroup.MarginLayoutParams.class.isInstance(lp3_layout)) {
				((ViewGroup.MarginLayoutParams)lp3_layout).setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, res.getDisplayMetrics()));
			}
			if (LinearLayout.LayoutParams.class.isInstance(lp3_layout))
				((LinearLayout.LayoutParams)lp3_layout).gravity = Gravity.CENTER_VERTICAL;
			// FrameLayout.LayoutParams and LinearLayout.LayoutParams are separate types, so this
			// test never passes and the LinearLayout gravity above is what applies.
			if (FrameLayout.LayoutParams.class.isInstance(lp3_layout))
				((FrameLayout.LayoutParams)(Object)lp3_layout).gravity = android.view.Gravity.CENTER_VERTICAL;
			if (GravityFrameLayout.LayoutParams.class.isInstance(lp3_layout))
				((GravityFrameLayout.LayoutParams)(Object)lp3_layout).gravity = android.view.Gravity.CENTER_VERTICAL;


			(new FontAttrBinder()).bind("app:tux_font",
				/* value = */new AttrValue.StringValue("P3_Semibold"),
				/* target = */v2);

			ViewHelper.prepareView(v2);
			if (v2.getParent() == null) {
				root.addView(v2, lp3_layout);
			}

		// The root is prepared after its child is in. Its params are applied, and it is attached
		// only when parent is non-null and attachToRoot is true.
		ViewHelper.prepareView(root);
		ViewUtils.applyLayoutParams(root, rootLp);
		if (parent != null && attachToRoot) {
			parent.addView(root);
		}
		return root;
	}
}
