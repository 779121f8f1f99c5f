/*
 * Hosts the sticker editing engine for the image global edit screen and keeps sticker results in
 * step with the album data and the publish edit model. onCreate builds the engine through
 * createStickerManager. That method assembles per-type sticker callbacks and a StickerConfig,
 * creates a StickerManager3 over the sticker and preview containers, attaches gestures for hosts
 * queued earlier and starts the service. Most public methods forward to that engine; those that
 * read stickerManager with !! throw if called before onCreate, while the null-checked ones do
 * nothing. applySticker(model) mirrors each added or cleared sticker into
 * albumData.stickerInfoNewEngine and the creative sticker model.
 */
package com.ss.android.ugc.aweme.image.sticker.newengine

import android.util.SparseArray
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import app.ui.ActivityResolver
import app.ui.AddYoursListener
import app.ui.AddYoursTracker
import common.ApiComponent
import common.BaseComponent
import common.CommitMode
import common.ComponentApiDelegate
import common.DiContainer
import common.DiContainerOwner
import common.DmGroupChatStickerHandler
import app.ui.DraftBizType
import app.ui.EditMusicStickerHolder
import app.ui.EditPreviewApiWithCancel
import app.ui.EditService2
import app.ui.EditorHost
import common.EditorPreset
import common.EngineListener
import app.ui.EventLiveData2
import app.ui.FeatureFlags52
import common.FlagUtils2
import common.GestureItem
import common.GlobalLayoutCallback
import app.ui.ImageProgressApi
import common.ImageStickerProvider
import common.ItemEditStickerNewEngineApi
import app.ui.LayoutSpacing
import common.LazyFactory
import common.LazyValue
import app.ui.ListenerRegistry
import app.ui.MentionState
import app.ui.NavigationSceneFinder
import app.ui.PathBuilder2
import common.ResourceUtils3
import app.ui.ServiceLocator5
import app.ui.StatePresenter
import app.ui.StateWrapper3
import common.StickerCallbacks3
import common.StickerConfig
import common.StickerConfigImpl
import app.ui.StickerEditor2
import app.ui.StickerEngine
import common.StickerEntryCallback
import app.ui.StickerItem7
import app.ui.StickerItem8
import app.ui.StickerManager3
import common.StickerModelSync
import app.ui.StickerParams2
import common.StickerParamsCallback
import common.StickerScene
import common.StickerType
import app.ui.SwitchBackPressCallback
import common.SwitchFlags
import common.ViewUtils

/**
 * Field initializers resolve their services from container during construction, so they run before
 * onCreate has built any engine.
 */
