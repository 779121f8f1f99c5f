/*
 * Ability2 contract for a comment page host: binding an Aweme with PageParams, expanding, closing
 * and titling the page, and reporting its height, emptiness and showing state.
 */
package com.ss.android.ugc.aweme.commentv2.commentpage;

import app.ui.Ability2;
import app.ui.PageParams;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface ICommentPageContainer extends Ability2 {
    void bindAweme(Aweme aweme, PageParams pageParams);

    void closeCommentPage();

    void expandPage();

    int getPageHeight();

    boolean isCommentPageEmpty();

    boolean isShowing();

    void setPageTitle(String str);
}
