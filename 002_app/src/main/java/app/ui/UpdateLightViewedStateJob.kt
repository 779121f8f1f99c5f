/*
 * Marks one story entry, or all entries, as viewed in a user's light snapshot, then persists it
 * under lock unless the generation has moved on.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.userstory.mine.MineStoryLightSnapshot
import com.ss.android.ugc.aweme.story.userstory.mine.StoryEntrySnapshot

private suspend fun updateLightViewedState(
    status: Aweme?,
    uid: String,
    markAllAsViewed: Boolean,
    aid: String,
    generation: Long
): Unit {
    val story = status?.userStory
    val currentLight = loadCachedLightSnapshot(uid)
        ?: run {
            // A snapshot is only built from real stories: fake shells, fake self collections and
            // empty lists yield null, which ends the job.
            if (story == null || story.fakeAwemeShell || story.fakeSelfStoryCollection || story.stories.isEmpty()) {
                null
            } else {
                buildLightSnapshot(story, uid)
            }
        } ?: return
    // For example, aid "b" with markAllAsViewed false turns [a:false, b:false] into [a:false,
    // b:true].
    val updatedStories = currentLight.stories.map { item ->
        if (markAllAsViewed || item.aid == aid) {
            StoryEntrySnapshot(
                aid = item.aid,
                viewed = true,
                createTime = item.createTime
            )
        } else {
            item
        }
    }
    val nextLight = MineStoryLightSnapshot.copyWith(
        currentLight,
        0L,
        updatedStories,
        System.currentTimeMillis(),
        3
    )
    synchronized(lock) {
        if (generation != currentGeneration()) return
        lightSnapshotRef.set(nextLight)
        persist()
    }
}
