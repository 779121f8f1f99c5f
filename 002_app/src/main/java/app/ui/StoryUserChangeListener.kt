/*
 * Refreshes on-this-day availability on an IO coroutine when the current user switches accounts.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.service.StoryServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryUserChangeListener(private val storyService: StoryServiceImpl) : UserChangeListener {
  override fun onCurrentUserChanged(type: Int, oldUser: User?, newUser: User?) {
    // Runs only when the uid changes and the new user is non-null, so logouts and updates to the
    // same user do not trigger a fetch.
    if (oldUser?.uid != newUser?.uid && newUser != null) {
      CoroutineScope(Dispatchers.IO).launch {
        fetchHasOnThisDay()
      }
    }
  }
}
