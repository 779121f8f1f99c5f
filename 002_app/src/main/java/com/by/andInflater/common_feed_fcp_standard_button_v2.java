/*
 * Builds a full-width FrameLayout with two full-width, wrap-height children stacked in the same
 * space. The first is an empty horizontal LinearLayout. The second is a FrameLayout with layout
 * level 8 that lets its children overflow. The second is added last, so it draws over the first.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class common_feed_fcp_standard_button_v2 implements ViewFactory {
	@Override
	public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
		context.getResources();
		FrameLayout root;
		root = new FrameLayout(context);
		root.setId(R.id.uu5);

		ViewGroup.MarginLayoutParams rootLp = pipController.ViewHelper
			.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, parent);


		LinearLayout v2;
		v2 = new LinearLayout(context);
		v2.setId(R.id.def);
		v2.setOrientation(0);

		FrameLayout.LayoutParams lp3_layout = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

		ViewHelper.prepareView(v2);
		if (v2.getParent() == null) {
			root.addView(v2, lp3_layout);
		}
		FrameLayout v3;
		v3 = new FrameLayout(context);
		v3.setId(R.id.hw_);
			// With clipping off, this container's children can draw outside its bounds instead of
			// being cut at its edges.
			v3.setClipChildren(false);
			ViewUtils.setLayoutLevel(8, v3);

		FrameLayout.LayoutParams lp4_layout = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

		ViewHelper.prepareView(v3);
		if (v3.getParent() == null) {
			root.addView(v3, lp4_layout);
		}

		// The root is prepared only after both children are added. Its params go on before it
		// joins parent.
		ViewHelper.prepareView(root);
		ViewUtils.applyLayoutParams(root, rootLp);
		if (parent != null && attachToRoot) {
			parent.addView(root);
		}
		return root;
	}
}
