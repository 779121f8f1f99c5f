/*
 * Trigger for the video tag container that reports the photo-mode tag key and assem type. Its key
 * depends on the genre tag experiment. A tag is visible only when the component provider finds the
 * item's aweme eligible, and null params pass a null aweme to that check.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem;

import app.ui.CellParams;
import app.ui.ComponentProvider;
import app.ui.KClassRef;
import app.ui.Reflection;
import app.ui.TagExperiment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.AbsVideoTagContainerTrigger;

public final class FeedPhotoModeTagAssemTriggerForVideoTagContainer
        extends AbsVideoTagContainerTrigger {

    @Override
    public final String getTagKey() {
        return TagExperiment.isGenreTagEnabled() ? "genre_tag_photo" : "low_tag_photo";
    }

    @Override
    public final boolean isTagVisible(VideoItemParams params, CellParams cellParams) {
        Aweme aweme = params != null ? params.getAweme() : null;
        return ComponentProvider.instance.isEligible(aweme);
    }

    @Override
    public final KClassRef getAssemType() {
        return Reflection.classOf(FeedPhotoModeVideoTagAssem.class);
    }
}
