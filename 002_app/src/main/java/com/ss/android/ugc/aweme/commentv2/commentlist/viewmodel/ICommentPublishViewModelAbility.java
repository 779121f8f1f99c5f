/*
 * LimitRootAbility contract for publishing a comment from a PublishRequest and reading back the
 * published Comment list for a string key.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel;

import app.ui.PublishRequest;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;
import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ICommentPublishViewModelAbility extends LimitRootAbility {
    /**
     * The callback is a Kotlin Function1 returning Unit, so Java implementations must return
     * Unit.INSTANCE.
     */
    void publishComment(PublishRequest publishRequest, Comment comment, Function1<? super Comment, Unit> callback);

    List<Comment> getPublishedComments(String str);
}
