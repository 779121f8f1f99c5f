/*
 * Serves as the album-side media store for the AutoPick flow. It answers which media are disabled
 * or allowed, and forwards persist, refresh, metadata, selection and editor-launch requests to a
 * scene held by a weak reference. The providers are lambdas that are called on each query, so
 * disabled IDs and the interceptor reflect current state rather than a snapshot. When the scene
 * has been collected, the suspend methods throw IllegalStateException, while the other methods log
 * a message or return quietly.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Album dependency for the AutoPick flow, backed by a weakly held [MvChoosePhotoScene].
 */
internal class AutoPickSelectComponent(
    override val diContainer: DiContainer,
    private val shortVideoContext: ShortVideoContext?,
    private val autoPickProvider: () -> MediaPickInterceptor?,
    private val existingIdsProvider: () -> Set<String>,
    private val sceneRef: WeakReference<MvChoosePhotoScene>,
) : BaseComponent(), MediaStore2, DiContainerOwner {

    override fun getApiComponent(): MediaStore2 = this

    /**
     * The provider is called again on every call, so the set is recomputed each time.
     */
    override fun getDisabledMediaIds() = existingIdsProvider()

    override fun isMediaAllowed(item: Any): Boolean {
        // With no interceptor every item is allowed, and items that are not MediaModel are allowed
        // as well.
        val interceptor = autoPickProvider() ?: return true
        return if (item is MediaModel) interceptor.isMediaAllowed(item) else true
    }

    override fun recordSelection(media: List<TikTokMediaModel>, parentFragment: HostActivity) {
        // The trailing lambda is empty, so nothing runs when the decider invokes its callback.
        AutoCutDecider.recordSelection(media, shortVideoContext, "aipick_panel", diContainer, parentFragment) { }
    }

    override suspend fun persistMedia(mediaList: List<MediaModel>) {
        // A collected scene aborts this suspend call with IllegalStateException instead of
        // returning quietly.
        val currentScene = sceneRef.get() ?: throw IllegalStateException("MvChoosePhotoScene is no longer available")
        EditorAgentLogger.d("AutoPick-AlbumDependency", "Triggering AutoPick loading flow for ${mediaList.size} media items")
        // The flow object is passed as the withContext block, so it runs on the main dispatcher
        // and this call suspends until it returns.
        withContext(Dispatchers.Main, AutoPickLoadFlow(currentScene, mediaList))
    }

    override suspend fun refreshMedia(mediaList: List<MediaModel>) {
        val currentScene = sceneRef.get() ?: throw IllegalStateException("MvChoosePhotoScene is no longer available")
        EditorAgentLogger.d("AutoPick-AlbumDependency", "Triggering regular album next step for ${mediaList.size} media items")
        // Works the same way as persistMedia but runs RegularAlbumNextStep instead of the AutoPick
        // flow.
        withContext(Dispatchers.Main, RegularAlbumNextStep(currentScene, mediaList))
    }

    override fun updateMediaMetadata(
        mediaList: List<TikTokMediaModel>, clickLogEvent: String,
        hasImage: Boolean?, hasVideo: Boolean?, supportedModes: String, selectType: String,
    ) {
        // Nothing is logged or published if the scene or its context is gone.
        val scene = sceneRef.get() ?: return
        val context = scene.requireContext() ?: return
        // Falls back to an empty pick ID when any link in the chain is null.
        val pickId = shortVideoContext?.creativeModel?.autoPickModel?.pickId ?: ""
        EditorAgentLogger.d("click_autocut", "[path=$clickLogEvent][source=AutoPickAlbumDependencyImpl.mobClickAutoCut] " +
            "media_count=${mediaList.size} creation_id=${shortVideoContext?.getCreationId()} " +
            "shoot_way=${shortVideoContext?.shootWay}")
        // The camera's music start defaults to 0 when the context or camera model is null.
        val (musicStartTime, musicDuration) = AutoCutHelper.getMusicStartEnd(
            shortVideoContext?.creativeModel?.musicBuzModel, shortVideoContext?.cameraComponentModel?.mMusicStart ?: 0)
        // Each item is converted with the scene's context. The click log is built and sent from
        // the callback rather than immediately, and it reuses the pick ID captured above.
        AutoCutLogger.putMediaModelsIntoPublisher(
            mediaList.map { AutoCutMediaModel.convertIntoAutoCutModel(context, it) }, clickLogEvent,
            shortVideoContext?.shootWay, shortVideoContext?.getCreationId(), false,
            shortVideoContext?.getEnterMethod(), 0, shortVideoContext?.getMusicId(),
            shortVideoContext?.getContentSource(), fromDraft = false, musicStartTime = musicStartTime,
            musicDuration = musicDuration,
            callback = {
                buildAutoCutClickLog(pickId, clickLogEvent, hasImage, hasVideo, supportedModes, selectType,
                    mediaList).log()
            })
    }

    /**
     * The given list is handed to the scene's coordinator as pre-selected media. A null
     * coordinator makes this a no-op.
     */
    override fun clearSelection(context: List<out TikTokMediaModel>) {
        val scene = sceneRef.get() ?: run {
            EditorAgentLogger.d("AutoPick-AlbumDependency", "openAlbumForAutoPickAddMedia skipped: MvChoosePhotoScene no longer available")
            return
        }
        EditorAgentLogger.d("AutoPick-AlbumDependency", "openAlbumForAutoPickAddMedia preSelectedCount=${context.size}")
        scene.autoPickCoordinator?.openAlbumForAutoPickAddMedia(context)
    }

    /**
     * Launches the AI chat editor from the scene's activity and returns the launcher's result. It
     * returns false when the scene or activity is unavailable.
     */
    override fun hasUnsupportedMedia(list: List<out TikTokMediaModel>): Boolean {
        val providedContext = sceneRef.get()?.requireFragmentActivity()
        if (providedContext == null) {
            EditorAgentLogger.d("AutoPick-AlbumDependency", "openAiChatEditorConversation skipped: MvChoosePhotoScene no longer available")
            return false
        }
        EditorAgentLogger.d("AutoPick-AlbumDependency", "openAiChatEditorConversation mediaCount=${list.size}")
        EditorAgentLogger.d("AiChatMobParamFlow", "[albumDependency.openAiChatEditorConversation] mediaCount=${list.size} " +
            "creationId=${shortVideoContext?.getCreationId()} shootWay=${shortVideoContext?.shootWay} enterFrom=${shortVideoContext?.enterFrom} " +
            "pickId=${shortVideoContext?.creativeModel?.autoPickModel?.pickId} pickType=${shortVideoContext?.creativeModel?.autoPickModel?.pickType} " +
            "pickTheme=${shortVideoContext?.creativeModel?.autoPickModel?.themeName}")
        return AiChatEditorLauncher.launchFromLocalAlbum(providedContext, list, shortVideoContext, "aipick_panel")
    }

    internal companion object
}
