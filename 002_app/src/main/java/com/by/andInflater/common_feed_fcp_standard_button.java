/*
 * Creates an empty horizontal LinearLayout with id uu5, spanning the parent's width and wrapping
 * its height, for children added elsewhere. It joins parent only when parent is non-null and
 * attachToRoot is true, and it is returned either way.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class common_feed_fcp_standard_button implements ViewFactory {
	@Override
	public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
		context.getResources();
		LinearLayout root;
		root = new LinearLayout(context);
		root.setId(R.id.uu5);
		root.setOrientation(0);

		ViewGroup.MarginLayoutParams rootLp = pipController.ViewHelper
			.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, parent);


		ViewHelper.prepareView(root);
		ViewUtils.applyLayoutParams(root, rootLp);
		if (parent != null && attachToRoot) {
			parent.addView(root);
		}
		return root;
	}
}
