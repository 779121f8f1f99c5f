/*
 * Builds a ConstraintLayout that fills its parent and holds three children: a full-size background
 * layer, a bubble view and a 160dp square avatar. The bubble's bottom points to the avatar's top
 * and the avatar's top points to the bubble's bottom. The bubble is also tied to the parent's top
 * and the avatar to the parent's bottom, which forms a vertical chain that stays together as one
 * block, centred horizontally. Children are added in this order, so the background is drawn behind
 * the other two. The root is attached only when viewGroup is non-null and attachToRoot is true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.StoryBackgroundFrameLayout;
import app.ui.StoryBubbleView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_note_view implements ViewFactory {

    public story_layout_note_view() {
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources res = context.getResources();
        ConstraintLayout root = new ConstraintLayout(context);
        ViewGroup.MarginLayoutParams root_layoutParams = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, viewGroup);
        StoryBackgroundFrameLayout StoryBackgroundFrameLayoutview = new StoryBackgroundFrameLayout(context, null, 6);
        StoryBackgroundFrameLayoutview.setId(R.id.xdu);
        // Match-parent on both axes with no constraints, so the background covers the whole root.
        ViewGroup.LayoutParams StoryBackgroundFrameLayoutview_layoutParams = new ConstraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewHelper.onViewCreated(StoryBackgroundFrameLayoutview);
        if (StoryBackgroundFrameLayoutview.getParent() == null) {
            root.addView(StoryBackgroundFrameLayoutview, StoryBackgroundFrameLayoutview_layoutParams);
        }
        StoryBubbleView StoryBubbleViewview = new StoryBubbleView(context, null, 6);
        StoryBubbleViewview.setId(R.id.tv_text);
        ViewGroup.LayoutParams StoryBubbleViewview_layoutParams = new ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // constraint target 0 is the parent
        if (ConstraintLayoutParams.class.isInstance(StoryBubbleViewview_layoutParams)) {
            ((ConstraintLayoutParams) StoryBubbleViewview_layoutParams).topToTop = 0;
        }
        // R.id.blf is the avatar, which is added further down. ConstraintLayout resolves these ids
        // at layout time, so a constraint may refer to a sibling that has not been added yet.
        if (ConstraintLayoutParams.class.isInstance(StoryBubbleViewview_layoutParams)) {
            ((ConstraintLayoutParams) StoryBubbleViewview_layoutParams).bottomToTop = R.id.blf;
        }
        if (ConstraintLayoutParams.class.isInstance(StoryBubbleViewview_layoutParams)) {
            ((ConstraintLayoutParams) StoryBubbleViewview_layoutParams).startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(StoryBubbleViewview_layoutParams)) {
            ((ConstraintLayoutParams) StoryBubbleViewview_layoutParams).endToEnd = 0;
        }
        // packed chain
        if (ConstraintLayoutParams.class.isInstance(StoryBubbleViewview_layoutParams)) {
            ((ConstraintLayoutParams) StoryBubbleViewview_layoutParams).verticalChainStyle = 2;
        }
        // This 7dp bottom margin is the gap between the bubble and the avatar inside the chain,
        // for example 14px at density 2.0.
        if (ViewGroup.MarginLayoutParams.class.isInstance(StoryBubbleViewview_layoutParams)) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) StoryBubbleViewview_layoutParams;
            margin.bottomMargin = (int) TypedValue.applyDimension(1, 7.0f, res.getDisplayMetrics());
        }
        ViewHelper.onViewCreated(StoryBubbleViewview);
        if (StoryBubbleViewview.getParent() == null) {
            root.addView(StoryBubbleViewview, StoryBubbleViewview_layoutParams);
        }
        AvatarComponentView AvatarComponentViewview = new AvatarComponentView(context);
        AvatarComponentViewview.setId(R.id.blf);
        // The avatar is 160dp square, for example 480×480px at density 3.0.
        ViewGroup.LayoutParams AvatarComponentViewview_layoutParams = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 160.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 160.0f, res.getDisplayMetrics()));
        // Together with the bubble's bottomToTop, this closes the two-way link that makes the pair
        // a chain. The chain style set on the bubble applies to the whole chain because the bubble
        // is its top-most member, the head.
        if (ConstraintLayoutParams.class.isInstance(AvatarComponentViewview_layoutParams)) {
            ((ConstraintLayoutParams) AvatarComponentViewview_layoutParams).topToBottom = R.id.tv_text;
        }
        if (ConstraintLayoutParams.class.isInstance(AvatarComponentViewview_layoutParams)) {
            ((ConstraintLayoutParams) AvatarComponentViewview_layoutParams).bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(AvatarComponentViewview_layoutParams)) {
            ((ConstraintLayoutParams) AvatarComponentViewview_layoutParams).startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(AvatarComponentViewview_layoutParams)) {
            ((ConstraintLayoutParams) AvatarComponentViewview_layoutParams).endToEnd = 0;
        }
        ViewHelper.onViewCreated(AvatarComponentViewview);
        if (AvatarComponentViewview.getParent() == null) {
            root.addView(AvatarComponentViewview, AvatarComponentViewview_layoutParams);
        }
        // The root gets the hook only after all three children are in place.
        ViewHelper.onViewCreated(root);
        ViewUtils.applyLayoutParams(root, root_layoutParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(root);
        }
        return root;
    }

}
