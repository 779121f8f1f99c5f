/*
 * Contract, extending LimitRootAbility, that a comment list view model offers its callers. It
 * covers fetching, paging and refreshing comments; adding, updating and removing single Comment
 * objects; keyword search changes; loading and visibility flags; selection, dialogs and toasts;
 * and a CommentListener hook. Callers reach the list only through these signatures, so changing
 * one affects every implementer.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel;

import app.ui.CommentHolder;
import app.ui.CommentListener;
import app.ui.NoteInfo;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;
import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.List;

public interface ICommentListVMAbility extends LimitRootAbility {
    void addComment(Comment comment);

    void clearComments();

    void clearSelection();

    void dismissCommentDialog();

    void fetchComments(String str);

    void fetchCommentsWithCallback(String str, NoteInfo noteInfo);

    int getCommentCountFor(String str);

    int getCommentPosition(Comment comment);

    boolean hasCommentFrom(String str);

    boolean hasMoreComments();

    void hideEmptyState();

    boolean isLoading();

    void loadMoreComments();

    void onKeywordChanged(String str);

    void onSearchCleared(String str);

    void openCommentDialog(CommentHolder commentHolder, Fragment fragment);

    void refreshCommentList();

    void refreshComments();

    void removeComment(Comment comment);

    void replyToComment(Comment comment, String str);

    void scrollToTop();

    void setCommentListener(CommentListener commentListener);

    void setCommentsVisible(String str, boolean visible);

    void setLoading(boolean loading);

    void showCommentActions(Comment comment, String str, Context context, int i, float f, boolean flag);

    void showCommentDialog(CommentHolder commentHolder, Fragment fragment);

    void showToast(Context context, String str);

    /**
     * The list parameter is a raw List, so the compiler does not check its element type.
     */
    void submitCommentList(List list, boolean flag);

    /**
     * Returns a Comment rather than void, so callers can use the value the implementer hands back.
     */
    Comment updateComment(Comment comment);
}
