/*
 * Wraps a share link in a ShareModel subclass whose equality, hash and text form depend on that
 * link alone.
 */
package com.ss.android.ugc.aweme.live.strategy.referral

import com.ss.android.ugc.aweme.share.base.model.ShareModel

class LiveReferralShareModel(val shareLink: String) : ShareModel(shareLink) {

    /**
     * Two instances are equal only when both are this exact class and hold the same link, so a
     * plain ShareModel with that link never matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveReferralShareModel) return false

        if (shareLink != other.shareLink) return false

        return true
    }

    override fun hashCode(): Int {
        return shareLink.hashCode()
    }

    override fun toString(): String {
        return "LiveReferralShareModel(shareLink=$shareLink)"
    }
}
