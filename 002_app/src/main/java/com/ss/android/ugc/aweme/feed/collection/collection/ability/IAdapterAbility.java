/*
 * Ability2 contract that exposes a FeedAdapter and takes two callbacks, each with a single String
 * argument.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;
import app.ui.FeedAdapter;

public interface IAdapterAbility extends Ability2 {
    FeedAdapter getAdapter();

    void onAwemeAdded(String str);

    void onAwemeRemoved(String str);
}
