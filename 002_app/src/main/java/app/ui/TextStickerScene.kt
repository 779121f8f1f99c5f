/*
 * Adapts text sticker operations onto an injected StickerManager. It reads stickers of
 * StickerType.TEXT from the manager and writes restyled copies back through updateSticker.
 * Collaborators come from the DiContainer through property delegates, and the optional ones are
 * nullable, so most sticker operations do nothing when no manager is bound. The TextPresenter is
 * either held in a Lazy or built on demand and cached, depending on presenterInitMode at
 * construction. Panel, style and toolbar helpers are created on first request and then reused.
 */
package app.ui

import android.text.TextWatcher
import com.bytedance.als.MutableLiveValue
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * Scene component that exposes the text sticker operations on top of the item sticker engine.
 */
class TextStickerScene(
    override val diContainer: DiContainer,
    private val scene: Scene,
    private val sceneFactory: () -> BaseUiComponent,
) : BaseComponent(), TextStickerPresenter, StickerSceneApi, DiContainerOwner {

    /** A negative value makes the presenter be created through [lazyPresenter]. */
    var presenterInitMode: Int = LazyInitConfig.mode

    /**
     * Presenter cache used by getPresenter when presenterInitMode is zero or positive. It stays
     * null until the first getPresenter call in that mode.
     */
    var presenterInstance: TextPresenter? = null

    /**
     * A single slot: addTextWatcher replaces it, and the editor bridge reads it back.
     */
    var textWatcher: TextWatcher? = null

    val itemEditStickerNewEngineApi: StickerManager?
        by DiProvider.injectOrNull(diContainer, StickerManager::class.java, null)
    val imageGlobalStickerApi: StickerEditor?
        by DiProvider.injectOrNull(diContainer, StickerEditor::class.java, null)
    val textTemplateApi: TextTemplateApi?
        by DiProvider.injectOrNull(diContainer, TextTemplateApi::class.java, null)
    val infoStickerApi: StickerEditorController
        by DiProvider.inject(diContainer, StickerEditorController::class.java, null)
    val isolateClipEditApi: EditPanel?
        by DiProvider.injectOrNull(diContainer, EditPanel::class.java, null)
    val imageProgressApi: ImageProgressApi?
        by DiProvider.injectOrNull(diContainer, ImageProgressApi::class.java, null)
    val textEditPanelApi: TextStickerEditView?
        by DiProvider.injectOrNull(diContainer, TextStickerEditView::class.java, null)
    val editPreviewApi: EditPreviewApi
        by DiProvider.inject(diContainer, EditPreviewApi::class.java, null)
    val toolbarApi: TitlebarApi
        by DiProvider.inject(diContainer, TitlebarApi::class.java, null)
    val editModel: VideoPublishEditModel
        by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val imagePresenter: ApplyOwner
        by DiProvider.inject(diContainer, ApplyOwner::class.java, null)

    /**
     * Built in the constructor, so the editModel delegate is read while the scene is still being
     * created.
     */
    val trackStickerApi = TrackStickerApi(editModel, false)

    /**
     * Decided once, at construction. If presenterInitMode is later switched from non-negative to
     * negative, getPresenter would dereference this null field.
     */
    private var lazyPresenter: Lazy<TextPresenter>? =
        if (presenterInitMode < 0) lazy { TextPresenter(this, editPreviewApi, itemEditStickerNewEngineApi) } else null
    private val lazyPanelApi: Lazy<LazyPanelApi> = lazy { LazyPanelApi(this) }
    private val lazyStyleApi: Lazy<TextTemplatePanelConfig> = lazy { TextTemplatePanelConfig(this) }
    /**
     * Starts false and is handed out read-only by getEditingState.
     */
    private val editingFlag = MutableLiveValue<Boolean>(false)
    private val lazyTextToolbar: Lazy<LazyTextToolbar> = lazy { TextEditorConfig(this) }

    /**
     * The callback receives the converted model. The sticker manager receives, and the caller gets
     * back, the copy made by copyTextSticker. Without a sticker manager that copy is null, so null
     * is returned.
     */
    override fun createTextSticker(
        data: TextStickerData,
        isPreview: Boolean,
        callback: (TextStickerModel) -> Unit,
    ): TextStickerModel? {
        val stickerApi = itemEditStickerNewEngineApi
        // A 1080×1920 canvas gives the centre (540, 960). With no manager the location is null and
        // is passed to the converter as null.
        val centerLocation = stickerApi?.getCanvasSize()?.let { (width, height) ->
            (width / 2) to (height / 2)
        }
        val model = TextStickerConverter.fromData(data, isPreview, centerLocation)
        callback(model)

        val copiedModel = copyTextSticker(model)
        val targetApi = itemEditStickerNewEngineApi
        targetApi?.replaceSticker(copiedModel)

        return copiedModel
    }

    /**
     * A negative presenterInitMode uses the Lazy. Otherwise the presenter is built once and cached
     * in presenterInstance.
     */
    private fun getPresenter(): TextPresenter {
        if (presenterInitMode < 0) {
            return lazyPresenter!!.value
        }
        var presenter = presenterInstance
        if (presenter == null) {
            // Before the first presenter is built, the activity is resolved and the bare editModel
            // read forces that delegate to resolve.
            ActivityResolver.resolve(this)
            editModel
            presenter = TextPresenter(this, editPreviewApi, itemEditStickerNewEngineApi)
            presenterInstance = presenter
        }
        return presenter
    }

    private fun bindStickerApi() {
        // Skipped when the container has no StickerManager binding. The callback passed to it is
        // empty.
        if (diContainer.contains(StickerManager::class.java)) {
            whenReadyOrThrowInternal(diContainer, StickerManager::class.java) { }
        }
    }

    fun getScene(): Scene = scene

    fun getSceneFactory(): () -> BaseUiComponent = sceneFactory

    override fun bindEditModel(model: VideoPublishEditModel?) {}

    fun isTextEditEnabled(): Boolean {
        // The && short-circuits, so MvThemeChecker is consulted only when the template check
        // passes.
        return TextTemplateChecker.isEnabled(editModel) && MvThemeChecker.isSupported(editModel)
    }

    override fun clearSelection() {
        getTextStickers().forEach { sticker -> selectSticker(sticker.id) }
    }

    override fun copyTextSticker(model: TextStickerModel): TextStickerModel? {
        val stickerApi = itemEditStickerNewEngineApi
        // The result is cast to TextStickerModel?, so a non-null result of another type throws
        // ClassCastException.
        return stickerApi?.copySticker(model) as TextStickerModel?
    }

    override fun forEachSticker(type: Int, callback: (StickerModel) -> Unit) {
        val stickerApi = itemEditStickerNewEngineApi
        // The single callback is wrapped in a one-element list for applyToStickers.
        stickerApi?.applyToStickers(type, listOf(callback))
    }

    override fun getStickerTray(): StickerTray? = null

    override fun getFontManager(): FontManager? = null

    override fun createEditorBridge(): EditorAbilityProvider = TextStickerEditorBridge(this)

    override fun setTextAlignment(textAlign: Int) {}

    override fun hasTextSticker(): Boolean {
        // Returns false when there is no manager or no returned sticker is a TextStickerModel.
        return itemEditStickerNewEngineApi
            ?.getStickersByType(StickerType.TEXT)
            ?.any { it is TextStickerModel }
            ?: false
    }

    override fun getTextStickers(): List<TextStickerModel> {
        // Every sticker the manager returns for StickerType.TEXT must be a TextStickerModel, or
        // this unchecked cast throws. Returns an empty list when there is no manager.
        return itemEditStickerNewEngineApi
            ?.getStickersByType(StickerType.TEXT)
            ?.map { it as TextStickerModel }
            ?: emptyList()
    }

    override fun getSoundManager(): TextPresenter = getPresenter()

    override fun getTextStickerPanel(): EditorInfiniStickerApi? = null

    override fun getStickerDragHelper(): StickerManager? {
        return itemEditStickerNewEngineApi
    }

    override fun addTextSticker(
        defaultText: String,
        actionResult: InspirationAction,
        callback: (StickerModel) -> Unit,
    ) {
        itemEditStickerNewEngineApi?.addStickerOfType(
            StickerType.TEXT,
            null,
            actionResult,
            defaultText,
            callback
        )
    }

    override fun filterStickers(
        highlightState: HighlightState,
        predicate: ((StickerModel) -> Boolean)?,
    ) {
        // A null predicate matches every text sticker. Each match is written back as a copy in
        // which only highlightState changes in its base model.
        getTextStickers()
            .filter { predicate?.invoke(it) ?: true }
            .forEach { sticker ->
                itemEditStickerNewEngineApi?.updateSticker(
                    sticker.copy(
                        baseStickerModel = sticker.baseStickerModel.copy(highlightState = highlightState)
                    )
                )
            }
    }

    override fun resetEditing() {}

    override fun removeStickers(list: List<Int>) {}

    override fun selectSticker(id: Int) {
        // Only text stickers are searched, so an unknown id, or the id of a non-text sticker,
        // selects nothing.
        val targetSticker = getTextStickers().firstOrNull { it.id == id }
        targetSticker?.let {
            val stickerApi = itemEditStickerNewEngineApi
            stickerApi?.selectStickerById(it.id)
        }
    }

    override fun getStickerCallback(): (StickerModel) -> Unit = { }

    override fun getStickerHost(): StickerHost? {
        return null
    }

    override fun removeSticker(model: StickerModel?) {
        itemEditStickerNewEngineApi?.updateSticker(model)
    }

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    override fun getEditingState(): LiveValue<Boolean> = editingFlag

    fun asApiComponent(): StickerSceneApi = this

    /**
     * The superclass's onCreate runs before the sticker manager binding is checked.
     */
    override fun onCreate() {
        super.onCreate()
        bindStickerApi()
    }

    override fun getTextStickerEditor(): TextStickerState? = null

    override fun addTextWatcher(watcher: TextWatcher?) {
        textWatcher = watcher
    }

    /**
     * A null predicate matches every text sticker. With alpha 0.5, each match is written back as a
     * copy whose base model has alpha 0.5 and is otherwise unchanged.
     */
    override fun scaleStickers(alpha: Float, predicate: ((StickerModel) -> Boolean)?) {
        getTextStickers()
            .filter { predicate?.invoke(it) ?: true }
            .forEach { sticker ->
                itemEditStickerNewEngineApi?.updateSticker(
                    sticker.copy(
                        baseStickerModel = sticker.baseStickerModel.copy(alpha = alpha)
                    )
                )
            }
    }

    /**
     * Repeated calls return the one instance created on the first call. The two getters below work
     * the same way.
     */
    fun getLazyStyleApi(): TextTemplatePanelConfig {
        return lazyStyleApi.value
    }

    fun getLazyPanelApi(): LazyPanelApi {
        return lazyPanelApi.value
    }

    fun getLazyTextToolbar(): LazyTextToolbar {
        return lazyTextToolbar.value
    }

    fun setClickable(enabled: Boolean) {
        // Issues one updateSticker per text sticker, each carrying the same clickable flag. With
        // no manager the list is empty and nothing is updated.
        getTextStickers().forEach { sticker ->
            itemEditStickerNewEngineApi?.updateSticker(sticker.copy(clickable = enabled))
        }
    }
}
