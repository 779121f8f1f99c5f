/*
 * Creates a bare EmojiAnimPlayground that fills its parent in both directions and sets layout
 * level 4 on it through ViewUtils. It joins parent only when parent is non-null and attachToRoot
 * is true, and the new view is returned in either case.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimPlayground;

import pipController.ViewHelper;

public class common_feed_emoji_anim_layout implements ViewFactory {
	@Override
	public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
		context.getResources();
		EmojiAnimPlayground root;
		root = new EmojiAnimPlayground(context);
		ViewUtils.setLayoutLevel(4, root);

		ViewGroup.MarginLayoutParams rootLp = pipController.ViewHelper
			.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, parent);



		ViewHelper.prepareView(root);
		ViewUtils.applyLayoutParams(root, rootLp);
		if (parent != null && attachToRoot) {
			parent.addView(root);
		}
		return root;
	}
}
