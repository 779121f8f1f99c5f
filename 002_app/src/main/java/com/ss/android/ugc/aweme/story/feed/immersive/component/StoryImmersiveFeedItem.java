/*
 * Interface for items in the immersive story feed that combines list diffing (same item, same
 * contents, change payload) with a social Aweme, a story collection and an unread flag.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component;

import app.ui.ListItem2;
import app.ui.StoryCollectionItem;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface StoryImmersiveFeedItem extends ListItem2, StoryCollectionItem {


    @Override
    boolean areContentsTheSame(ListItem2 other);


    @Override
    boolean areItemTheSame(ListItem2 other);


    @Override
    Object getChangePayload(ListItem2 other);


    Aweme getSocialItem();


    @Override
    Aweme getStoryCollection();


    @Override
    boolean hasUnreadStory();
}
