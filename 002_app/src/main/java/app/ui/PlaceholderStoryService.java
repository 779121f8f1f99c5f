/*
 * Answers the AwemeRepository contract with fixed, locally built results. Reads and fetches return
 * new Aweme objects or null, and every update, removal and clear call does nothing. Only
 * createAweme reads outside state: it uses the current user id to build an Aweme with an attached
 * user story whose item list is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class PlaceholderStoryService implements AwemeRepository {
    public static final PlaceholderStoryService INSTANCE = new PlaceholderStoryService();

    @Override
    public Aweme createAweme() {
        Aweme aweme = new Aweme();
        // ServiceLocator must be initialized before INSTANCE's user service is read.
        ServiceLocator.ensureInit();
        aweme.setAid(ServiceLocator.INSTANCE.getUserService().getCurUserId());
        // Each call builds a fresh list and fresh UserStoryCurrentInfo objects, so the returned
        // stories share no mutable parts.
        aweme.setUserStory(
                new UserStory(
                        new ArrayList(),
                        1L,
                        0L,
                        false,
                        0L,
                        0L,
                        false,
                        false,
                        0L,
                        true,
                        null,
                        null,
                        false,
                        null,
                        0L,
                        new UserStoryCurrentInfo(null, null, 0),
                        false,
                        false,
                        new UserStoryCurrentInfo(Integer.valueOf(-1), null, 0),
                        (int) 0L,
                        false,
                        0L,
                        null,
                        false));
        return aweme;
    }

    @Override
    public Observable2<Pair<Aweme, Integer>> fetchAwemeAndCode(String awemeId) {
        // awemeId is not read; the result is a new Aweme paired with code 20000.
        return Observable2.just(new Pair<>(new Aweme(), 20000));
    }

    @Override
    public Observable2<Aweme> fetchAweme(String awemeId, boolean z) {
        return Observable2.just(new Aweme());
    }

    @Override
    public void updateList(String awemeId, boolean z, List list, List list2) {
    }

    @Override
    public void updateAweme(Aweme aweme, String awemeId, boolean z) {
    }

    @Override
    public void updateStatus(String awemeId, String reason) {
    }

    @Override
    public void updateStory(String awemeId, UserStory userStory) {
    }

    @Override
    public void updateFollowStatus(FollowStatus followStatus) {
    }

    @Override
    public void removeAweme(String awemeId) {
    }

    /**
     * No awemes are stored, so callers must handle a null result.
     */
    @Override
    public Aweme getAwemeById(String awemeId) {
        return null;
    }

    @Override
    public void clear() {
    }
}
