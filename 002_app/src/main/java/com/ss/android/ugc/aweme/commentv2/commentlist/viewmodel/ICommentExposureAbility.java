/*
 * Contract built on LimitRootAbility for recording a Comment's exposure, resetting that record and
 * attaching a PageEvent as the exposure listener.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel;

import app.ui.PageEvent;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;
import com.ss.android.ugc.aweme.comment.model.Comment;

public interface ICommentExposureAbility extends LimitRootAbility {
    void recordExposure(Comment comment);

    void reset();

    void setExposureListener(PageEvent pageEvent);
}
