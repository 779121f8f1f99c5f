/*
 * Declares a limit-root ability for filling the comment top bar with text. One call takes an int,
 * a string, the video item and seven top bar text objects, and the other takes only the int and
 * the string.
 */
package com.ss.android.ugc.aweme.commentv2.headeranchor.common.service;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarText;

public interface ICommentTopBarAbility extends LimitRootAbility {
    void showTopBarTexts(int i, String str, Aweme aweme, CommentTopBarText commentTopBarText, CommentTopBarText commentTopBarText2, CommentTopBarText commentTopBarText3, CommentTopBarText commentTopBarText4, CommentTopBarText commentTopBarText5, CommentTopBarText commentTopBarText6, CommentTopBarText commentTopBarText7);

    void showTopBarTip(int i, String str);
}
