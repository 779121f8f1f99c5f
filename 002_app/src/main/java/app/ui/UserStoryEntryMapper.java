/*
 * Decides whether an avatar shows a story entry, returning ShowStoryState or NoStoryState and
 * never null. map and mapState follow the same rules. UserNewContent follows its isStory flag, any
 * User shows a story, and all other input, null included, shows none. The two lifecycle callbacks
 * do nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent;
import com.ss.android.ugc.aweme.profile.model.User;

public final class UserStoryEntryMapper implements AvatarStateListener<PairObserver, StoryStateData>, EntryStateMapper, AvatarLifecycleObserver {
    @Override
    public final EntryState map(Object data) {
        if (data instanceof UserNewContent) {
            if (!((UserNewContent) data).isStory()) {
                return new NoStoryState();
            }
            return new ShowStoryState();
        } else if (data instanceof User) {
            return new ShowStoryState();
        } else {
            // Unlike the other mappers, unknown input gives a NoStoryState object rather than
            // null.
            return new NoStoryState();
        }
    }

    /**
     * Intentionally empty; binding a view needs no setup here.
     */
    @Override
    public final void onViewBound(AvatarComponentView view, LifecycleOwner lifecycleOwner) {
    }

    /**
     * Intentionally empty; activity changes do not affect the story state.
     */
    @Override
    public final void onActiveChanged(String userId, AvatarActiveManager activeManager, Object minuteTimer) {
    }

    /**
     * Same rules as map; keep the two in step when either one changes.
     */
    @Override
    public final EntryState mapState(Object input) {
        if (input instanceof UserNewContent) {
            if (!((UserNewContent) input).isStory()) {
                return new NoStoryState();
            }
            return new ShowStoryState();
        } else if (input instanceof User) {
            return new ShowStoryState();
        } else {
            return new NoStoryState();
        }
    }
}
