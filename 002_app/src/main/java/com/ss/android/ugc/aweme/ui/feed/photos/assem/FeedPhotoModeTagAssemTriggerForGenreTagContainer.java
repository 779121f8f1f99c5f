/*
 * Trigger for the genre tag container that supplies the key, visibility and assem type for the
 * photo-mode video tag. The key depends on whether the genre tag experiment is on. Visibility is
 * decided by the component provider's eligibility check on the item's aweme. The assem created is
 * always FeedPhotoModeVideoTagAssem.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem;

import app.ui.CellParams;
import app.ui.ComponentProvider;
import app.ui.KClassRef;
import app.ui.Reflection;
import app.ui.TagExperiment;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.AbsInfoGenreTagContainerTrigger;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoTagCategoryProtocol;

public final class FeedPhotoModeTagAssemTriggerForGenreTagContainer
        extends AbsInfoGenreTagContainerTrigger<FeedPhotoModeVideoTagAssem>
        implements VideoTagCategoryProtocol {

    @Override
    public final String getTagKey() {
        return TagExperiment.isGenreTagEnabled() ? "genre_tag_photo" : "low_tag_photo";
    }

    @Override
    public final boolean isTagVisible(VideoItemParams params, CellParams cellParams) {
        Aweme aweme = params != null ? params.getAweme() : null;
        // If params is null, a null aweme is passed to the eligibility check.
        return ComponentProvider.instance.isEligible(aweme);
    }

    @Override
    public final KClassRef getAssemType() {
        return Reflection.classOf(FeedPhotoModeVideoTagAssem.class);
    }
}
