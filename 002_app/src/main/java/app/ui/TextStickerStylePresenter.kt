/*
 * Keeps the current sticker model for the style panel and pushes its color into StateResult only
 * when it matters. setStickerModel compares sticker id and resolved color against the previous
 * model, applyColor writes a chosen color to the picker and model and logs it, and the show and
 * hide calls flip flags the fragment observes.
 */
package app.ui

import component.BaseComponent
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class TextStickerStylePresenter(
    scene: SceneHost,
    private val container: DiContainer,
) : BaseComponent<StyleComponent, TextStickerStyleFragment, StateResult, StyleCallbacks>(scene),
    StyleComponent,
    DiContainerOwner {
    private var colorPicker: ColorSelector? = null
    private val textMobService: EventLogger3? by DiInjection.inject(diContainer, EventLogger3::class.java, null)
    /**
     * Starts as a default model, so the first setStickerModel compares against it.
     */
    private var styleModel: TextStickerModel = TextStickerModel()
    override val stateProvider: () -> StateResult
        get() = {
            StateResult(
                lastColor = null,
                selectedColor = null,
                showColorPicker = false,
                hideColorPicker = false,
                lastSelectedColor = null
            )
        }
    override val callbacksProvider: () -> StyleCallbacks = { StyleCallbacks() }
    override val styleVisibilityFlow: ObservableState<VisibilityState> = flowSource(TextStickerStyleInitializer)

    override fun setStickerModel(model: TextStickerModel) {
        val previousModel = styleModel
        val currentColor = resolveColor(previousModel)
        styleModel = model
        val newColor = resolveColor(model)
        // Dispatches only for a new sticker id or a changed color: same id with color 5 then 5
        // sends nothing, 5 then 7 sends selectedColor 7.
        if (model.baseStickerModel.id != StickerModelIds.idOf(previousModel) || newColor != currentColor) {
            dispatch {
                copy(selectedColor = newColor)
            }
        }
    }

    override fun onStyleShown() {
        show()
        dispatch {
            copy(styleVisible = !styleVisible)
        }
    }

    override fun onStyleHidden() {
        dispatch {
            copy(hidden = !hidden)
        }
    }

    fun resolveColor(model: TextStickerModel): Int? {
        // A template with a fixed color for the selected slot yields null instead of the model
        // color.
        val resetColor = model.textTemplateModel.enableTextTemplate &&
            TextTemplateChecker.hasFixedSlotColor(model.textTemplateModel, model.compatModel.selectSlotIndex)
        val color = model.color
        return if (resetColor) null else color
    }

    fun applyColor(color: Int) {
        // With no picker set, selection is skipped but the model is still updated and the change
        // logged.
        colorPicker?.select(color)
        // Template models are marked effect-changed, while plain models get editedColor set
        // instead, so exactly one branch runs.
        if (styleModel.textTemplateModel.enableTextTemplate) {
            TextTemplateChecker.markEffectChanged(styleModel)
        }
        if (!styleModel.textTemplateModel.enableTextTemplate) {
            styleModel.textTemplateModel.editedColor = true
        }
        textMobService?.logColorChange(styleModel, EventType.CLICK.value)
    }

    fun notifyColorSelected(color: Int) {
        textMobService?.logColorSelected(color)
    }

    override fun setColorPicker(picker: ColorSelector?) {
        colorPicker = picker
    }

    override val diContainer: DiContainer
        get() = container
}
