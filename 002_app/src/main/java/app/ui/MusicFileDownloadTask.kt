/*
 * Makes sure a music file is available locally, as a suspending call that returns a success flag
 * and the music. With no context, no music or an empty path it returns false without doing any
 * work. If the local file already exists it returns true at once. Otherwise it picks a play URL
 * and suspends until the download callback resumes the coroutine.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import kotlin.coroutines.suspendCoroutine
import kotlin.text.startsWith

class MusicFileDownloadTask(
  private val context: Context?,
  private val music: AVMusic?,
) {

  suspend fun downloadMusicFile(): Pair<Boolean, AVMusic?> {
    TraceLogger.begin("StickPointDownloadHelper@e94d.downloadMusicInfoV2$1\$downloadMusicFileTask$1")
    val result: Pair<Boolean, AVMusic?> = if (context != null && music != null && !TextUtils.isEmpty(music.getPath())) {
      val musicFile = MusicPathHelper.getLocalMusicPath(music)
      // If the service lookup throws, application is null, and the existence check and download
      // still run with that null value.
      val application: Application? = try {
        ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService() as ApplicationServiceImpl
        AppContextProvider.getApplication()
      } catch (e: Exception) {
        Logger6.error("ServiceManager fail, no context and local music load fail")
        null
      }
      if (MusicRepositoryHelper.exists(application, musicFile)) {
        Logger6.log(ExperimentLogger.MAIN, "StickPointMusic, local music file exist, music id: ${music.getMusicId()}")
        true to music
      } else {
        var playPath = MusicUrlHelper.getMusicUrl(music)
        // Non-http paths fall back to the first play url.
        if (playPath != null && !playPath.startsWith("http") && !playPath.startsWith("https")) {
          playPath = music.getPlayUrl()?.getUrlList()?.let { ListProtector.get(it, 0) }
        }
        // The coroutine resumes only when MusicDownloadCallback calls cont, so a callback that
        // never resumes leaves this call suspended.
        suspendCoroutine<Pair<Boolean, AVMusic?>> { cont ->
          MainDispatcher3.downloadMusic(application, playPath, musicFile, MusicDownloadCallback(musicFile, music, CallbackState(), cont))
        }
      }
    } else {
      false to music
    }
    TraceLogger.end("StickPointDownloadHelper@e94d.downloadMusicInfoV2$1\$downloadMusicFileTask$1")
    return result
  }

}
