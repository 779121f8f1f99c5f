/*
 * Suspending data-access contract for stored friends feed entities, keyed by the current user's
 * uid: read all entities for a uid, insert one, or delete all for a uid.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedDBEntity;

import java.util.List;

import kotlin.Unit;

public interface FriendsV3FeedDao {
    Object getFeedEntities(String currentUid, Continuation<? super List<FriendsV3FeedDBEntity>> continuation);

    Object insertFeedEntity(FriendsV3FeedDBEntity entity, Continuation<? super Unit> continuation);

    Object deleteFeedEntities(String currentUid, Continuation<? super Unit> continuation);
}
