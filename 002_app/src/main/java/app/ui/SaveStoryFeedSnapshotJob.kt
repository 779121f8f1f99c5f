package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

private suspend fun saveStoryFeedSnapshot(uid: String, aweme: Aweme, generation: Long): Unit {
    val copiedAweme = runCatching {
        // A failed copy or a missing userStory returns early with nothing written.
        getGson().fromJson(getGson().toJson(aweme), Aweme::class.java)
    }.getOrNull()
    val copiedUserStory = copiedAweme?.userStory ?: return
    // Update light snapshot immediately from incoming data
    writeLightEntry(copiedAweme, loadCachedLightSnapshot(uid))
    // Skip the in-memory writes if a newer save has started since this one
    synchronized(lock) {
        if (generation != currentGeneration()) return
        // Also apply the entry to the in-memory light snapshot when it belongs to this user
        val currentLight = getCachedLightSnapshot()
        if (currentLight != null && currentLight.uid == uid) {
            writeLightEntry(copiedAweme, currentLight)
        }
        writeFullEntry(uid, copiedAweme, copiedUserStory)
    }
}
