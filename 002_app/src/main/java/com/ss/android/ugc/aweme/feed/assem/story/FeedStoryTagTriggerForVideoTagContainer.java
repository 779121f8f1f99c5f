package com.ss.android.ugc.aweme.feed.assem.story;

import X.ClassDescriptor;
import X.ClassReferences;
import X.DiContainer;
import X.GenreTagSettings;
import X.StoryTagChecker;
import X.TriggerSource;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.AbsVideoTagContainerTrigger;

/**
 * Lets the horizontal video tag container decide whether to add FeedStoryTagAssem for a video. It
 * uses StoryTagChecker.shouldShow and returns the genre or low tag key according to
 * GenreTagSettings.
 */
public final class FeedStoryTagTriggerForVideoTagContainer extends AbsVideoTagContainerTrigger {
    @Override
    public final String getTagKey() {
        if (GenreTagSettings.isEnabled()) {
            return "genre_tag_story";
        }
        return "low_tag_story";
    }

    @Override
    public final boolean shouldTriggerWith(VideoItemParams data, TriggerSource triggeredFrom) {
        // Null data gives false; a missing diContainer sends a null context to the checker.
        // triggeredFrom is ignored.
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
