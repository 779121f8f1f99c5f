/*
 * Runs background music as a play entity, keyed by a music id in the session's config JSON. A
 * panel tap opens a single-tool selector seeded with that id. startPlay publishes dialog
 * parameters with select, dismiss and result callbacks, then opens the music dialog. Display info
 * shows the music's name from a local cache and, when the name is missing, asks the effect service
 * to fetch it. checkToolStatus and onConfigChanged compare the music tool's current apply status
 * with the configured id to mark the entity applied. If it is not applied, checkToolStatus
 * registers a tools callback that carries the session.
 */
package com.bytedance.android.live.effect.playentity

import app.ui.AlbumSelection2
import app.ui.ApplyStatus
import app.ui.ApplyType
import app.ui.BasePlayEntity
import app.ui.BroadcastListener
import app.ui.CoHostSession
import app.ui.DisplayRequest
import app.ui.EntityDialogParams
import app.ui.EntityDisplayInfo
import app.ui.FragmentKey
import app.ui.MusicToolsCallback
import app.ui.MusicUtils
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.PropHelper
import app.ui.ResourceUtils
import app.ui.ServiceLocator3
import app.ui.ToastHelper2
import app.ui.ToolSelection
import app.ui.ToolSelectCallback
import app.ui.ToolType
import app.ui.ViewUtils3
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.model.MusicChannel
import com.bytedance.android.livesdk.util.PlayEntityUtilKt
import com.bytedance.android.livesdkapi.host.IHostAppContext
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

class MusicEntity : BasePlayEntity() {

    val entityConfig =
        PlayEntityConfig("music", 0L, 39000003L, 0, listOf("music_ongoing", "music_finish_setting", "music_finished", "never"), null)

    override fun provideEntityConfig(): PlayEntityConfig = entityConfig

    /**
     * Maps a music id to its display name and is read by getMusicNames. getDisplayInfo fetches
     * only ids missing here. No method of this class writes to it.
     */
    val musicNames = HashMap<Long, String>()

    /**
     * fetchTargetMusic receives only a WeakReference, so this field is the strong reference that
     * keeps the listener reachable while the entity lives.
     */
    val broadcastListener = BroadcastListener(this)

    val toolsCallback by lazy {
        MusicToolsCallback(this)
    }

    override fun onPanelClick(session: CoHostSession, panelController: PanelController, lifecycleOwner: LifecycleOwner) {
        super.onPanelClick(session, panelController, lifecycleOwner)
        // parseJson is given MusicEntityConfig(null) as its fallback, so musicConfig is never
        // null. With no id, musicId.toString() gives the string "null" as the selection.
        val musicConfig =
            PropHelper.parseJson(MusicEntityConfig::class.java, session.configJson, MusicEntityConfig(null))
        // Any exception, such as a failed cast of the FragmentKey value, reports an error with an
        // empty message for the entity key. With no channel or no fragment manager, nothing opens
        // and no error is reported.
        try {
            (dataChannel?.Rk0(FragmentKey::class.java) as FragmentManager?)?.let {
                ServiceLocator3.getService(IEffectService::class.java).openSingleToolSelectorDialog(
                    it,
                    ToolSelection(
                        musicConfig.musicId.toString(),
                        ToolType.MUSIC,
                        ToolSelectCallback(
                            panelController,
                            session,
                            this
                        )
                    )
                )
            }
        } catch (es: Exception) {
            panelController.onError(session.entityKey, "")
        }
    }

    override fun isEntityAvailable(guestUid: String): Boolean {
        // Without a data channel the entity is unavailable.
        val channel = dataChannel ?: return false
        // For the anchor, the answer comes from MusicUtils.isMusicAvailable on the channel. For
        // anyone else, the entity is available exactly when isCoin() is false.
        return ViewUtils3.isTrue(
            channel.Rk0(UserIsAnchorChannel::class.java) as Boolean?
        ).let {
            if (it) {
                ServiceLocator3.getService(IEffectService::class.java).getHostToolsUtil()
                MusicUtils.isMusicAvailable(channel)
            } else {
                ServiceLocator3.getService(IHostAppContext::class.java).isCoin().let {
                    if (it) {
                        false
                    } else {
                        true
                    }
                }
            }
        }
    }

    override fun stop() {
        removeToolsCallback()
        super.stop()
    }

    override fun onConfigChanged(configJson: String?) {
        // Config changes count only while the entity is both running and activated. The Boolean
        // result is ignored here, so this path never registers a tools callback.
        if (isRunning() && isActivated()) {
            handleApplyingMusic(PropHelper.parseJson(MusicEntityConfig::class.java, configJson, MusicEntityConfig(null)))
        }
    }

    override fun checkToolStatus(session: CoHostSession) {
        if (handleApplyingMusic(PropHelper.parseJson(MusicEntityConfig::class.java, session.configJson, MusicEntityConfig(null))).not()) {
            // The session is set on the callback before it is registered, so it is already in
            // place by the time the service can call back.
            toolsCallback.session = session
            ServiceLocator3.getService(IBroadcastService::class.java).addHostToolsCallback(
                ApplyType.MUSIC,
                toolsCallback
            )
        }
    }

