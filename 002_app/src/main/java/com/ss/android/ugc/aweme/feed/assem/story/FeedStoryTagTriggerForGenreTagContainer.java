/*
 * Lets the genre tag container decide whether to add FeedStoryTagAssem for a video. It uses the
 * same visibility rule as the cell trigger, StoryTagChecker.shouldShow, and the same
 * setting-dependent tag key, so both paths agree on what the tag is called.
 */
package com.ss.android.ugc.aweme.feed.assem.story;

import X.ClassDescriptor;
import X.ClassReferences;
import X.DiContainer;
import X.GenreTagSettings;
import X.StoryTagChecker;
import X.TriggerSource;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.AbsInfoGenreTagContainerTrigger;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoTagCategoryProtocol;

public final class FeedStoryTagTriggerForGenreTagContainer extends AbsInfoGenreTagContainerTrigger<FeedStoryTagAssem>
        implements VideoTagCategoryProtocol {
    @Override
    public final String getTagKey() {
        if (GenreTagSettings.isEnabled()) {
            return "genre_tag_story";
        }
        return "low_tag_story";
    }

    @Override
    public final boolean shouldTriggerWith(VideoItemParams data, TriggerSource triggeredFrom) {
        // Null data never triggers, and triggeredFrom is not consulted. A missing DI container
        // passes a null context to StoryTagChecker.
        if (data != null) {
            DiContainer container = diContainer;
            return StoryTagChecker.shouldShow(container != null ? container.getContext_2() : null, data.getAweme(), data.mEventType);
        }
        return false;
    }

    @Override
    public final ClassDescriptor getAssemClass() {
        return ClassReferences.of(FeedStoryTagAssem.class);
    }
}