class ImageGlobalEditStickerNewEngineComponent(container: DiContainer,
                                               private val stickerContainer: FrameLayout,
                                               private val previewContainer: FrameLayout,
                                               private val editModel: VideoPublishEditModel,
                                               private val albumData: ImageAlbumData,
                                               private val hostScene: Scene) : BaseComponent(), StickerEditor2, DiContainerOwner {

    /**
     * Cached edit service used only when featureFlag is zero or positive; filled on the first
     * resolveEditService call.
     */
    private var engineConfig: EditService2? = null
    /**
     * Set inside createStickerManager before its gesture loop. Several methods test it for null as
     * the sign that the engine exists.
     */
    private var stickerEngine: StickerManager3? = null
    /**
     * Receives the value createStickerManager returns, which is the same object stored in
     * stickerEngine, so after onCreate both fields refer to one engine.
     */
    private var stickerManager: StickerEngine? = null
    private val featureFlag = FeatureFlags52.value
    override val diContainer: DiContainer = container
    private val readyEvent = EventLiveData2<Unit>()
    /**
     * Keyed by tab position; an entry holds its host and either the attached gesture item or null
     * while the engine does not exist yet.
     */
    private val gestureItems = SparseArray<GestureItem>()
    /**
     * Presenters re-rendered with the editor state after every updateState call. Entries added
     * through observeState stay until removed elsewhere; those from observeStickers leave when
     * their lifecycle is destroyed.
     */
    private val stickerConfigListeners = mutableListOf<StatePresenter>()
    private val stickerService = diContainer.resolveNamed(null, EditPreviewApiWithCancel::class.java) as EditPreviewApiWithCancel?
    private var lazyConfig: LazyValue<EditService2>? = if (featureFlag < 0) LazyFactory.create { createStickerConfig() } else null
    private val editItemStickerApi: ItemEditStickerNewEngineApi by ComponentApiDelegate(this, 7)
    private val progressApi: ImageProgressApi = diContainer.resolve(ImageProgressApi::class.java, null)
    private val gestureProvider = diContainer.resolveNamed(null, AddYoursListener::class.java) as AddYoursListener?
    private val musicStickerProvider = diContainer.resolveNamed(null, EditMusicStickerHolder::class.java) as EditMusicStickerHolder?
    private val stickerCallbacks = LinkedHashMap<StickerType, (StickerModel) -> Unit>()
    private val editorPreset = EditorPreset(editModel)

    /**
     * Returns this component itself; the asSelf call yields the same instance.
     */
    override val apiComponent: ApiComponent
        get() {
            asSelf()
            return this
        }

    fun asSelf(): StickerEditor2 {
        return this
    }

    // A negative flag value uses the lazily created config, otherwise it is cached on first use.
    private fun resolveEditService(): EditService2 = if (featureFlag < 0) lazyConfig!!.value
    else engineConfig ?: createStickerConfig().also { engineConfig = it }

    /**
     * The engine is built once here, and only afterwards are the !!-based methods usable.
     */
    override fun onCreate() {
        super.onCreate()
        stickerManager = createStickerManager()

        // The layout listener is added only when the host scene already has a view. It is also
        // recorded in ListenerRegistry under the OnGlobalLayoutListener type.
        hostScene.mView?.viewTreeObserver?.also { treeObserver ->
            val globalLayoutListener = GlobalLayoutCallback(this, 1)
            treeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            ListenerRegistry.register(treeObserver, globalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

    override fun submitTask(): EventLiveData2<Unit> = readyEvent

    override fun getStickers(): List<StickerModel> {
        return stickerManager!!.getStickerModels()
    }

    override fun getPreviewView(): View {
        return stickerContainer
    }

    /**
     * Commits the model right away and returns the model the engine hands back.
     */
    override fun addSticker(model: StickerModel): StickerModel {
        return stickerManager!!.updateStickerAndCommit(model, CommitMode.COMMIT)
    }

    /**
     * Returns null until onCreate has run.
     */
    override fun <T> getStickerData(type: StickerType): T? {
        return stickerManager?.getStickerInfo(type)
    }

    override fun getStickerItems(type: StickerType): List<StickerItem7<StickerModel>> {
        return stickerManager?.getStickerItems(type) ?: emptyList()
    }

    override fun setEditable(editable: Boolean) {
        // INVISIBLE hides the stickers but, unlike GONE, keeps the container's space in the
        // layout.
        ViewUtils.setVisibility(if (editable) View.VISIBLE else View.INVISIBLE, stickerContainer)
    }

    /**
     * After the engine applies the callback, each registered presenter's render receives the new
     * editor state, so they all stay in step with the change.
     */
    override fun updateState(callback: (StateWrapper3?) -> StateWrapper3?) {
        stickerManager?.apply {
            updateState(callback)
            stickerConfigListeners.forEach { listener ->
                stickerManager!!.withEditorState(listener::render)
            }
        }
    }

    /**
     * Does nothing, and never calls onSticker, before the engine exists. A null model looks up id
     * -1 as the existing sticker to open.
     */
    override fun applySticker(type: StickerType, model: StickerModel?, hashTagName: String?, onSticker: (StickerModel?) -> Unit) {
        if (stickerEngine != null) {
            val manager = stickerManager!!
            manager.openSticker(type, manager.findStickerById(model?.id ?: -1), null, hashTagName, onSticker)
        }
    }

    override fun updateStickerParams(inBatch: Boolean,
                                     selectedId: String?,
                                     behavior: Int,
                                     params: StickerParams2?,
                                     maxSticker: Int?,
                                     musicRegion: Int?,
                                     musicForbidden: Int?,
                                     effectParams: Int?,
                                     callback: StickerParamsCallback?) {
        // Parameters are forwarded unchanged to a fresh session helper, and only once the engine
        // exists.
        if (stickerEngine != null) {
            stickerManager!!.createSessionHelper().updateStickerParams(inBatch, selectedId, behavior, params, maxSticker, musicRegion, musicForbidden, effectParams, callback)
        }
    }

    override fun removeSticker(model: StickerModel) {
        if (stickerEngine != null) {
            stickerManager!!.refreshSticker(model, CommitMode.COMMIT)
        }
    }

    override fun replaceSticker(model: StickerModel) {
        // Records the model into album and creative data; nothing is sent to the engine.
        applySticker(model)
    }

    override fun hideStickerPanel() {
        // Each current engine sticker is written back through applySticker(model), so a non-empty
        // one is added to album data and an empty one is cleared from it.
        val currentStickers = stickerManager!!.getStickerModels()
        currentStickers.forEach { model ->
            applySticker(model)
        }
    }

    /**
     * Before the engine exists the host is queued with no gesture item, and createStickerManager
     * attaches one later. Afterwards the item is built and attached at once.
     */
    override fun setStickerPosition(position: Int, host: EditorHost) {
        val engine = stickerEngine
        if (engine == null) {
            gestureItems.put(position, GestureItem(host, null))
        } else {
            val item = GestureInteractItem(410, engine.stickerPool)
            host.attachGesture(item)
            gestureItems.put(position, GestureItem(host, item))
        }
    }

    /**
     * Detaches any attached gesture from the host at this position and drops the entry. A missing
     * position only performs the remove.
     */
    override fun selectTab(position: Int) {
        val entry = gestureItems.get(position)
        if (entry != null) {
            entry.gestureItem?.let {
                entry.host.detachGesture(it)
            }
        }
        gestureItems.remove(position)
    }

    override fun clearStickers() {
        // Opens the global hashtag sticker with no existing sticker and an empty hashtag name; the
        // result callback ignores its argument.
        stickerManager!!.openSticker(StickerType.PICTURE_HASHTAG_GLOBAL, null, null, "") { }
    }

    override fun scrollToPosition(position: Int, visibility: String?) {
        stickerManager!!.scrollTo(position, visibility, true, CommitMode.COMMIT)
    }

    override fun bindSticker(listener: StickerItem8) {
        stickerManager?.addStickerEventListener(listener)
    }

    override fun unbindSticker(listener: StickerItem8) {
        stickerManager?.removeStickerEventListener(listener)
    }

    override fun observeState(owner: StatePresenter, callback: (StateWrapper3?) -> Unit) {
        stickerConfigListeners.add(owner)
        // With no engine yet, the callback is answered at once with StateWrapper3(true).
        stickerManager?.withEditorState(callback) ?: callback(StateWrapper3(true))
    }

    override fun observeStickers(lifecycle: Lifecycle, owner: StatePresenter, callback: (StateWrapper3?) -> Unit) {
        stickerConfigListeners.add(owner)
        stickerManager?.withEditorState(callback) ?: callback(StateWrapper3(true))

        // onDestroy removes the owner so the presenter is not re-rendered after its lifecycle
        // ends; onStateChanged deliberately does nothing.
        lifecycle.addObserver(object : DefaultLifecycleObserver, GenericLifecycleObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            }

            override fun onDestroy(owner1: LifecycleOwner) {
                stickerConfigListeners.remove(owner)
            }
        })
    }

    /**
     * Builds the header from the current account. The nickname gets an "@" prefix when that switch
     * is on, and the subtitle size is 17f with large text or 15f otherwise. The title is the
     * formatted unique id turned into a string.
     */
    fun buildUserHeader(): MentionState {
        val currentUser = ServiceLocator5.get().accountService.currentUser
        val avatarThumb = currentUser?.avatarThumb
        val nickname = if (SwitchFlags.isAtPrefixEnabled()) {
            "@" + ResourceUtils3.formatNickname(ServiceLocator5.get().accountService.currentUser, ActivityResolver.findContext(this).resources)
        } else {
            ResourceUtils3.formatNickname(ServiceLocator5.get().accountService.currentUser, ActivityResolver.findContext(this).resources)
        }
        val subtitle = if (SwitchFlags.isLargeTextEnabled()) 17f else 15f
        val title = "" + ResourceUtils3.formatUniqueId(ActivityResolver.findContext(this), ServiceLocator5.get().accountService.currentUser)
        return MentionState(avatarThumb, nickname ?: "", subtitle, title, 63)
    }

    /**
     * The callbacks list holds five entries: global hashtag, music, the default add-yours tracker,
     * the image sticker provider and DM group chat with its own handler.
     */
    private fun createStickerManager(): StickerEngine? {
        val callback0 = StickerCallbacks3(StickerType.PICTURE_HASHTAG_GLOBAL, 35, true, true, true, true, true,
                arrayListOf(2), null, false, false, false, false, false, false, StickerEntryCallback(1))
        val callback1 = StickerCallbacks3(StickerType.MUSIC_STICKER, 0, false, false, false, false, false,
                null, null, false, false, false, false, false, false, StickerEntryCallback(2))
        val callback2 = StickerCallbacks3(StickerType.DM_GROUP_CHAT, 0, false, false, false, false, false,
                arrayListOf(9, 10), Pair(0.6f, 1.2f), false, false, false, false, false, false,
                DmGroupChatStickerHandler(this))

        val callbacks = arrayListOf(
                callback0, callback1,
                AddYoursTracker.createDefault(),
                ImageStickerProvider.create(),
                callback2)
        // Image-only edits flip the two booleans in opposite directions and add the standard
        // layout spacing; other edits get 0 spacing.
        val config = StickerConfig(PathBuilder2.buildPath(
                ServiceLocator5.get().services().getPathService(),
                editModel.creativeInfo,
                DraftBizType.IMAGE_STICKER),
                null, 0, null, null, false, false, false, false,
                callbacks,
                StickerScene.IMAGE_GLOBAL_EDIT,
                false,
                !FlagUtils2.isImageOnly(editModel),
                FlagUtils2.isImageOnly(editModel),
                if (FlagUtils2.isImageOnly(editModel)) LayoutSpacing.standard() else 0,
                false
        )
        val svc = StickerManager3(
                ActivityResolver.findActivity(this), stickerContainer, previewContainer, config, resolveEditService(), this)
        // Must be assigned before the gesture loop below, which reads stickerPool through
        // stickerEngine!!.
        stickerEngine = svc
        svc.addStickerEventListener(createEngineListener())

        // Attach gestures for hosts registered before the engine existed.
        for (i in 0 until gestureItems.size()) {
            val key = gestureItems.keyAt(i)
            val entry = gestureItems.get(key)
            // Only entries still lacking an item are attached, so hosts already wired keep their
            // existing gesture item.
            if (entry.gestureItem == null) {
                val item = GestureInteractItem(410, stickerEngine!!.stickerPool)
                entry.gestureItem = item
                entry.host.attachGesture(item)
            }
        }

        // The service starts after the gestures are attached and the event listener is added.
        stickerEngine?.initService()

        // Add-yours results are routed into album and creative data. A music callback is
        // registered only when the music sticker holder exists and supplies one.
        stickerCallbacks[StickerType.ADD_YOURS] = { model -> applySticker(model) }
        musicStickerProvider?.stickerCallback()?.let { callback ->
            stickerCallbacks[StickerType.MUSIC_STICKER] = callback
        }

        NavigationSceneFinder.find(hostScene)?.LLLILZLLLI(hostScene, SwitchBackPressCallback(this, 0))
        return stickerEngine
    }

    override fun getContainerView(): View {
        // Throws before onCreate; the view comes from the editor state holder of a new session
        // helper.
        return stickerManager!!.createSessionHelper().editorStateHolder().view()
    }

    private fun createEngineListener(): StickerItem8 = EngineListener(this)

    fun createStickerConfig(): EditService2 {
        return StickerConfigImpl(this)
    }

    /**
     * The album sticker info is created lazily on first use. An empty model means removal: it is
     * cleared by id from album data and removed from the creative sticker model, while a non-empty
     * one is added to both.
     */
    fun applySticker(model: StickerModel) {
        if (albumData.stickerInfoNewEngine == null) {
            albumData.stickerInfoNewEngine = ImageStickerInfoNewEngine()
        }
        if (model.isNotEmptyModel()) {
            albumData.stickerInfoNewEngine?.addStickerByType(model)
            StickerModelSync.add(editModel.creativeModel.stickerModel, model)
        } else {
            albumData.stickerInfoNewEngine?.clearStickerById(model)
            StickerModelSync.remove(editModel.creativeModel.stickerModel, model)
        }
    }

    /**
     * Copies DM group chat stickers from the creative model into album data without repeating ids.
     * For example, album ids {1, 2} and current stickers [2, 3] append only sticker 3.
     */
    fun syncDmGroupChatStickers() {
        val currentStickers = editModel.creativeModel.stickerModel.dmGroupChatStickerModel
        if (currentStickers.isEmpty()) return
        if (albumData.stickerInfoNewEngine == null) {
            albumData.stickerInfoNewEngine = ImageStickerInfoNewEngine()
        }
        val newDmGroupChatStickerModels = albumData.stickerInfoNewEngine ?: return
        // The id set is computed once before the loop, so it reflects only what album data held
        // beforehand.
        val newStickerIds = newDmGroupChatStickerModels.dmGroupChatStickerModels.map { it.id }.toSet()
        currentStickers.forEach {
            if (!newStickerIds.contains(it.id)) {
                newDmGroupChatStickerModels.dmGroupChatStickerModels.add(it)
            }
        }
    }
}
