/*
 * A scene hosting the text sticker editing panel that supplies a lazily created view model, a
 * toolbar and a panel view to its StickerPanelScene base, and exposes observed sticker-model and
 * overlay state. showTextSticker stores the model, mode and callback in scene state before calling
 * show, and resetPanel clears those three fields. Back presses go to the text input scene held by
 * the view model.
 */
package app.ui

import android.widget.FrameLayout
import be.StickerPanelScene
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * Scene that shows the text sticker editing panel.
 */
class TextStickerPanel3(
    val panelLayout: FrameLayout,
    val overlayView: FrameLayout,
    val stateHolder: StickerEditEnvironment,
    parentScene: SceneContext,
    override val diContainer: DiContainer
) : StickerPanelScene<TextStickerPanelApi, TextStickerEditViewModel, TextStickerToolbarView, TextStickerPanelView>(parentScene),
    SceneBackPressHandler,
    TextStickerPanelApi {

    /**
     * Created on first access; editorModelFactory returns this same instance on every call.
     */
    val editorModelLazy: LazyValue<TextStickerEditViewModel> = Lazies.lazy {
        TextStickerEditViewModel(this)
    }

    val editorModel: TextStickerEditViewModel
        get() = editorModelLazy.value

    override val editorModelFactory: () -> TextStickerEditViewModel = { editorModel }

    override val toolbarFactory: () -> TextStickerToolbarView =
        { TextStickerToolbarView() }

    override val panelFactory: () -> TextStickerPanelView =
        { TextStickerPanelView(this) }

    // Backing state for the currently edited sticker model.
    private val _stickerModelState = observeState<TextStickerModel>(StickerModelProperty)
    override val stickerModelState: ObservableState<TextStickerModel>
        get() = _stickerModelState

    private val _overlayState = observeState<StickerOverlay>(StickerOverlayProperty)
    override val overlayState: ObservableState<StickerOverlay>
        get() = _overlayState

    // Listeners registered by external clients.
    var listeners: HashSet<TextStickerListener> = HashSet()

    override fun resetPanel() {
        setState { it.copy(stickerModel = null, panelMode = null, editCallback = null) }
    }

    override fun addListener(listener: TextStickerListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: TextStickerListener) {
        listeners.remove(listener)
    }

    /**
     * Returns false when the view model has no text input scene or that scene has no api.
     */
    override fun onBackPressed(): Boolean {
        return editorModel.textInputScene?.api?.onBackPressed() ?: false
    }

    override fun onDismiss() {
        // No-op.
    }

    override fun isEditDisabled(): Boolean = false

    override fun showTextSticker(model: TextStickerModel, stickerId: TextEditSource?, panelMode: TextPanelMode?, onDismiss: TextEditCallback?) {
        // Remember the model to edit and open the panel.
        setState { it.copy(stickerModel = model, panelMode = panelMode, editCallback = onDismiss) }
        show()
    }

    override fun isStickerSupported(model: TextStickerModel): Boolean = false
}
