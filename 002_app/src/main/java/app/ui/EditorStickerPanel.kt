/*
 * Hosts the text-sticker editing panel as a component, and passes almost every edit-view call on
 * to the content view of a ContentHolder2 that is built on first use. Panel state lives in
 * StickerPanelState, and two observed holders read the sticker model and the visibility from it.
 * showPanel writes the model, value stack and listener into state, shows the panel, then
 * re-attaches an observer that refreshes the preview on each model change. The base component
 * receives factories for the panel, a fresh default state and the callbacks that route dismiss,
 * index selection and sticker changes back into this class.
 */
package app.ui

import android.graphics.Point
import android.widget.FrameLayout
import be.BaseComponent
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.Pair
import kotlin.jvm.functions.Function0

class EditorStickerPanel(
    private val rootLayout: FrameLayout,
    private val overlayLayout: FrameLayout,
    private val dependencies: PlaybackHelper2,
    scope: SceneHost,
    override val diContainer: DiContainer,
) : BaseComponent<TextStickerEditViewLite, ContentHolder2, StickerPanelState, StickerCallbacks>(scope),
    DiContainerOwner,
    TextStickerEditViewLite {

    // A negative mode resolves the panel through a lazy holder instead of manual caching
    var lazyInitMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Used only when lazyInitMode is zero or positive; it holds the panel after the panel getter
     * first builds it.
     */
    private var cachedPanel: ContentHolder2? = null
    /**
     * Set in init only when lazyInitMode is negative at construction. The panel getter unwraps it
     * with !!, so the mode must keep its sign after construction.
     */
    private var lazyPanel: LazyValue? = null

    private val editorStickerApi: EditorInfiniStickerApi? by bind(diContainer, EditorInfiniStickerApi::class.java, null)

    /**
     * Goes through the panel getter on each call, so the base component gets the same instance
     * once it is built.
     */
    private val panelFactory: Function0<ContentHolder2> = { panel }
    private val configFactory: Function0<StickerPanelState> = { StickerPanelState() }
    /**
     * Dismiss clears the whole state, an index goes to the content view, and a changed sticker
     * replaces only the model in state.
     */
    private val callbackFactory: Function0<StickerCallbacks> = {
        StickerCallbacks(::resetStickers, { index -> onIndexSelected(index) }, ::postAddSticker)
    }

    /**
     * Both holders are created once at construction, and the accessors further down return these
     * same objects.
     */
    private val textStickers = observeState(StickerPanelState::textStickerModel)
    private val visibilityLiveData = observeState(StickerPanelState::visibility)

    init {
        lazyPanel = if (lazyInitMode < 0) {
            LazyFactory.create { ContentHolder2(rootLayout, overlayLayout, dependencies) }
        } else {
            null
        }
    }

    /**
     * Removes this owner's earlier observers first, so that repeated showPanel calls leave one
     * refreshPreview observer rather than a growing stack of them.
     */
    private fun bindListeners() {
        stickerModelData().removeObservers(this)
        stickerModelData().observe(this) { refreshPreview() }
    }

    /**
     * Each delegate below returns null, false or nothing when the panel has no content view yet.
     */
    override fun stickerPosition(): Point? = panel.contentView()?.stickerPosition()
    override fun dismissInput() { panel.contentView()?.dismissInput() }
    override fun clearText() { panel.contentView()?.clearText() }
    override fun onIndexSelected(index: Int): Boolean = panel.contentView()?.onIndexSelected(index) ?: false
    override fun setEditing(message: Boolean) { panel.contentView()?.setEditing(message) }
    override fun onBackPressed(): Boolean = panel.contentView()?.onBackPressed() ?: false
    override fun refreshPreview() { panel.contentView()?.refreshPreview() }
    override fun applyTts(model: TTSModel, size: Pair<Float, Float>) { panel.contentView()?.applyTts(model, size) }
    override fun applyStyle(value: Pair<String, String>) { panel.contentView()?.applyStyle(value) }
    override fun applyText(tag: String) { panel.contentView()?.applyText(tag) }
    override fun openEditor(message: String, page: EditEntrySource) { panel.contentView()?.openEditor(message, page) }

    /**
     * Replaces the state with defaults, which drops the model, value stack and listener together.
     */
    override fun resetState() { setState { StickerPanelState() } }
    fun resetStickers() { resetState() }
    override fun enterEditMode(page: EditEntrySource) { panel.contentView()?.enterEditMode(page) }
    override fun updateTtsRange(model: TTSModel, symbol: Float, option: Float) { panel.contentView()?.updateTtsRange(model, symbol, option) }
    override fun stickerModelState(): StateHolder<TextStickerModel>? = panel.contentView()?.stickerModelState()

    override fun showPanel(
        model: TextStickerModel,
        action: InspirationAction,
        valueStack: AbilityProvider4,
        listener: StickerEditListener
    ) {
        // State is written before show() so the shown panel already sees the new model, and the
        // observer is bound last.
        setState { copy(textStickerModel = model, valueStack = valueStack, listener = listener) }
        show()
        bindListeners()
    }

    /**
     * The copy changes only the model and keeps the listener and value stack from the earlier
     * state.
     */
    fun postAddSticker(model: TextStickerModel) { setState { copy(textStickerModel = model) } }

    override fun stickerModelData(): ValueHolder3<TextStickerModel> = textStickers
    override fun visibilityData(): ValueHolder3<VisibilityState5> = visibilityLiveData
    override fun textPanelModel(): TextPanelModel? = panel.contentView()?.textPanelModel()

    /**
     * With a mode of -1 the value comes from the lazy holder. With a mode of 0 the first access
     * constructs the panel and stores it in cachedPanel, and later accesses reuse it.
     */
    val panel: ContentHolder2
        get() = if (lazyInitMode < 0) lazyPanel!!.value as ContentHolder2 else {
            cachedPanel ?: ContentHolder2(rootLayout, overlayLayout, dependencies).also {
                cachedPanel = it
            }
        }

    override fun uiFactory(): Function0<ContentHolder2> = panelFactory
    override fun stateFactory(): Function0<StickerPanelState> = configFactory
    override fun callbackFactory(): Function0<StickerCallbacks> = callbackFactory
}
