/*
 * Contract through which comment-list code drives the floating ad. Callers pass it comment data
 * and shown and position events, and ask whether the ad is visible.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.ui;

import app.Ability;

import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;

public interface ICommentFloatAdAbility extends Ability {
    Boolean isVisible();

    void notifyCommentPosition(int position);

    void notifyCommentShown();

    void updateCommentStruct(CommentStruct commentStruct);
}
