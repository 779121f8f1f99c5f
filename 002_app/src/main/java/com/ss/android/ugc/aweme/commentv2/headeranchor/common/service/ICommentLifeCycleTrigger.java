/*
 * Declares an ability that is told when a comment top bar component is shown and when it is
 * hidden, each call carrying the fragment, the video item, the comment context source and the
 * component.
 */
package com.ss.android.ugc.aweme.commentv2.headeranchor.common.service;

import app.ui.Ability2;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent;

public interface ICommentLifeCycleTrigger extends Ability2 {
    void onTriggerCommentTopBarShow(Fragment fragment, Aweme aweme, CommentContextSource commentContextSource, CommentTopBarComponent commentTopBarComponent);

    void onTriggerCommentTopBarHide(Fragment fragment, Aweme aweme, CommentContextSource commentContextSource, CommentTopBarComponent commentTopBarComponent);
}
