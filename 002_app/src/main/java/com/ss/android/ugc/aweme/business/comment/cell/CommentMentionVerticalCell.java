/*
 * Comment-screen mention cell that shows one suggested user per row. It gives its base cell the
 * comment scene, source, event name, label and layout, and picks a themed or default view when the
 * row is created.
 */
package com.ss.android.ugc.aweme.business.comment.cell;

import app.ui.CommentServiceProvider;
import app.ui.FeatureFlag6;
import app.ui.FeedScene;
import app.ui.MentionItem;
import app.ui.SearchUserItem;
import app.ui.ThemeFlags;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.base.ui.cell.MentionBaseVerticalCell;

import online.lihon.tiktok.R;

public final class CommentMentionVerticalCell extends MentionBaseVerticalCell<MentionItem> {
    /**
     * A row is selectable only when the item, its searchUser and that user's params are all
     * non-null and params.disabled is false; any null link in the chain yields false.
     */
    @Override
    public final boolean isEnabled() {
        MentionItem mentionItem = getItem();
        SearchUserItem searchUserItem;
        return mentionItem != null && (searchUserItem = mentionItem.searchUser) != null &&
                searchUserItem.params != null && !searchUserItem.params.disabled;
    }

    @Override
    public final FeedScene getScene() {
        return FeedScene.COMMENT;
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        // Inflate with the comment theme context when themed comments are on
        return (ThemeFlags.commentThemeEnabled && !FeatureFlag6.enabled ?
                ViewUtils.inflate(ViewUtils.inflaterFrom(CommentServiceProvider.getInstance().getCommentThemeContext(viewGroup.getContext())), getLayoutId(),
                        viewGroup, false) : super.onCreateItemView(viewGroup));
    }

    @Override
    public final String getSource() {
        return "comment";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dqx;
    }

    @Override
    public final String getEventName() {
        return "comment_mention";
    }

    @Override
    public final String getLabel() {
        return "comments";
    }
}
