/*
 * Ability2 contract with a single getter that returns a BaseFeedPlayerView and takes no arguments.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView;

public interface FeedCollectionPlayerViewAbility extends Ability2 {
    BaseFeedPlayerView getPlayerView();
}
