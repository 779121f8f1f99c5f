/*
 * Ability2 contract over a comment page's list: scrolling, selection, item animation, data-change
 * notification, reset, and lookups of cells, indexes and load state.
 */
package com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo;

import app.ui.Ability2;
import app.ui.PanelDismissListener;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface ICommentPageAbility extends Ability2 {
    /**
     * onStart and onEnd are raw Kotlin Function0 values, so their return type is not fixed here.
     */
    void animateCommentItem(int i, int j, View view, Function0 onStart, Function0 onEnd);

    List<PanelDismissListener> getCommentCells();

    int getCommentIndex(int i);

    boolean isCommentsLoaded();

    void notifyDataChanged();

    void resetPage();

    void scrollToPosition(int position);

    void selectComment(int i, boolean flag);

    void setScrollEnabled(boolean enabled);
}
