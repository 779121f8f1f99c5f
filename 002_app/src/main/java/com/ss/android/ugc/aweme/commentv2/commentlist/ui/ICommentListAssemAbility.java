/*
 * Ability contract for the comment list assem, extending LimitRootAbility. It exposes the list
 * view, adapter holder, loaded comments and load state kept per channel. It lets callers drive
 * paging, loading and refresh, scrolling, and inserting, updating and deleting items. It also
 * controls the hosting sheet: showing it with callbacks, hiding, collapsing, and setting alpha,
 * height and offset.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.ui;

import app.ui.ChannelSource;
import app.CommentAdapterHolder;
import app.CommentListener;
import app.ListItem;
import app.ListState;
import app.ui.PopupPosition;

import android.view.View;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ICommentListAssemAbility extends LimitRootAbility {
    CommentAdapterHolder getAdapterHolder();

    String getAid();

    View getCommentListView();

    /**
     * Keeps one ListState of ListItem for each ChannelSource, so each channel's load progress is
     * tracked on its own.
     */
    Map<ChannelSource, ListState<ListItem>> getCommentStateMap();

    ListState<ListItem> getLoadState();

    void updateCommentStatus(Comment comment, boolean updated);

    List<Comment> getCommentList();

    void setDisplayMode(int mode);

    void onDismiss();

    void setDialogAlpha(float alpha);

    void setMaxHeight(int height);

    void setItemCount(int count);

    void setTopOffset(int offset);

    void setCommentListener(CommentListener commentListener);

    void scrollToTop();

    void collapseSheet();

    /**
     * Takes start and end heights for the sheet and three separate callbacks, one each for show,
     * dismiss and cancel.
     */
    void showCommentDialog(CommentContextSource commentContextSource, View anchorView, boolean animate, int startHeight, int endHeight, Function0<Unit> onShow, Function0<Unit> onDismiss, Function0<Unit> onCancel);

    void resetPaging();

    void hideDialog();

    void clearCache();

    void scrollToPositionWithOffset(int position, int offset);

    void insertComment(Comment comment);

    boolean updateComment(Comment comment, boolean notify);

    void onLoadFinished();

    boolean consumeResult(Boolean result);

    void setLoadingState(boolean loading, boolean loadMore);

    boolean isItemVisible(int position);

    void setEnableLoadMore(boolean enabled);

    void setRefreshing(boolean refreshing);

    void clearSelection();

    void reloadComments();

    void refreshList();

    void setCommentTimestamp(long timestamp);

    void deleteItem(String commentId);

    void showLoadMore();

    void showEmptyView();

    void bindItemView(View view, int position, PopupPosition popupPosition);

    void addStateListener(ChannelSource channelSource);
}
