/*
 * Builds a wrap-content ConstraintLayout holding two empty ConstraintLayout containers that point
 * at each other. The first ends at the start of the second, and each keeps a 90dp margin on the
 * facing side. The root's params ask whatever parent receives it to centre it, by setting the
 * matching rule or gravity. Children are added before the root's own params are applied, and the
 * root is attached to parent only on request.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class common_feed_fast_forward_rewind_layout implements ViewFactory {
	@Override
	public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
		Resources res = context.getResources();
		ConstraintLayout root;
		root = new ConstraintLayout(context);
		root.setId(R.id.i5f);
		ViewUtils.setLayoutLevel(0, root);

		ViewGroup.MarginLayoutParams rootLp = pipController.ViewHelper
			.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, parent);


				// rootLp's concrete type depends on what createLayoutParams returns for parent, so
				// each supported type is tested in turn. A type matching none of them gets no
				// centring. 13 is RelativeLayout.CENTER_IN_PARENT and -1 means true. 0x11 is
				// Gravity.CENTER, which is CENTER_VERTICAL 0x10 combined with CENTER_HORIZONTAL
				// 0x01.
				if (RelativeLayout.LayoutParams.class.isInstance(rootLp)) {
				((RelativeLayout.LayoutParams) rootLp).addRule(13, -1);
			}			if (LinearLayout.LayoutParams.class.isInstance(rootLp)) {
					((LinearLayout.LayoutParams) rootLp).gravity = 0x11;
			}			if (FrameLayout.LayoutParams.class.isInstance(rootLp)) {
					((FrameLayout.LayoutParams) rootLp).gravity = 0x11;
			}			if (GravityFrameLayout.LayoutParams.class.isInstance(rootLp)) {
					((GravityFrameLayout.LayoutParams) rootLp).gravity = 0x11;
			}
		ConstraintLayout v2;
		v2 = new ConstraintLayout(context);
		v2.setId(R.id.umf);

		ConstraintLayoutParams lp_v2 = new ConstraintLayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

			// The same gravity tests run on the child params. They take effect only if
			// ConstraintLayoutParams is one of the tested types, since the root places children by
			// constraints.
			if (LinearLayout.LayoutParams.class.isInstance(lp_v2)) {
					((LinearLayout.LayoutParams) (Object) lp_v2).gravity = 0x11;
			}			if (FrameLayout.LayoutParams.class.isInstance(lp_v2)) {
					((FrameLayout.LayoutParams) (Object) lp_v2).gravity = 0x11;
			}			if (GravityFrameLayout.LayoutParams.class.isInstance(lp_v2)) {
					((GravityFrameLayout.LayoutParams) (Object) lp_v2).gravity = 0x11;
			}
			// This 90dp end margin plus the next container's 90dp start margin leave 180dp between
			// the two. At density 2, each margin is 180px.
			if (ViewGroup.MarginLayoutParams.class.isInstance(lp_v2)) {
				((ViewGroup.MarginLayoutParams)lp_v2).setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, res.getDisplayMetrics()));
			}
			if (ConstraintLayoutParams.class.isInstance(lp_v2))
				((ConstraintLayoutParams)lp_v2).bottomToBottom = 0;
			// Refers to R.id.i5c, the sibling added next. It is legal because constraints resolve
			// at layout time.
			if (ConstraintLayoutParams.class.isInstance(lp_v2))
				((ConstraintLayoutParams)lp_v2).endToStart = R.id.i5c;
			// Together with bottomToBottom, this pins the container's top and bottom to the
			// parent, centring it vertically.
			if (ConstraintLayoutParams.class.isInstance(lp_v2))
				((ConstraintLayoutParams)lp_v2).topToTop = 0;

		ViewHelper.prepareView(v2);
		if (v2.getParent() == null) {
			root.addView(v2, lp_v2);
		}
		ConstraintLayout v3;
		v3 = new ConstraintLayout(context);
		v3.setId(R.id.i5c);

		ConstraintLayoutParams lp_v3 = new ConstraintLayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

			if (LinearLayout.LayoutParams.class.isInstance(lp_v3)) {
					((LinearLayout.LayoutParams) (Object) lp_v3).gravity = 0x11;
			}			if (FrameLayout.LayoutParams.class.isInstance(lp_v3)) {
					((FrameLayout.LayoutParams) (Object) lp_v3).gravity = 0x11;
			}			if (GravityFrameLayout.LayoutParams.class.isInstance(lp_v3)) {
					((GravityFrameLayout.LayoutParams) (Object) lp_v3).gravity = 0x11;
			}
			if (ViewGroup.MarginLayoutParams.class.isInstance(lp_v3)) {
				((ViewGroup.MarginLayoutParams)lp_v3).setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, res.getDisplayMetrics()));
			}
			if (ConstraintLayoutParams.class.isInstance(lp_v3))
				((ConstraintLayoutParams)lp_v3).bottomToBottom = 0;
			// Links back to the first container, so each side of the gap is constrained to the
			// other.
			if (ConstraintLayoutParams.class.isInstance(lp_v3))
				((ConstraintLayoutParams)lp_v3).startToEnd = R.id.umf;
			if (ConstraintLayoutParams.class.isInstance(lp_v3))
				((ConstraintLayoutParams)lp_v3).topToTop = 0;

		ViewHelper.prepareView(v3);
		if (v3.getParent() == null) {
			root.addView(v3, lp_v3);
		}

		// The root is prepared after both children are in. Its params go on last, and it joins
		// parent only when parent is non-null and attachToRoot is true.
		ViewHelper.prepareView(root);
		ViewUtils.applyLayoutParams(root, rootLp);
		if (parent != null && attachToRoot) {
			parent.addView(root);
		}
		return root;
	}
}
