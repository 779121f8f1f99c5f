package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.api.StoryApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads on-this-day awemes and passes them to the callback on the main thread. A thrown error or a
 * null list both become an empty list, so the callback always runs.
 */
suspend fun requestOnThisDayInfoForAlbum(callback: (List<Aweme>) -> Unit) {
  val list = try {
    StoryApi.instance.getStoryOnThisDayInfo().awemes
  } catch (_: Throwable) {
    emptyList()
  }
  withContext(Dispatchers.Main) {
    callback(list ?: emptyList())
  }
}
