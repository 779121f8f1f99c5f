/*
 * Declares scene-keyed operations a feed data provider implements: support and readiness checks, a
 * delay setter, feed preloading, task posting, and hooks for loaded Aweme, list, follow feed, user
 * and user-Aweme data, several reporting through callbacks, plus matchesUser for comparing an
 * Aweme with a User.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

public interface FeedDataService {
   boolean isSupported(String scene);

   void setDelay(long delay);

   boolean isReady();

   void preloadFeedList(List list, Map params, FeedListCallback callback, String scene);

   void postTask(Runnable task, String scene);

   void onUserAwemeList(User user, List list, UserFeedCallback callback, String scene);

   void onAwemeListLoaded(List<Aweme> awemeList);

   void onListLoaded(List list, ListCallback callback, String scene);

   void onFollowFeedListLoaded(List<FollowFeed> followFeeds);

   void onUserLoaded(User user, UserCallback callback, String scene);

   boolean matchesUser(Aweme aweme, User user);
}