    override fun startPlay(
        session: CoHostSession,
        playHandler: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        title: String?,
        feedId: Long?,
        tabType: String?,
        fromPlay: String?
    ) {
        // If the dialog cannot be opened, error code -2 is reported with a fixed message. The
        // method returns before any toast, destroy observer or channel write.
        ServiceLocator3.getService(IEffectService::class.java).getHostToolsUtil().let {
            if (ViewUtils3.isFalse(
                    MusicUtils.canOpenMusicDialog(dataChannel)
                )
            ) {
                PlayEntityUtilKt.notifyPlayError(
                    this,
                    session,
                    playHandler,
                    errorMsg = "can not open music dialog",
                    errorCode = -2L
                )
                return
            }
        }
        val isAccompanimentPlaying =
            ServiceLocator3.getService(IEffectService::class.java).isAccompanimentPlaying()
        // When accompaniment is already playing, the toast is shown but the dialog still opens,
        // with null instead of the configured music id.
        if (isAccompanimentPlaying) {
            ToastHelper2.showToast(R.string.effect_bytedlive_music_playback_failed_tips)
        }
        // The local copy is cleared by the destroy observer. The callbacks read it when they fire,
        // so results that arrive after destroy are dropped.
        var curPlayHandler = playHandler
        if (lifecycleOwner != null) {
            PlayEntityUtilKt.observeDestroy(lifecycleOwner) {
                curPlayHandler?.cancel()
                curPlayHandler = null
            }
        }
        val musicConfig =
            PropHelper.parseJson(MusicEntityConfig::class.java, session.configJson, MusicEntityConfig(null))
        PlayEntityUtilKt.notifyPlayStart(this, session, curPlayHandler, lifecycleOwner)
        // On each selection the configured id is re-read from session.configJson and compared with
        // the picked item's musicId. For example, config id 7 and a pick of 9 give isSuccess
        // false, and the play ends through onFinished. A null pick also differs unless the
        // configured id is null.
        var isSuccess = true
        dataChannel?.k00(
            MusicChannel::class.java,
            EntityDialogParams(
                musicAlbum = AlbumSelection2(musicConfig.musicId, null),
                tabType = fromPlay,
                musicSelectCallback = {
                    isSuccess = PropHelper.parseJson(
                        MusicEntityConfig::class.java,
                        session.configJson,
                        MusicEntityConfig(null)
                    ).musicId == it?.second?.musicId
                    if (!isSuccess) {
                        curPlayHandler?.onFinished(this, session)
                    }
                },
                onDismiss = { removeToolsCallback() },
                successCallback = { curPlayHandler?.onSuccess(this, session) },
                finishCallback = { curPlayHandler?.onFinished(this, session) },
                errorCallback = { errorMsg, code ->
                    curPlayHandler?.onError(
                        this,
                        session,
                        errorMsg,
                        code
                    )
                },
                agpContext = agpContext
            )
        )
        ServiceLocator3.getService(IEffectService::class.java).openMusicDialog(
            dataChannel,
            if (isAccompanimentPlaying) null else musicConfig.musicId
        )
    }

    override fun getDisplayInfo(
        display: DisplayRequest,
        priority: Int,
        scene: String?
    ): EntityDisplayInfo {
        val musicInfo =
            PropHelper.parseJson(MusicEntityConfig::class.java, display.configJson, MusicEntityConfig(null))
        // Fetching happens only on a cache miss. If id 5 is cached as "Song", the tags are
        // ["Song"] and nothing is fetched. If id 5 is not cached, a fetch starts and this call's
        // tags are empty. A null id skips the fetch and yields no tags.
        musicInfo.musicId?.let {
            if (musicNames[it] == null) {
                ServiceLocator3.getService(IEffectService::class.java)
                    .fetchTargetMusic(musicInfo.musicId, WeakReference(broadcastListener))
            }
        }
        return EntityDisplayInfo(
            name = ResourceUtils.getString(R.string.effect_bytedlive_music),
            nameInNull = ResourceUtils.getString(R.string.effect_bytedlive_music),
            icon = R.attr.e9b,
            iconInNull = R.attr.e9b,
            tags = getMusicNames(musicInfo.musicId),
            imageSpec = null,
            priority = priority
        )
    }

    override fun destroy() {
        removeToolsCallback()
        super.destroy()
    }

    override fun removeToolsCallback() {
        ServiceLocator3.getService(IBroadcastService::class.java).removeHostToolsCallback(
            ApplyType.MUSIC,
            toolsCallback
        )
    }

    // Returns true when the music tool is already applying; with a music id, only if it is that music.
    fun handleApplyingMusic(musicConfig: MusicEntityConfig?): Boolean {
        // The status and the toolId come from two separate status reads. toolId is compared as a
        // String, so the configured Long id goes through toString. For example, configured 42 with
        // tool "42" applying gives true, while tool "43" applying gives false.
        val broadcastService = ServiceLocator3.getService(IBroadcastService::class.java)
        val applyingMusicStatus = broadcastService.getHostToolsCurrentStatus(ApplyType.MUSIC).status
        val applyingMusicId =
            broadcastService.getHostToolsCurrentStatus(ApplyType.MUSIC).toolId
        if (musicConfig?.musicId != null) {
            if (applyingMusicStatus == ApplyStatus.APPLYING && applyingMusicId == musicConfig.musicId.toString()) {
                markApplied()
                return true
            }
            return false
        } else if (applyingMusicStatus == ApplyStatus.APPLYING) {
            markApplied()
            return true
        }
        return false
    }

    /**
     * A null id, a missing name or an empty cached name all give an empty list, so the tile never
     * shows a blank tag.
     */
    fun getMusicNames(playInfo: Long?): List<String> =
        playInfo?.let { musicNames[it] }.let {
            if (it.isNullOrEmpty()) {
                emptyList()
            } else {
                listOf(it)
            }
        }
}
