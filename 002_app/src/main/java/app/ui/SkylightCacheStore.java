/*
 * Suspend-style storage contract for cached rooms, their index entries and user stories. Each
 * method takes a Continuation and returns its result as Object, the Kotlin suspend calling form.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.UserStory;

import java.util.List;

import kotlin.Unit;

public interface SkylightCacheStore {
    Object cleanupExpired(long j, Continuation<? super Unit> continuation);

    Object loadRooms(List<String> list, Continuation<? super List<RoomEntity>> continuation);

    Object saveRoomsAndIndex(List<RoomEntity> list, List<CacheEntry> list2, Continuation<? super Unit> continuation);

    Object saveStory(String str, UserStory userStory, ContinuationImpl continuation);

    Object writeRoomsIfChanged(List<CacheEntry> list, Continuation<? super WriteResult> continuation);
}
