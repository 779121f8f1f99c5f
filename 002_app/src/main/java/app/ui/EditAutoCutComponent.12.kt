/*
 * Applies the music chosen by an auto-cut theme to the edit session and builds the callback that
 * handles the result of an auto-cut edit request. The music path sets cut bounds, volume and mute
 * on the publish model and audio player, then starts playback through the overlay or sends it an
 * effect request, depending on feature flags. The callback either fills the returned InputVideo
 * and hands it to the publish delegate, or passes a failure to the export error handler along with
 * this component's retry, completion and cancel methods.
 */
package app.ui

import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic

class EditAutoCutComponent : BaseComponent<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEditState>(), MixEditingView {

    /**
     * The key pairs an integer with an AutoCutSource, so the same integer under two different
     * sources maps to two separate title lists.
     */
    val titleCache: MutableMap<Pair<Int, AutoCutSource>, List<AutoCutTitle>>

    val coordinatorLoader: LazyValue

    /**
     * Returns early without logging or changing anything when either the music or its path is
     * null.
     */
    private fun applyAutoCutMusic(
        music: AVMusic?,
        musicPath: String?,
        duration: Long,
        startMs: Int,
        endMs: Int,
    ) {
        if (music == null || musicPath == null) {
            return
        }
        Logger11.i(
            LogTag2.tag,
            "EditAutoCutComponent",
            "EditAutoCutComponent applyAutoCutData: applyMusic, " +
                "musicPath=$musicPath, duration: $duration",
        )

        // The current publish music is cleared only in this case, and only when it has the same
        // musicId; with the experiment on and endMs 30000 this check is skipped entirely.
        val clearMusic = !AutoCutExperimentFlags.isEnabled || endMs == -1
        if (clearMusic) {
            val originPublishMusic =
                getPublishModel().creativeModel.musicBuzModel.extractAVMusic()
            if (originPublishMusic?.musicId == music.musicId) {
                clearMusic()
            }
        }
        // The Long duration is narrowed to Int before it reaches the effect holder.
        getEffectHolder()?.setDurationMs(duration.toInt())
        music.musicStartFromCut = startMs
        // The end bound is written only for a positive endMs, so 0 or -1 leaves any earlier
        // musicEndFromCut unchanged, while the start is always overwritten.
        if (AutoCutExperimentFlags.isEnabled && endMs > 0) {
            music.musicEndFromCut = endMs
        }
        getPublishModel().musicOrigin = "auto_cut_music_recommend"
        val themeData = AutoCutThemeHelper.getThemeData(getPublishModel().creativeModel)

        // Volume is applied only when both the theme data and its musicVolume are non-null.
        val musicVolume = themeData?.musicVolume
        musicVolume?.let { vol -> getAudioPlayer()?.setVolume(vol) }

        // On the overlay-effect path the music business model is updated once either way, here or
        // in the experiment branch further down; on the overlay-play path it is updated only when
        // the experiment is off.
        if (!AutoCutExperimentFlags.isEnabled) {
            MusicBuzHelper.updateMusicBuz(
                music = music,
                isHandleWithSameWay = false,
                musicBuzModel = getPublishModel().creativeModel.musicBuzModel,
            )
        }

        // A stored publish volume of zero or below mutes the player instead of relying on a zero
        // volume.
        if (AutoCutVolumeFlags.isEnabled && getPublishModel().musicVolume <= 0f) {
            getAudioPlayer()?.setMuted(true)
        }

        if (AutoCutFeatureFlags.isEnabled) {
            // The two play calls differ only in duration: a cut of startMs 2000 to endMs 17000
            // plays for 15000, while other cases use the full music.duration.
            if (AutoCutExperimentFlags.isEnabled && endMs > 0) {
                getOverlay()?.play(
                    url = musicPath,
                    avMusic = music,
                    isCommerceBgm = true,
                    isOnline = false,
                    playIndependently = false,
                    shouldUseConfig = false,
                    duration = endMs - startMs,
                    isAutoCutMusic = false,
                    withPlayIndependently = true,
                    startPlayTime = "",
                    prepare = false,
                    lyricsText = null,
                )
            } else {
                getOverlay()?.play(
                    url = musicPath,
                    avMusic = music,
                    isCommerceBgm = true,
                    isOnline = false,
                    playIndependently = false,
                    shouldUseConfig = false,
                    duration = music.duration,
                    isAutoCutMusic = false,
                    withPlayIndependently = true,
                    startPlayTime = "",
                    prepare = false,
                    lyricsText = null,
                )
            }
        } else {
            if (AutoCutExperimentFlags.isEnabled) {
                MusicBuzHelper.updateMusicBuz(
                    music,
                    isHandleWithSameWay = false,
                    musicBuzModel = getPublishModel().creativeModel.musicBuzModel,
                )
            }
            // An empty path builds a clearing request with no op, path or music, whereas a
            // non-empty path builds an "edit_page_list" request carrying both the music and the
            // path.
            val request =
                if (musicPath.isEmpty()) {
                    EffectRequestFactory.create(
                        clear = true,
                        op = null,
                        from = null,
                        path = null,
                        musicInfo = null,
                        isCommerceBgm = true,
                        defaultTrackTimeRange = null,
                        duration = music.duration,
                        musicSourceType = "DEFAULT",
                        skipSwitch = false,
                    )
                } else {
                    EffectRequestFactory.create(
                        clear = false,
                        op = "edit_page_list",
                        musicInfo = music,
                        path = musicPath,
                        from = null,
                        isCommerceBgm = true,
                        defaultTrackTimeRange = null,
                        duration = music.duration,
                        musicSourceType = "DEFAULT",
                        skipSwitch = false,
                    )
                }
            getOverlay()?.applyEffect(request)
        }
        getPublishModel().musicOrigin = "auto_cut_music_recommend"
    }

