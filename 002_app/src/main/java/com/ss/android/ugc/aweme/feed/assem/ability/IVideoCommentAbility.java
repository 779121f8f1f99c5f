/*
 * Ability contract for comments: dismiss, scroll to a position, send or prefill text, and hit-test
 * a point against the comment area's Rect.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;

import android.graphics.Rect;

public interface IVideoCommentAbility extends Ability {
    void dismissComments();

    Rect getCommentRect();

    boolean isPointInComment(float x, float y);

    void scrollToComment(int position);

    void sendComment(CharSequence text, String source);

    void setCommentText(String text);
}
