/*
 * Declares an ability that exposes a single feed-refresh operation.
 */
package com.ss.android.ugc.aweme.repostfeed.interfaces;

import common.Ability2;

public interface IRepostFeedAbility extends Ability2 {
    void refreshFeed();
}
