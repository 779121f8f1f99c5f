/*
 * Opens the music picker for a component. It creates a panel from the repository and configures it
 * with the host activity and callbacks. It then records the effect's current music and start time
 * and picks a music model to preselect. Finally it shows the panel and registers the component as
 * a lifecycle observer. It returns early, showing nothing, when no panel or no activity is
 * available.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.music.MusicPanelComponent
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils

class ShowMusicPanelAction(private val component: MusicPanelComponent) {
    suspend fun invoke() {
        // Without a repository or a panel, the action stops before it changes the component.
        val panel = MusicRepositoryHolder.get()?.createPanel(PanelRequest()) ?: run {
            return
        }
        // Stored before the activity check, so it stays set even when the next line returns.
        component.selectedPanel = panel

        val hostActivity = component.fragment.activity ?: return

        // Tracker heights are half and nine tenths of the screen height, so a 1000 px screen gives
        // 500 and 900. They fall back to 0 if the activity is gone.
        val panelOptions = MusicPanelOptions(
            configuration = PreviewSpec(true, null, false, false, false, 112),
            requestParamFactory = MusicRequestParamFactory(),
            activity = hostActivity,
            callbacks = PanelCallbacks4(),
            chooseMusicCallback = MusicSelectCallback(component),
            dismissCallback = MusicDismissCallback(component),
            musicPageMode = MusicLogger.RECORDPAGE,
            hostPanelTracker = PanelTracker4(
                true,
                component.fragment.activity?.let { DimensionUtils6.screenHeight(it).toFloat() * 0.5f } ?: 0f,
                component.fragment.activity?.let { DimensionUtils6.screenHeight(it).toFloat() * 0.9f } ?: 0f
            ),
            lifecycleOwner = component.fragment,
        )
        panel.configure(panelOptions)

        // Cached on the component; the reads below still fall back to the current session when
        // this is null.
        component.effectSession = CKEffectEditorContext.currentSession()

        // Music currently used by the effect, paired with its start time in milliseconds
        val session = component.effectSession ?: CKEffectEditorContext.currentSession()
        // Null when there is no session or audio source. Without a start_time param the time is
        // 0f, and a start of 2.5 seconds gives 2500.
        component.originalMusic = session
            ?.param("audio_source")
            ?.let { ParamConverter.convert(it) }
            ?.let { FeatureUtils.resourceOf(it) }
            ?.let { FeatureUtils.pathOf(it) }
            ?.let { musicPath ->
                session
                    ?.param("start_time")
                    ?.let { FloatPropertyCast.convert(it) }
                    ?.let { timeFeature -> musicPath to timeFeature.seconds() * 1000 }
                    ?: musicPath to 0f
            }

        var selectedModel: MusicModel? = null
        val selectionSession = component.effectSession ?: CKEffectEditorContext.currentSession()
        // Same audio-source path lookup as above, done against a separately resolved session.
        val musicPathForSelection = selectionSession
            ?.param("audio_source")
            ?.let { ParamConverter.convert(it) }
            ?.let { FeatureUtils.resourceOf(it) }
            ?.let { FeatureUtils.pathOf(it) }
        selectedModel = musicPathForSelection?.let { musicPath: String ->
            val repo = MusicRepositoryHolder.get()
            val currentMusic = repo?.currentModel()
            // Reuses the repository's current model when its musicId equals the effect's music
            // path.
            if (musicPath == currentMusic?.musicId) {
                currentMusic
            } else {
                // Without network, use a locally stored copy of the music if there is one
                val offlinePathOrNull: String? = let {
                    // The local copy is looked up only when offline settings are enabled and no
                    // network is available; otherwise the music is fetched.
                    if (OfflineSettings.isEnabled() && !NetworkUtils.isNetworkAvailable(component.fragment.context)) {
                        LocalMusicStore.localPath(musicPath)
                    } else {
                        null
                    }
                }
                if (!offlinePathOrNull.isNullOrEmpty()) {
                    // Builds a model around the local copy, named from the session, and stores it
                    // in the repository before selecting it.
                    val builtModel = MusicModel().apply {
                        musicId = musicPath
                        setLocalPath(offlinePathOrNull)
                        setName(selectionSession?.let { FeatureUtils.nameOf(it) })
                        MusicRepositoryHolder.get()?.update(this)
                    }
                    builtModel
                } else {
                    // Gives null when the repository or its request object is missing.
                    MusicRepositoryHolder.get()?.request()?.fetch(musicPath)
                }
            }
        }

        // Passes null when no audio source was found.
        panel.setMusic(selectedModel)
        panel.show()

        // Skipped if the fragment has lost its activity by this point.
        component.fragment.activity?.lifecycle?.addObserver(component)
    }
}
