/*
 * Asks the server whether on-this-day content exists and caches both the answer and its query date
 * for the current uid; any failure is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.story.api.StoryApi

suspend fun fetchHasOnThisDay() {
  try {
    val response = StoryApi.instance.hasOnThisDay(2)
    StoryArchivePrefs.repo.storeBoolean("ALBUM_HAS_ON_THIS_DAY_${StoryArchivePrefs.currentUserId}", response.hasOnThisDay)
    StoryArchivePrefs.repo.storeString("ALBUM_ON_THIS_DAY_QUERY_DATE_${StoryArchivePrefs.currentUserId}", response.queryDate)
  } catch (_: Throwable) {
  }
}
