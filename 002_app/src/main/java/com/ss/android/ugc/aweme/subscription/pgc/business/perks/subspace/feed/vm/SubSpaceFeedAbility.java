/*
 * Declares the operations a space feed implementation must provide: creating and removing posts,
 * refreshing or reloading the feed, choosing a topic by id, and sending a comment tied to a given
 * post.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.vm;

import app.ui.Ability2;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import webcast.api.pgc_sub.PGCCommentSendReq;
import webcast.api.pgc_sub.PGCPostCreateReq;

public interface SubSpaceFeedAbility extends Ability2 {
    void createPost(PGCPostCreateReq request);

    void refreshFeed();

    void removePost(SpacePost spacePost);

    void reload();

    void selectTopic(long topicId);

    void sendCommentFor(PGCCommentSendReq request, SpacePost spacePost);
}
