/*
 * Sets the post-mode action bar hint from two strings.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;

public interface IPostModeCommentActionBarAbility extends LimitRootAbility {
    void setPostModeHint(String str, String str2);
}
