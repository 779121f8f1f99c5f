/*
 * Answers repost questions for a feed item by combining a comment-tracker flag with the upvote
 * service's list for that item.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.repost

import app.ui.AuthorUtils
import app.ui.CommentEventTracker
import app.ui.RepostUtils

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.repost.RepostFeature
import com.ss.android.ugc.aweme.upvote.service.IUpvoteService

class RepostFeatureImpl : RepostFeature {

    override fun isRepostEnabled(): Boolean =
        CommentEventTracker.isEnabled()

    override fun hasQualifyingUpvote(aweme: Aweme): Boolean {
        val upvoteList = pluggableSpi(IUpvoteService::class.java)?.upvoteList(aweme.aid)
        // True only if at least one upvote both passes the author check and is a repost. A missing
        // service, list or upvote collection gives false through the "== true" comparison.
        return upvoteList?.upvotes?.any {
            AuthorUtils.isAuthorQualified(it.user) && RepostUtils.isRepost(it)
        } == true
    }
}
