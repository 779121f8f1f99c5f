/*
 * Hosts the text-sticker panel as a component and passes its edit-view calls on to the content
 * view of a CreativeComponentSource that is built on first use. It also builds a StickerEditState
 * template engine on demand from four inputs: init data read from the preview API's startTime
 * value, an NLE editor taken from that data, the bound publish edit model and the preview API
 * itself. If any input is missing, no engine is built and a later request tries again. Once built,
 * the engine is kept and destroyed in onDestroy. The lazyInitMode sign chooses between lazy
 * holders and manual caching for both the panel and the init data.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.widget.FrameLayout
import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.Pair
import kotlin.jvm.functions.Function0

class TextStickerPanel2(
    private val context: Context,
    private val rootLayout: FrameLayout,
    private val overlayLayout: FrameLayout,
    private val dependencies: PlaybackHelper2,
    scope: SceneHost,
    override val diContainer: DiContainer,
) : BaseComponent<TextStickerEditView, CreativeComponentSource, TextStickerState, IndexCallbackHolder>(scope),
    DiContainerOwner,
    TextStickerEditView {

    // A negative mode resolves the panel and init data through lazy holders instead of manual caching
    var lazyInitMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Filled on the first non-null read when lazyInitMode is zero or positive.
     */
    private var cachedInitData: EditorState4? = null
    private var cachedPanel: CreativeComponentSource? = null
    /**
     * Set only by createSession, and returned as-is until the component is destroyed.
     */
    private var templateEngine: TextTemplateEngine? = null
    private var lazyPanel: LazyValue? = null

    private val panelFactory: Function0<CreativeComponentSource> = { panel }
    private val stateFactory: Function0<TextStickerState> = { TextStickerState() }
    private val callbackFactory: Function0<IndexCallbackHolder> = {
        IndexCallbackHolder { index -> onIndexSelected(index) }
    }

    init {
        lazyPanel = if (lazyInitMode < 0) {
            LazyFactory.create { CreativeComponentSource(rootLayout, overlayLayout, dependencies) }
        } else {
            null
        }
    }

    /**
     * When the mode is not negative, a null read is stored as null and so is read again on the
     * next access. The lazy holder path keeps whatever its block produced the first time.
     */
    private val resolvedInitData: EditorState4?
        get() = if (lazyInitMode < 0) {
            lazyInitData!!.value as EditorState4?
        } else {
            cachedInitData ?: editPreviewApi?.startTime()?.value.also { cachedInitData = it }
        }

    private fun createSession(): TextTemplateEngine? {
        // Reading editor resolves the init data as well, since the editor is taken from that data.
        val editor = editor
        // Any missing input returns null without storing anything, so a later obtainTemplateEngine
        // call tries the whole build again.
        val initData = resolvedInitData ?: return null
        if (editor == null) return null
        if (context == null) return null

        val preview = editPreviewApi ?: return null
        val editModel = editModel ?: return null

        // The engine gets the init data's initSize and this component as its owner view.
        val engine = StickerEditState(context, editor, editModel, preview, initData.initSize, this)

        templateEngine = engine
        return engine
    }

    override fun obtainTemplateEngine(): TextTemplateEngine? {
        // Builds the engine only until one build succeeds; after that the same engine is returned.
        return templateEngine ?: createSession()
    }

    override fun showPanel(
        model: TextStickerModel,
        action: InspirationAction,
        valueStack: AbilityProvider4,
        listener: StickerEditListener
    ) {
        // Unlike the other panel, this stores the action in state and attaches no model observer.
        setState { copy(textStickerModel = model, action = action, valueStack = valueStack, listener = listener) }
        show()
    }

    override fun stickerPosition(): Point? = panel.contentView()?.stickerPosition()
    override fun dismissInput() { panel.contentView()?.dismissInput() }
    override fun clearText() { panel.contentView()?.clearText() }
    /**
     * Returns false when the panel has no content view. The other delegates return null or do
     * nothing in that case.
     */
    override fun onIndexSelected(index: Int): Boolean = panel.contentView()?.onIndexSelected(index) ?: false
    override fun setEditing(message: Boolean) { panel.contentView()?.setEditing(message) }
    override fun onBackPressed(): Boolean = panel.contentView()?.onBackPressed() ?: false
    override fun refreshPreview() { panel.contentView()?.refreshPreview() }
    override fun applyTts(model: TTSModel, size: Pair<Float, Float>) { panel.contentView()?.applyTts(model, size) }
    override fun applyStyle(value: Pair<String, String>) { panel.contentView()?.applyStyle(value) }
    override fun applyText(tag: String) { panel.contentView()?.applyText(tag) }
    override fun openEditor(message: String, page: EditEntrySource) { panel.contentView()?.openEditor(message, page) }
    override fun resetState() { setState { TextStickerState() } }
    override fun enterEditMode(page: EditEntrySource) { panel.contentView()?.enterEditMode(page) }
    override fun updateTtsRange(model: TTSModel, symbol: Float, option: Float) { panel.contentView()?.updateTtsRange(model, symbol, option) }
    override fun stickerModelState(): StateHolder<TextStickerModel>? = panel.contentView()?.stickerModelState()
    override fun stickerModelData(): ValueHolder3<TextStickerModel> = textModelLiveData
    override fun visibilityData(): ValueHolder3<VisibilityState5> = visibilityLiveData
    override fun textPanelModel(): TextPanelModel? = panel.contentView()?.textPanelModel()

    /**
     * The base class is torn down first, then the engine. The engine field still points at the
     * destroyed engine afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        templateEngine?.destroy()
    }

    /**
     * Works like the other panel's getter: a negative mode reads the lazy holder set in init, and
     * otherwise the panel is built once and stored in cachedPanel.
     */
    val panel: CreativeComponentSource
        get() = if (lazyInitMode < 0) lazyPanel!!.value as CreativeComponentSource else {
            cachedPanel ?: CreativeComponentSource(rootLayout, overlayLayout, dependencies).also {
                cachedPanel = it
            }
        }

    override fun uiFactory(): Function0<CreativeComponentSource> = panelFactory
    override fun stateFactory(): Function0<TextStickerState> = stateFactory
    override fun callbackFactory(): Function0<IndexCallbackHolder> = callbackFactory

    /**
     * These properties are declared after the init block, so Kotlin assigns them after init has
     * run. Nothing in init reads them.
     */
    private val textModelLiveData = observeState(TextStickerState::textStickerModel)
    private val visibilityLiveData = observeState(TextStickerState::visibility)
    val editPreviewApi: EditPreviewApi2? by bind(diContainer, EditPreviewApi2::class.java, null)
    private var lazyInitData: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create { editPreviewApi?.startTime()?.value } else null
    private val editModel: VideoPublishEditModel? by bind(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Recomputed on each access. It is null unless the init data is a CancelableCaption whose
     * editor holder supplies an NLE editor.
     */
    private val editor: NLEEditor?
        get() = (resolvedInitData as? CancelableCaption)?.editorHolder()?.nleEditor
}
