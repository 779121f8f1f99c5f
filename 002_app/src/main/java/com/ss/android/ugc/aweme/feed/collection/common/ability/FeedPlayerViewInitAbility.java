/*
 * Ability2 contract with one void method that takes a BaseFeedPlayerView to initialise.
 */
package com.ss.android.ugc.aweme.feed.collection.common.ability;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView;

public interface FeedPlayerViewInitAbility extends Ability2 {
    void initPlayerView(BaseFeedPlayerView baseFeedPlayerView);
}
