/*
 * ButtonProtocol extension carrying the comment page's start, show, pause, hide and stop
 * callbacks.
 */
package com.ss.android.ugc.aweme.commentv2.commentpage;

import app.ui.ButtonProtocol;

public interface ICommentPageVisibilityProtocol extends ButtonProtocol {
    void onPageHide();

    void onPagePause();

    void onPageShow();

    void onPageStart();

    void onPageStop();
}
