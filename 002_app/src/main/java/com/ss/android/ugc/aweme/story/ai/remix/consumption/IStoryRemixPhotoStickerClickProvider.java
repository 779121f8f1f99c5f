/*
 * Factory contract for the photo-sticker remix pieces. One method returns a sticker binder tied to
 * a fragment. The other returns a click listener built from a context, sticker metadata, the item
 * and the host activity.
 */
package com.ss.android.ugc.aweme.story.ai.remix.consumption;

import app.ui.AddYoursMeta;
import app.HostActivity;
import app.ui.StoryRemixStickerBinder;
import app.ui.StoryRemixStickerClickListener;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Builds the photo-sticker remix components.
 */
public interface IStoryRemixPhotoStickerClickProvider {

    StoryRemixStickerBinder createStickerBinder(Fragment fragment);

    StoryRemixStickerClickListener createClickHandler(
            Context context,
            AddYoursMeta meta,
            Aweme aweme,
            HostActivity hostActivity
    );
}
