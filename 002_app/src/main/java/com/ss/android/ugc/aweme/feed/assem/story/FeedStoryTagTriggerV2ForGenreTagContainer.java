/*
 * Lets the genre tag container decide whether to add FeedStoryTagAssemV2 for a video. It pairs the
 * StoryTagChecker rule with the same setting-dependent tag key that FeedStoryTagTriggerV2 uses. It
 * also implements ComponentPriorityProtocol, but in the shown code it opts out of each optional
 * hook it overrides.
 */
package com.ss.android.ugc.aweme.feed.assem.story;

import X.ClassDescriptor;
import X.ClassReferences;
import X.DiContainer;
import X.GenreTagSettings;
import X.PriorityConfig;
import X.StoryTagChecker;
import X.TriggerSource;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.AbsInfoGenreTagContainerTrigger;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

public final class FeedStoryTagTriggerV2ForGenreTagContainer
        extends AbsInfoGenreTagContainerTrigger<FeedStoryTagAssemV2> implements ComponentPriorityProtocol {
    @Override
    public final String getTagKey() {
        if (GenreTagSettings.isEnabled()) {
            return "genre_tag_story";
        }
        return "low_tag_story";
    }

    @Override
    public final boolean shouldTriggerWith(VideoItemParams data, TriggerSource triggeredFrom) {
        // Null data is rejected up front; otherwise a missing diContainer gives the checker a null
        // context, and triggeredFrom plays no part.
        if (data == null) {
            return false;
        }
        DiContainer container = diContainer;
        return StoryTagChecker.shouldShow(container != null ? container.getContext_2() : null, data.getAweme(), data.mEventType);
    }

    /**
     * Reported unsupported, and onEventE below is empty to match.
     */
    @Override
    public final boolean supportsE() {
        return false;
    }

    @Override
    public final void onEventE(boolean z) {
    }

    @Override
    public final ClassDescriptor getAssemClass() {
        return ClassReferences.of(FeedStoryTagAssemV2.class);
    }

    @Override
    public final PriorityConfig getConfigB() {
        // No priority config is supplied for this container entry.
        return null;
    }

    @Override
    public final boolean supportsF() {
        return false;
    }
}
