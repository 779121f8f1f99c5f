/*
 * Ability that decides whether an item may take contention and refreshes contention when asked.
 */
package com.ss.android.ugc.aweme.feed.assem.quickreply;

import X.Ability;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public interface UpdateContentionAbility extends Ability {
    boolean canTakeContention(VideoItemParams params);

    void updateContention();
}
