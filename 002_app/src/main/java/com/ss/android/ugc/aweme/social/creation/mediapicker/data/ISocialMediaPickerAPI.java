/*
 * Declares one GET call to the story archive detail endpoint, emitting a StoryArchDetailResponse
 * through an Observable2. It also exposes a shared holder instance as api.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker.data;

import app.ui.GetRequest;
import app.ui.Observable2;
import app.ui.SocialMediaPickerApiHolder;

import com.ss.android.ugc.aweme.story.model.StoryArchDetailResponse;

public interface ISocialMediaPickerAPI {
    public static final SocialMediaPickerApiHolder api = SocialMediaPickerApiHolder.instance;

    /**
     * Takes no arguments, so the caller supplies nothing to the request path or query.
     */
    @GetRequest(
            value = "/tiktok/story/archive/detail/v1")
    Observable2<StoryArchDetailResponse> getStoryArchDetail();
}
