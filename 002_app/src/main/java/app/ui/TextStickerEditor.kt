/*
 * Acts as the text-sticker editing component. It takes its collaborators from the DI container,
 * builds its panels and helpers on first use, and turns text-sticker requests into calls on the
 * optional infinite-sticker API, mostly with COMMIT updates. Each helper accessor uses a Kotlin
 * lazy holder when initMode is negative and a nullable cached field otherwise, so repeated calls
 * return the same instance. onCreate registers listeners and starts the caption presenter, and
 * onDestroy releases the player and the voice-detection listener, so the two calls are paired.
 * When infiniStickerApi is absent, the sticker operations do nothing and the queries return empty
 * or false.
 */
package app.ui

import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.als.h0_2
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.audio.IVoiceDetectorService
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.EditModelStickerExt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import java.util.Collections

/**
 * One object plays presenter, sticker API and DI owner at once, so getApiComponent and
 * asEditorCallbacks both return this same instance.
 */
class TextStickerEditorScene(
    private val diContainer: DiContainer,
    val scene: Scene,
    val sceneContext: EditSceneContext,
    val stateFactory: () -> TextStickerSceneState
) : BaseEditUIComponent(diContainer),
    TextStickerPresenter,
    TextStickerApi,
    DiContainerOwner {
    // A negative mode makes the helpers below come from lazy holders instead of cached fields.
    var initMode: Int = LazyInitConfig.mode

    /**
     * The cached fields from here to captionPanel are filled only by the accessors below, and only
     * while initMode is not negative.
     */
    private var safeHandler: SafeHandler? = null
    private var panelHelper: MemeAudioHelper? = null
    private var panelController: TextStickerPanelController? = null
    private var editorState: EditorState? = null
    private var textStickerPanel: TextStickerPanel? = null
    private var captionPanel: CaptionStickerPanel? = null
    private var player: StickerPlayer? = null
    private var subtitleCaptionPresenter: CaptionPresenter? = null
    /**
     * Set only once a StickerActionHost component in the container reports ready.
     */
    private var actionHost: StickerActionHost? = null
    /**
     * Holds only the most recent watcher passed to addTextWatcher.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * injectOptional yields null when the container lacks the component, which is why every
     * sticker call below goes through ?. on this API.
     */
    val infiniStickerApi: EditorInfiniStickerApi? by diContainer.injectOptional(EditorInfiniStickerApi::class.java, null)
    /**
     * A required dependency, unlike the optional ones around it.
     */
    val infoStickerApi: EditInfoStickerApi by diContainer.inject(EditInfoStickerApi::class.java, null)
    val editSubtitleApi: EditSubtitleApi? by diContainer.injectOptional(EditSubtitleApi::class.java, null)
    val readTextEffectOperator: TTSPanelUIComponentApi? by diContainer.injectOptional(TTSPanelUIComponentApi::class.java, null)
    val textEditPanelApi: TextEditPanelApi? by diContainer.injectOptional(TextEditPanelApi::class.java, null)
    val unlockTTSVoiceVoiceApi: UnlockReadTextVoiceApiComponent by diContainer.inject(UnlockReadTextVoiceApiComponent::class.java, null)
    val textToSpeechApiComponent: TextToSpeechApiComponent? by diContainer.injectOptional(TextToSpeechApiComponent::class.java, null)
    val povOperator: PovPanelUIComponentApi? by diContainer.injectOptional(PovPanelUIComponentApi::class.java, null)
    val editPreviewApi: EditPreviewApi by diContainer.inject(EditPreviewApi::class.java, null)
    val editModel: VideoPublishEditModel by diContainer.inject(VideoPublishEditModel::class.java, null)
    /**
     * initMode is read once, at construction, to decide whether this holder exists. If initMode
     * turned negative later, the accessors would dereference a null holder. The lazy value keeps
     * whatever editor state was current at its first read.
     */
    private var editorStateLazy: Lazy<EditorState?>? = if (initMode < 0) lazy {
        editPreviewApi.editorState().value as EditorState?
    } else null
    val memeAudioCaptionApiComponent: MemeAudioCaptionApiComponent? by diContainer.injectOptional(MemeAudioCaptionApiComponent::class.java, null)
    val memeAudioApiComponent: MemeAudioApiComponent? by diContainer.injectOptional(MemeAudioApiComponent::class.java, null)
    val toolbarApi: BaseTitlebarApi? by diContainer.injectOptional(BaseTitlebarApi::class.java, null)
    /**
     * Built eagerly, so it reads editModel during construction, which works because editModel's
     * delegate is declared above it.
     */
    val editModelHelper: StickerEditModelHelper = StickerEditModelHelper(editModel, false)
    val editProAdapterApi: EditorProAdapterApiComponent? by diContainer.injectOptional(EditorProAdapterApiComponent::class.java, null)
    val fragmentActivity: FragmentActivity by diContainer.inject(FragmentActivity::class.java, null)
    /**
     * Captured once, when the scene object is constructed.
     */
    val startTimeMillis: Long = System.currentTimeMillis()
    val textTemplatePanelConfig: TextTemplatePanelConfig by lazy {
        TextTemplatePanelConfig(this)
    }
    val textStickerEditStore: TextStickerEditStore by lazy {
        TextStickerEditStore(this)
    }
    private var panelControllerLazy: Lazy<TextStickerPanelController>? = if (initMode < 0) lazy {
        TextStickerPanelController(this, editPreviewApi, infiniStickerApi, povOperator)
    } else null
    private val defaultCaptionPresenter: CaptionPresenter by lazy {
        CaptionPresenter(this)
    }
    private var textStickerPanelLazy: Lazy<TextStickerPanel>? = if (initMode < 0) lazy {
        TextStickerPanel(UIComponentUtils.getActivity(this), this, editModel, editPreviewApi, infiniStickerApi, this)
    } else null
    private var panelHelperLazy: Lazy<MemeAudioHelper>? = if (initMode < 0) lazy {
        MemeAudioHelper(memeAudioCaptionApiComponent, memeAudioApiComponent)
    } else null
    private var captionPanelLazy: Lazy<CaptionStickerPanel>? = if (initMode < 0) lazy {
        CaptionStickerPanel(this, editModel, editPreviewApi, infiniStickerApi, this)
    } else null

    /**
     * Starts as false and is exposed to other components through getEditingState.
     */
    private val editingState: h0_2<Boolean> = h0_2(false)

    private var safeHandlerLazy: Lazy<SafeHandler>? = if (initMode < 0) lazy {
        SafeHandler(this)
    } else null

    /**
     * Registered with the voice detector service in registerListeners and removed in onDestroy.
     */
    val voiceDetectionListener: TextStickerVoiceDetectionListener = TextStickerVoiceDetectionListener(this)

    /**
     * Created on first access from the scene context and the state factory passed to the
     * constructor.
     */
    val stateHolder: TextStickerStateHolder by lazy {
        TextStickerStateHolder(sceneContext, stateFactory)
    }

    /**
     * Returns the same controller on every call. It comes from either the lazy holder or the
     * cached field, depending on initMode.
     */
    private fun panelControllerImpl(): TextStickerPanelController =
        if (initMode < 0) {
            panelControllerLazy!!.value
        } else {
            this.panelController ?: run {
                UIComponentUtils.getActivity(this)
                editModel
                TextStickerPanelController(
                    this,
                    editPreviewApi,
                    infiniStickerApi,
                    povOperator
                )
            }.also {
                // Storing the new controller here is what makes later calls reuse it.
                this.panelController = it
            }
        }

    /**
     * Builds the panel with this scene as both host and callback on the first call, then returns
     * the stored instance.
     */
    fun textStickerPanelImpl(): TextStickerPanel =
        if (initMode < 0) {
            textStickerPanelLazy!!.value
        } else {
            this.textStickerPanel
                ?: TextStickerPanel(
                UIComponentUtils.getActivity(this),
                this,
                editModel,
                editPreviewApi,
                infiniStickerApi,
                this
            ).also {
                this.textStickerPanel = it
            }
        }

    /**
     * Same two-path caching as textStickerPanelImpl, but for the caption panel.
     */
    fun captionPanelImpl(): CaptionStickerPanel = if (initMode < 0) {
        captionPanelLazy!!.value
    } else {
        this.captionPanel
            ?: run {
                UIComponentUtils.getActivity(this)
                CaptionStickerPanel(
                    this,
                    editModel,
                    editPreviewApi,
                    infiniStickerApi,
                    this
                )
            }.also {
                this.captionPanel = it
            }
    }

    /**
     * The handler is created on first demand, with this scene as its owner.
     */
    fun requireSafeHandler(): SafeHandler =
        if (initMode < 0) {
            safeHandlerLazy!!.value
        } else {
            this.safeHandler ?: SafeHandler(this).also {
                this.safeHandler = it
            }
        }

    /**
     * Builds the helper from the two optional meme-audio components, either of which may be null.
     */
    fun panelHelperImpl(): MemeAudioHelper =
        if (initMode < 0) {
            panelHelperLazy!!.value
        } else {
            this.panelHelper ?: MemeAudioHelper(memeAudioCaptionApiComponent, memeAudioApiComponent).also {
                this.panelHelper = it
            }
        }

    /**
     * On the cached path, a null state is stored and then read again on the next call, so the
     * preview is asked again. A non-null state is kept from then on.
     */
    fun editorStateValue(): EditorState? =
        if (initMode < 0) {
            editorStateLazy!!.value
        } else {
            this.editorState ?: (editPreviewApi.editorState().value as EditorState?).also {
                this.editorState = it
            }
        }

    /**
     * The returned lambda forwards each sticker to removeSticker.
     */
    override fun getStickerCallback(): (StickerModel) -> Unit = { removeSticker(it) }

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * Calls asEditorCallbacks, which returns this, and then returns this as the ApiComponent.
     */
    override fun getApiComponent(): ApiComponent {
        asEditorCallbacks()
        return this
    }

    override fun getSoundManager(): StickerSoundManager? = null

    override fun getFontManager(): CaptionPresenter? = currentCaptionPresenter()

    /**
     * The settings are read on every call. When subtitles are enabled, the result is the
     * subtitleCaptionPresenter field, which may be null. Otherwise the default presenter is built
     * lazily on first use.
     */
    fun currentCaptionPresenter(): CaptionPresenter? =
        if (EditSubtitleSettings.of(diContainer).enabled) {
            subtitleCaptionPresenter
        } else {
            defaultCaptionPresenter
        }

    override fun getStickerTray(): TextStickerPanel = textStickerPanelImpl()
    override fun getTextStickerEditor(): TextStickerEditStore = textStickerEditStore
    override fun getStickerHost(): TextStickerPanelController = panelControllerImpl()
    override fun createEditApi(): StickerEditApi = TextStickerEditApi(this)
    override fun getStickerDragHelper(): StickerDragHelper? = null
    override fun obtainStickerApi(): EditorInfiniStickerApi? = infiniStickerApi
    override fun getEditingState(): ObservableValue<Boolean> = editingState

    override fun asEditorCallbacks(): TextStickerApi {
        return this
    }

    /**
     * super.onCreate runs before any listener is registered.
     */
    override fun onCreate() {
        super.onCreate()
        registerListeners()
    }

    /**
     * The hasComponent checks mean whenReadyOrThrowInternal is called only for components the
     * container actually holds.
     */
    private fun registerListeners() {
        if (diContainer.hasComponent(EditorInfiniStickerApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, EditorInfiniStickerApi::class.java) { }
        }

        if (diContainer.hasComponent(StickerActionHost::class.java)) {
            whenReadyOrThrowInternal(diContainer, StickerActionHost::class.java) { actionHost = it }
        }
        editPreviewApi.previewEvents().observe(this, Observer { })
        val editStore = textStickerEditStore
        // The store's host is cast to LifecycleOwner, so a host that does not implement it would
        // throw here.
        editStore.host.getEditingState().observe(editStore.host as LifecycleOwner) { }
        // With subtitles enabled, the presenter starts only after EditSubtitleApi is ready, and
        // not at all if the container lacks it. Otherwise it starts right away.
        if (EditSubtitleSettings.of(diContainer).enabled) {
            if (diContainer.hasComponent(EditSubtitleApi::class.java)) {
                whenReadyOrThrowInternal(diContainer, EditSubtitleApi::class.java) {
                    currentCaptionPresenter()?.start()
                }
            }
        } else {
            currentCaptionPresenter()?.start()
        }
        // Calling textStickerPanelImpl here forces the text sticker panel to be built during
        // onCreate instead of on first use.
        val panel = textStickerPanelImpl()
        panel.editPreviewApi.previewEvents().observe(panel.lifecycleOwner, Observer { })
        // This registration is undone by removeVoiceDetectionResultListener in onDestroy.
        ServiceManager.get().getService(IVoiceDetectorService::class.java)
            .addVoiceDetectionResultListener(1, voiceDetectionListener)
    }

    /**
     * Replaces all TEXT stickers with those collected from the given model. Then it calls done()
     * on the NLE editor, if the current editor state yields an editor context.
     */
    override fun syncFromEditorPro(model: VideoPublishEditModel) {
        infiniStickerApi?.replaceStickers(
            StickerType.TEXT,
            EditModelStickerUtils.collectStickers(model),
            "SYNC_FROM_EDITOR_PRO",
            { },
            { }
        )
        // The state is read fresh from the preview here, not through the cached editorStateValue.
        val state = editPreviewApi.editorState().value as EditorState?
        if (state != null) {
            EditorStates.getEditorContext(state)?.nleEditor?.done()
        }
    }

    /**
     * Sets clickable on a copy of each text sticker and commits each copy with its own
     * updateSticker call.
     */
    override fun setAllStickersFlag(b: Boolean) {
        getTextStickers().forEach {
            infiniStickerApi?.updateSticker(it.copy(clickable = b), UpdateMode.COMMIT)
        }
    }

    /**
     * Order matters: a pending text sticker is reopened first, then a pending caption, and a new
     * TEXT sticker is created only when neither exists.
     */
    override fun addTextSticker(
        addSource: String,
        guideType: StickerGuideInfo,
        stickerCallback: (StickerModel) -> Unit
    ) {
        val textSticker = textStickerPanelImpl().getPendingSticker()
        if (textSticker != null) {
            textStickerPanelImpl().showEditPanel(textSticker, "click_button")
            return
        }
        val caption = captionPanelImpl().getPendingSticker()
        if (caption != null) {
            captionPanelImpl().showEditPanel(caption, "click_button")
            return
        }
        infiniStickerApi?.createSticker(StickerType.TEXT, null, addSource, stickerCallback)
    }

    /**
     * A second call replaces the earlier watcher instead of adding another one.
     */
    override fun addTextWatcher(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
    }

    /**
     * Returns null when the API is absent. A non-text model returned by addSticker would fail the
     * cast.
     */
    override fun copyTextSticker(textSticker: TextStickerModel): TextStickerModel? =
        infiniStickerApi?.addSticker(textSticker, UpdateMode.COMMIT) as TextStickerModel?

    override fun createTextSticker(
        data: TextStickerData,
        sticker: Boolean,
        stickerCallback: (TextStickerModel) -> Unit
    ): TextStickerModel? {
        // Halves the canvas size, so a 1080 by 1920 canvas gives (540, 960). This stays null when
        // the API or its canvas size is missing.
        val halfRatio = infiniStickerApi?.getCanvasSize()?.let {
            Pair(it.first / 2, it.second / 2)
        }
        val sticker1 = TextStickerModelFactory.create(data, sticker, halfRatio)
        // The callback sees the freshly built model before it is added. The stored copy is what
        // gets focused and returned.
        stickerCallback.invoke(sticker1)
        val copy = copyTextSticker(sticker1)
        infiniStickerApi?.focusSticker(copy)
        return copy
    }

    /**
     * Registers block as an observer for the one sticker id, wrapped in a single-element list.
     */
    override fun forEachSticker(stickerId: Int, block: (StickerModel) -> Unit) {
        infiniStickerApi?.observeSticker(stickerId, Collections.singletonList(block))
    }

    /**
     * A null selector matches every text sticker. Only highlightState changes, and all matches go
     * out in a single batched update.
     */
    override fun filterStickers(
        highlightState: HighlightState,
        selector: ((StickerModel) -> Boolean)?
    ) {
        val updatedStickers = getTextStickers()
            .filter { selector == null || selector.invoke(it) }
            .map { sticker ->
                sticker.copy(baseStickerModel = sticker.baseStickerModel.copy(highlightState = highlightState))
            }
        infiniStickerApi?.updateStickers(updatedStickers, UpdateMode.COMMIT)
    }

    /**
     * Deletes all the given ids in a single call.
     */
    override fun removeStickers(stickers: List<Int>) {
        infiniStickerApi?.deleteStickers(stickers, null, UpdateMode.COMMIT)
    }

    override fun removeSticker(st: StickerModel) {
        infiniStickerApi?.updateSticker(st, UpdateMode.COMMIT)
    }

    override fun selectSticker(stickerId: Int) {
        val sel = getTextStickers().firstOrNull { it.id == stickerId }
        if (sel != null) {
            infiniStickerApi?.deleteSticker(sel.id, null, UpdateMode.COMMIT)
        }
    }

    /**
     * Collects every text sticker id and deletes them in one call. With no stickers, it returns
     * before reaching the API.
     */
    override fun clearSelection() {
        val ids = getTextStickers().map { it.id }
        if (ids.isEmpty()) return
        infiniStickerApi?.deleteStickers(ids, null, UpdateMode.COMMIT)
    }

    /**
     * Works like filterStickers, but sets alpha on the matching stickers.
     */
    override fun scaleStickers(
        alpha: Float,
        selector: ((StickerModel) -> Boolean)?
    ) {
        val updatedStickers = getTextStickers()
            .filter { selector == null || selector.invoke(it) }
            .map { sticker ->
                sticker.copy(baseStickerModel = sticker.baseStickerModel.copy(alpha = alpha))
            }
        infiniStickerApi?.updateStickers(updatedStickers, UpdateMode.COMMIT)
    }

    /**
     * The cast to List<TextStickerModel> is unchecked and does not check the elements. A missing
     * API or a null result gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getTextStickers(): List<TextStickerModel> {
        return infiniStickerApi
            ?.getStickers(StickerType.TEXT)
            ?.map { it } as List<TextStickerModel>? ?: emptyList()
    }

    // Clamps each text sticker's time range to the given duration.
    override fun setTextAlignment(duration: Int) {
        // The start time comes from TextStickerTimes, but the end time comes straight from the
        // base model.
        getTextStickers().forEach { sticker ->
            var time = StickerTimeUtils.clampTime(
                TextStickerTimes.getStartTime(sticker).toInt(),
                sticker.baseStickerModel.endTime.toInt(),
                duration
            )
            // Captions keep their original range when clamping leaves nothing.
            if (sticker.captionModel != null && time.second == 0) {
                time = Pair(sticker.baseStickerModel.startTime.toInt(), sticker.baseStickerModel.endTime.toInt())
            }

            // The sticker is changed in place before it is committed, so the list returned by
            // getTextStickers sees the new times.
            sticker.baseStickerModel.startTime = time.first.toLong()
            sticker.baseStickerModel.endTime = time.second.toLong()
            val state = editPreviewApi.editorState().value as EditorState?
            sticker.baseStickerModel.uiStartTime = (state?.toUiTime(time.first) ?: time.first).toLong()
            sticker.baseStickerModel.uiEndTime = (state?.toUiTime(time.second) ?: time.second).toLong()
            sticker.baseStickerModel.uiStartTime = time.first.toLong()
            sticker.baseStickerModel.uiEndTime = time.second.toLong()

            // Each sticker is committed on its own, with one update per sticker.
            infiniStickerApi?.updateSticker(sticker, UpdateMode.COMMIT)
        }
    }

    /**
     * True only if some TEXT sticker is really a TextStickerModel. Returns false when the API is
     * absent.
     */
    override fun hasTextSticker(): Boolean =
        infiniStickerApi?.getStickers(StickerType.TEXT)?.any { it is TextStickerModel } ?: false

    /**
     * Resets only stickers of the TEXT type.
     */
    override fun resetEditing() {
        infiniStickerApi?.resetStickers(null, StickerType.TEXT)
    }

    /**
     * super.onDestroy runs first, then the player is released and the voice listener unregistered,
     * matching the registration in registerListeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.destroy()
        ServiceManager.get().getService(IVoiceDetectorService::class.java)
            .removeVoiceDetectionResultListener(voiceDetectionListener)
    }

    /**
     * Checks in a fixed order: a voice model gives "auto"; otherwise an extra-map entry that is
     * exactly "1" gives "tts_reuse"; anything else gives "user_click". For example, the entry "0"
     * or an empty map both give "user_click".
     */
    fun getTtsTriggerType(model: TextStickerModel): String {
        if (model.ttsModel?.ttsVoiceModel != null) {
            return "auto"
        }
        val extraMap = model.ttsModel?.ttsExtraMap
        if (extraMap != null && extraMap.containsKey("is_tts_reuse_mdp")) {
            val reuse = model.ttsModel?.ttsExtraMap?.get("is_tts_reuse_mdp")
            if (reuse.equals("1", ignoreCase = false)) {
                return "tts_reuse"
            }
        }
        return "user_click"
    }

    /**
     * Goes through the cached editorStateValue. It returns null unless that state is an
     * NLEEditorState with an editor context.
     */
    fun getNleEditor(): NLEEditor? {
        val state = editorStateValue()
        return if (state is NLEEditorState) state.getEditorContext()?.nleEditor else null
    }

    /**
     * Passes the flag straight to EditModelStickerExt.setTextStickerFlag, along with editModel.
     */
    fun setTextStickerFlag(flag: Boolean) {
        EditModelStickerExt.setTextStickerFlag(editModel, flag)
    }

    /**
     * True only when editing was entered from DM and the creative model has a DM media model whose
     * type equals 2.
     */
    fun isDmMediaEditing(): Boolean {
        if (!editModel.isEnterFromDM) {
            return false
        }
        val dmMediaModel = editModel.creativeModel.dmMediaModel
        return dmMediaModel != null && dmMediaModel.type == 2
    }

}
