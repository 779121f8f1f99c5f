/*
 * Builds a horizontal bar in code on a ConstraintLayout: a 16dp icon pinned to the start, a
 * caption text that fills the space after it, and a second text pinned to the end. Each child goes
 * through the same steps. It is created, given a theme colour or font and its constraint params,
 * and passed through ViewHelper.prepareView; only then is it added to the root. The root gets its
 * own params last and joins parent only when asked.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class common_feed_edit_caption_bar_container implements ViewFactory {
	@Override
	public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
		Resources res = context.getResources();
		ConstraintLayout root;
		root = new ConstraintLayout(context);
		root.setId(R.id.h26);
			// The anonymous object reads one colour from the current theme. getColor falls back to
			// 0, which is fully transparent, when the theme lacks the attribute. recycle hands the
			// TypedArray back to the framework, so it must come after the read.
			root.setBackgroundColor((new Object() {
			public int get(Context c) {
				int[] attrs = new int[]{R.attr.bt};
				TypedArray a = c.getTheme().obtainStyledAttributes(attrs);
				int color = a.getColor(0, 0);
				a.recycle();
				return color;
			}
		}).get(context));


		// Built from parent but applied only at the end, after every child is in place. Width
		// fills the parent, and height wraps the tallest child plus its margins.
		ViewGroup.MarginLayoutParams rootLp = pipController.ViewHelper
			.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, parent);


		TuxIconView v4 = new TuxIconView(context);
			v4.setId(R.id.h29);
			// Not focusable and hidden from accessibility, so screen readers skip the icon and
			// read only the two texts.
			v4.setFocusable(false);
			v4.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

		// applyDimension converts dp to pixels, and the int cast truncates. At density 1.5, 16dp
		// gives 24px; at 2.75 it gives 44px.
		ConstraintLayoutParams lp5_layout = new ConstraintLayoutParams(
					(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 16F, res.getDisplayMetrics()),
					(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 16F, res.getDisplayMetrics()));

			// The 12dp start margin is set only when the params type is a MarginLayoutParams;
			// otherwise the icon sits flush with the start edge.
			if (ViewGroup.MarginLayoutParams.class.isInstance(lp5_layout)) {
	((ViewGroup.MarginLayoutParams) lp5_layout).setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, res.getDisplayMetrics()));
}

			(new IconAttrBinder()).bind("app:tux_icon",
				/* value = */new AttrValue.ResourceValue("2130772972", "raw"),
				/* target = */v4);
