/*
 * Decides whether the live-photo tag assem appears in a genre-tag container, and supplies the
 * assem class and tag key that the container should use. The key switches between the genre and
 * low-tag variant through GenreTagExperiment. Visibility is left to LivePhotoTagGate, which gets
 * the host's context when one is available.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.tag;

import app.ui.AssemHost;
import app.ui.BannerContext;
import app.ui.ClassRefs;
import app.ui.GenreTagExperiment;
import app.ui.KClassRef;
import app.ui.LivePhotoTagGate;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.AbsInfoGenreTagContainerTrigger;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoTagCategoryProtocol;

public final class FeedCreativeLivePhotoForGenreTagContainer extends AbsInfoGenreTagContainerTrigger<FeedCreativeLivePhotoForGenreTagContainer> implements VideoTagCategoryProtocol {
    @Override
    public final String getTagKey() {
        return GenreTagExperiment.isEnabled() ? "genre_tag_live_photo" : "low_tag_live_photo";
    }

    @Override
    public final boolean shouldShow(VideoItemParams params, BannerContext ae) {
        Context context;
        AssemHost cVar = this.assemHost;
        // A missing host or host context does not hide the tag: the gate is still asked, with a
        // null context.
        if (cVar != null && (context = cVar.getContext()) != null) {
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