    fun createAutoCutAction(
        themeData: AutoCutThemeData?,
        nleModel: NLEModel,
        source: List<AutoCutMediaModel>?,
        editIndex: Int,
        autoCutSource: AutoCutSource,
    ): (ErrorModel) -> Unit {
        // The returned lambda captures every argument, so the theme, model, source list and index
        // are those in effect when the action was created.
        return lambda@{ error: ErrorModel ->
            if (CancellationExceptionCheckUtil.checkCancellationExceptionError(error, AUTOCUT_TAG)) return@lambda
            // Status 0 counts as success; if it yields no InputVideo, the callback returns without
            // reporting anything.
            if (error.status == 0) {
                val data = error.toData<InputVideo>()
                if (data != null) {
                    // The edit source is cloned so that later edits to the publish model do not
                    // change the data being handed on.
                    data.editMedias = getPublishModel().creativeModel.editSource.value.clone()
                    AutoCutMonitor.endScene(
                        kvs = mapOf("code" to 10, "errorMsg" to 0),
                        autoCutSource = autoCutSource,
                    )
                    data.onMaterialSelected(
                        itemType = "material",
                        displayName = 1,
                        material = source,
                    )
                    run {
                        // The dumped NLE model is stored as JSON in the reserved field.
                        val jsonStr = nleModel.dump().toJsonStr()
                        data.reserved = jsonStr
                    }
                    if (themeData != null) {
                        data.musicRecommendInfo = themeData.recommendMusic
                        // The user-cancelled check runs only for edit index 0; every other index
                        // saves null.
                        val userCancelledEdit = if (editIndex == 0)
                            AutoCutExportHelper.canShowUserCancelledEdit(publishViewModel.autoCutModel)
                        else
                            null
                        data.saveAutoCutParam(editIndex, userCancelledEdit = userCancelledEdit)
                    }
                    data.onMaterialSelected("code", 1, null)
                    getPublishModel().onUserSelectMaterial()
                    publishDelegate.onActivityInputFile(autoCutSource)
                    return@lambda
                }
                return@lambda
            }
            // Any non-zero status that was not a cancellation goes to the shared handler, which
            // receives this component's completion, retry and cancel methods; the error message is
            // logged afterwards.
            AutoCutExportHelper.handleExportError(
                error = error,
                completion = this@EditAutoCutComponent::initStreamingPlayerViewIfNeeded,
                retry = this@EditAutoCutComponent::handleAutoCutRetryEdit,
                createLastStep = this@EditAutoCutComponent::cancelAction,
                errorMsg = "on theme request edit failed",
                autoCutSource = autoCutSource,
            )
            Logger11.i(
                AUTOCUT_TAG,
                "on theme request edit error msg: ${error.message}",
            )
        }
    }
}
