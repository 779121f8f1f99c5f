/*
 * Declares how a remix is launched for a feed item, story id and originating chat id, plus a clear
 * call for implementations.
 */
package com.ss.android.ugc.aweme.story.ai.remix.consumption;

import app.HostActivity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Launches the story remix flow.
 */
public interface IStoryRemixLauncher {

    void launchRemix(
            HostActivity activity,
            Aweme aweme,
            String storyId,
            String fromChatId
    );

    void clear();
}