IconAttrBinder.bind("app:tux_tintColor",
				/* value = */new AttrValue.ResourceValue("2131099781", "attr"),
				/* target = */v4);

			// A constraint value of 0 is ConstraintLayout's parent id, so the icon is pinned to
			// the parent's start and centred vertically between its top and bottom.
			if (ConstraintLayoutParams.class.isInstance(lp5_layout)) {
    ((ConstraintLayoutParams) lp5_layout).startToStart = 0;}			if (ConstraintLayoutParams.class.isInstance(lp5_layout)) {
    ((ConstraintLayoutParams) lp5_layout).topToTop = 0;}			if (ConstraintLayoutParams.class.isInstance(lp5_layout)) {
    ((ConstraintLayoutParams) lp5_layout).bottomToBottom = 0;}
			ViewHelper.prepareView(v4);
			// addView throws IllegalStateException for a child that already has a parent, so the
			// add is skipped in that case. The same guard follows every child below.
			if (v4.getParent() == null) {
				root.addView(v4, lp5_layout);
			}
		TuxTextView v5 = new TuxTextView(context);
			v5.setId(R.id.h2_);
			v5.setEllipsize(TextUtils.TruncateAt.END);
			// Wraps to at most two lines and ends with an ellipsis past that.
			v5.setMaxLines(2);
			v5.setTextColor((new Object() {
			public int get(Context c) {
				int[] attrs = new int[]{R.attr.er};
				TypedArray a = c.getTheme().obtainStyledAttributes(attrs);
				int color = a.getColor(0, 0);
				a.recycle();
				return color;
			}
		}).get(context));

			// Text is set from a literal string resource id.
			v5.setText(2131834007);

		// Width 0dp is match-constraint, so the caption takes the span between the icon and the
		// end text, less its 8dp side margins.
		ConstraintLayoutParams lp6_layout = new ConstraintLayoutParams(
					(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 0F, res.getDisplayMetrics()),
					ViewGroup.LayoutParams.WRAP_CONTENT);

			if (ViewGroup.MarginLayoutParams.class.isInstance(lp6_layout)) {
				((ViewGroup.MarginLayoutParams)lp6_layout).setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics()));
			}
			if (ViewGroup.MarginLayoutParams.class.isInstance(lp6_layout)) {
				((ViewGroup.MarginLayoutParams)lp6_layout).setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics()));
			}
			if (ViewGroup.MarginLayoutParams.class.isInstance(lp6_layout)) {
				((ViewGroup.MarginLayoutParams)lp6_layout).topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, res.getDisplayMetrics());
			}
			if (ViewGroup.MarginLayoutParams.class.isInstance(lp6_layout)) {
				((ViewGroup.MarginLayoutParams)lp6_layout).bottomMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, res.getDisplayMetrics());
			}
			// R.id.h27 is the text added next. Constraints resolve at layout time, so pointing at
			// a sibling that is not yet added is allowed.
			if (ConstraintLayoutParams.class.isInstance(lp6_layout))
				((ConstraintLayoutParams)lp6_layout).endToStart = R.id.h27;
			// Bias 0 keeps a narrow caption against the start of its span instead of centring it.
			if (ConstraintLayoutParams.class.isInstance(lp6_layout))
				((ConstraintLayoutParams)lp6_layout).horizontalBias = 0;
			if (ConstraintLayoutParams.class.isInstance(lp6_layout))
				((ConstraintLayoutParams)lp6_layout).startToEnd = R.id.h29;
			if (ConstraintLayoutParams.class.isInstance(lp6_layout))
				((ConstraintLayoutParams)lp6_layout).topToTop = 0;
			if (ConstraintLayoutParams.class.isInstance(lp6_layout))
				((ConstraintLayoutParams)lp6_layout).bottomToBottom = 0;
			// If h27 is GONE, this 12dp margin replaces the 8dp end margin so the caption keeps a
			// gap from the parent's edge.
			if (ConstraintLayoutParams.class.isInstance(lp6_layout))
				((ConstraintLayoutParams)lp6_layout).goneEndMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, res.getDisplayMetrics());


			(new FontAttrBinder()).bind("app:tux_font",
				/* value = */new AttrValue.StringValue("P3_Semibold"),
				/* target = */v5);

			ViewHelper.prepareView(v5);
			if (v5.getParent() == null) {
				root.addView(v5, lp6_layout);
			}
		// The second text matches the caption in colour, line limit and font, but it is anchored
		// only to the parent's end, top and bottom.
		TuxTextView v6 = new TuxTextView(context);
			v6.setId(R.id.h27);
			v6.setEllipsize(TextUtils.TruncateAt.END);
			v6.setMaxLines(2);
			v6.setTextColor((new Object() {
			public int get(Context c) {
				int[] attrs = new int[]{R.attr.er};
				TypedArray a = c.getTheme().obtainStyledAttributes(attrs);
				int color = a.getColor(0, 0);
				a.recycle();
				return color;
			}
		}).get(context));

			// Also set from a literal string resource id.
			v6.setText(2131834006);

		ConstraintLayoutParams lp7_layout = new ConstraintLayoutParams(
					(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 0F, res.getDisplayMetrics()),
					ViewGroup.LayoutParams.WRAP_CONTENT);

			if (ViewGroup.MarginLayoutParams.class.isInstance(lp7_layout)) {
				((ViewGroup.MarginLayoutParams)lp7_layout).setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics()));
			}
			if (ViewGroup.MarginLayoutParams.class.isInstance(lp7_layout)) {
				((ViewGroup.MarginLayoutParams)lp7_layout).setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics()));
			}
			if (ViewGroup.MarginLayoutParams.class.isInstance(lp7_layout)) {
				((ViewGroup.MarginLayoutParams)lp7_layout).topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, res.getDisplayMetrics());
			}
			if (ViewGroup.MarginLayoutParams.class.isInstance(lp7_layout)) {
				((ViewGroup.MarginLayoutParams)lp7_layout).bottomMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, res.getDisplayMetrics());
			}
			// The caption's endToStart points here, so where this text starts decides where the
			// caption must stop.
			if (ConstraintLayoutParams.class.isInstance(lp7_layout))
				((ConstraintLayoutParams)lp7_layout).endToEnd = 0;
			if (ConstraintLayoutParams.class.isInstance(lp7_layout))
				((ConstraintLayoutParams)lp7_layout).topToTop = 0;
			if (ConstraintLayoutParams.class.isInstance(lp7_layout))
				((ConstraintLayoutParams)lp7_layout).bottomToBottom = 0;
			if (ConstraintLayoutParams.class.isInstance(lp7_layout))
				((ConstraintLayoutParams)lp7_layout).goneEndMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, res.getDisplayMetrics());


			(new FontAttrBinder()).bind("app:tux_font",
				/* value = */new AttrValue.StringValue("P3_Semibold"),
				/* target = */v6);

			ViewHelper.prepareView(v6);
			if (v6.getParent() == null) {
				root.addView(v6, lp7_layout);
			}

		// The root is prepared only after its children are attached. Its params are applied before
		// it is added to parent.
		ViewHelper.prepareView(root);
		ViewUtils.applyLayoutParams(root, rootLp);
		// Attaches only with a non-null parent and attachToRoot set. The root itself is returned
		// either way, never parent.
		if (parent != null && attachToRoot) {
			parent.addView(root);
		}
		return root;
	}
}
