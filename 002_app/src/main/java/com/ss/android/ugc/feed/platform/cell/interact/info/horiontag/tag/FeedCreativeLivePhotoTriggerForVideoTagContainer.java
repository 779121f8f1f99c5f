/*
 * Plays the genre-tag container's role for AbsVideoTagContainerTrigger: it reports the
 * experiment-dependent tag key, points the container at FeedCreativeLivePhotoVideoTagAssem, and
 * lets LivePhotoTagGate decide visibility.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.tag;

import app.ui.AssemHost;
import app.ui.BannerContext;
import app.ui.ClassRefs;
import app.ui.GenreTagExperiment;
import app.ui.KClassRef;
import app.ui.LivePhotoTagGate;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.AbsVideoTagContainerTrigger;

public final class FeedCreativeLivePhotoTriggerForVideoTagContainer extends AbsVideoTagContainerTrigger {
    @Override
    public final String getTagKey() {
        return GenreTagExperiment.isEnabled() ? "genre_tag_live_photo" : "low_tag_live_photo";
    }

    @Override
    public final boolean shouldShow(VideoItemParams params, BannerContext bannerContext) {
        Context context;
        AssemHost host = this.assemHost;
        // The gate is consulted even without a host or context; in that case it receives null
        // instead of a context.
        if (host != null && (context = host.getContext()) != null) {
            return LivePhotoTagGate.isApplicable(context, params);
        }
        return LivePhotoTagGate.isApplicable(null, params);
    }

    @Override
    public final KClassRef getAssemClass() {
        KClassRef a = ClassRefs.of(FeedCreativeLivePhotoVideoTagAssem.class);
        return a;
    }
}
