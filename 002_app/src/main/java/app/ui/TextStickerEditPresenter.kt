/*
 * Backs the text edit panel: each public call becomes a dispatch that copies PanelState with one
 * changed field, which the edit fragment observes. Most event-style calls flip a boolean rather
 * than setting it, so each call yields a value different from the current one even when repeated.
 * The fragment's callbacks feed back in, storing keyboard state and text through the same dispatch
 * path. Soft input mode is saved on show and restored on destroy, and the created fragment is kept
 * so a text change listener can be handed to it.
 */
package app.ui

import android.view.WindowManager
import component.BaseComponent
import app.ui.BooleanSource
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class TextStickerEditPresenter(
    scene: SceneHost,
    private val container: DiContainer,
    private val isTextEditable: Boolean,
) : BaseComponent<CreativeComponent, TextStickerEditFragment, PanelState, TextStickerEditCallbacks>(scene),
    DiContainerOwner,
    CreativeComponent {
    private var currentModel: TextStickerModel? = null
    /**
     * Null means nothing is saved; adjustSoftInputMode fills it once and restoreSoftInputMode
     * writes it back and clears it, so repeated adjusts keep the first saved mode.
     */
    private var saveSoftInputMode: Int? = null
    private val textMobService: EventLogger3? by DiInjection.inject(diContainer, EventLogger3::class.java, null)
    private var fragment: TextStickerEditFragment? = null

    override val stateProvider: () -> PanelState = {
        PanelState()
    }
    /**
     * Fragment events map onto dispatches: keyboard events become keyboardState, text goes through
     * setTextContent, dismiss flips dismissed, and cursor reports are dropped.
     */
    override val callbacksProvider: () -> TextStickerEditCallbacks = {
        TextStickerEditCallbacks(
            onStateChange = { event ->
                dispatch { copy(keyboardState = event) }
            },
            onCursorVisible = {
            },
            onTextChanged = { text ->
                setTextContent(text)
            },
            onDismiss = {
                dispatch { copy(dismissed = !dismissed) }
            }
        )
    }
    override val fragmentFactory: () -> TextStickerEditFragment
        get() = { TextStickerEditFragment().also { fragment = it } }
    override val editStateFlow: ObservableState<KeyboardVisibilityEvent> = flowSource(TextStickerEditInitializer)
    override val editActiveState: ObservableState<Boolean> = BooleanSource<Boolean>(null)

    override fun setStickerModel(model: TextStickerModel) {
        currentModel = model
        dispatch {
            copy(compatModel = model)
        }
    }

    override fun onShowSticker() {
        show()
        // The window switches to ADJUST_RESIZE before the showSticker flag flips.
        adjustSoftInputMode()
        dispatch {
            copy(showSticker = !showSticker)
        }
    }

    override fun onHideSticker() {
        dispatch {
            copy(hideSticker = !hideSticker)
        }
    }

    override fun onSelectionChange(color: ListItem10) {
        dispatch {
            copy(newSelectionColor = color)
        }
    }

    override fun setTextContent(text: String) {
        dispatch {
            copy(orCueTextContent = text)
        }
    }

    override fun onColorChange(color: ListItem10) {
        dispatch {
            copy(newEditColor = color)
        }
    }

    override fun onTemplateEvent(colorItem: ColorData) {
        dispatch {
            copy(newTemplateColor = colorItem)
        }
    }

    override fun onCloseSticker() {
        dispatch {
            copy(closeSticker = !closeSticker)
        }
        // Logging happens only for editable text closed while the keyboard was shown, passing the
        // text length as the count.
        if (isTextEditable && state().keyboardState?.clipOps == VisibilityState.SHOW) {
            val model = state().compatModel
            textMobService?.logEditEvent("close", model, model.textStr.length)
        }
    }

    override fun restoreSoftInputMode() {
        saveSoftInputMode?.let { ActivityResolver.activityOf(this).window?.setSoftInputMode(it) }
        saveSoftInputMode = null
        dispatch {
            copy(restoreSoftInput = !restoreSoftInput)
        }
    }

    override fun adjustSoftInputMode() {
        // When the window is null nothing is saved, so a later call tries again.
        if (saveSoftInputMode == null) {
            saveSoftInputMode = ActivityResolver.activityOf(this).window?.attributes?.softInputMode
            ActivityResolver.activityOf(this).window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        dispatch {
            copy(adjustSoftInputMode = !adjustSoftInputMode)
        }
    }

    override fun onDestroyEdit() {
        restoreSoftInputMode()
        dispatch {
            copy(resetDone = !resetDone)
        }
        // The fragment stops holding the caller's listener once editing ends.
        fragment?.textChangeListener = null
    }

    override fun setTextChangeListener(textChangeListener: QuadFunction<CharSequence, Int, Int, Int, Boolean>?) {
        fragment?.textChangeListener = textChangeListener
    }

    override fun setHintText(hint: String) {
        dispatch {
            copy(newHintText = hint)
        }
    }

    override val diContainer: DiContainer
        get() = container
}
