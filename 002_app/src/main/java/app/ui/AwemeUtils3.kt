/*
 * Small Aweme and UI helpers: reading a video's play-address source id, parsing an Aweme from
 * JSON, popping or finishing a fragment's activity, and coroutine shortcuts for IO work and
 * PlayerManager scopes.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.utils.GsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AwemeUtils3 {
  /**
   * Any missing video, playAddr or sourceId yields an empty string, never null.
   */
  fun getPlayAddrSourceId(aweme: Aweme): String {
  return aweme.video?.let {
        val playAddr = it.playAddr
        playAddr?.sourceId ?: ""
      }
              ?: ""
}

  fun Fragment.popOrFinish() {
  val fragmentManager = activity?.supportFragmentManager ?: return
  if (fragmentManager.fragments.size > 1) fragmentManager.LJLLILLLL()
  else activity?.finish()
}

  /**
   * Returns null if GsonProvider is absent or parsing throws; a parsed item gets its video
   * sourceId set to its aid.
   */
  fun parseAweme(json: String): Aweme? {
  return try {
    pluggableSpi(GsonProvider::class.java)
            ?.gson
            ?.fromJson(json, Aweme::class.java)
            ?.apply {
              video?.apply {
                sourceId = aid
              }
            }
  } catch (e: Exception) {
    null
  }
}
suspend fun runOnIo(block: suspend () -> Unit): Unit =
        withContext(Dispatchers.IO) { block() }
	
fun PlayerManager.launchInScope(scope: CoroutineScope, block: suspend (PlayerManager) -> Unit) {
  scope.launch { block(this@launchInScope) }
}

}
