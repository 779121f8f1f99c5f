/*
 * Keeps per-user story archive flags in a Keva repo by appending the current uid to every key.
 * shouldRefreshOnThisDay compares the stored query date with today's date to decide whether the
 * on-this-day query must run again.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.text.SimpleDateFormat
import java.util.Locale

object StoryArchivePrefs {
  val repo = Keva.getRepo("story_archive_v2")

  /**
   * Null when no user service or user is present; the string templates then embed the text "null".
   */
  val currentUserId: String?
    get() = pluggableSpi(IUserService::class.java)?.currentUser?.uid

  fun entranceShowKey() = "ALBUM_ENTRANCE_SHOW_${currentUserId}"

  fun tooltipShowKey() = "ALBUM_TOOLTIP_SHOW_${currentUserId}"

  fun shouldRefreshOnThisDay(): Boolean {
    val lastQueryDate = repo.getString("ALBUM_ON_THIS_DAY_QUERY_DATE_${currentUserId}", "")
    if (lastQueryDate.isEmpty()) return true
    // If the stored value differs from today's yyyy-MM-dd string in any way, including its format,
    // a refresh is requested.
    val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
      .format(System.currentTimeMillis())
    return lastQueryDate != today
  }

}
