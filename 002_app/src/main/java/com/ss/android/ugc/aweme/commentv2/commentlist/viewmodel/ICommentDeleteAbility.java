/*
 * Declares, on top of LimitRootAbility, the deletion side of the comment list: adding and removing
 * sets of string ids, deleting a list of Comment objects, and opening a delete dialog for a cell
 * from a fragment.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel;

import app.ui.CellItem;
import app.ui.ListState2;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

import java.util.List;
import java.util.Set;

public interface ICommentDeleteAbility extends LimitRootAbility {
    void addDeletedIds(Set<String> set);

    void deleteComments(List<Comment> list);

    void removeDeletedIds(Set<String> set);

    void showDeleteDialog(int i, Fragment fragment, ListState2 listState, CommentContextSource commentContextSource, CellItem cellItem);
}
