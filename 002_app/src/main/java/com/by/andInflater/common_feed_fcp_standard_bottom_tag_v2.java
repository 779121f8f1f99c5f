/*
 * Builds a small horizontal tag: a LinearLayout with a background drawable, a 16dp minimum height
 * and 1dp top and bottom padding. It holds one single-line text, centred vertically and cut with
 * an ellipsis at the end. The text takes its colour from the theme and its font from
 * FontAttrBinder. No text content is set here; the view carries R.id.text for whoever fills it.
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

public class common_feed_fcp_standard_bottom_tag_v2 implements ViewFactory {
	@Override
	public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
		Resources res = context.getResources();
		LinearLayout root;
		root = new LinearLayout(context);
		root.setId(R.id.uu5);
		// root is a LinearLayout and never a TextView, so this test always fails and the else
		// branch sets the minimum height.
		if (TextView.class.isInstance(root)) {
				pipController.ViewHelper.setMinHeightCompat(
									(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 16F, res.getDisplayMetrics()), root);
			} else {
				root.setMinimumHeight(
									(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 16F, res.getDisplayMetrics()));
			}
			// Each setPadding call changes one side and reads the other three back. The bottom set
			// here therefore survives the top change below, and left and right keep their current
			// values.
			root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(),
					(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 1F, res.getDisplayMetrics()));
			root.setPadding(root.getPaddingLeft(),
						(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 1F, res.getDisplayMetrics()), root.getPaddingRight(), root.getPaddingBottom());
			// 0 is LinearLayout.HORIZONTAL, so children line up in a row, centred vertically by
			// the gravity on the next lines.
			root.setOrientation(0);
			root.setBackgroundResource(R.drawable.aox);
				root.setGravity(Gravity.CENTER_VERTICAL);

		ViewGroup.MarginLayoutParams rootLp = pipController.ViewHelper
			.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, parent);



		TuxTextView v2 = new TuxTextView(context);
			v2.setId(R.id.text);
			// Reads the colour from the theme. It becomes 0, fully transparent, if the attribute
			// is missing.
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

		// LinearLayout.LayoutParams extends MarginLayoutParams, so the 4dp start and end margins
		// always apply. At density 3 each is 12px.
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
			// LinearLayout.LayoutParams is not a FrameLayout.LayoutParams, so this test is always
			// false and only the LinearLayout gravity above applies.
			if (FrameLayout.LayoutParams.class.isInstance(lp3_layout))
				((FrameLayout.LayoutParams)(Object)lp3_layout).gravity = android.view.Gravity.CENTER_VERTICAL;
			if (GravityFrameLayout.LayoutParams.class.isInstance(lp3_layout))
				((GravityFrameLayout.LayoutParams)(Object)lp3_layout).gravity = android.view.Gravity.CENTER_VERTICAL;


			(new FontAttrBinder()).bind("app:tux_font",
				/* value = */new AttrValue.StringValue("SmallText1_Semibold"),
				/* target = */v2);

			ViewHelper.prepareView(v2);
			if (v2.getParent() == null) {
				root.addView(v2, lp3_layout);
			}

		// The single child is in place before the root is prepared. The root's params are applied
		// before any attach to parent.
		ViewHelper.prepareView(root);
		ViewUtils.applyLayoutParams(root, rootLp);
		if (parent != null && attachToRoot) {
			parent.addView(root);
		}
		return root;
	}
}
