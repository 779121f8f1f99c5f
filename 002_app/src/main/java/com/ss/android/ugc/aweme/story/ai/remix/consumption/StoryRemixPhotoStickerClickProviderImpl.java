/*
 * Supplies the photo-sticker remix components. The click listener is built from the parent item
 * and the host activity. The binder is created only when the remix DM feature initializes and
 * reports that it is enabled.
 */
package com.ss.android.ugc.aweme.story.ai.remix.consumption;

import app.ui.AddYoursMeta;
import app.HostActivity;
import app.ui.StoryRemixStickerBinder;
import app.ui.StoryRemixStickerClickListener;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryRemixDmFeature;

public final class StoryRemixPhotoStickerClickProviderImpl implements IStoryRemixPhotoStickerClickProvider {

	@Override
	public final StoryRemixStickerClickListener createClickHandler(
			Context context,
			AddYoursMeta addYoursMeta,
			Aweme parentAweme,
			HostActivity hostActivity
	) {
		return new StoryRemixStickerClickListener(
				parentAweme,
				hostActivity
		);
	}

	@Override
	public final StoryRemixStickerBinder createStickerBinder(Fragment fragment) {
		StoryRemixDmFeature dmFeature = StoryRemixDmFeature.companion.initRemixDm();
		// Returns null when the feature is missing or disabled, so callers must handle a null
		// binder.
		return dmFeature != null && dmFeature.isEnabled() ? new StoryRemixStickerBinder(fragment) : null;
	}
}
