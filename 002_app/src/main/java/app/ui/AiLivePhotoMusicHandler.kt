/*
 * Downloads the music attached to an AI live photo and wires it into the current recording
 * session. downloadMusic walks the ShortVideoContext down to a MusicModel and reports a start
 * event. It then uses a local file the music service already knows about, and otherwise suspends
 * on a fetch through the music service until MusicDownloadCallback resumes it. The outcome is
 * turned into a status code and reported with the elapsed time. On success the clip's timing is
 * copied onto the returned music, and the file path and timing are written into the camera
 * component, workspace and music business model.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoConsumptionModel
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.services.external.MusicResponse
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.coroutines.suspendCoroutine

class AiLivePhotoMusicHandler(
    private val appContext: Context,
    private val context: ShortVideoContext?
) {

    suspend fun downloadMusic() {
        // Any missing link in the chain from context to music model ends the call silently, before
        // any event is reported.
        if (context == null) return
        val creativeModel: CreativeModel = context.creativeModel ?: return
        val aiLivePhotoModel: AILivePhotoModel = creativeModel.aiLivePhotoModel ?: return
        val aiLivePhotoConsumptionModel: AILivePhotoConsumptionModel = aiLivePhotoModel.consumptionModel ?: return
        val musicModel: MusicModel = aiLivePhotoConsumptionModel.musicModel ?: return

        val downloadStartTime = System.currentTimeMillis()

        // 上报下载开始
        val startParams = EventParamsBuilder()
        // The start event carries status 0, duration 0 and error code 0; the result event below
        // reuses the same event name with real values.
        startParams.putInt(0, "download_status")
        startParams.putLong(0L, "duration")
        startParams.putObject(0, "error_code")
        EventReporter.onEvent("ai_livephoto_music_download_performance", startParams.params)

        var localPathFromService: String? = null
        val musicService = pluggableSpi(IMusicService::class.java)
        if (musicService != null) {
            localPathFromService = musicService.getMusicLocalPath(musicModel)
        }

        var response: MusicResponse? = null
        // If the conversion yields null, no fetch is attempted and response stays null, so the
        // call returns before reporting a result event.
        val avMusic: AVMusic? = AVMusicConverter().apply(musicModel)
        if (avMusic != null) {
            val musicId = musicModel.musicId
            // A valid cached path is wrapped into a response flagged fromCache with error code 0,
            // which skips the network fetch entirely.
            if (FileDeleter.isValidFile(localPathFromService)) {
                response = MusicResponse(
                    0, musicId, null, avMusic, localPathFromService, true
                )
            } else {
                // The coroutine stays suspended until MusicDownloadCallback resumes the
                // continuation with a response or null.
                response = suspendCoroutine<MusicResponse?> { cont ->
                    MusicServiceHolder.getMusicService().handleFetchMusic(
                        "ai_live_photo",
                        appContext,
                        avMusic,
                        0,
                        false,
                        MusicDownloadCallback(musicId, avMusic, cont),
                        false
                    )
                }
            }
        }

        if (response == null) return

        var downloadStatus: Int
        // Status 3 means a cache hit. Status 1 means a fetched response with error code 0 and a
        // file accepted by ParamChecker2. Every other case is 2, including a null error code; for
        // example, errCode 0 with an invalid file gives 2.
        if (response.fromCache) {
            downloadStatus = 3
        } else {
            val errCode = response.errCode
            if (errCode == null || errCode.toInt() != 0) {
                downloadStatus = 2
            } else {
                val musicFile = response.musicFile
                downloadStatus = if (ParamChecker2.isValid(musicFile)) 1 else 2
            }
        }

        val downloadDuration = System.currentTimeMillis() - downloadStartTime
        val errCode = response.errCode

        // 上报下载结果
        val resultParams = EventParamsBuilder()
        resultParams.putInt(downloadStatus, "download_status")
        resultParams.putLong(downloadDuration, "duration")
        resultParams.putObject(errCode, "error_code")
        EventReporter.onEvent("ai_livephoto_music_download_performance", resultParams.params)

        // Cached responses also reach this branch, because they carry error code 0 and the cached
        // path.
        if (response.musicFile != null && FileDeleter.isValidFile(response.musicFile) && response.exception == null) {
            val errCode2 = response.errCode
            if (errCode2 != null && errCode2.toInt() == 0) {
                // The begin, start and cut-start times all take the model's musicStart value, and
                // the end time takes musicEndTime.
                response.music?.setMusicBeginTime(musicModel.musicStart)
                response.music?.setMusicStart(musicModel.musicStart)
                response.music?.setMusicStartFromCut(musicModel.musicStart)
                response.music?.setMusicEndTime(musicModel.musicEndTime)
                // The model keeps the downloaded path, so a later getMusicLocalPath lookup through
                // the service may find it.
                musicModel.setLocalPath(response.musicFile)

                val resp = response
                val musicPath = resp.musicFile ?: return
                val avMusic5 = resp.music ?: return
                var musicBuzModel: MusicBuzModel? = null
                if (context != null) {
                    val cameraComp = context.cameraComponentModel
                    // A workspace is built from creativeInfo only when the camera component has
                    // none, so an existing workspace is kept and only its music file is replaced.
                    if (cameraComp.mWorkspace == null) {
                        cameraComp.mWorkspace = WorkspaceHelper.fromCreativeInfo(context.creativeInfo)
                    }
                    val workspace: Workspace? = cameraComp.mWorkspace
                    workspace?.setMusicFile(musicPath)
                    cameraComp.mMusicPath = musicPath
                    cameraComp.mMusicStart = avMusic5.getMusicStart()
                    cameraComp.musicEndTime = avMusic5.getMusicEndTime()
                    context.updateMusicDuration(avMusic5.getDuration())
                    val creativeModel3 = context.creativeModel
                    musicBuzModel = creativeModel3?.musicBuzModel
                }
                // musicBuzModel stays null when the context has no creative model at this point.
                MusicBuzHelper.applyMusic(avMusic5, false, musicBuzModel)
            }
        }
    }
}
