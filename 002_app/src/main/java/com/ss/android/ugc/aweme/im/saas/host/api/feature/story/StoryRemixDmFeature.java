/*
 * Declares the "story_remix_dm" feature, which sits under StoryFeature. It checks whether a chat
 * message is remixable, allowed or already sent, builds previews, prepares and sends remixes, and
 * looks up remix info by story or user id.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.story;

import app.ChatMessage2;
import app.HostActivity;
import app.RemixInfo;
import app.RemixPreview;
import app.RemixSendResult;
import app.StoryRemixDmCompanion;

import android.content.Context;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(id = "story_remix_dm", name = "Story Remix DM", parents = StoryFeature.class)
public interface StoryRemixDmFeature {
    void onRemixSelected(HostActivity messageId, ChatMessage2 context);
    boolean isRemixable(ChatMessage2 ev);
    void sendRemix(HostActivity card, ChatMessage2 mediaList);

    boolean isEnabled();
    RemixPreview buildRemixPreview(Context eventType, ChatMessage2 ext, String params, String bubble);
    boolean isRemixAllowed(ChatMessage2 serviceId);
    void initRemixDm();
    RemixSendResult prepareRemix(HostActivity removing, ChatMessage2 data);
    boolean hasRemixFor(String storyId);
    boolean isRemixSent(ChatMessage2 selected);
    RemixInfo getRemixInfo(String userId);

    StoryRemixDmCompanion companion = StoryRemixDmCompanion.INSTANCE;
}
