package com.ss.android.ugc.aweme.story.ai.remix.consumption;

import app.HostActivity;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Opens the original story of a story remix.
 */
public interface IStoryRemixOriginalStoryOpener {

    /**
     * clearLastPage is passed on to navigation; windowAnchor is where any toast is anchored.
     */
    void open(HostActivity activity, Aweme aweme, String storyId, boolean clearLastPage, View windowAnchor);
}
