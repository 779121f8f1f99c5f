/*
 * Ability2 contract through which callers bind an Aweme, push AwemeState2 and CollectionState
 * updates and position-indexed item changes into it, signal recycling, and read back its
 * PageInfo2.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;
import app.ui.AwemeState2;
import app.ui.CollectionState;
import app.ui.PageInfo2;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CollectionVHAbility extends Ability2 {
    void bindAweme(Aweme aweme);

    PageInfo2 getPageInfo();

    void onItemChanged(int i, Aweme aweme);

    void onRecycle();

    void updateAwemeState(AwemeState2 awemeState2);

    void updateState(CollectionState collectionState);
}
